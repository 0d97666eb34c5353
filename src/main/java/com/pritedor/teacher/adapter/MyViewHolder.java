package com.pritedor.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Gives the project's adapters one holder type, with typed lookups of its views.
 */
public class MyViewHolder extends BaseViewHolder {
    public MyViewHolder(View view) {
        super(view);
    }

    public TextView getTV(int viewId) {
        return getView(viewId);
    }

    public ImageView getIV(int viewId) {
        return getView(viewId);
    }
}
