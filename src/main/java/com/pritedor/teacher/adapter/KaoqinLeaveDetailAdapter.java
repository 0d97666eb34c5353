/*
 * Lists leave records as rows showing the leave period, a status icon, reason, source, reviewer
 * and apply time, bound from the list given at construction. Unlike the apply list, it shows no
 * avatar or name and registers no click handling. The status icon is hidden only for status "1".
 * An exception while binding a row is caught and printed, leaving that row partly filled.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.KaoqinLeaveBean;

import java.text.DecimalFormat;
import java.util.List;

public class KaoqinLeaveDetailAdapter extends RecyclerView.Adapter<KaoqinLeaveDetailAdapter.MyHolder> {

    private Context mContext;
    private List<KaoqinLeaveBean> leaveBeanList;
    /**
     * Shows at most one decimal and drops a trailing zero: 2.0 prints as "2" and 0.5 as "0.5".
     */
    private DecimalFormat df = new DecimalFormat("#.#");

    public KaoqinLeaveDetailAdapter(Context mContext, List<KaoqinLeaveBean> leaveBeanList) {
        this.mContext = mContext;
        this.leaveBeanList = leaveBeanList;
    }

    @Override
    public KaoqinLeaveDetailAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_kaoqin_leave_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(KaoqinLeaveDetailAdapter.MyHolder holder, int position) {
        KaoqinLeaveBean leaveBean = leaveBeanList.get(position);
        // A null entry skips binding, so a recycled row keeps its previous contents.
        if (leaveBean != null) {
            try {
                //请假时间
                String startTime = leaveBean.getLEAVE_START_TIME();//开始时间
                String startType = leaveBean.getSTART_TYPE();//时段（1上午 2下午）
                String endTime = leaveBean.getLEAVE_END_TIME();//结束时间
                String endType = leaveBean.getEND_TYPE();//时段（1上午 2下午）
                String leaveDays = leaveBean.getLEAVE_DAY();//请假天数
                //获取格式化的请假日期字符串
                String startFormatDateText = getFormatShowLeaveDays(startTime, startType, endTime, endType, leaveDays);
                holder.tv_kaoqin_leave_start_time.setText(startFormatDateText);
                String status = leaveBean.getLEAVE_STATUS();
                //状态为 1 时隐藏状态图标
                if ("1".equals(status)) {
                    // INVISIBLE keeps the icon's space, so rows with and without the icon line up.
                    holder.iv_kaoqin_leave_status.setVisibility(View.INVISIBLE);
                } else {
                    holder.iv_kaoqin_leave_status.setVisibility(View.VISIBLE);
                }
                //请假原因
                String leaveReason = leaveBean.getLEAVE_REASON();
                String leaveContent = leaveBean.getLEAVE_REMARK();
                // The remark is appended after "，" only when non-empty: reason "A" with remark "B"
                // shows "· 请假原因：A，B".
                String showLeaveReason = "· 请假原因：" + leaveReason + (TextUtils.isEmpty(leaveContent) ? "" : "，" + leaveContent);
                holder.tv_kaoqin_leave_reason.setText(showLeaveReason);
                String leaveCome = leaveBean.getCOME();
                // There is no empty check here, so a null source is shown as the text "null" by
                // string concatenation.
                String showLeaveCome = "· 来自：" + leaveCome;
                holder.tv_kaoqin_leave_come.setText(showLeaveCome);
                String leaveTeacher = leaveBean.getTEACHER();
                // The reviewer line is removed with GONE when empty, and made VISIBLE again when a
                // recycled row has one.
                if (!TextUtils.isEmpty(leaveTeacher)) {
                    String showLeaveTeacherName = "· 审阅：" + leaveTeacher;
                    holder.tv_kaoqin_leave_teacher.setText(showLeaveTeacherName);
                    holder.tv_kaoqin_leave_teacher.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_kaoqin_leave_teacher.setVisibility(View.GONE);
                }
                String leaveTime = leaveBean.getLEAVE_TIME();
                holder.tv_kaoqin_leave_apply_time.setText(leaveTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取格式化的请假日期字符串
     */
    @NonNull
    private String getFormatShowLeaveDays(String startTime, String startType, String endTime, String endType, String leaveDays) {
        StringBuilder str = new StringBuilder();
        // Type "1" gives the morning label; every other value, including null, gives the afternoon
        // label.
        str.append(startTime).append("1".equals(startType) ? "上午" : "下午");
        // A second part is added only when the date or the half-day differs. A null start time or
        // start type throws and is caught by the caller.
        if (!startTime.equals(endTime) || !startType.equals(endType)) {
            if (endTime.contains(".")) {
                String[] split = endTime.split("\\.");
                if (split.length >= 3) {
                    // Drops the first dot-separated part of the end date and keeps the next two:
                    // "a.b.c" becomes "b.c". With fewer than three parts, no end is shown.
                    endTime = split[1] + "." + split[2];
                    str.append("—").append(endTime).append("1".equals(endType) ? "上午" : "下午");
                }
            }
        }
        // A null or non-numeric day count throws here and the row's binding stops. "3" formats as
        // " (共3天)".
        return "· 请假时间：" + str.toString() + " (共" + df.format(Double.parseDouble(leaveDays)) + "天)";
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of throwing.
        return leaveBeanList == null ? 0 : leaveBeanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_kaoqin_leave_teacher;
        private TextView tv_kaoqin_leave_start_time;
        private TextView tv_kaoqin_leave_apply_time;
        private TextView tv_kaoqin_leave_reason;
        private TextView tv_kaoqin_leave_come;
        private ImageView iv_kaoqin_leave_status;

        MyHolder(View itemView) {
            super(itemView);
            tv_kaoqin_leave_start_time = (TextView) itemView.findViewById(R.id.tv_kaoqin_leave_start_time);
            tv_kaoqin_leave_reason = (TextView) itemView.findViewById(R.id.tv_kaoqin_leave_reason);
            tv_kaoqin_leave_come = (TextView) itemView.findViewById(R.id.tv_kaoqin_leave_come);
            tv_kaoqin_leave_teacher = (TextView) itemView.findViewById(R.id.tv_kaoqin_leave_teacher);
            tv_kaoqin_leave_apply_time = (TextView) itemView.findViewById(R.id.tv_kaoqin_leave_apply_time);
            iv_kaoqin_leave_status = (ImageView) itemView.findViewById(R.id.iv_kaoqin_leave_status);

        }
    }
}
