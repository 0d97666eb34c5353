/*
 * Wires the six view fields of ConfirmRecyclerViewAdapter's row holder to the views in an inflated
 * row, and clears them again on unbind. ButterKnife.bind in the holder's constructor reaches this
 * class by name, so the fields are filled before bindData runs, and unbind may be called only
 * once.
 */
package com.pritedor.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class ConfirmRecyclerViewAdapter$ViewHolder_ViewBinding<T extends ConfirmRecyclerViewAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, which also marks the binding as
   * spent.
   */
  protected T target;

  @UiThread
  public ConfirmRecyclerViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; the quoted
    // text names the field in the error raised when that view is absent.
    target.lin_bg = Utils.findRequiredViewAsType(source, R.id.lin_rcy_rcy_bg, "field 'lin_bg'", LinearLayout.class);
    target.tv_habit = Utils.findRequiredViewAsType(source, R.id.tv_rcy_rcy_new_tongji_habit, "field 'tv_habit'", TextView.class);
    target.img_teacher = Utils.findRequiredViewAsType(source, R.id.img_rcy_rcy_new_tongji_item_teacher, "field 'img_teacher'", ImageView.class);
    target.img_parent = Utils.findRequiredViewAsType(source, R.id.img_rcy_rcy_new_tongji_item_parent, "field 'img_parent'", ImageView.class);
    target.img_child = Utils.findRequiredViewAsType(source, R.id.img_rcy_rcy_new_tongji_item_child, "field 'img_child'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_rcy_rcy_new_tongji_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lin_bg = null;
    target.tv_habit = null;
    target.img_teacher = null;
    target.img_parent = null;
    target.img_child = null;
    target.tv_num = null;

    this.target = null;
  }
}
