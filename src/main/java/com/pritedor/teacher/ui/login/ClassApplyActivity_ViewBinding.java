package com.pritedor.teacher.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;
import com.ywj.util.view.ShapeTextView;

/**
 * Butter Knife binder that fills ClassApplyActivity's three view fields and wires the search icon
 * and the apply button to its onViewClicked, which dispatches on the view id. Both clickable views
 * are kept in fields so that unbind can detach their listeners. unbind then nulls every reference,
 * and a second call throws because target has already been cleared.
 */
public class ClassApplyActivity_ViewBinding <T extends ClassApplyActivity> implements Unbinder {
  protected T target;

  /**
   * Search icon view, kept only so unbind can remove its click listener.
   */
  private View view2131296620;

  /**
   * Apply button view, kept for the same reason.
   */
  private View view2131296358;

  @UiThread
  public ClassApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivClassPhoto = Utils.findRequiredViewAsType(source, R.id.iv_class_photo, "field 'ivClassPhoto'", ImageView.class);
    target.stvClassInfo = Utils.findRequiredViewAsType(source, R.id.stv_class_info, "field 'stvClassInfo'", ShapeTextView.class);
    target.etClassIdSearch = Utils.findRequiredViewAsType(source, R.id.et_class_id_search, "field 'etClassIdSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_class_search, "method 'onViewClicked'");
    view2131296620 = view;
    // Butter Knife's debouncing listener ignores a repeat click until its pending re-enable has
    // run on the main thread, which limits duplicate requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_class_apply, "method 'onViewClicked'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClassPhoto = null;
    target.stvClassInfo = null;
    target.etClassIdSearch = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound activity.
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;

    this.target = null;
  }
}
