/*
 * Renders plain student name strings, one per item_gongyu_dianping_student_name row, for the name
 * lists that GYDPListAdapter builds.
 */
package com.pritedor.teacher.adapter;

import android.support.annotation.Nullable;

import com.pritedor.teacher.R;

import java.util.List;

public class GongyuDPStudentNamesAdapter extends MyAdapter<String> {
    public GongyuDPStudentNamesAdapter(@Nullable List<String> data) {
        super(R.layout.item_gongyu_dianping_student_name,data);
    }

    @Override
    protected void convert(MyViewHolder helper, String item) {
        helper.getTV(R.id.stv_name).setText(item);
    }
}
