/*
 * Shows one string per row in a RecyclerView, building each row in code as a centred grey TextView
 * rather than from a layout file. The list is read at bind time, so changes to it need a notify
 * call before they show.
 */
package com.pritedor.teacher.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * One plain text cell per string, e.g. the names of the chosen students.
 */
public class SimpleStringAdapter extends RecyclerView.Adapter<SimpleStringAdapter.ViewHolder> {
    private List<String> list;

    public SimpleStringAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so the 12 above and below is not scaled to screen density.
        tv.setPadding(0, 12, 0, 12);
        tv.setTextColor(0xff333333);
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder keeps no view fields; onBindViewHolder casts itemView back to TextView, which
     * holds because onCreateViewHolder always passes a TextView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
