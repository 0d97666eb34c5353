/*
 * Lists flower recipients, one row each, setting the nickname into tv_name and
 * EVALUATION_FLOWER_NUM into tv_count through MyViewHolder's chained setText.
 */
package com.pritedor.teacher.adapter;

import android.support.annotation.Nullable;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.DianPingBean;

import java.util.List;

public class GongyuDPHaopingNamesAdapter extends MyAdapter<DianPingBean.FLOWER_LISTBean> {
    public GongyuDPHaopingNamesAdapter(@Nullable List<DianPingBean.FLOWER_LISTBean> data) {
        super(R.layout.item_gongyu_dianping_student_names,data);
    }

    @Override
    protected void convert(MyViewHolder helper, DianPingBean.FLOWER_LISTBean item) {
        helper.setText(R.id.tv_name, item.USER_NICKNAME)
                .setText(R.id.tv_count, item.EVALUATION_FLOWER_NUM);
    }
}
