/*
 * Binds CommentBean entries into comment rows that show an avatar, nickname, decoded comment text
 * and time. A reply line appears only when the comment has a parent. USER_TYPE picks the avatar
 * placeholder, and a HABIT_DEVELOP_COMMENT_PARENT of "0" marks a top-level comment.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.CommentBean;
import com.pritedor.teacher.hwpay.TextUtil;
import com.pritedor.teacher.util.GlideUtils;

import java.util.List;

/**
 * 班级相册评论adapter
 */
public class ClassAlbmCommentAdapter extends RecyclerView.Adapter<ClassAlbmCommentAdapter.ClassAlbmCommentViewHolder> {

    private Context context;
    private List<CommentBean> data;

    public ClassAlbmCommentAdapter(Context context, List<CommentBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ClassAlbmCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_class_albm_comment, parent, false);
        return new ClassAlbmCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassAlbmCommentViewHolder holder, int position) {
        // Type "2" gets its own placeholder drawable; "1" and every other value, null included,
        // fall back to icon_defalt_head.
        if ("2".equals(data.get(position).getUSER_TYPE())) {
            GlideUtils.loadingImgCircle(context, data.get(position).getUSER_HEADPHOTO(), holder.headIv, R.drawable.teacher_touxiang_moren);
        } else if ("1".equals(data.get(position).getUSER_TYPE())) {
            GlideUtils.loadingImgCircle(context, data.get(position).getUSER_HEADPHOTO(), holder.headIv, R.drawable.icon_defalt_head);
        } else {
            GlideUtils.loadingImgCircle(context, data.get(position).getUSER_HEADPHOTO(), holder.headIv, R.drawable.icon_defalt_head);
        }
        holder.nameTv.setText(data.get(position).getUSER_NICKNAME());
        // The stored comment value goes through TextUtil.URLdncode before it is shown.
        holder.contentTv.setText(TextUtil.URLdncode(data.get(position).getHABIT_DEVELOP_COMMENT_VALUE()));
        holder.timeTv.setText(data.get(position).getHABIT_DEVELOP_COMMENT_TIME());
        // Only the exact string "0" hides the reply row; null or any other parent value shows it.
        // Visibility is set in both branches because recycled holders would otherwise keep the
        // previous row's state.
        if ("0".equals(data.get(position).getHABIT_DEVELOP_COMMENT_PARENT())) {
            holder.replayLl.setVisibility(View.GONE);
        } else {
            holder.replayLl.setVisibility(View.VISIBLE);
            // The reply line names RETURNPERSON as the sender and USER_NICKNAME as the target, the
            // same nickname shown in nameTv.
            holder.replayFromTv.setText(data.get(position).getRETURNPERSON());
            holder.replayToTv.setText(data.get(position).getUSER_NICKNAME());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ClassAlbmCommentViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIv;
        private TextView nameTv;
        private TextView contentTv;
        private TextView timeTv;

        /**
         * The reply row's container and its texts; only the from and to texts are set when
         * binding.
         */
        private LinearLayout replayLl;
        private TextView replayFromTv;
        private TextView replayToTv;
        private TextView replayContentTv;

        public ClassAlbmCommentViewHolder(View itemView) {
            super(itemView);
            headIv = (ImageView) itemView.findViewById(R.id.iv_class_albm_head);
            nameTv = (TextView) itemView.findViewById(R.id.tv_class_albm_name);
            timeTv = (TextView) itemView.findViewById(R.id.tv_class_albm_time);
            contentTv = (TextView) itemView.findViewById(R.id.tv_class_albm_content);
            replayFromTv = (TextView) itemView.findViewById(R.id.tv_class_albm_replay_from);
            replayToTv = (TextView) itemView.findViewById(R.id.tv_class_albm_replay_to);
            replayContentTv = (TextView) itemView.findViewById(R.id.tv_class_albm_replay_content);
            replayLl = (LinearLayout) itemView.findViewById(R.id.ll_class_albm_replay);
        }
    }
}
