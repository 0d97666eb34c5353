/*
 * Lists plain strings, one per row, by setting each string as the text of tv_kaoqin_student_name
 * in the item layout through MyAdapter.
 */
package com.pritedor.teacher.adapter;

import android.support.annotation.Nullable;

import com.pritedor.teacher.R;

import java.util.List;

public class KaoqinStatisticsUnAttendAdapter extends MyAdapter<String> {

  public  KaoqinStatisticsUnAttendAdapter(@Nullable List<String> data) {
        super(R.layout.item_kaoqin_statistics_un_attdend, data);
    }


    @Override
    protected void convert(MyViewHolder helper, String item) {
        helper.setText(R.id.tv_kaoqin_student_name,item);
    }
}
