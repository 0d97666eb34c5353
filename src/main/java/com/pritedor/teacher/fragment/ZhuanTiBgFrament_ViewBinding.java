/*
 * Points the fragment's xrvZhuantiBg and line_root fields at the views with those ids under the
 * given root, failing if either is missing or of another type. unbind nulls both fields, which is
 * what the fragment's callbacks check for.
 */
package com.pritedor.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.R;

public class ZhuanTiBgFrament_ViewBinding<T extends ZhuanTiBgFrament> implements Unbinder {
  protected T target;

  @UiThread
  public ZhuanTiBgFrament_ViewBinding(T target, View source) {
    this.target = target;

    target.xrvZhuantiBg = Utils.findRequiredViewAsType(source, R.id.xrv_zhuanti_bg, "field 'xrvZhuantiBg'", IRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrvZhuantiBg = null;
    target.line_root = null;

    this.target = null;
  }
}
