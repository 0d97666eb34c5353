/*
 * Lists leave applications, one row per bean, showing avatar, name, source, formatted leave
 * period, reason, reviewer and apply time. For status "2" the status icon is a fixed,
 * non-clickable approved mark. For other statuses it becomes an action button only while the
 * leave's end time is still ahead of now. A tap passes the icon view, tagged with its bean, to the
 * listener given at construction. Any exception while binding a row is caught and printed, which
 * leaves that row only partly filled.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.KaoqinLeaveBean;
import com.pritedor.teacher.util.DateUtils;
import com.pritedor.teacher.util.DisPlayUtils;
import com.pritedor.teacher.util.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class KaoqinLeaveApplyListAdapter extends RecyclerView.Adapter<KaoqinLeaveApplyListAdapter.MyHolder> {

    private Context mContext;
    private List<KaoqinLeaveBean> leaveBeanList;
    /**
     * "#.#" keeps at most one decimal and drops a trailing zero: 1.0 shows as "1" and 1.5 as
     * "1.5".
     */
    private DecimalFormat df = new DecimalFormat("#.#");
    /**
     * Receives the status icon view itself; the bean is read back through getTag.
     */
    private View.OnClickListener onClickListener;

    public KaoqinLeaveApplyListAdapter(Context mContext, List<KaoqinLeaveBean> leaveBeanList, View.OnClickListener onClickListener) {
        this.mContext = mContext;
        this.leaveBeanList = leaveBeanList;
        this.onClickListener = onClickListener;
    }

    @Override
    public KaoqinLeaveApplyListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_kaoqin_leave_apply, parent, false));
    }

    @Override
    public void onBindViewHolder(KaoqinLeaveApplyListAdapter.MyHolder holder, int position) {
        KaoqinLeaveBean leaveBean = leaveBeanList.get(position);
        // A null entry skips binding, so its row keeps whatever the previous bind put there.
        if (leaveBean != null) {
            try {
                GlideUtils.loadingImgCircle(mContext, leaveBean.getUSER_HEADPHOTO(), holder.iv_kaoqin_leave_apply_head, R.drawable.haizitouxiang_moren);
                String userName = leaveBean.getUSER_NICKNAME();
                //名字
                holder.tv_kaoqin_leave_name.setText(userName);
                //来自
                String come = leaveBean.getCOME();
                holder.tv_kaoqin_leave_come.setText("来自：" + come);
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
                //请假状态：2 审核通过
                if ("2".equals(status)) {
                    DisPlayUtils.setViewVisible(holder.iv_kaoqin_leave_status);
                    holder.iv_kaoqin_leave_status.setClickable(false);
                    holder.iv_kaoqin_leave_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.student_zaixianqingjai_pizhun));
                } else {
                    // The check uses getEND, not the displayed end date. An application whose end
                    // has already passed gets its icon hidden instead of an action.
                    if (DateUtils.isTimeBiggerThanNow(leaveBean.getEND())) {
                        holder.iv_kaoqin_leave_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.teacher_qingjiashenqing_caozuo));
                        DisPlayUtils.setViewVisible(holder.iv_kaoqin_leave_status);
                        // The tag carries the bean to the caller's listener, and the inner handler
                        // ignores taps on an icon with no tag.
                        holder.iv_kaoqin_leave_status.setTag(leaveBean);
                        holder.iv_kaoqin_leave_status.setClickable(true);
                        holder.iv_kaoqin_leave_status.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getTag() == null) {
                                    return;
                                }
                                if (onClickListener != null) {
                                    onClickListener.onClick(v);
                                }
                            }
                        });

                    } else {
                        // INVISIBLE rather than GONE keeps the icon's space, so the row layout
                        // does not shift.
                        DisPlayUtils.setViewInVisible(holder.iv_kaoqin_leave_status);
                    }
                }
                //请假原因
                String leaveReason = leaveBean.getLEAVE_REASON();
                String leaveContent = leaveBean.getLEAVE_REMARK();
                // With reason "A" and an empty remark, this shows "· 请假原因：A". With remark "B", it
                // shows "· 请假原因：A，B".
                String showLeaveReason = "· 请假原因：" + leaveReason + (TextUtils.isEmpty(leaveContent) ? "" : "，" + leaveContent);
                holder.tv_kaoqin_leave_reason.setText(showLeaveReason);

                String leaveTeacher = leaveBean.getTEACHER();
                // An empty reviewer hides the line with GONE, so it takes no space. A recycled row
                // gets it back as VISIBLE when a reviewer is present.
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
        // Per the field comments, type "1" is the morning half-day; any other value is labelled
        // afternoon.
        str.append(startTime).append("1".equals(startType) ? "上午" : "下午");
        // The end part is added only when the date or the half-day differs, so a single half-day
        // leave shows the start alone. A null start time or start type throws here.
        if (!startTime.equals(endTime) || !startType.equals(endType)) {
            if (endTime.contains(".")) {
                // The end date is split on dots, the first part is dropped and the next two are
                // kept: "a.b.c" becomes "b.c". With no dot, or fewer than three parts, the end is
                // left out entirely.
                String[] split = endTime.split("\\.");
                if (split.length >= 3) {
                    endTime = split[1] + "." + split[2];
                    str.append("—").append(endTime).append("1".equals(endType) ? "上午" : "下午");
                }
            }
        }
        // leaveDays must parse as a number. A null or non-numeric value throws, and the try block
        // in onBindViewHolder catches it. Example: "1.5" appends " (共1.5天)".
        return "· 请假时间：" + str.toString() + " (共" + df.format(Double.parseDouble(leaveDays)) + "天)";
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        return leaveBeanList == null ? 0 : leaveBeanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_kaoqin_leave_name;
        private TextView tv_kaoqin_leave_teacher;
        private TextView tv_kaoqin_leave_start_time;
        private TextView tv_kaoqin_leave_apply_time;
        private TextView tv_kaoqin_leave_reason;
        private TextView tv_kaoqin_leave_come;
        private ImageView iv_kaoqin_leave_status;
        private ImageView iv_kaoqin_leave_apply_head;

        MyHolder(View itemView) {
            super(itemView);
            tv_kaoqin_leave_start_time = (TextView) itemView.findViewById(R.id.tv_kaoqin_leave_start_time);
            tv_kaoqin_leave_reason = (TextView) itemView.findViewById(R.id.tv_kaoqin_leave_reason);
            tv_kaoqin_leave_come = (TextView) itemView.findViewById(R.id.tv_kaoqin_leave_come);
            tv_kaoqin_leave_teacher = (TextView) itemView.findViewById(R.id.tv_kaoqin_leave_teacher);
            tv_kaoqin_leave_apply_time = (TextView) itemView.findViewById(R.id.tv_kaoqin_leave_apply_time);
            tv_kaoqin_leave_name = (TextView) itemView.findViewById(R.id.tv_kaoqin_leave_name);
            iv_kaoqin_leave_status = (ImageView) itemView.findViewById(R.id.iv_kaoqin_leave_status);
            iv_kaoqin_leave_apply_head = (ImageView) itemView.findViewById(R.id.iv_kaoqin_leave_apply_head);
        }
    }
}
