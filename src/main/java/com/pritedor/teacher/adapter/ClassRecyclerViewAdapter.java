/*
 * Binds each class-feed post into a row in order: the author block by user type, then the optional
 * title and URL-decoded text, then a picture grid or a video cover chosen by file type, then the
 * like and comment counts. The like and comment icons switch on whether the post's HID is in the
 * lists given through setComments. Because holders are recycled, each optional part is set to a
 * known visibility on every bind. setComments only stores the lists, so rows must be bound again
 * before the icons change.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.ClassIndexBean;
import com.pritedor.teacher.bean.ClassLikeCommentBean;
import com.pritedor.teacher.hwpay.TextUtil;
import com.pritedor.teacher.ui.banji.DongtaiBDDetaillActivity;
import com.pritedor.teacher.ui.banji.DongtaiDetailActivity;
import com.pritedor.teacher.ui.banji.VideoSmallPlayActivity;
import com.pritedor.teacher.util.GlideUtils;

import java.util.List;

/**
 * 班级页动态列表. Keeps the caller's list itself; a row tap opens DongtaiDetailActivity (a ranking
 * post: DongtaiBDDetaillActivity) with the row position as "pos" and the type given here as
 * "type", which the detail screen hands back in its like / comment events.
 */
public class ClassRecyclerViewAdapter extends RecyclerView.Adapter<ClassRecyclerViewAdapter.ViewHolder> {
    private Context context;
    /**
     * Not used for binding; it is only sent on as the "type" extra.
     */
    private int type;
    private List<ClassIndexBean.DEVELOPLISTBean> data;
    /**
     * HIDs of the posts the user has liked / commented on; null until setComments.
     */
    private ClassLikeCommentBean comments;

    public ClassRecyclerViewAdapter(Context context, int type, List<ClassIndexBean.DEVELOPLISTBean> data) {
        this.context = context;
        this.type = type;
        this.data = data;
    }

    public void setComments(ClassLikeCommentBean comments) {
        this.comments = comments;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_class_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ClassIndexBean.DEVELOPLISTBean bean = data.get(position);
        holder.tv_nickname.setText(bean.getUSER_NICKNAME());
        //1、学生；2、老师；3、家长
        if ("2".equals(bean.getUSER_TYPE())) {
            // Teachers ("2") get the badge view, no level label and the teacher placeholder
            // avatar.
            holder.tv_lv.setVisibility(View.GONE);
            holder.biaoji.setVisibility(View.VISIBLE);
            GlideUtils.loadingImgCircle(context, bean.getUSER_HEADPHOTO(), holder.iv_head, R.drawable.teacher_touxiang_moren);
        } else {
            holder.biaoji.setVisibility(View.GONE);
            // Everyone else gets the generic placeholder avatar and no badge. The level label
            // shows only for students ("1"), so a parent row shows neither a badge nor a level.
            holder.tv_lv.setVisibility("1".equals(bean.getUSER_TYPE()) ? View.VISIBLE : View.GONE);
            holder.tv_lv.setText(bean.getUSER_GRADE());
            GlideUtils.loadingImgCircle(context, bean.getUSER_HEADPHOTO(), holder.iv_head, R.drawable.icon_defalt_head);
        }
        // An empty or null address shows the fallback "火星".
        holder.tv_from.setText("来自: " + (TextUtils.isEmpty(bean.getUSER_ADDRESS()) ? "火星" : bean.getUSER_ADDRESS()));
        holder.tv_time.setText(bean.getHABIT_RECORD_TIME());
        if (TextUtils.isEmpty(bean.getHABIT_DEVELOP_TITLE())) {
            holder.titleLl.setVisibility(View.GONE);
        } else {
            holder.titleLl.setVisibility(View.VISIBLE);
            holder.tv_item_title.setText(bean.getHABIT_DEVELOP_TITLE());
        }
        // The open-detail label is hidden on every row; this adapter never shows it.
        holder.openDetailTv.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bean.getHABIT_DEVELOP_SHARE())) {
            holder.tv_content.setVisibility(View.GONE);
        } else {
            holder.tv_content.setVisibility(View.VISIBLE);
            // The share text is URL-decoded via TextUtil before display; an empty or null text
            // hides the view.
            holder.tv_content.setText(TextUtil.URLdncode(bean.getHABIT_DEVELOP_SHARE()));
        }

        //图片是 1 视频是2
        final List<String> urls = bean.getHABIT_DEVELOP_URL();
        // Both media views are hidden first so that a recycled row never shows the media of its
        // previous post. At most one branch below turns one of them back on.
        holder.picRv.setVisibility(View.GONE);
        holder.videoRl.setVisibility(View.GONE);
        if ("1".equals(bean.getHABIT_DEVELOP_FILETYPE()) && urls != null && urls.size() > 0) {
            holder.picRv.setVisibility(View.VISIBLE);
            // One or two pictures use 2 columns, three or more use 3. For example, 4 URLs give a
            // 3-column grid of two rows, and 2 URLs give a single row of two.
            holder.picRv.setLayoutManager(new GridLayoutManager(context, urls.size() > 2 ? 3 : 2));
            // A new layout manager and adapter are set on every bind, so the nested grid always
            // shows this post's URLs. Nested scrolling is turned off so the outer list does the
            // scrolling.
            holder.picRv.setAdapter(new CirclePicListAdapter(context, urls));
            holder.picRv.setNestedScrollingEnabled(false);
        } else if ("2".equals(bean.getHABIT_DEVELOP_FILETYPE()) && urls != null) {
            // A video post with a null URL list shows no media at all. An empty list still shows
            // the cover area, with an empty image URL.
            holder.videoRl.setVisibility(View.VISIBLE);
            String videoUrl = "";
            String picUrl = "";
            // A URL ending in ".mp4" is taken as the video and any other URL as the cover. If
            // several match, the last one wins, and a role with no match stays "". For example,
            // ["a.jpg", "b.mp4"] gives cover a.jpg and video b.mp4.
            for (String url : urls) {
                if (url.endsWith(".mp4")) {
                    videoUrl = url;
                } else {
                    picUrl = url;
                }
            }
            GlideUtils.loadingImgDefalteTypeError(context, picUrl, holder.videoIv, R.drawable.img_defalte_images);
            // Copied into final locals so the anonymous listener can capture them.
            final String finalVideoUrl = videoUrl;
            final String finalPicUrl = picUrl;
            holder.videoRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, VideoSmallPlayActivity.class)
                            .putExtra("videoUrl", finalVideoUrl)
                            .putExtra("imgUrl", finalPicUrl)
                            .putExtra("screenType", bean.getHABIT_DEVELOP_VIDEOTYPE()));
                }
            });
        }

        holder.tv_dianzan.setText(bean.getHABIT_DEVELOP_LIKE());
        holder.tv_liuyan.setText(bean.getHABIT_DEVELOP_COMMENT());
        // Liked and commented are true only when setComments has supplied a list that contains
        // this post's HID. Before that, every row shows the not-liked and not-commented icons.
        boolean liked = comments != null && comments.getLIKELIST() != null && comments.getLIKELIST().contains(bean.getHID());
        boolean commented = comments != null && comments.getCOMMENTLIST() != null && comments.getCOMMENTLIST().contains(bean.getHID());
        setLeftDrawable(holder.tv_dianzan, liked ? R.mipmap.quanzi_dianzan_ydz : R.mipmap.quanzi_dianzan_wdz);
        setLeftDrawable(holder.tv_liuyan, commented ? R.mipmap.quanzi_pinglun_ypl : R.mipmap.quanzi_pinglun_wpl);

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ranking post (one with a LIST) opens the 榜单 detail instead.
                boolean ranking = bean.getLIST() != null && !bean.getLIST().isEmpty();
                Intent intent = new Intent(context, ranking ? DongtaiBDDetaillActivity.class : DongtaiDetailActivity.class);
                // The position is the adapter position captured at bind time, and "pos" and "type"
                // together identify the row for the detail screen.
                intent.putExtra("pos", position);
                intent.putExtra("type", type);
                intent.putExtra("dongtaiid", bean.getHID());
                // Sends the signed-in user's id, not the post author's.
                intent.putExtra("dongtaiuserid", AppConstant.USER_ID);
                context.startActivity(intent);
            }
        });
    }

    private void setLeftDrawable(TextView tv, int res) {
        Drawable drawable = ContextCompat.getDrawable(context, res);
        // setCompoundDrawables draws with the drawable's own bounds, which start empty. Setting
        // them to the minimum size first is what makes the icon visible.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, since its size is read without a check.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        ImageView iv_head;
        TextView tv_nickname;
        TextView tv_lv;
        View biaoji;
        TextView tv_from;
        TextView tv_time;
        LinearLayout titleLl;
        TextView tv_item_title;
        TextView tv_content;
        TextView openDetailTv;
        RecyclerView picRv;
        RelativeLayout videoRl;
        ImageView videoIv;
        TextView tv_dianzan;
        TextView tv_liuyan;

        ViewHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_nickname = (TextView) itemView.findViewById(R.id.tv_nick_name);
            tv_lv = (TextView) itemView.findViewById(R.id.tv_lv);
            biaoji = itemView.findViewById(R.id.biaoji);
            tv_from = (TextView) itemView.findViewById(R.id.tv_from);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            titleLl = (LinearLayout) itemView.findViewById(R.id.ll_item_class_dynamic_title);
            tv_item_title = (TextView) itemView.findViewById(R.id.tv_item_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            openDetailTv = (TextView) itemView.findViewById(R.id.tv_circle_open_detail);
            picRv = (RecyclerView) itemView.findViewById(R.id.rv_item_class_pic);
            videoRl = (RelativeLayout) itemView.findViewById(R.id.rl_item_class_video);
            videoIv = (ImageView) itemView.findViewById(R.id.iv_item_class_video);
            tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            tv_liuyan = (TextView) itemView.findViewById(R.id.tv_liuyan);
        }
    }
}
