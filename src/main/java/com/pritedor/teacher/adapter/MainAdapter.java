/*
 * Shows each MainInfoBean as an item_main row that displays either its progress bar or its third
 * text view, depending on the bean's showMes flag. A tap on a row flips that flag on the bean
 * itself and then redraws the list. Because the state lives in the data and not in the view, the
 * choice survives view recycling and scrolling.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.MainInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder>
{
    private Context ctx;
    private List<MainInfoBean> all=new ArrayList<MainInfoBean>();

    public MainAdapter(Context ctx, List<MainInfoBean> all) {
        this.all = all;
        this.ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int  position) {
        final MainInfoBean infoBean=all.get(position);
        // Both branches set both visibilities because holders are reused; without this, a recycled
        // row could keep the previous item's bar or text.
        if(!infoBean.isShowMes())
        {
            holder.seek.setVisibility(View.VISIBLE);
            holder.tv_name3.setVisibility(View.GONE);
        }
        else
        {
            holder.seek.setVisibility(View.GONE);
            holder.tv_name3.setVisibility(View.VISIBLE);
        }
        // The listener is replaced at every bind, so the captured bean always matches the item the
        // holder currently shows.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(infoBean.isShowMes())
                {
                    infoBean.setShowMes(false);
                }
                else
                {
                    infoBean.setShowMes(true);
                }
                // Rebinds every visible row, not only this one, so onBindViewHolder applies the
                // flipped flag.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return all.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ProgressBar seek;
        TextView tv_name1;
        TextView tv_name2;
        TextView tv_name3;
        View itemview;
        public ViewHolder(View v) {
            super(v);
            seek=v.findViewById(R.id.seek);
            tv_name1=v.findViewById(R.id.tv_name1);
            tv_name2=v.findViewById(R.id.tv_name2);
            tv_name3=v.findViewById(R.id.tv_name3);
            itemview=v.findViewById(R.id.itemview);
            seek.setOnClickListener(null);
        }
    }
}
