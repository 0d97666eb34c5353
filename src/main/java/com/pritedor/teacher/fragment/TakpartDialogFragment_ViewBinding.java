/*
 * ButterKnife binding for TakpartDialogFragment that fills its twelve annotated view fields and
 * routes clicks on five of them to onViewClicked. Seven text views are bound by type only. The
 * three payment icons and the two buttons are found, cast to their field type, stored in the
 * fragment, and given a DebouncingOnClickListener that forwards the clicked view. Each clickable
 * view is also kept in a private field so that unbind can remove its listener before the
 * references are dropped.
 */
package com.pritedor.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class TakpartDialogFragment_ViewBinding<T extends TakpartDialogFragment> implements Unbinder {
  protected T target;

  /**
   * These five fields keep the clickable views for unbind, which removes their listeners; they are
   * not used anywhere else.
   */
  private View view2131296625;

  private View view2131296624;

  private View view2131296623;

  private View view2131296363;

  private View view2131296362;

  @UiThread
  public TakpartDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One temporary variable is reused for each clickable view, so the view is looked up once and
    // then used both for the cast field and for the listener.
    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.money1, "field 'money1'", TextView.class);
    target.money3 = Utils.findRequiredViewAsType(source, R.id.money3, "field 'money3'", TextView.class);
    target.money2 = Utils.findRequiredViewAsType(source, R.id.money2, "field 'money2'", TextView.class);
    target.tvDialogTakpartPayNum = Utils.findRequiredViewAsType(source, R.id.tv_dialog_takpart_pay_num, "field 'tvDialogTakpartPayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_takpart_pay_zfb, "field 'ivDialogTakpartPayZfb' and method 'onViewClicked'");
    target.ivDialogTakpartPayZfb = Utils.castView(view, R.id.iv_dialog_takpart_pay_zfb, "field 'ivDialogTakpartPayZfb'", ImageView.class);
    view2131296625 = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores a repeated click that
    // comes before the previous one has been handled, and then reach the shared onViewClicked
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_takpart_pay_wx, "field 'ivDialogTakpartPayWx' and method 'onViewClicked'");
    target.ivDialogTakpartPayWx = Utils.castView(view, R.id.iv_dialog_takpart_pay_wx, "field 'ivDialogTakpartPayWx'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_takpart_pay_qb, "field 'ivDialogTakpartPayQb' and method 'onViewClicked'");
    target.ivDialogTakpartPayQb = Utils.castView(view, R.id.iv_dialog_takpart_pay_qb, "field 'ivDialogTakpartPayQb'", ImageView.class);
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The confirm and cancel buttons follow the same pattern as the icons, so all five clickable
    // views lead to onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_dialog_takpart_confirm, "field 'btnDialogTakpartConfirm' and method 'onViewClicked'");
    target.btnDialogTakpartConfirm = Utils.castView(view, R.id.btn_dialog_takpart_confirm, "field 'btnDialogTakpartConfirm'", Button.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_takpart_cancle, "field 'btnDialogTakpartCancle' and method 'onViewClicked'");
    target.btnDialogTakpartCancle = Utils.castView(view, R.id.btn_dialog_takpart_cancle, "field 'btnDialogTakpartCancle'", Button.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be released only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.name1 = null;
    target.name2 = null;
    target.money1 = null;
    target.money3 = null;
    target.money2 = null;
    target.tvDialogTakpartPayNum = null;
    target.ivDialogTakpartPayZfb = null;
    target.ivDialogTakpartPayWx = null;
    target.ivDialogTakpartPayQb = null;
    target.btnDialogTakpartConfirm = null;
    target.btnDialogTakpartCancle = null;

    // Removing each listener stops the views from holding the fragment through the anonymous
    // listeners after unbind.
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;

    // Dropping the target reference marks the binding as cleared, which the check above relies on.
    this.target = null;
  }
}
