/*
 * Lists contacts as rows with an avatar, nickname, family role and unread marker, through the
 * MyAdapter base, which calls convert for each item. Tapping the avatar opens StudentInfoActivity
 * for that contact. Tapping the row or its message icon marks the item read and opens
 * ContactsDetailActivity with the whole ContactsBean. The message icon also calls the
 * constructor's listener one second later.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.ContactsBean;
import com.pritedor.teacher.ui.chat.ContactsDetailActivity;
import com.pritedor.teacher.ui.person.StudentInfoActivity;
import com.pritedor.teacher.util.DisPlayUtils;
import com.pritedor.teacher.util.GlideUtils;

import java.util.List;

public class ContactsAdapter extends MyAdapter<ContactsBean> {

    private Context mContext;
    /**
     * Called with a null view one second after the message icon is tapped, so it must not rely on
     * its argument.
     */
    private View.OnClickListener onClickListener;

    public ContactsAdapter(@Nullable List<ContactsBean> data, Context context, View.OnClickListener mOnClickListener) {
        super(R.layout.list_item_contacts, data);
        mContext = context;
        onClickListener = mOnClickListener;
    }

    @Override
    protected void convert(final MyViewHolder holder, final ContactsBean item) {

        // Loads the avatar as a circle, with ic_student_default passed as the fallback drawable.
        GlideUtils.loadingImgCircle(mContext, item.getUSER_HEADPHOTO(), holder.getIV(R.id.iv_head), R.drawable.ic_student_default);

        holder.getIV(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 学生信息
                mContext.startActivity(new Intent(mContext, StudentInfoActivity.class).putExtra("userid",item.getCID()));
            }
        });
        holder.getTV(R.id.tv_nick_name).setText(item.getUSER_NICKNAME());
        holder.getTV(R.id.tv_type).setText("来自：" + item.getFAMILY_ROLE_NAME());

        // An IS_READ value of "1" shows the unread marker. Every other value, null included, hides
        // it, which also resets the marker on a reused row.
        if ("1".equals(item.getIS_READ())) {
            DisPlayUtils.setViewVisible(holder.getIV(R.id.iv_is_read));
        } else {
            DisPlayUtils.setViewGone(holder.getIV(R.id.iv_is_read));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting "2" in the bean, not just hiding the view, keeps the marker hidden when
                // this row is bound again.
                item.setIS_READ("2");
                DisPlayUtils.setViewGone(holder.getIV(R.id.iv_is_read));
                Intent intent = new Intent(mContext, ContactsDetailActivity.class);
                intent.putExtra("DATA", item);
                mContext.startActivity(intent);
            }
        });
        holder.getView(R.id.iv_item_class_menber_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setIS_READ("2");
                DisPlayUtils.setViewGone(holder.getIV(R.id.iv_is_read));
                Intent intent = new Intent(mContext, ContactsDetailActivity.class);
                intent.putExtra("DATA", item);
                mContext.startActivity(intent);

                // The Handler uses the looper of the thread running this click, which is the main
                // thread, so the delayed callback runs there after 1000 ms.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onClickListener.onClick(null);

                    }
                }, 1000);
            }
        });
    }

}
