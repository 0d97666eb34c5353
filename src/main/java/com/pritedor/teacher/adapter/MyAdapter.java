package com.pritedor.teacher.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Base for the quick adapters here, typed to MyViewHolder; subclasses pass a layout id and fill
 * each item in convert.
 */
public abstract class MyAdapter<T> extends BaseQuickAdapter<T, MyViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial items.
     */
    public MyAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
