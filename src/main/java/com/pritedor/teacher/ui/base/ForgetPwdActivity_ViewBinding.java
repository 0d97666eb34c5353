/*
 * Binds the views of ForgetPwdActivity from a root view by id and wires its four clickable views
 * (back, get code, submit, service phone) to onViewClicked. Each click goes through a
 * DebouncingOnClickListener that forwards the clicked view, so onViewClicked tells them apart by
 * id. The service phone view has no field in the activity and is held only here. unbind nulls the
 * activity's fields, removes every listener and drops the target; a second call throws.
 */
package com.pritedor.teacher.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the views that got listeners, so unbind can detach them after the
   * activity's fields are nulled.
   */
  private View ivBackView;

  private View tvGetyanzhengmaView;

  private View tvZhuceView;

  private View tvCallServicePhoneView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used in two steps because the view is needed both as a
    // field and for the listener; the description text names the field and method in the error for
    // a missing view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until its posted re-enable runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are bound in one step, with a type check on each.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etYanzhenggma = Utils.findRequiredViewAsType(source, R.id.et_yanzhenggma, "field 'etYanzhenggma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getyanzhengma, "field 'tvGetyanzhengma' and method 'onViewClicked'");
    target.tvGetyanzhengma = Utils.castView(view, R.id.tv_getyanzhengma, "field 'tvGetyanzhengma'", TextView.class);
    tvGetyanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSetpwd = Utils.findRequiredViewAsType(source, R.id.et_setpwd, "field 'etSetpwd'", EditText.class);
    target.etQuerenPwd = Utils.findRequiredViewAsType(source, R.id.et_queren_pwd, "field 'etQuerenPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zhuce, "field 'tvZhuce' and method 'onViewClicked'");
    target.tvZhuce = Utils.castView(view, R.id.tv_zhuce, "field 'tvZhuce'", TextView.class);
    tvZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_call_service_phone, "method 'onViewClicked'");
    tvCallServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.etPhone = null;
    target.etYanzhenggma = null;
    target.tvGetyanzhengma = null;
    target.etSetpwd = null;
    target.etQuerenPwd = null;
    target.tvZhuce = null;

    // Removing the listeners drops the views' references to the target through the anonymous
    // classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetyanzhengmaView.setOnClickListener(null);
    tvGetyanzhengmaView = null;
    tvZhuceView.setOnClickListener(null);
    tvZhuceView = null;
    tvCallServicePhoneView.setOnClickListener(null);
    tvCallServicePhoneView = null;

    // Nulling target marks the binding cleared for the check above.
    this.target = null;
  }
}
