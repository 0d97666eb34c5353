/*
 * Connects MainVPFragment's two @BindView fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and fails when a view is missing or has
 * another type. unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.pritedor.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class MainVPFragment_ViewBinding<T extends MainVPFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainVPFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.xiguanlist = Utils.findRequiredViewAsType(source, R.id.xiguanlist, "field 'xiguanlist'", ListView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xiguanlist = null;
    target.line_root = null;

    this.target = null;
  }
}
