/*
 * Binds the fragment's list and root layout fields from its view and nulls them on unbind; unbind
 * throws if called a second time.
 */
package com.pritedor.teacher.ui.gongyu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.R;

public class GYDPListFragment_ViewBinding<T extends GYDPListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GYDPListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another type, naming the field
    // in the message.
    target.irvRemark = Utils.findRequiredViewAsType(source, R.id.irv_remark, "field 'irvRemark'", IRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irvRemark = null;
    target.line_root = null;
  }
}
