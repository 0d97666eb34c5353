/*
 * Hooks both buttons of UpdateUserDialogFragment to its click method through debouncing listeners
 * and sets no fields on the target. unbind removes both listeners, drops the stored views and the
 * target, and throws if called again.
 */
package com.pritedor.teacher.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class UpdateUserDialogFragment_ViewBinding<T extends UpdateUserDialogFragment> implements Unbinder {
  protected T target;

  private View view2131297238;

  private View view2131297240;

  @UiThread
  public UpdateUserDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this id; the message names the bound method.
    view = Utils.findRequiredView(source, R.id.tv_dialog_layout_custom_one, "method 'click'");
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_layout_custom_two, "method 'click'");
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed before the views are dropped, so the buttons no longer reach the
    // fragment.
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;

    this.target = null;
  }
}
