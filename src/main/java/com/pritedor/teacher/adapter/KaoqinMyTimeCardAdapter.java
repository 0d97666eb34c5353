/*
 * Binds one row of a monthly attendance card per list entry: the day number, a coloured icon and
 * label for the STATUS code, and up to two punch times from RECORD. Each bind sets the visibility
 * of every view in both branches of each check. Because of this, a recycled Holder never keeps the
 * day, status or times of the entry it showed before. The Holder looks up its views once, and
 * onBindViewHolder only reads them.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.WorkTimeBean;
import com.pritedor.teacher.hwpay.TextUtil;
import com.pritedor.teacher.util.DisPlayUtils;

import java.util.List;

public class KaoqinMyTimeCardAdapter extends RecyclerView.Adapter<KaoqinMyTimeCardAdapter.Holder> {

    /**
     * STATUS is compared as a string against these three codes. Any other value falls to the
     * default branch and hides the status views.
     */
    private final String CODE_ATTEND = "1";//出勤
    private final String CODE_MISS = "2";//缺勤
    private final String CODE_LEAVE = "3";//请假
    private Context context;
    /**
     * Kept by reference as passed in, so getItemCount and binding read whatever the caller's list
     * holds at that moment.
     */
    private List<WorkTimeBean.WORKLISTBean.LISTBean> listBeens;

    public KaoqinMyTimeCardAdapter(Context context, List<WorkTimeBean.WORKLISTBean.LISTBean> listBeens) {
        this.context = context;
        this.listBeens = listBeens;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout params declared on the item root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_kaoqin_my_time_card, null, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The bean supplies DAY, STATUS and RECORD, and each of them drives one section below.
        WorkTimeBean.WORKLISTBean.LISTBean listBean = listBeens.get(position);
        String day = listBean.getDAY();
        String status = listBean.getSTATUS();
        List<String> record = listBean.getRECORD();

        // A non-empty DAY is shown with 日 appended, e.g. "5" becomes "5日". An empty or null DAY
        // hides the view.
        if (TextUtil.isNotEmpty(day)) {
            DisPlayUtils.setViewVisible(holder.tv_kaoqin_my_time_card_day);
            holder.tv_kaoqin_my_time_card_day.setText(day + "日");
        } else {
            DisPlayUtils.setViewGone(holder.tv_kaoqin_my_time_card_day);
        }
        //判断考勤状态 STATUS 1出勤 2缺勤 3请假，其他不显示
        switch (status) {
            // STATUS must be non-null when it reaches the switch, because a String switch
            // dereferences its value. "1" shows a green icon, "2" a red one and "3" a yellow one.
            case CODE_ATTEND:
                // 出勤
                DisPlayUtils.setViewVisible(holder.iv_kaoqin_my_time_card_status);
                DisPlayUtils.setViewVisible(holder.tv_kaoqin_my_time_card_status);
                holder.tv_kaoqin_my_time_card_status.setText("出勤");
                holder.iv_kaoqin_my_time_card_status.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.teacher_wodekaoqinka_lvse));
                break;
            case CODE_MISS:
                // 缺勤
                DisPlayUtils.setViewVisible(holder.iv_kaoqin_my_time_card_status);
                DisPlayUtils.setViewVisible(holder.tv_kaoqin_my_time_card_status);
                holder.tv_kaoqin_my_time_card_status.setText("缺勤");
                holder.iv_kaoqin_my_time_card_status.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.teacher_wodekaoqinka_hongse));
                break;
            case CODE_LEAVE:
                // 请假
                DisPlayUtils.setViewVisible(holder.iv_kaoqin_my_time_card_status);
                DisPlayUtils.setViewVisible(holder.tv_kaoqin_my_time_card_status);
                holder.tv_kaoqin_my_time_card_status.setText("请假");
                holder.iv_kaoqin_my_time_card_status.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.teacher_wodekaoqinka_huangse));
                break;
            // Any other code, e.g. "0" or "", hides both the icon and the label.
            default:
                DisPlayUtils.setViewGone(holder.iv_kaoqin_my_time_card_status);
                DisPlayUtils.setViewGone(holder.tv_kaoqin_my_time_card_status);
                break;

        }

        //显示第几次打卡时间
        if (record != null) {
            // A single entry shows only the first time. Two or more entries show the first two, so
            // for ["08:01","17:30","18:00"] the third is dropped. An empty or null list hides both
            // times.
            int size = record.size();
            if (size == 1) {
                DisPlayUtils.setViewVisible(holder.tv_kaoqin_my_time_card_time1);
                DisPlayUtils.setViewGone(holder.tv_kaoqin_my_time_card_time2);
                holder.tv_kaoqin_my_time_card_time1.setText(record.get(0));
            } else if (size >= 2) {
                DisPlayUtils.setViewVisible(holder.tv_kaoqin_my_time_card_time1);
                holder.tv_kaoqin_my_time_card_time1.setText(record.get(0));
                DisPlayUtils.setViewVisible(holder.tv_kaoqin_my_time_card_time2);
                holder.tv_kaoqin_my_time_card_time2.setText(record.get(1));
            } else {
                //没有打卡记录
                DisPlayUtils.setViewGone(holder.tv_kaoqin_my_time_card_time1);
                DisPlayUtils.setViewGone(holder.tv_kaoqin_my_time_card_time2);
            }
        } else {
            //没有打卡记录
            DisPlayUtils.setViewGone(holder.tv_kaoqin_my_time_card_time1);
            DisPlayUtils.setViewGone(holder.tv_kaoqin_my_time_card_time2);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBeens == null ? 0 : listBeens.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tv_kaoqin_my_time_card_day, tv_kaoqin_my_time_card_status, tv_kaoqin_my_time_card_time1, tv_kaoqin_my_time_card_time2;
        private ImageView iv_kaoqin_my_time_card_status;


        public Holder(View view) {
            super(view);

            tv_kaoqin_my_time_card_day = (TextView) view.findViewById(R.id.tv_kaoqin_my_time_card_day);
            iv_kaoqin_my_time_card_status = (ImageView) view.findViewById(R.id.iv_kaoqin_my_time_card_status);
            tv_kaoqin_my_time_card_status = (TextView) view.findViewById(R.id.tv_kaoqin_my_time_card_status);
            tv_kaoqin_my_time_card_time1 = (TextView) view.findViewById(R.id.tv_kaoqin_my_time_card_time1);
            tv_kaoqin_my_time_card_time2 = (TextView) view.findViewById(R.id.tv_kaoqin_my_time_card_time2);

        }
    }

}
