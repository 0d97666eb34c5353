/*
 * Binds ClassNoticeBean rows into a delete list in which each row has a checkbox tied to the
 * bean's del flag. Each tick writes the flag back to the bean and calls getNum on the owning
 * NoticeDelListActivity, which is why the adapter takes that activity type and not a plain
 * Context. The text and colour of the type badge come from NOTICE_TYPE through setFlog, and a grey
 * background replaces the colour once IS_READ is "1".
 */
package com.pritedor.teacher.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.ClassNoticeBean;
import com.pritedor.teacher.hwpay.TextUtil;
import com.pritedor.teacher.ui.banji.NoticeDelListActivity;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassNoticeDelListAdapter  extends RecyclerView.Adapter<ClassNoticeDelListAdapter.AlbumViewHolder> {

    private NoticeDelListActivity context;

    private List<ClassNoticeBean> noticeLists = new ArrayList<>();

    public ClassNoticeDelListAdapter(NoticeDelListActivity mContext,List<ClassNoticeBean> data) {
        context = mContext;
        // Keeps the caller's list by reference, replacing the list made by the field's own
        // initializer.
        this.noticeLists = data;
    }
    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_class_del_notice, parent, false);
        AlbumViewHolder albumViewHolder = new AlbumViewHolder(convertView);
        return albumViewHolder;
    }

    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, final int position) {
        final ClassNoticeBean noticeInfo = noticeLists.get(position);
        // A null NOTICE_TYPE gets the same badge as "2"; any other unmatched value skips setFlog,
        // so a recycled badge keeps what it last showed.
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
        // Null content becomes a string through StrUtil.nullToStr before TextUtil.URLdncode is
        // applied.
        holder.content.setText(TextUtil.URLdncode(StrUtil.nullToStr(noticeInfo.getNOTICE_CONTENT())));
        // The old listener is detached first so that restoring the checked state on a recycled
        // view does not fire it and write into the bean of another row.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(noticeInfo.isDel());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                noticeInfo.setDel(isChecked);
                // Lets the activity recount the flagged notices after each change.
                context.getNum();
            }
        });

    }

    /**
     * A read notice is grey whatever its type; the label text is set either way.
     */
    private void setFlog(AlbumViewHolder holder, ClassNoticeBean classNoticeBean, int drawable, String s) {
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
    /**
     * Caches the row's child views once per inflated layout.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        private TextView more;
        private TextView title, content;
        private TextView tv_flog;
        private TextView tv_time;
        private AppCompatCheckBox checkBox;
        public AlbumViewHolder(View itemView) {
            super(itemView);
            more = (TextView) itemView.findViewById(R.id.more);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
            tv_flog = (TextView) itemView.findViewById(R.id.tv_item_class_notice_flog);
            tv_time = (TextView) itemView.findViewById(R.id.tv_item_class_notice_time);
            checkBox = itemView.findViewById(R.id.cbx_item_class_del_notice_check);
        }
    }
}
