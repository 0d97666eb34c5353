/*
 * Shows one row per habit entry of a NewTongjiBean list: the habit name, a count, and status
 * images for teacher, parent and child. onCreateViewHolder inflates the row, ButterKnife fills the
 * holder's view fields, and onBindViewHolder hands each entry and its position to
 * ViewHolder.bindData, which calls the two private image helpers. The list passed to the
 * constructor replaces the empty default, so the adapter reads the caller's list directly.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.NewTongjiBean;

import java.util.ArrayList;
import java.util.List;

/*
 * RecyclerView适配器
 */

public class ConfirmRecyclerViewAdapter extends RecyclerView.Adapter<ConfirmRecyclerViewAdapter.ViewHolder> {

    /**
     * Empty only until the constructor swaps in the caller's list; getItemCount and
     * onBindViewHolder read whichever list is held.
     */
    private List<NewTongjiBean.HABITLISTBean.LISTBean> mDataList = new ArrayList<>();
    private Context mContext;

    public ConfirmRecyclerViewAdapter(Context context, List<NewTongjiBean.HABITLISTBean.LISTBean> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it, since RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rcy_rcy_new_tongji_item_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bindData(mDataList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lin_rcy_rcy_bg)
        LinearLayout lin_bg;
        @BindView(R.id.tv_rcy_rcy_new_tongji_habit)
        TextView tv_habit;
        @BindView(R.id.img_rcy_rcy_new_tongji_item_teacher)
        ImageView img_teacher;
        @BindView(R.id.img_rcy_rcy_new_tongji_item_parent)
        ImageView img_parent;
        @BindView(R.id.img_rcy_rcy_new_tongji_item_child)
        ImageView img_child;
        @BindView(R.id.tv_rcy_rcy_new_tongji_num)
        TextView tv_num;// 引导次数

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(NewTongjiBean.HABITLISTBean.LISTBean dataListBean,int position) {

            // Even positions (0, 2, 4, ...) get the danlan background, which stripes every other
            // row; odd positions are not touched here.
            if((position%2)==0){
                 lin_bg.setBackgroundColor(mContext.getResources().getColor(R.color.danlan));
            }
            tv_habit.setText(dataListBean.getHABIT_NAME());
            setTeacherImg(dataListBean.getHABIT_CLASS_STATUS(), img_teacher);
            setChickImg(dataListBean.getHABIT_DEVELOP_STATUS(), img_parent);
            setChickImg(dataListBean.getHABIT_CHILDREN_STATUS(), img_child);
            tv_num.setText(dataListBean.getHABIT_DEVELOP_NUMBER());
        }
    }

    // 选择状态图片
    private void setChickImg(String btnState, ImageView imageView) {
        // Parent and child statuses count as confirmed only at "2"; any other value, null
        // included, leaves the image as it was.
        if ("2".equals(btnState)) { // 已确认
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tongji_queren));
        }
    }

    // 选择状态图片
    private void setTeacherImg(String btnState, ImageView imageView) {
        // The teacher status uses "1" as its confirmed value, unlike the "2" that setChickImg
        // checks, so the two helpers cannot be swapped.
        if ("1".equals(btnState)) { // 已确认
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tongji_queren));
        }
    }
}
