/*
 * Shows habit choices as buttons with a single selection. The selected habit is held in checks and
 * matched with equals; it gets the filled background and white text, while all others get the
 * outlined background and a grey from color1. A click on an unselected item makes it the selection
 * and calls notifyDataSetChanged, so every row is rebound and the previous choice loses its
 * highlight. getchecks returns the current choice, or null.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.HabitDPBean;

import java.util.ArrayList;

public class HabitChooseAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<HabitDPBean.HabitBean> data;
    /**
     * Twelve background drawables; the click handler uses the one at index 6.
     */
    private int[] colors;
    /**
     * Text colours picked by position modulo 6; all six entries hold the same grey, #949494.
     */
    private int[] color1;

    /**
     * The initial selection, which may be null for none; the click handler changes it.
     */
    private HabitDPBean.HabitBean checks;

    public HabitChooseAdapter(Context context, ArrayList<HabitDPBean.HabitBean> data,HabitDPBean.HabitBean checks) {
        this.context = context;
        this.data = data;
        this.checks = checks;
        colors = new int[]{
                R.drawable.jrdp_xzxg_adapter_item_bg0,
                R.drawable.jrdp_xzxg_adapter_item_bg1,
                R.drawable.jrdp_xzxg_adapter_item_bg2,
                R.drawable.jrdp_xzxg_adapter_item_bg3,
                R.drawable.jrdp_xzxg_adapter_item_bg4,
                R.drawable.jrdp_xzxg_adapter_item_bg5,
                R.drawable.jrdp_xzxg_adapter_item_bg6,
                R.drawable.jrdp_xzxg_adapter_item_bg7,
                R.drawable.jrdp_xzxg_adapter_item_bg8,
                R.drawable.jrdp_xzxg_adapter_item_bg9,
                R.drawable.jrdp_xzxg_adapter_item_bg10,
                R.drawable.jrdp_xzxg_adapter_item_bg11,
        };
        color1=new int[]{
    Color.parseColor("#949494"), Color.parseColor("#949494"), Color.parseColor("#949494"), Color.parseColor("#949494"), Color.parseColor("#949494"), Color.parseColor("#949494")
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new myViewHolder(LayoutInflater.from(context).inflate(R.layout.item_habit_choose,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        myViewHolder holder= (myViewHolder) holders;
        HabitDPBean.HabitBean habitBean = data.get(position);
        holder.but.setText(habitBean.HABIT_NAME);

        // Example: the row at position 7 that is not selected uses color1[7 % 6] = color1[1].
        if (checks!=null&& checks.equals(data.get(position))){
            holder.but.setBackgroundResource(R.drawable.jrdp_xzxg_adapter_item_bg);
            holder.but.setTextColor(Color.WHITE);
        }else{
            holder.but.setBackgroundResource(R.drawable.jrdp_xzxg_adapter_item_bg66);
            holder.but.setTextColor(color1[position%6]);
        }
        holder.but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time. Clicking the selected item clears
                // checks, so getchecks then returns null; no notify is issued, so only this
                // button's view is touched.
                if (checks!=null&&checks.equals(data.get(position))){
                    checks=null;
                    holder.but.setBackgroundResource(R.drawable.jrdp_xzxg_adapter_item_bg);
                    holder.but.setTextColor(Color.WHITE);
                }else {
                    // The new selection is stored first so that the full rebind from
                    // notifyDataSetChanged highlights it and resets the old one.
                    checks = data.get(position);
                    holder.but.setBackgroundResource(colors[6]);
                    holder.but.setTextColor(Color.parseColor("#949494"));
                    notifyDataSetChanged();
                }
            }
        });
    }

    public HabitDPBean.HabitBean getchecks() {
        return checks;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class myViewHolder extends RecyclerView.ViewHolder {

        TextView but;

        public myViewHolder(View view) {
            super(view);
            but = view.findViewById(R.id.but);
        }
    }
}
