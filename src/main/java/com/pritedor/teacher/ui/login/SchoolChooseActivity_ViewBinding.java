/*
 * Binds SchoolChooseActivity's four view fields and routes clicks from three views to its onClick
 * through ButterKnife; unbind undoes both, and it can run only once.
 */
package com.pritedor.teacher.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

/**
 * The three clickable views are kept only so unbind can remove their listeners; none of them is a
 * field on the activity.
 */
public class SchoolChooseActivity_ViewBinding<T extends SchoolChooseActivity> implements Unbinder {
  protected T target;

  private View rlBanzhurenView;

  private View rlLaoshiView;

  private View ivSearchView;

  @UiThread
  public SchoolChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class, so a
    // mismatched layout fails as soon as the activity binds.
    target.etSearchCode = Utils.findRequiredViewAsType(source, R.id.et_search_code, "field 'etSearchCode'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_banzhuren, "method 'onClick'");
    rlBanzhurenView = view;
    // All three listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_laoshi, "method 'onClick'");
    rlLaoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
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
    // target also serves as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchCode = null;
    target.tvArea = null;
    target.tvSchoolName = null;
    target.llBottom = null;

    // The listeners hold the activity, so removing them keeps the views from holding it after
    // unbind.
    rlBanzhurenView.setOnClickListener(null);
    rlBanzhurenView = null;
    rlLaoshiView.setOnClickListener(null);
    rlLaoshiView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
