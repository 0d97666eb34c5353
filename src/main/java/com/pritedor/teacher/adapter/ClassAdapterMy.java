/*
 * Turns a list of class-circle posts into RecyclerView rows and handles the like action on them.
 * getItemViewType maps each entry's HABIT_TYPE string to a view type, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills that holder from the same entry and
 * wires click listeners that open detail or video screens. A tap on a like label calls
 * pariseCircle, which sends the request asynchronously; on success pariseUI marks the entry as
 * liked, raises its count and redraws that row's label. The constructor keeps the caller's list by
 * reference, so the adapter and its owner read and change the same entries.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ClassDynamicBean;
import com.pritedor.teacher.hwpay.TextUtil;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.ui.banji.DongtaiBDDetaillActivity;
import com.pritedor.teacher.ui.banji.DongtaiDetailActivity;
import com.pritedor.teacher.ui.banji.VideoSmallPlayActivity;
import com.pritedor.teacher.util.DensityUtil;
import com.pritedor.teacher.util.DialogUtil;
import com.pritedor.teacher.util.GlideUtils;
import com.wx.goodview.GoodView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class ClassAdapterMy extends RecyclerView.Adapter {
    /**
     * Read by index on every bind and every click; pariseUI writes ISLIKE and the like count back
     * into these entries, so the owner sees the change too.
     */
    private List<ClassDynamicBean> data;
    private Context context;
    /**
     * Set through settype and only forwarded as the "type" extra when a post row opens its detail
     * screen; it stays 0 unless settype is called.
     */
    private int type = 0;
    /**
     * Every ClassVideoViewHolder attaches this one object to its player at construction, and
     * binding a video row sets its title, length and cover image, so all video rows share its
     * state.
     */
    private TxVideoPlayerController txVideoPlayerController;

    /**
     * Both arguments are stored as given. The context receives startActivity calls directly, and
     * after a successful like it is cast to BaseActivity for the reward dialog, so it must be such
     * an activity.
     */
    public ClassAdapterMy(Context context, List<ClassDynamicBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Click listeners read the field when tapped rather than when bound, so a new value also
     * applies to rows that are already on screen.
     */
    public void settype(int type){
        this.type = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // View type 0 (HABIT_TYPE "1", or any unmatched type) gets the post layout. Types 1 and 2
        // (HABIT_TYPE "2" and "3") share the billboard layout and holder.
        if (viewType == 0 ) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_class_dynamic, parent, false);
            return new ClassViewHolder(view);
        } else if (viewType == 1||viewType==2) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_class_billboard, parent, false);
            return new ClassBillboardViewHolder(view);
        }else{
            // Any other view type yields no holder; getItemViewType in this class only returns 0,
            // 1 or 2.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is the index at bind time and is captured as final by the listeners below, so a
        // click reads whatever entry sits at that index when it is tapped.
        ClassDynamicBean dataBean = data.get(position);
        if (holder instanceof ClassViewHolder) {
            //正常
            final ClassViewHolder classViewHolder = (ClassViewHolder) holder;
            classViewHolder.tv_nickname.setText(data.get(position).getUSER_NICKNAME());
            // Tapping the row opens the post detail screen with the index, the role (sent twice,
            // as "from" and "role"), the adapter's type, the post id and the current user id.
            classViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DongtaiDetailActivity.class);
                    intent.putExtra("pos",position);
                    intent.putExtra("from",data.get(position).getCIRCLE_ROLE());
                    intent.putExtra("role",data.get(position).getCIRCLE_ROLE());
                    intent.putExtra("type",type);
                    intent.putExtra("dongtaiid",data.get(position).getHABIT_DEVELOP_ID());
                    intent.putExtra("dongtaiuserid", AppConstant.USER_ID);
                    context.startActivity(intent);
                }
            });
            // CIRCLE_ROLE "1" shows the grade label, hides the badge and uses the teacher default
            // avatar; "2" shows the badge, hides the grade and uses the same default; any other
            // value shows the grade with the child default avatar. Each branch sets both
            // visibilities because a recycled holder may still carry the last row's state.
            if("1".equals(dataBean.getCIRCLE_ROLE())){
                ((ClassViewHolder) holder).biaoji.setVisibility(View.GONE);
                ((ClassViewHolder) holder).tv_lv.setVisibility(View.VISIBLE);
                ((ClassViewHolder) holder).tv_lv.setText(data.get(position).getUSER_GRADE());
                GlideUtils.loadingImgCircle(context,data.get(position).getUSER_HEADPHOTO(),((ClassViewHolder) holder).iv_head,R.drawable.teacher_touxiang_moren);
            }else if("2".equals(dataBean.getCIRCLE_ROLE())){
                ((ClassViewHolder) holder).tv_lv.setVisibility(View.GONE);
                ((ClassViewHolder) holder).biaoji.setVisibility(View.VISIBLE);
                GlideUtils.loadingImgCircle(context,data.get(position).getUSER_HEADPHOTO(),((ClassViewHolder) holder).iv_head,R.drawable.teacher_touxiang_moren);
            }else{
                ((ClassViewHolder) holder).biaoji.setVisibility(View.GONE);
                ((ClassViewHolder) holder).tv_lv.setVisibility(View.VISIBLE);
                ((ClassViewHolder) holder).tv_lv.setText(data.get(position).getUSER_GRADE());
                GlideUtils.loadingImgCircle(context,data.get(position).getUSER_HEADPHOTO(),((ClassViewHolder) holder).iv_head,R.drawable.haizitouxiang_moren);
            }
            ((ClassViewHolder) holder).tv_from.setText("来自: "+(TextUtils.isEmpty(data.get(position).getUSER_ADDRESS())?"火星":data.get(position).getUSER_ADDRESS()));

            ((ClassViewHolder) holder).tv_time.setText(data.get(position).getHABIT_DEVELOP_TIME());
            // TextUtils.isEmpty is true for both null and "", so either value hides the title row.
            if(TextUtils.isEmpty(data.get(position).getHABIT_DEVELOP_TITLE())){
                ((ClassViewHolder) holder).titleLl.setVisibility(View.GONE);
            }else{
                ((ClassViewHolder) holder).titleLl.setVisibility(View.VISIBLE);
                ((ClassViewHolder) holder).tv_item_title.setText(data.get(position).getHABIT_DEVELOP_TITLE());
            }
            // Empty or null share text hides both the body and the expand label. Non-empty text is
            // passed through TextUtil.URLdncode before it is shown.
            if(TextUtils.isEmpty(data.get(position).getHABIT_DEVELOP_SHARE())){
                classViewHolder.tv_content.setVisibility(View.GONE);
                ((ClassViewHolder) holder).openDetailTv.setVisibility(View.GONE);
            }else{
                classViewHolder.tv_content.setVisibility(View.VISIBLE);
                classViewHolder.tv_content.setText(TextUtil.URLdncode(data.get(position).getHABIT_DEVELOP_SHARE()));
                ((ClassViewHolder) holder).tv_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        ((ClassViewHolder) holder).tv_content.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The line count is only known after layout, so it is checked in a
                        // pre-draw callback. The callback removes itself first so it runs for one
                        // frame only.
                        int lineCount = ((ClassViewHolder) holder).tv_content.getLineCount();
                        // More than six lines shows the expand label and six or fewer hides it;
                        // for example, seven wrapped lines show it and exactly six do not.
                        if(lineCount>6){
                            ((ClassViewHolder) holder).openDetailTv.setVisibility(View.VISIBLE);
                        }else{
                            ((ClassViewHolder) holder).openDetailTv.setVisibility(View.GONE);
                        }
                        // Returning false cancels this frame's draw, so the next frame is drawn
                        // with the expand label's new visibility.
                        return false;
                    }
                });
            }
            ((ClassViewHolder) holder).tv_dianzan.setText(data.get(position).getHABIT_DEVELOP_LIKE());
            ((ClassViewHolder) holder).tv_liuyan.setText(data.get(position).getHABIT_DEVELOP_COMMENT());
            // The URL list is used without a null check in both file-type branches, so entries
            // with FILETYPE "1" or "2" need a non-null list.
            List<String> picUrls = data.get(position).getHABIT_DEVELOP_URL();
            // FILETYPE "1" shows the image grid, "2" the video cover and any other value hides
            // both; every branch sets both views because holders are reused.
            if ("1".equals(data.get(position).getHABIT_DEVELOP_FILETYPE())) {
                //图片
                ((ClassViewHolder) holder).picRv.setVisibility(View.VISIBLE);
                ((ClassViewHolder) holder).videoRl.setVisibility(View.GONE);

                // The grid adapter receives this new copy rather than the entry's own list.
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < picUrls.size(); i++) {
                    urls.add(picUrls.get(i));
                }
                int spanCount;
                // More than two URLs gives three columns, otherwise two. One image still sits in a
                // two-column grid, and five images fill one row of three and a second row of two.
                if(data.get(position).getHABIT_DEVELOP_URL().size() > 2){
                    spanCount = 3;
                }else{
                    spanCount = 2;
                }
                // An empty list hides the grid again right after it was shown above.
                if(urls.size() == 0){
                    ((ClassViewHolder) holder).picRv.setVisibility(View.GONE);
                }else{
                    ((ClassViewHolder) holder).picRv.setVisibility(View.VISIBLE);
                }
                ((ClassViewHolder) holder).picRv.setLayoutManager(new GridLayoutManager(context, spanCount));
                // A new layout manager and child adapter are set on every bind because the holder
                // may have shown another entry's pictures before.
                CirclePicListAdapter adapter = new CirclePicListAdapter(context, urls);
                ((ClassViewHolder) holder).picRv.setAdapter(adapter);
                ((ClassViewHolder) holder).picRv.setNestedScrollingEnabled(false);
                ((ClassViewHolder) holder).picRv.setFocusableInTouchMode(false);
                ((ClassViewHolder) holder).picRv.requestFocus();
            } else if ("2".equals(data.get(position).getHABIT_DEVELOP_FILETYPE())) {
                //视频
                ((ClassViewHolder) holder).picRv.setVisibility(View.GONE);
                ((ClassViewHolder) holder).videoRl.setVisibility(View.VISIBLE);
                List<String> urls = data.get(position).getHABIT_DEVELOP_URL();
                String videoUrl = "";
                String picUrl = "";
                // Each URL ending in ".mp4" overwrites videoUrl and each other URL overwrites
                // picUrl, so the last of each kind wins. For ["c.jpg","v.mp4"], videoUrl is
                // "v.mp4" and picUrl is "c.jpg". With no ".mp4" entry, videoUrl stays "".
                for (int i = 0; i < urls.size(); i++) {
                    if(urls.get(i).endsWith(".mp4")){
                        videoUrl = urls.get(i);
                    }else{
                        picUrl = urls.get(i);
                    }
                }
                RelativeLayout.LayoutParams videoIvLp = (RelativeLayout.LayoutParams) ((ClassViewHolder) holder).videoIv.getLayoutParams();
                // VIDEOTYPE "1" stretches the cover to full width and "2" fixes it at 165dp
                // converted to pixels. Any other value leaves the width already in these reused
                // params, which on a recycled holder is the last width set.
                if("1".equals(data.get(position).getHABIT_DEVELOP_VIDEOTYPE())){
                    videoIvLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }else if("2".equals(data.get(position).getHABIT_DEVELOP_VIDEOTYPE())){
                    videoIvLp.width = DensityUtil.dip2px(context,165);
                }
                ((ClassViewHolder) holder).videoIv.setLayoutParams(videoIvLp);
                GlideUtils.loadingImgDefalteTypeError(context,picUrl,((ClassViewHolder) holder).videoIv,R.drawable.img_defalte_images);
                // The loop reassigns both locals, so final copies are needed before the anonymous
                // listener can capture them.
                final String finalVideoUrl = videoUrl;
                final String finalPicUrl = picUrl;
                ((ClassViewHolder) holder).videoRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player screen receives the chosen video URL, the cover URL and the
                        // raw VIDEOTYPE string as "screenType".
                        Intent intent = new Intent(context, VideoSmallPlayActivity.class);
                        intent.putExtra("videoUrl", finalVideoUrl);
                        intent.putExtra("imgUrl", finalPicUrl);
                        intent.putExtra("screenType",data.get(position).getHABIT_DEVELOP_VIDEOTYPE());
                        context.startActivity(intent);
                    }
                });
            } else {
                //无文件
                ((ClassViewHolder) holder).picRv.setVisibility(View.GONE);
                ((ClassViewHolder) holder).videoRl.setVisibility(View.GONE);
            }

            ((ClassViewHolder) holder).tv_dianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an entry whose ISLIKE is not "1" sends a request. Once pariseUI sets it
                    // to "1", later taps do nothing, so a post can be liked only once from this
                    // list.
                    if(!"1".equals(data.get(position).getISLIKE())){
                        pariseCircle(position,holder);
                    }
                }
            });

            // The like icon is picked from ISLIKE on every bind. setBounds is required because
            // setCompoundDrawables draws with the drawable's current bounds and, unlike
            // setCompoundDrawablesWithIntrinsicBounds, does not size it.
            if("1".equals(data.get(position).getISLIKE())){
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.quanzi_dianzan_ydz);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((ClassViewHolder) holder).tv_dianzan.setCompoundDrawables(drawable, null, null, null);
            }else{
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.quanzi_dianzan_wdz);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((ClassViewHolder) holder).tv_dianzan.setCompoundDrawables(drawable, null, null, null);
            }
            // The comment icon follows ISCOMMENT in the same way and is sized the same way.
            if("1".equals(data.get(position).getISCOMMENT())){
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.quanzi_pinglun_ypl);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((ClassViewHolder) holder).tv_liuyan.setCompoundDrawables(drawable, null, null, null);
            }else{
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.quanzi_pinglun_wpl);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((ClassViewHolder) holder).tv_liuyan.setCompoundDrawables(drawable, null, null, null);
            }
        } else if (holder instanceof ClassBillboardViewHolder) {//榜单和习惯activity
            //榜单
            data.get(position).getLIST();
            ((ClassBillboardViewHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ((ClassBillboardViewHolder) holder).recyclerView.setAdapter(new ClassBillboardAdapter(context, data.get(position).getLIST(), data.get(position).getHABIT_TYPE(), data.get(position).getHABIT_DEVELOP_ID()));
            ((ClassBillboardViewHolder) holder).recyclerView.setNestedScrollingEnabled(false);
            ((ClassBillboardViewHolder) holder).recyclerView.setFocusableInTouchMode(false);
            ((ClassBillboardViewHolder) holder).recyclerView.requestFocus();
            ((ClassBillboardViewHolder) holder).tv_from.setText("来自: "+(TextUtils.isEmpty(data.get(position).getUSER_ADDRESS())?"火星":data.get(position).getUSER_ADDRESS()));
            ((ClassBillboardViewHolder) holder).tv.setText(data.get(position).getUSER_NICKNAME());
            ((ClassBillboardViewHolder) holder).tv_dianzan.setText(data.get(position).getHABIT_DEVELOP_LIKE());
            ((ClassBillboardViewHolder) holder).commentTv.setText(data.get(position).getHABIT_DEVELOP_COMMENT());

            ((ClassBillboardViewHolder) holder).tv_dianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same once-only like rule as post rows. The holder is passed along so
                    // pariseUI takes its billboard branch.
                    if(!"1".equals(data.get(position).getISLIKE())){
                        pariseCircle(position,holder);
                    }
                }
            });

            ((ClassBillboardViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Billboard rows open their own detail screen with only the index, post id and
                    // user id; unlike post rows, no role or type extras are sent.
                    context.startActivity(new Intent(context, DongtaiBDDetaillActivity.class).putExtra("pos",position)
                            .putExtra("dongtaiid",data.get(position).getHABIT_DEVELOP_ID()).putExtra("dongtaiuserid",AppConstant.USER_ID));
                }
            });
            // Same icon choice as post rows. tv_liuyan and commentTv are looked up from the same
            // id, so the comment count text and the comment icon end up on one TextView.
            if("1".equals(data.get(position).getISLIKE())){
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.quanzi_dianzan_ydz);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((ClassBillboardViewHolder) holder).tv_dianzan.setCompoundDrawables(drawable, null, null, null);
            }else{
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.quanzi_dianzan_wdz);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((ClassBillboardViewHolder) holder).tv_dianzan.setCompoundDrawables(drawable, null, null, null);
            }
            if("1".equals(data.get(position).getISCOMMENT())){
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.quanzi_pinglun_ypl);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((ClassBillboardViewHolder) holder).tv_liuyan.setCompoundDrawables(drawable, null, null, null);
            }else{
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.quanzi_pinglun_wpl);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((ClassBillboardViewHolder) holder).tv_liuyan.setCompoundDrawables(drawable, null, null, null);
            }
            ((ClassBillboardViewHolder) holder).timeTv.setText(data.get(position).getHABIT_DEVELOP_TIME());
        }else if (holder instanceof ClassVideoViewHolder) {
            // These calls go to the controller object shared by every video holder, so they change
            // that single instance rather than anything owned by this row.
            txVideoPlayerController.setTitle(data.get(position).getHABIT_DEVELOP_TITLE());
            txVideoPlayerController.setLenght(0);
            txVideoPlayerController.imageView().setImageResource(R.drawable.img_defalte_images);
            ((ClassVideoViewHolder) holder).niceVideoPlayer.setUp(data.get(position).getHABIT_DEVELOP_URL().get(0), null);

            ((ClassVideoViewHolder) holder).tv_dianzan.setText(data.get(position).getHABIT_DEVELOP_LIKE());
            ((ClassVideoViewHolder) holder).commentTv.setText(data.get(position).getHABIT_DEVELOP_COMMENT());
            ((ClassVideoViewHolder) holder).timeTv.setText(data.get(position).getHABIT_DEVELOP_TIME());
            ((ClassBillboardViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, DongtaiBDDetaillActivity.class).putExtra("pos",position)
                            .putExtra("dongtaiid",data.get(position).getHABIT_DEVELOP_ID()).putExtra("dongtaiuserid",AppConstant.USER_ID));
                }
            });
            // Empty share text hides both the body and the expand label. Otherwise both are shown
            // and the pre-draw check below settles the expand label. Here the text is shown as
            // stored, without URLdncode.
            if(TextUtils.isEmpty(data.get(position).getHABIT_DEVELOP_SHARE())){
                ((ClassVideoViewHolder) holder).contentTv.setVisibility(View.GONE);
                ((ClassVideoViewHolder) holder).detailTv.setVisibility(View.GONE);
            }else{
                ((ClassVideoViewHolder) holder).contentTv.setVisibility(View.VISIBLE);
                ((ClassVideoViewHolder) holder).detailTv.setVisibility(View.VISIBLE);
                ((ClassVideoViewHolder) holder).contentTv.setText(data.get(position).getHABIT_DEVELOP_SHARE());
                ((ClassVideoViewHolder) holder).contentTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        ((ClassVideoViewHolder) holder).contentTv.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The count is read once, after layout, in a callback that has already
                        // removed itself. The same six-line threshold as post rows applies.
                        int lineCount = ((ClassVideoViewHolder) holder).commentTv.getLineCount();
                        if(lineCount>6){
                            ((ClassVideoViewHolder) holder).detailTv.setVisibility(View.VISIBLE);
                        }else{
                            ((ClassVideoViewHolder) holder).detailTv.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
            }

            ((ClassVideoViewHolder) holder).tv_dianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same once-only like rule as the other row kinds, with this holder passed on
                    // to pariseUI.
                    if(!"1".equals(data.get(position).getISLIKE())){
                        pariseCircle(position,holder);
                    }
                }
            });
            // Like and comment icons are chosen and sized exactly as for post rows.
            if("1".equals(data.get(position).getISLIKE())){
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.quanzi_dianzan_ydz);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((ClassVideoViewHolder) holder).tv_dianzan.setCompoundDrawables(drawable, null, null, null);
            }else{
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.quanzi_dianzan_wdz);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((ClassVideoViewHolder) holder).tv_dianzan.setCompoundDrawables(drawable, null, null, null);
            }
            if("1".equals(data.get(position).getISCOMMENT())){
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.quanzi_pinglun_ypl);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((ClassVideoViewHolder) holder).tv_liuyan.setCompoundDrawables(drawable, null, null, null);
            }else{
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.quanzi_pinglun_wpl);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((ClassVideoViewHolder) holder).tv_liuyan.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    /**
     * The holder and position are captured so the asynchronous callback can update the row that
     * was tapped.
     */
    private void pariseCircle(final int position, final RecyclerView.ViewHolder vhh){
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        // The request map carries only the current user id and the post id; RSAHandler.handleRSA
        // turns it into the argument that DianZan expects.
        HashMap<String ,Object> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_DEVELOP_ID",data.get(position).getHABIT_DEVELOP_ID());


        // enqueue runs the call off the calling thread, and BaseCallback routes the result to
        // onSuc or onFail.
        api.DianZan(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                // The row is updated before the reward check. The response body is then read
                // without a null check, so a successful response must carry a body.
                pariseUI(vhh,position);
                // A non-empty integral value shows the reward dialog through the activity's
                // support fragment manager, which is why context must be a BaseActivity.
                if(!TextUtils.isEmpty(response.body().getIntegral())) {
                    DialogUtil.showJF(response.body().getIntegral(),((BaseActivity)context).getSupportFragmentManager());
                }
            }

            @Override
            public void onFail(String resultMsg) {
                // On failure only the server message is shown. ISLIKE and the count stay
                // unchanged, so the user can tap again.
                Toast.makeText(context, resultMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The three branches run the same steps and differ only in holder type, because each holder
     * class declares its own tv_dianzan. A holder of any other type is ignored.
     */
    private void pariseUI(RecyclerView.ViewHolder vhh,int position){
        if(vhh instanceof ClassViewHolder){
            // A floating "+1" animation is shown over the like label.
            GoodView goodView = new GoodView(context);
            goodView.setText("+1");
            ClassViewHolder holder = (ClassViewHolder) vhh;
            goodView.show(holder.tv_dianzan);
            // Setting ISLIKE to "1" in the shared entry blocks further like requests and makes
            // later rebinds draw the liked icon.
            data.get(position).setISLIKE("1");
            // The stored count must be a decimal string within int range, or parseInt throws
            // NumberFormatException. "12" becomes 13, which is written back as "13" and shown.
            int dianzanCount = Integer.parseInt(data.get(position).getHABIT_DEVELOP_LIKE());
            dianzanCount++;
            data.get(position).setHABIT_DEVELOP_LIKE(""+dianzanCount);
            holder.tv_dianzan.setText(dianzanCount+"");
            // The icon is swapped to the liked state right away rather than waiting for a rebind.
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.quanzi_dianzan_ydz);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_dianzan.setCompoundDrawables(drawable, null, null, null);
        }else if(vhh instanceof ClassBillboardViewHolder){
            // Billboard rows get the same animation, model update, count increment and icon swap.
            GoodView goodView = new GoodView(context);
            goodView.setText("+1");
            ClassBillboardViewHolder holder = (ClassBillboardViewHolder) vhh;
            goodView.show(holder.tv_dianzan);
            data.get(position).setISLIKE("1");
            int dianzanCount = Integer.parseInt(data.get(position).getHABIT_DEVELOP_LIKE());
            dianzanCount++;
            data.get(position).setHABIT_DEVELOP_LIKE(""+dianzanCount);
            holder.tv_dianzan.setText(dianzanCount+"");
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.quanzi_dianzan_ydz);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_dianzan.setCompoundDrawables(drawable, null, null, null);
        }else if(vhh instanceof ClassVideoViewHolder){
            // Video rows get the same animation, model update, count increment and icon swap.
            GoodView goodView = new GoodView(context);
            goodView.setText("+1");
            ClassVideoViewHolder holder = (ClassVideoViewHolder) vhh;
            goodView.show(holder.tv_dianzan);
            data.get(position).setISLIKE("1");
            int dianzanCount = Integer.parseInt(data.get(position).getHABIT_DEVELOP_LIKE());
            dianzanCount++;
            data.get(position).setHABIT_DEVELOP_LIKE(""+dianzanCount);
            holder.tv_dianzan.setText(dianzanCount+"");
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.quanzi_dianzan_ydz);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_dianzan.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // HABIT_TYPE "1" maps to 0, "2" to 1 and "3" to 2. Null or any other string falls through
        // to the base adapter, which returns 0, so such entries are drawn as post rows.
        if("1".equals(data.get(position).getHABIT_TYPE())){
            return 0;
        }else if("2".equals(data.get(position).getHABIT_TYPE())){
            return 1;
        }else if("3".equals(data.get(position).getHABIT_TYPE())){
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The count is the list's size at call time, so the owner must notify the adapter after it
        // adds or removes entries.
        return data.size();
    }

    //----------------正常-------------------
    public class ClassViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_nickname;
        private TextView tv_from;
        private TextView tv_content;
        private TextView tv_class_name;
        private TextView tv_dianzan;
        private TextView tv_liuyan;
        private ImageView iv_head;
        private TextView tv_time;
        private TextView openDetailTv;
        private LinearLayout titleLl;
        private TextView tv_item_title;
        private RecyclerView picRv;
        private RelativeLayout videoRl;
        private ImageView videoIv;
        private TextView tv_lv;
        private View biaoji;
        private LinearLayout ll_item;
        /**
         * All child views are looked up once here, from the post layout, and reused on every bind
         * of this holder.
         */
        public ClassViewHolder(View itemView) {
            super(itemView);
            // biaoji is kept as a plain View because only its visibility is changed.
            biaoji = itemView.findViewById(R.id.biaoji);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_nickname = (TextView) itemView.findViewById(R.id.tv_nick_name);
            tv_class_name = (TextView) itemView.findViewById(R.id.tv_class_name);
            tv_from = (TextView) itemView.findViewById(R.id.tv_from);
            tv_item_title = (TextView) itemView.findViewById(R.id.tv_item_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            tv_liuyan = (TextView) itemView.findViewById(R.id.tv_liuyan);
            tv_lv = (TextView) itemView.findViewById(R.id.tv_lv);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            openDetailTv = (TextView) itemView.findViewById(R.id.tv_circle_open_detail);
            titleLl = (LinearLayout) itemView.findViewById(R.id.ll_item_class_dynamic_title);
            picRv = (RecyclerView) itemView.findViewById(R.id.rv_item_class_pic);
            videoRl = (RelativeLayout) itemView.findViewById(R.id.rl_item_class_video);
            videoIv = (ImageView) itemView.findViewById(R.id.iv_item_class_video);
        }
    }

    //----------------榜单和习惯-------------------
    public class ClassBillboardViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        private TextView tv_dianzan;
        private TextView tv_liuyan;
        private TextView tv_from;
        private RecyclerView recyclerView;
        private TextView commentTv;
        private TextView timeTv;
        private View ll_item;
        /**
         * Views are looked up from the billboard layout; tv_liuyan and commentTv use the same id
         * and so refer to one TextView.
         */
        public ClassBillboardViewHolder(View itemView) {
            super(itemView);
            tv_liuyan = (TextView) itemView.findViewById(R.id.tv_liuyan);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv = (TextView) itemView.findViewById(R.id.tv_item_class_billboard_name);
            tv_from = (TextView) itemView.findViewById(R.id.tv_item_class_billboard_from);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_item_class_billboard);
            tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            commentTv = (TextView) itemView.findViewById(R.id.tv_liuyan);
            timeTv = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    //----------------视频-------------------
    public class ClassVideoViewHolder extends RecyclerView.ViewHolder {
        private TextView contentTv;
        private TextView detailTv;
        private TextView tv_dianzan;
        private TextView tv_liuyan;
        private TextView commentTv;
        private TextView timeTv;
        private View ll_item;

        private NiceVideoPlayer niceVideoPlayer;

        /**
         * Views are looked up once per holder; timeTv uses the billboard item's time id.
         */
        public ClassVideoViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_liuyan = (TextView) itemView.findViewById(R.id.tv_liuyan);
            contentTv = (TextView) itemView.findViewById(R.id.tv_content);
            detailTv = (TextView) itemView.findViewById(R.id.tv_circle_open_detail);
            tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            commentTv = (TextView) itemView.findViewById(R.id.tv_liuyan);
            timeTv = (TextView) itemView.findViewById(R.id.tv_item_class_billboard_item);
            niceVideoPlayer = (NiceVideoPlayer) itemView.findViewById(R.id.nice_video_player);
            // The controller is read from the adapter field when the holder is built, so each
            // video holder gets the same instance.
            niceVideoPlayer.setController(txVideoPlayerController);
        }
    }

}
