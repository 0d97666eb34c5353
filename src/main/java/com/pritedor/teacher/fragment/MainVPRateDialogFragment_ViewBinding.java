/*
 * Connects MainVPRateDialogFragment's seven annotated fields to views in its layout. The
 * constructor looks up each id in source, and findRequiredViewAsType also checks each view's type.
 * submit uses findRequiredView because that field is a plain View. unbind nulls all seven fields
 * and then target, so a second call throws IllegalStateException.
 */
package com.pritedor.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class MainVPRateDialogFragment_ViewBinding<T extends MainVPRateDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainVPRateDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.item1Name = Utils.findRequiredViewAsType(source, R.id.item1Name, "field 'item1Name'", TextView.class);
    target.item2Name = Utils.findRequiredViewAsType(source, R.id.item2Name, "field 'item2Name'", TextView.class);
    target.item1Code = Utils.findRequiredViewAsType(source, R.id.item1Code, "field 'item1Code'", TextView.class);
    target.item2Code = Utils.findRequiredViewAsType(source, R.id.item2Code, "field 'item2Code'", TextView.class);
    // The time id is bound to the timeView field, so field names need not match ids.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
    target.submit = Utils.findRequiredView(source, R.id.submit, "field 'submit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.num1 = null;
    target.item1Name = null;
    target.item2Name = null;
    target.item1Code = null;
    target.item2Code = null;
    target.timeView = null;
    target.submit = null;

    this.target = null;
  }
}
