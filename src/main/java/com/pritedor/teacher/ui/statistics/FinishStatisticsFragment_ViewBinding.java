/*
 * Binds the nine views that FinishStatisticsFragment declares with @BindView to its fields, and
 * clears those same fields in unbind. The target reference is held only between construction and
 * unbind, and a second unbind throws.
 */
package com.pritedor.teacher.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.R;

public class FinishStatisticsFragment_ViewBinding<T extends FinishStatisticsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FinishStatisticsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the field, if the layout lacks the id or the view has a
    // different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rbEverydayLastDay = Utils.findRequiredViewAsType(source, R.id.rb_everyday_last_day, "field 'rbEverydayLastDay'", RadioButton.class);
    target.rbEverydayLastWeek = Utils.findRequiredViewAsType(source, R.id.rb_everyday_last_week, "field 'rbEverydayLastWeek'", RadioButton.class);
    target.rbEverydayLastMonth = Utils.findRequiredViewAsType(source, R.id.rb_everyday_last_month, "field 'rbEverydayLastMonth'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
    // Uses the untyped lookup because the field is a plain View; here only the id must exist.
    target.view_yesterday_head = Utils.findRequiredView(source, R.id.view_yesterday_head, "field 'view_yesterday_head'");
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.tv_date = null;
    target.rbEverydayLastDay = null;
    target.rbEverydayLastWeek = null;
    target.rbEverydayLastMonth = null;
    target.recyclerView = null;
    target.view_yesterday_head = null;

    // Cleared only after every field is nulled, so the guard above reflects a complete release.
    this.target = null;
  }
}
