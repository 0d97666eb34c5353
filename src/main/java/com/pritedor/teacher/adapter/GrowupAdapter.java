/*
 * Draws the growth track as a vertical timeline in a RecyclerView. Each grow_up_track row shows a
 * record's time and shared text between a top and a bottom connector line. Position decides the
 * decoration: the first row is the highlighted newest point with no top line, and the last row has
 * no bottom line. The list is held by reference, so the caller's changes appear only after it
 * notifies the adapter.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.PersonCenter;
import com.pritedor.teacher.widget.MultiImageView;

import java.util.List;

public class GrowupAdapter extends RecyclerView.Adapter<GrowupAdapter.ViewHolder> {
    List<PersonCenter.DEVELOPLISTBean> developlist;
    private Context ctx;
    public GrowupAdapter(Context ctx, List<PersonCenter.DEVELOPLISTBean> developlist) {
        this.developlist = developlist;
        this.ctx = ctx;
    }

    @Override
    public GrowupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grow_up_track, parent, false);
        GrowupAdapter.ViewHolder holder = new GrowupAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(GrowupAdapter.ViewHolder holder, int position) {
        // With a single record, position 0 is also the last row, so both connector lines end up
        // hidden.
        if (position==0){
            // if, 做了个判断, 如果是列表第一行, 则隐藏顶部的线
            holder.topV.setVisibility(View.INVISIBLE);
        }else holder.topV.setVisibility(View.VISIBLE);// 否则, 顶部线可见, 为了复用ViewHolder必须在每个分支里都写代码

        if (position==getItemCount()-1){
            // if, 做了个判断, 如果是列表最后一行, 则隐藏底部的线
            holder.bottomV.setVisibility(View.INVISIBLE);
        }else holder.bottomV.setVisibility(View.VISIBLE);// 否则, 底部线可见
        //最新的时间点
        if (position==0){
            holder.tv_left.setImageResource(R.mipmap.wode_czgj_xuan);
            holder.tv_content.setTextColor(ContextCompat.getColor(ctx,R.color.colorPrimary));

        }else{
            holder.tv_left.setImageResource(R.mipmap.wode_czgj_weixuan);
            holder.tv_content.setTextColor(ContextCompat.getColor(ctx,R.color._171717));

        }
        PersonCenter.DEVELOPLISTBean developlistBean = developlist.get(position);
        holder.tv_time.setText(developlistBean.getHABIT_DEVELOP_TIME());
        holder.tv_content.setText(developlistBean.getHABIT_DEVELOP_SHARE());
    }


    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, or this throws.
        return developlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View topV;
        private View bottomV;
        public MultiImageView multimage;
        public TextView tv_content;
        public LinearLayout ll_item,ll_right;
        public TextView tv_time;
        public ImageView tv_left;
        public View view;
        public ViewHolder(View view) {
            super(view);
            topV=view.findViewById(R.id.view_item_grow_up_time_line_top);
            bottomV=view.findViewById(R.id.view_item_grow_up_time_line_bottom);
            multimage = (MultiImageView) view.findViewById(R.id.multimage);
            tv_content= (TextView) view.findViewById(R.id.tv_content);
            ll_item= (LinearLayout) view.findViewById(R.id.ll_item);
            ll_right= (LinearLayout) view.findViewById(R.id.ll_right);
            tv_time= (TextView) view.findViewById(R.id.tv_time);
            tv_left=(ImageView) view.findViewById(R.id.tv_left);

        }
    }
}
