/*
 * Binds the views of a CircleShareActivity layout into the activity's fields and routes taps on
 * the back icon, on view1 to view4 and on esc to the activity's single onClick(View). The
 * constructor looks up each id inside the given source view. ButterKnife's findRequired and cast
 * helpers throw when an id is absent or has the wrong type, so a layout that lacks any of these
 * views fails as soon as it is bound. Each clickable view is also kept in a private field of this
 * binder, and unbind uses those fields to detach its listener. unbind clears the target's fields
 * and can run only once.
 */
package com.pritedor.teacher.ui.banji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

/**
 * The target is held until unbind, which nulls it and uses that null to detect a second call.
 */
public class CircleShareActivity_ViewBinding<T extends CircleShareActivity> implements Unbinder {
  protected T target;

  /**
   * These private copies outlive the target's fields being nulled, so unbind can still reach the
   * views to remove their listeners.
   */
  private View ivBackView;

  private View view1View;

  private View view2View;

  private View view3View;

  private View view4View;

  private View escView;

  @UiThread
  public CircleShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener lets a fast double tap reach onClick only once.
    // Every clickable view here forwards to the same onClick, which has to tell the views apart by
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    target.tv_circle_id = Utils.findRequiredViewAsType(source, R.id.tv_circle_id, "field 'tv_circle_id'", TextView.class);
    // view1 to view4 and esc are stored as plain View with no cast, so any view type in the layout
    // satisfies them.
    view = Utils.findRequiredView(source, R.id.view1, "field 'view1' and method 'onClick'");
    target.view1 = view;
    view1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2, "field 'view2' and method 'onClick'");
    target.view2 = view;
    view2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view3, "field 'view3' and method 'onClick'");
    target.view3 = view;
    view3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view4, "field 'view4' and method 'onClick'");
    target.view4 = view;
    view4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.esc, "field 'esc' and method 'onClick'");
    target.esc = view;
    escView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // share_view and sq_img are bound without a listener and only give the activity access to
    // those views.
    target.share_view = Utils.findRequiredView(source, R.id.share_view, "field 'share_view'");
    target.sq_img = Utils.findRequiredViewAsType(source, R.id.sq_img, "field 'sq_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind arrives with target already null and throws, rather than running on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound in the constructor is nulled so the activity no longer holds the layout's
    // views after unbind.
    target.toolbar = null;
    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tv_circle_name = null;
    target.tv_circle_id = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.esc = null;
    target.share_view = null;
    target.sq_img = null;

    // Listeners are removed through the binder's own copies, because the target's fields were
    // nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    view1View.setOnClickListener(null);
    view1View = null;
    view2View.setOnClickListener(null);
    view2View = null;
    view3View.setOnClickListener(null);
    view3View = null;
    view4View.setOnClickListener(null);
    view4View = null;
    escView.setOnClickListener(null);
    escView = null;

    // Clearing target last marks the binding as released for the check at the top of this method.
    this.target = null;
  }
}
