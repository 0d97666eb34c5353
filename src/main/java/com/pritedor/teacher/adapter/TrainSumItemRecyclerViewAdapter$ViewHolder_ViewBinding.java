/*
 * Attaches the four TextView fields of TrainSumItemRecyclerViewAdapter.ViewHolder to views in its
 * item layout, and clears them again on unbind.
 */
package com.pritedor.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class TrainSumItemRecyclerViewAdapter$ViewHolder_ViewBinding<T extends TrainSumItemRecyclerViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TrainSumItemRecyclerViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source view
    // or the view is not a TextView.
    target.tv_habit = Utils.findRequiredViewAsType(source, R.id.tv_rcy_rcy_new_tongji_habit, "field 'tv_habit'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_rcy_rcy_new_tongji_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_parent = Utils.findRequiredViewAsType(source, R.id.tv_rcy_rcy_new_tongji_parent, "field 'tv_parent'", TextView.class);
    target.tv_child = Utils.findRequiredViewAsType(source, R.id.tv_rcy_rcy_new_tongji_child, "field 'tv_child'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the holder's fields releases its view references once the binding is no longer
    // needed.
    target.tv_habit = null;
    target.tv_teacher = null;
    target.tv_parent = null;
    target.tv_child = null;

    this.target = null;
  }
}
