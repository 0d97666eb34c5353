/*
 * Binds ClassCreateActivity to its layout with ButterKnife. The constructor looks up each required
 * view in source, assigns the seven view fields, and gives five views a debouncing click listener
 * that calls target.onClick. unbind undoes this once by nulling the fields and detaching the
 * listeners.
 */
package com.pritedor.teacher.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * target stays non-null from construction until unbind, and unbind uses that to tell whether the
 * binding is still live.
 */
public class ClassCreateActivity_ViewBinding<T extends ClassCreateActivity> implements Unbinder {
  protected T target;

  /**
   * These view references exist only so unbind can remove the listeners; ll_left, ll_right and
   * btn_confim have no field on the activity.
   */
  private View tvChooseGradeView;

  private View tvChooseClassView;

  private View llLeftView;

  private View llRightView;

  private View btnConfimView;

  @UiThread
  public ClassCreateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_choose_grade, "field 'tvChooseGrade' and method 'onClick'");
    target.tvChooseGrade = Utils.castView(view, R.id.tv_choose_grade, "field 'tvChooseGrade'", TextView.class);
    tvChooseGradeView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_class, "field 'tvChooseClass' and method 'onClick'");
    target.tvChooseClass = Utils.castView(view, R.id.tv_choose_class, "field 'tvChooseClass'", TextView.class);
    tvChooseClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast to their type in one step.
    target.etClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'etClassName'", EditText.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.civ_left = Utils.findRequiredViewAsType(source, R.id.civ_left, "field 'civ_left'", CircleImageView.class);
    target.civ_right = Utils.findRequiredViewAsType(source, R.id.civ_right, "field 'civ_right'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onClick'");
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confim, "method 'onClick'");
    btnConfimView = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseGrade = null;
    target.tvChooseClass = null;
    target.etClassName = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.civ_left = null;
    target.civ_right = null;

    // Each listener holds target, so detaching them stops the views from keeping the activity
    // reachable.
    tvChooseGradeView.setOnClickListener(null);
    tvChooseGradeView = null;
    tvChooseClassView.setOnClickListener(null);
    tvChooseClassView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    btnConfimView.setOnClickListener(null);
    btnConfimView = null;
  }
}
