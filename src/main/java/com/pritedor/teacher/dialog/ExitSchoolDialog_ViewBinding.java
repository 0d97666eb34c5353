/*
 * Binds ExitSchoolDialog's four view fields from the inflated layout and routes clicks on the code
 * button and the exit button to target.onClick through debouncing listeners. The two clickable
 * views are kept so unbind can detach their listeners. unbind then clears the fields and the
 * target, and a second call throws.
 */
package com.pritedor.teacher.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class ExitSchoolDialog_ViewBinding<T extends ExitSchoolDialog> implements Unbinder {
  protected T target;

  private View view2131297277;

  private View view2131297262;

  @UiThread
  public ExitSchoolDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // the message.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onClick'");
    target.tvGetCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'", TextView.class);
    // Held only so unbind can remove this listener later.
    view2131297277 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes a second unbind fail loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulled fields let ExitSchoolDialog detect the unbound state, as its code-request callback
    // does.
    target.tvPhone = null;
    target.etCheckCode = null;
    target.tvGetCheckCode = null;
    target.tvExit = null;

    view2131297277.setOnClickListener(null);
    view2131297277 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;

    this.target = null;
  }
}
