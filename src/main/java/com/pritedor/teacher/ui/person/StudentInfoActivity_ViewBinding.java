/*
 * Binds StudentInfoActivity's two @BindView fields by looking up their ids in a source view, and
 * fails if a view is missing or of the wrong type.
 */
package com.pritedor.teacher.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.R;

public class StudentInfoActivity_ViewBinding<T extends StudentInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StudentInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvMyOrOtherPage = Utils.findRequiredViewAsType(source, R.id.rv_my_or_other_page, "field 'rvMyOrOtherPage'", IRecyclerView.class);
    target.ivMyOrOtherBack = Utils.findRequiredViewAsType(source, R.id.iv_my_or_other_back, "field 'ivMyOrOtherBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls both fields and drops the target, so a second call finds target null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMyOrOtherPage = null;
    target.ivMyOrOtherBack = null;

    this.target = null;
  }
}
