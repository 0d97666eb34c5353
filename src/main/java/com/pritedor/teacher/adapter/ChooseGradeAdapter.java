/*
 * Lists string choices for a bottom dialog and shows the row at currentRangeIndex as pressed;
 * setChoosePostion moves that highlight and redraws every row.
 */
package com.pritedor.teacher.adapter;

import android.widget.TextView;

import com.pritedor.teacher.R;

import java.util.List;

public class ChooseGradeAdapter extends MyAdapter<String> {
    private int currentRangeIndex;
    public ChooseGradeAdapter(List<String> list, int currentRangeIndex) {
        super(R.layout.item_dialog_bottom_choose, list);
        this.currentRangeIndex = currentRangeIndex;
    }

    @Override
    protected void convert(MyViewHolder holder, String string) {
        TextView textView = holder.getTV(R.id.tv_content);
        textView.setText(string);
        // The row's index comes from indexOf on the data list, so a selected index of -1 or one
        // past the end leaves every row unpressed.
        if (getData().indexOf(string) == this.currentRangeIndex)
            textView.setPressed(true);
        else
            textView.setPressed(false);
        holder.addOnClickListener(R.id.tv_content);
    }

    public void setChoosePostion(int position)
    {
        this.currentRangeIndex = position;
        this.notifyDataSetChanged();
    }
}
