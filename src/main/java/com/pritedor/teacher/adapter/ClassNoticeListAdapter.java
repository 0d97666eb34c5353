/*
 * Binds ClassNoticeBean rows with the same type badge, time, sender and decoded content as the
 * delete list, but a tap on a row opens HDDetailActivity with the notice's NOTICE_ID as "hdID".
 * Before opening, an unread notice posts a ClassInfoCHangeBean and an EventChangeClassDataBean on
 * the default EventBus. The item is then marked read in the list and every row is rebound, so its
 * badge turns grey.
 */
package com.pritedor.teacher.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.ClassNoticeBean;
import com.pritedor.teacher.bean.EventChangeClassDataBean;
import com.pritedor.teacher.bean.event.ClassInfoCHangeBean;
import com.pritedor.teacher.hwpay.TextUtil;
import com.pritedor.teacher.ui.banji.ClassNotificationListActivity;
import com.pritedor.teacher.ui.banji.HDDetailActivity;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassNoticeListAdapter  extends RecyclerView.Adapter<ClassNoticeListAdapter.AlbumViewHolder> {

    private ClassNotificationListActivity context;

    private List<ClassNoticeBean> noticeLists = new ArrayList<>();

    /**
     * The adapter needs ClassNotificationListActivity because it starts the detail screen for a
     * result through it.
     */
    public ClassNoticeListAdapter(ClassNotificationListActivity mContext,List<ClassNoticeBean> data) {
        context=mContext;
        this.noticeLists = data;
    }
    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_classnotice, parent, false);
        AlbumViewHolder albumViewHolder = new AlbumViewHolder(convertView);
        return albumViewHolder;
    }

    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, final int position) {
            final ClassNoticeBean noticeInfo = noticeLists.get(position);
        // A null type falls back to the badge for "2"; other unmatched values leave the badge as
        // the recycled view had it.
        if (noticeInfo.getNOTICE_TYPE() !=null) {
            switch (noticeInfo.getNOTICE_TYPE()){
                case "1" :
                    setFlog(holder,noticeInfo, R.drawable.student_banjitongzhi_qingse,"全园");
                    break;
                case "2" :
                    setFlog(holder,noticeInfo, R.drawable.student_banjitongzhi_huangse,"班级");
                    break;
                case "3" :
                    setFlog(holder,noticeInfo, R.drawable.student_banjitongzhi_hongse,"教师");
                    break;
            }
        }else {
            setFlog(holder,noticeInfo, R.drawable.student_banjitongzhi_huangse,"班级");
        }
        holder.tv_time.setText(StrUtil.nullToStr(noticeInfo.getNOTICE_CREATETIME()));
        holder.title.setText("来自：" + StrUtil.nullToStr(noticeInfo.getSEND_USER()));
        holder.content.setText(TextUtil.URLdncode(StrUtil.nullToStr(noticeInfo.getNOTICE_CONTENT())));
        holder.mainline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The events go out only on the first open of an unread notice; IS_READ is set to
                // "1" right after, so later taps skip them.
                if (!"1".equals(noticeInfo.getIS_READ())) {
                    EventBus.getDefault().post(new ClassInfoCHangeBean());
                    EventBus.getDefault().post(new EventChangeClassDataBean());
                }

                // Request code 1000 sends the result back to ClassNotificationListActivity's
                // onActivityResult.
                context.startActivityForResult(new Intent(context, HDDetailActivity.class).putExtra("hdID", noticeInfo.getNOTICE_ID()),1000);
                noticeLists.get(position).setIS_READ("1");
                // Rebinds every row, which runs setFlog again and shows the grey read badge.
                ClassNoticeListAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * A read notice always gets the grey background; otherwise the colour passed in for its type
     * is used.
     */
    private void setFlog(AlbumViewHolder holder,ClassNoticeBean classNoticeBean, int drawable, String s) {
        if ("1".equals(classNoticeBean.getIS_READ())) {
            holder.tv_flog.setBackground(context.getResources().getDrawable(R.drawable.student_banjitongzhi_huise));
        } else {
            holder.tv_flog.setBackground(context.getResources().getDrawable(drawable));
        }

        holder.tv_flog.setText(s);
    }

    @Override
    public int getItemCount() {
        return noticeLists.size();
    }
    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        private TextView more;
        private TextView title, content;
        /**
         * The view whose tap opens the notice.
         */
        private View mainline;
        private TextView tv_flog;
        private TextView tv_time;
        public AlbumViewHolder(View itemView) {
            super(itemView);
            more = (TextView) itemView.findViewById(R.id.more);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
            mainline = itemView.findViewById(R.id.mainline);
            tv_flog = (TextView) itemView.findViewById(R.id.tv_item_class_notice_flog);
            tv_time = (TextView) itemView.findViewById(R.id.tv_item_class_notice_time);
        }
    }
}
