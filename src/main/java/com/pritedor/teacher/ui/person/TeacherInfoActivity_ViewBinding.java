/*
 * Looks up eighteen views in a source hierarchy and stores each one into the matching field of a
 * TeacherInfoActivity target, then releases them all in unbind. The constructor and unbind touch
 * the same field set, so a field added to one must be added to the other. The target reference is
 * the only state: it is set at construction and cleared at the end of unbind, which makes unbind a
 * one-shot call.
 */
package com.pritedor.teacher.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;
import com.pritedor.teacher.widget.XScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by TeacherInfoActivity, so a subclass of the activity can be bound through the same
 * class with its fields typed as declared.
 */
public class TeacherInfoActivity_ViewBinding<T extends TeacherInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes, and null afterwards, which is how unbind
   * detects a repeated call.
   */
  protected T target;

  @UiThread
  public TeacherInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view has another type, so the layout must hold all eighteen ids with these exact types.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.t6, "field 't6'", TextView.class);
    target.t7 = Utils.findRequiredViewAsType(source, R.id.t7, "field 't7'", TextView.class);
    target.t8 = Utils.findRequiredViewAsType(source, R.id.t8, "field 't8'", TextView.class);
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    target.num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'num3'", TextView.class);
    target.num4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'num4'", TextView.class);
    target.tv_banji = Utils.findRequiredViewAsType(source, R.id.tv_banji, "field 'tv_banji'", TextView.class);
    target.iv_banji_bg = Utils.findRequiredViewAsType(source, R.id.iv_banji_bg, "field 'iv_banji_bg'", ImageView.class);
    target.iv_fragment_my_bg = Utils.findRequiredViewAsType(source, R.id.iv_fragment_my_bg, "field 'iv_fragment_my_bg'", ImageView.class);
    // The head image must be a CircleImageView, not a plain ImageView, or the typed lookup fails.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    // The scroll container must be the app's own XScrollView widget for this cast to pass.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", XScrollView.class);
  }

  @CallSuper
  @Override public void unbind() {
    // Reads the field into a local so the null check and the clearing below act on the same
    // reference.
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from keeping references to views that are no longer in
    // use.
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.t5 = null;
    target.t6 = null;
    target.t7 = null;
    target.t8 = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.tv_banji = null;
    target.iv_banji_bg = null;
    target.iv_fragment_my_bg = null;
    target.civ_head = null;
    target.tv_nick_name = null;
    target.scroll = null;

    // Cleared last, after all fields, so the guard above only trips once the target has been fully
    // released.
    this.target = null;
  }
}
