/*
 * Lists one row per habit, showing its name and three further text columns read from the bean's
 * getters. TrainSumRecyclerViewAdapter creates one instance per ranking row. ButterKnife fills the
 * four annotated TextView fields in the holder constructor before bindData writes to them.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.TrainSumBean;

import java.util.ArrayList;
import java.util.List;

public class TrainSumItemRecyclerViewAdapter extends RecyclerView.Adapter<TrainSumItemRecyclerViewAdapter.ViewHolder> {
    /**
     * The constructor replaces this default empty list with its argument. The caller's list must
     * therefore be non-null, because getItemCount calls size on it.
     */
    private List<TrainSumBean.HABITLISTBean> mDataList = new ArrayList<>();
    private Context mContext;
    
    public TrainSumItemRecyclerViewAdapter(Context mContext, List<TrainSumBean.HABITLISTBean> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // but leaves attaching the view to RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rcy_rcy_train_sum_item_item, parent, false));
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mDataList.get(position), position);
    }
    
    @Override
    public int getItemCount() {
        return mDataList.size();
    }
    
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rcy_rcy_new_tongji_habit)
        TextView tv_habit;
        @BindView(R.id.tv_rcy_rcy_new_tongji_teacher)
        TextView tv_teacher;
        @BindView(R.id.tv_rcy_rcy_new_tongji_parent)
        TextView tv_parent;
        @BindView(R.id.tv_rcy_rcy_new_tongji_child)
        TextView tv_child;
        
        public ViewHolder(View itemView) {
            super(itemView);
            // This must run before bindData, since it fills the four fields that bindData sets
            // text on.
            ButterKnife.bind(this, itemView);
        }
        
        public void bindData(TrainSumBean.HABITLISTBean habitlistBean, int position) {
            // Each getter's value goes straight to setText. The row shows exactly the bean's four
            // fields, with no formatting.
            tv_habit.setText(habitlistBean.getHABIT_NAME());
            tv_teacher.setText(habitlistBean.getTEACHER());
            tv_parent.setText(habitlistBean.getPARENT());
            tv_child.setText(habitlistBean.getCHILDREN());
        }
    }
}
