/*
 * Binds a list of comment beans to rows of a detail page, one comment per row. For each row it
 * sets the text fields, loads the avatar with a default image chosen by user type and wires the
 * avatar tap to a teacher or student profile screen. It builds a nested list of replies for that
 * comment, and forwards a tap on the row to the optional listener. The nickname given through
 * changenickname is passed to every nested reply adapter created during binding, so it must be set
 * before the rows it should affect are bound.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.ClassDongtaiDetailBean;
import com.pritedor.teacher.hwpay.TextUtil;
import com.pritedor.teacher.ui.person.StudentInfoActivity;
import com.pritedor.teacher.ui.person.TeacherInfoActivity;
import com.pritedor.teacher.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DongtaiDetailAdapter extends RecyclerView.Adapter<DongtaiDetailAdapter.ViewHolder> {
    private Context ctx;
    private OnitemClickLister lister;
    private List<ClassDongtaiDetailBean.COMMENTLISTBean> list;
    /**
     * Nickname handed to each nested reply adapter; null until changenickname is called.
     */
    private String mynickname;

    public DongtaiDetailAdapter(Context ctx, List<ClassDongtaiDetailBean.COMMENTLISTBean> list, OnitemClickLister lister) {
        this.ctx = ctx;
        this.list = list;
        this.lister = lister;
    }

    /**
     * Only stores the value and does not refresh the list, so rows already on screen keep the old
     * nickname until they are bound again.
     */
    public void changenickname(String mynickname) {
        this.mynickname = mynickname;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.dongtai_detail_item, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClassDongtaiDetailBean.COMMENTLISTBean bean = list.get(position);
        // The comment body is passed through TextUtil.URLdncode before display; the other fields
        // are shown as received.
        holder.tv_comment_item_content.setText(TextUtil.URLdncode(bean.getHABIT_DEVELOP_COMMENT_VALUE()));
        holder.tv_comment_item_nick.setText(bean.getUSER_NICKNAME());
        holder.tv_comment_item_lv.setText(bean.getUSER_GRADE());
        holder.tv_comment_item_time.setText(bean.getHABIT_DEVELOP_COMMENT_TIME());
        // USER_TYPE "2" gets the teacher default avatar; "1" and any other value fall back to the
        // same generic default head.
        if ("2".equals(bean.getUSER_TYPE())) {
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx, bean.getUSER_HEADPHOTO(), holder.circleImageView, R.drawable.teacher_touxiang_moren);
        } else if ("1".equals(bean.getUSER_TYPE())) {
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx, bean.getUSER_HEADPHOTO(), holder.circleImageView, R.drawable.icon_defalt_head);
        } else {
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx, bean.getUSER_HEADPHOTO(), holder.circleImageView, R.drawable.icon_defalt_head);
        }
        // A new listener is set on every bind because rows are recycled and must point at the bean
        // of their current position.
        holder.circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping your own avatar does nothing; otherwise type "2" opens the teacher
                // profile and "1" the student profile, and any other type also does nothing.
                if (bean.getUID().equals(AppConstant.USER_ID)) {
                    return;
                }
                if ("2".equals(bean.getUSER_TYPE())) {
                    ctx.startActivity(new Intent(ctx, TeacherInfoActivity.class).putExtra("userid", bean.getUID()));
                } else if ("1".equals(bean.getUSER_TYPE())) {
                    ctx.startActivity(new Intent(ctx, StudentInfoActivity.class).putExtra("userid", bean.getUID()));
                }
            }
        });

        // A new layout manager and reply adapter are created on each bind so a recycled row never
        // shows another comment's replies. Nested scrolling is turned off so the inner list moves
        // with the outer one. With a null or empty reply list the inner list is hidden.
        if (bean.getRETURNVAL() != null && bean.getRETURNVAL().size() > 0) {
            holder.hflist.setVisibility(View.VISIBLE);
            holder.hflist.setLayoutManager(new LinearLayoutManager(ctx));
            holder.hflist.setNestedScrollingEnabled(false);
            holder.hflist.setFocusableInTouchMode(false);
            holder.hflist.setAdapter(new DongtaiCommeneDetailTextAdapter(ctx, bean.getRETURNVAL(), mynickname, bean.getUSER_NICKNAME()));
            holder.hflist.requestFocus();
        } else {
            holder.hflist.setVisibility(View.GONE);
        }
        // Every branch sets both views explicitly, because a recycled row may still carry the
        // visibility from its previous item. Type "1" shows the grade text, type "2" shows the
        // banjiimg view, and other types hide both.
        if ("1".equals(bean.getUSER_TYPE())) {
            holder.tv_comment_item_lv.setVisibility(View.VISIBLE);
            holder.banjiimg.setVisibility(View.GONE);
        } else if ("2".equals(bean.getUSER_TYPE())) {
            holder.tv_comment_item_lv.setVisibility(View.GONE);
            holder.banjiimg.setVisibility(View.VISIBLE);
        } else {
            holder.tv_comment_item_lv.setVisibility(View.GONE);
            holder.banjiimg.setVisibility(View.GONE);
        }
        // An empty or null area is replaced by a fixed placeholder text after the prefix.
        holder.tv_from.setText("来自：" + (TextUtils.isEmpty(bean.getUSER_AREA()) ? "火星" : bean.getUSER_AREA()));
        // With no listener given, rows get no click handler at all.
        if (lister != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lister.OnitemClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_comment_item_content;
        TextView tv_comment_item_nick;
        TextView tv_comment_item_lv;
        TextView tv_comment_item_time;
        TextView tv_from;
        CircleImageView circleImageView;
        RecyclerView hflist;
        View banjiimg;

        public ViewHolder(View itemView) {
            super(itemView);
            banjiimg = itemView.findViewById(R.id.banjiimg);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.civ_head);
            tv_comment_item_nick = (TextView) itemView.findViewById(R.id.tv_comment_item_nick);
            tv_from = (TextView) itemView.findViewById(R.id.tv_from);
            tv_comment_item_lv = (TextView) itemView.findViewById(R.id.tv_comment_item_lv);
            tv_comment_item_time = (TextView) itemView.findViewById(R.id.tv_comment_item_time);
            tv_comment_item_content = (TextView) itemView.findViewById(R.id.tv_comment_item_content);
            hflist = (RecyclerView) itemView.findViewById(R.id.hflist);
        }
    }

    public interface OnitemClickLister {
        void OnitemClick(ClassDongtaiDetailBean.COMMENTLISTBean bean);
    }

}
