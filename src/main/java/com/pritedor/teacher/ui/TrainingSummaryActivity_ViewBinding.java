/*
 * Binds TrainingSummaryActivity's seven view fields from the inflated layout by id, and clears
 * them on unbind. The constructor must run after the layout exists, since every lookup is
 * required. unbind may run only once, because a second call finds target null and throws.
 */
package com.pritedor.teacher.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class TrainingSummaryActivity_ViewBinding<T extends TrainingSummaryActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TrainingSummaryActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_training_summary, "field 'mRecyclerView'", RecyclerView.class);
        target.img_search = Utils.findRequiredViewAsType(source, R.id.img_training_summary_time_search, "field 'img_search'", ImageView.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_training_summary_time_start, "field 'tv_start'", TextView.class);
        target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_training_summary_time_end, "field 'tv_end'", TextView.class);
        target.img_noon = Utils.findRequiredViewAsType(source, R.id.img_new_tongji_noon, "field 'img_noon'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Nulls every bound field so the views are no longer reachable through the activity, then
        // drops target to mark the binding as cleared.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.mRecyclerView = null;
        target.img_search = null;
        target.tv_start = null;
        target.tv_end = null;
        target.img_noon = null;

        this.target = null;
    }
}
