/*
 * Shows each habit of the class as an icon with its name below. There is no click handling, and
 * the list handed to the constructor is read as is, never copied or changed.
 */
package com.pritedor.teacher.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.ClassIndexBean;
import com.pritedor.teacher.util.GlideUtils;

import java.util.List;

/**
 * 班级页习惯格子: the icon and name of each habit of the class.
 */
public class ClassHabitFragmentTopHorizontalHabitAdapter extends RecyclerView.Adapter<ClassHabitFragmentTopHorizontalHabitAdapter.ViewHolder> {
    private List<ClassIndexBean.HABITSLISTBean> data;

    public ClassHabitFragmentTopHorizontalHabitAdapter(List<ClassIndexBean.HABITSLISTBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context because this adapter holds no context of
        // its own.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_habit_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClassIndexBean.HABITSLISTBean bean = data.get(position);
        holder.nameTv.setText(bean.getHABIT_NAME());
        // The icon URL is loaded with the item view's context, and img_defalte_images is passed as
        // the default drawable.
        GlideUtils.loadingImgDefalteTypeError(holder.itemView.getContext(), bean.getHABIT_ICON(), holder.iconIv, R.drawable.img_defalte_images);
    }

    @Override
    public int getItemCount() {
        // The list passed in must not be null, since its size is read without a check.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            iconIv = (ImageView) itemView.findViewById(R.id.iv_class_habit_icon);
            nameTv = (TextView) itemView.findViewById(R.id.tv_class_habit_name);
        }
    }
}
