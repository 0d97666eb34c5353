/*
 * Binds a list of comments: the content text, the author details chosen by USER_TYPE, the avatar,
 * and a like count whose icon reflects ISLIKE. Tapping the count with no logged-in user opens a
 * login tips dialog. Otherwise an unliked comment sends one like request through DianZanPingLun.
 * On success that request marks the bean liked, adds one to its count and refreshes the list. The
 * likePending set is shared between the click handler and the request callbacks, which keeps at
 * most one like request per comment id in flight.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.FaxianDetailBean;
import com.pritedor.teacher.fragment.LoginTipsDialogFragment;
import com.pritedor.teacher.hwpay.TextUtil;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.DialogUtil;
import com.pritedor.teacher.util.GlideUtils;
import com.wx.goodview.GoodView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

public class KonwPinglunAdapter extends RecyclerView.Adapter<KonwPinglunAdapter.ViewHolder> {

    private Context ctx;
    List<FaxianDetailBean.COMMENTLISTBean> commentall;
    private PinglunDz pinglunDz;
    /**
     * Holds the comment ids whose like request has not yet answered. An id is added on click and
     * removed in both onSuc and onFail, so a second tap before the reply sends nothing.
     */
    private final Set<String> likePending = new HashSet<>();

    public KonwPinglunAdapter(Context ctx, List<FaxianDetailBean.COMMENTLISTBean> commentall, PinglunDz pinglunDz) {
        this.ctx = ctx;
        this.commentall = commentall;
        this.pinglunDz = pinglunDz;
    }

    @Override
    public KonwPinglunAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item root's layout params apply.
        return new ViewHolder(LayoutInflater.from(ctx).inflate(R.layout.know_pinglun_item, parent, false));
    }

    @Override
    public void onBindViewHolder(KonwPinglunAdapter.ViewHolder holder, int position) {
        FaxianDetailBean.COMMENTLISTBean commentlistBean = commentall.get(position);
        // The stored comment text goes through TextUtil.URLdncode before it is shown.
        holder.tv_dt_content.setText(TextUtil.URLdncode(commentlistBean.getFIND_COMMENT_VALUE()));
        holder.tv_lv.setText(commentlistBean.getUSER_GRADE());
        // "1" shows the grade and the address, "2" shows the teacher badge with a fixed 来自 label,
        // and any other type shows the address only.
        if ("1".equals(commentlistBean.getUSER_TYPE())) {
            holder.tv_lv.setVisibility(View.VISIBLE);
            holder.banjiimg.setVisibility(View.GONE);

            // An empty or null address shows as 来自：火星.
            String add = TextUtils.isEmpty(commentlistBean.getUSER_ADDRESS()) ? "火星" : commentlistBean.getUSER_ADDRESS();
            holder.tv_from.setText("来自：" + add);
        } else if ("2".equals(commentlistBean.getUSER_TYPE())) {
            holder.tv_from.setText("来自: 老师");
            holder.tv_lv.setVisibility(View.GONE);
            holder.banjiimg.setVisibility(View.VISIBLE);
            //老师
        } else {
            holder.tv_lv.setVisibility(View.GONE);
            holder.banjiimg.setVisibility(View.GONE);
            String add = TextUtils.isEmpty(commentlistBean.getUSER_ADDRESS()) ? "火星" : commentlistBean.getUSER_ADDRESS();
            holder.tv_from.setText("来自：" + add);
        }
        holder.tv_nick_name_dt.setText(commentlistBean.getUSER_NICKNAME());//名字
        holder.tv_time.setText(commentlistBean.getFIND_COMMENT_TIME());//时间
        // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
        // minimum size first.
        if ("1".equals(commentlistBean.getISLIKE())) {
            Drawable draw_like = ContextCompat.getDrawable(ctx, R.mipmap.quanzi_dianzan_ydz);
            draw_like.setBounds(0, 0, draw_like.getMinimumWidth(), draw_like.getMinimumHeight());
            holder.tv_dianzan.setCompoundDrawables(draw_like, null, null, null);
        } else {
            Drawable draw_like = ContextCompat.getDrawable(ctx, R.mipmap.quanzi_dianzan_wdz);
            draw_like.setBounds(0, 0, draw_like.getMinimumWidth(), draw_like.getMinimumHeight());
            holder.tv_dianzan.setCompoundDrawables(draw_like, null, null, null);
        }
        holder.tv_dianzan.setText(commentlistBean.getFIND_COMMENT_LIKE());


        // Teachers ("2") fall back to teacher_touxiang_moren. Every other type falls back to
        // icon_defalt_head.
        if ("2".equals(commentlistBean.getUSER_TYPE())) {
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx, commentlistBean.getUSER_HEADPHOTO(), holder.civ_head, R.drawable.teacher_touxiang_moren);
        } else if ("1".equals(commentlistBean.getUSER_TYPE())) {
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx, commentlistBean.getUSER_HEADPHOTO(), holder.civ_head, R.drawable.icon_defalt_head);
        } else {
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx, commentlistBean.getUSER_HEADPHOTO(), holder.civ_head, R.drawable.icon_defalt_head);
        }
        // The listener captures this bind's bean and position. A tap later uses those values even
        // if the holder has been rebound.
        holder.tv_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    openLoginTipsDialog(ctx);
                } else {
                    // Set.add runs only for an unliked comment and returns false when that id is
                    // already pending. An id that is already pending therefore causes no second
                    // request.
                    if (!"1".equals(commentlistBean.getISLIKE()) && likePending.add(commentlistBean.getFIND_COMMENT_ID())) {//当前未点赞
                        DianZanPingLun(commentlistBean.getFIND_COMMENT_ID(), holder.tv_dianzan, position);
                    }
                }
            }
        });
    }

    /**
     * Assumes ctx is an AppCompatActivity, and casts it to reach the fragment manager.
     */
    private void openLoginTipsDialog(Context ctx) {
        LoginTipsDialogFragment loginTipsDialogFragment = new LoginTipsDialogFragment();
        loginTipsDialogFragment.show(((AppCompatActivity)ctx).getSupportFragmentManager(),"loginTips");
    }

    @Override
    public int getItemCount() {
        // There is no null guard, so commentall must be non-null.
        return commentall.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * A field initializer runs after super(itemView), so itemView is already set when this
         * lookup happens.
         */
        View banjiimg = itemView.findViewById(R.id.banjiimg);
        private TextView tv_nick_name_dt, tv_lv, tv_dianzan, tv_from, tv_time, tv_dt_content;

        private CircleImageView civ_head;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_nick_name_dt = (TextView) itemView.findViewById(R.id.tv_nick_name_dt);
            tv_lv = (TextView) itemView.findViewById(R.id.tv_lv);
            tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            tv_from = (TextView) itemView.findViewById(R.id.tv_from);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_dt_content = (TextView) itemView.findViewById(R.id.tv_dt_content);
            civ_head = (CircleImageView) itemView.findViewById(R.id.civ_head);
        }
    }

    //点赞
    private void DianZanPingLun(String commID, final View view, final int position) {
        // The request map holds USER_ID and FIND_COMMENT_ID, and it passes through
        // RSAHandler.handleRSA before it is sent.
        Api mServiceApis = RetrofitManager.getInstance().createReq(Api.class);
        HashMap tempMap = new HashMap<>();
        tempMap.put("USER_ID", AppConstant.USER_ID);
        tempMap.put("FIND_COMMENT_ID", commID);//评论id
        mServiceApis.FaxianPingLunDz(RSAHandler.handleRSA(tempMap)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                // After success ISLIKE becomes "1", so later taps are filtered out by the ISLIKE
                // check rather than by likePending.
                likePending.remove(commID);
                //点赞成功
                GoodView goodView = new GoodView(ctx);
                goodView.setText("+1");
                goodView.show(view);
                // A non-empty integral value from the reply shows a points dialog. This path needs
                // ctx to be a BaseActivity.
                if (!TextUtils.isEmpty(response.body().getIntegral())) {
                    DialogUtil.showJF(response.body().getIntegral(), ((BaseActivity) ctx).getSupportFragmentManager());
                }
                // The count must parse as an integer, e.g. "7" is stored back as "8". A
                // non-numeric count makes Integer.parseInt throw.
                commentall.get(position).setISLIKE("1");
                commentall.get(position).setFIND_COMMENT_LIKE(Integer.parseInt(commentall.get(position).getFIND_COMMENT_LIKE()) + 1 + "");
                // A full refresh rebinds every row, so this row picks up the liked icon and the
                // new count.
                notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                // Removing the id lets the user tap again to retry after the failure message is
                // shown.
                likePending.remove(commID);
                Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface PinglunDz {
        void onPinglunDz();
    }
}
