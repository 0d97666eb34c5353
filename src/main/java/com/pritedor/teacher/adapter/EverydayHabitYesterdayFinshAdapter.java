/*
 * Shows one row per student for yesterday's habit results: a circular avatar with a default
 * student image, the nickname, a count with the "次" suffix and a finished or unfinished label. An
 * empty or null NUM is shown as "0次".
 */
package com.pritedor.teacher.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.EverydayHabitYesterdayFinshPercentBean;
import com.pritedor.teacher.util.GlideUtils;

import java.util.List;

public class EverydayHabitYesterdayFinshAdapter extends MyAdapter<EverydayHabitYesterdayFinshPercentBean> {
    private String TYPE = "1";

    public EverydayHabitYesterdayFinshAdapter(@Nullable List<EverydayHabitYesterdayFinshPercentBean> data) {
        super(R.layout.item_kaoqin_everyday_yesterdayfinish_statistics, data);
    }

    @Override
    protected void convert(MyViewHolder helper, EverydayHabitYesterdayFinshPercentBean item) {
        GlideUtils.loadingImgCircle(mContext, item.USER_HEADPHOTO, helper.getIV(R.id.iv_head), R.drawable.ic_student_default);
        helper.setText(R.id.tv_name, item.USER_NICKNAME).setText(R.id.tv_times, TextUtils.isEmpty(item.NUM) ? "0次" : item.NUM + "次");
        // Only FLAG "1" counts as finished and is shown in appColor. Any other value, including
        // null, is shown as unfinished in red.
        if ("1".equals(item.FLAG)) {
            helper.setText(R.id.tv_finish, "完成");
            helper.setTextColor(R.id.tv_finish, mContext.getResources().getColor(R.color.appColor));
        } else {
            helper.setText(R.id.tv_finish, "未完成");
            helper.setTextColor(R.id.tv_finish, mContext.getResources().getColor(R.color.red));
        }

    }


    public void setType(String TYPE) {
        this.TYPE = TYPE;
    }
}
