package com.pritedor.teacher.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Adds nothing to BaseViewHolder. It gives the project's adapters one holder type.
 */
public class MyViewHolder extends BaseViewHolder {
    public MyViewHolder(View view) {
        super(view);
    }
}
