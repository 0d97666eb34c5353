/*
 * Fixes the quick-adapter multi-type base to MyViewHolder rows and MyMultiItemEntity items.
 */
package com.pritedor.teacher.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public abstract class MyMultiItemAdapter<T extends MyMultiItemEntity>
        extends BaseMultiItemQuickAdapter<T, MyViewHolder> {

    public MyMultiItemAdapter(List<T> list) {
        super(list);
    }
}
