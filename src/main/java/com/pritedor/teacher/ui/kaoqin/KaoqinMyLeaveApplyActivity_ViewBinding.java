/*
 * Connects a KaoqinMyLeaveApplyActivity to its layout. The constructor finds each required view
 * under source, writes the five view fields, and attaches debouncing click listeners to the
 * start-time, end-time, back and save views; each listener passes the clicked view to
 * target.onClick. The four clickable views are also kept here so unbind can remove their
 * listeners. unbind can run only once: it nulls the activity's fields, detaches the listeners and
 * drops target, and a second call throws IllegalStateException.
 */
package com.pritedor.teacher.ui.kaoqin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class KaoqinMyLeaveApplyActivity_ViewBinding<T extends KaoqinMyLeaveApplyActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; unbind's null check on it rejects a
   * repeat call.
   */
  protected T target;

  private View startTimeClickView;

  private View endTimeClickView;

  private View backClickView;

  private View saveClickView;

  /**
   * Any id missing from source makes the findRequired calls throw with the quoted description, so
   * binding stops rather than leaving a field null.
   */
  @UiThread
  public KaoqinMyLeaveApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kaoqin_leave_apply_start_time, "field 'tv_kaoqin_leave_apply_start_time' and method 'onClick'");
    target.tv_kaoqin_leave_apply_start_time = Utils.castView(view, R.id.tv_kaoqin_leave_apply_start_time, "field 'tv_kaoqin_leave_apply_start_time'", TextView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaoqin_leave_apply_end_time, "field 'tv_kaoqin_leave_apply_end_time' and method 'onClick'");
    target.tv_kaoqin_leave_apply_end_time = Utils.castView(view, R.id.tv_kaoqin_leave_apply_end_time, "field 'tv_kaoqin_leave_apply_end_time'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count and reason views get fields only and no listener, matching the four ids the
    // activity's onClick handles.
    target.tv_kaoqin_leave_apply_count = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_leave_apply_count, "field 'tv_kaoqin_leave_apply_count'", TextView.class);
    target.et_kaoqin_leave_apply_reason = Utils.findRequiredViewAsType(source, R.id.et_kaoqin_leave_apply_reason, "field 'et_kaoqin_leave_apply_reason'", EditText.class);
    // Back and save get listeners only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kaoqin_receiver_save, "method 'onClick'");
    saveClickView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tv_kaoqin_leave_apply_start_time = null;
    target.tv_kaoqin_leave_apply_end_time = null;
    target.tv_kaoqin_leave_apply_count = null;
    target.et_kaoqin_leave_apply_reason = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise
    // the view would keep the activity reachable.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;

    this.target = null;
  }
}
