/*
 * Connects NewStatisticsFragment's six annotated fields to views in the inflated layout. The
 * constructor looks up each id in source and checks each view's type as well. unbind nulls every
 * field and then target, so a second call throws IllegalStateException.
 */
package com.pritedor.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class NewStatisticsFragment_ViewBinding<T extends NewStatisticsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewStatisticsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_new_tongji, "field 'mRecyclerView'", RecyclerView.class);
    // The swp_new_tongji id goes to swp_faxian and img_new_tongji_noon goes to img_noon, so the
    // field names differ from the ids.
    target.swp_faxian = Utils.findRequiredViewAsType(source, R.id.swp_new_tongji, "field 'swp_faxian'", SwipeRefreshLayout.class);
    target.img_noon = Utils.findRequiredViewAsType(source, R.id.img_new_tongji_noon, "field 'img_noon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from keeping its old views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.mRecyclerView = null;
    target.swp_faxian = null;
    target.img_noon = null;

    this.target = null;
  }
}
