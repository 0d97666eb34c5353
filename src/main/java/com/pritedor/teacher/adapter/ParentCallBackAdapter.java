/*
 * Lists the comments on an evaluation. Each row shows the commenter's avatar, name, time and
 * URL-decoded text, and nests a list of the teacher's replies built from that comment's
 * TEACHER_RETURN. The adapter only reports taps; what a tap does is up to the ICallBack set with
 * setiCallBack. That callback may be set after construction or not at all.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.DianPingBean;
import com.pritedor.teacher.hwpay.TextUtil;
import com.pritedor.teacher.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * The parents' comments on an evaluation, each with the teacher's replies below it (TextHFAdapter).
 * A tap on a row goes to ICallBack.back with the comment's position; rows show "回复" when the
 * evaluation is the user's own.
 */
public class ParentCallBackAdapter extends RecyclerView.Adapter<ParentCallBackAdapter.ViewHolder> {
    private Context context;
    private List<DianPingBean.COMMENTLISTBean> list;
    /**
     * Fixed at construction and applied to every row alike.
     */
    private boolean userIsMe;
    private ICallBack iCallBack;

    public ParentCallBackAdapter(Context context, List<DianPingBean.COMMENTLISTBean> list, boolean userIsMe) {
        this.context = context;
        this.list = list;
        this.userIsMe = userIsMe;
    }

    public void setiCallBack(ICallBack iCallBack) {
        this.iCallBack = iCallBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_parent_callback, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DianPingBean.COMMENTLISTBean bean = list.get(position);
        GlideUtils.loadingImgCircle(context, bean.USER_HEADPHOTO, holder.iv_head, R.drawable.icon_defalt_head);
        holder.tv_name.setText(bean.USER_NICKNAME);
        holder.tv_time.setText(bean.EVALUATION_COMMENT_TIME);
        holder.tv_content.setText(TextUtil.URLdncode(bean.EVALUATION_COMMENT_CONTENT));
        // The nested list gets a new layout manager and a new TextHFAdapter on each bind, so a
        // recycled row never shows another comment's replies. The commenter's nickname is passed
        // in along with the replies.
        holder.rv_return.setLayoutManager(new LinearLayoutManager(context));
        holder.rv_return.setAdapter(new TextHFAdapter(context, bean.TEACHER_RETURN, bean.USER_NICKNAME));
        holder.tv_reply.setVisibility(userIsMe ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a callback is set are ignored. The position sent is the one
                // captured at bind time.
                if (iCallBack != null) {
                    iCallBack.back(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read without a check.
        return list.size();
    }

    /**
     * back receives the index of the tapped comment in the list given to the constructor.
     */
    public interface ICallBack {
        void back(int positon);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_time;
        TextView tv_reply;
        TextView tv_content;
        RecyclerView rv_return;

        ViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            tv_content = itemView.findViewById(R.id.tv_content);
            rv_return = itemView.findViewById(R.id.rv_return);
        }
    }
}
