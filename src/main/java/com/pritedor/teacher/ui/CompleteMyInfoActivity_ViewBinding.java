/*
 * Binds the views of CompleteMyInfoActivity from the source view into the activity's fields and
 * routes clicks on eight of them to target.onClick. The constructor must run with a view tree that
 * holds every id used here, or it fails. unbind undoes the work: it clears the activity's fields,
 * detaches each click listener through a view reference this class keeps, and may run only once.
 */
package com.pritedor.teacher.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompleteMyInfoActivity_ViewBinding<T extends CompleteMyInfoActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each clickable view is also kept here, apart from the activity's field, so unbind can detach
   * its listener even after the field has been set to null.
   */
  private View llChangeHeadView;

  private View llChangeNickView;

  private View llChangeXingbieView;

  private View llChangeShengriView;

  private View llChangeSchoolView;

  private View llChangeAreaView;

  private View llChangeNianjiView;

  private View btn_school_exitView;

  @UiThread
  public CompleteMyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable view in turn.
    View view;
    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    // The view is looked up and cast in two steps because the plain View is needed again to attach
    // the click listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.ll_change_head, "field 'llChangeHead' and method 'onClick'");
    target.llChangeHead = Utils.castView(view, R.id.ll_change_head, "field 'llChangeHead'", LinearLayout.class);
    llChangeHeadView = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight views share one handler, so the activity has to tell them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_nick, "field 'llChangeNick' and method 'onClick'");
    target.llChangeNick = Utils.castView(view, R.id.ll_change_nick, "field 'llChangeNick'", LinearLayout.class);
    llChangeNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_xingbie, "field 'llChangeXingbie' and method 'onClick'");
    target.llChangeXingbie = Utils.castView(view, R.id.ll_change_xingbie, "field 'llChangeXingbie'", LinearLayout.class);
    llChangeXingbieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShengri = Utils.findRequiredViewAsType(source, R.id.tv_shengri, "field 'tvShengri'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_shengri, "field 'llChangeShengri' and method 'onClick'");
    target.llChangeShengri = Utils.castView(view, R.id.ll_change_shengri, "field 'llChangeShengri'", LinearLayout.class);
    llChangeShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone text gets no listener; it is only displayed.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_school, "field 'llChangeSchool' and method 'onClick'");
    target.llChangeSchool = Utils.castView(view, R.id.ll_change_school, "field 'llChangeSchool'", LinearLayout.class);
    llChangeSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_area, "field 'llChangeArea' and method 'onClick'");
    target.llChangeArea = Utils.castView(view, R.id.ll_change_area, "field 'llChangeArea'", LinearLayout.class);
    llChangeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNianji = Utils.findRequiredViewAsType(source, R.id.tv_nianji, "field 'tvNianji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_nianji, "field 'llChangeNianji' and method 'onClick'");
    target.llChangeNianji = Utils.castView(view, R.id.ll_change_nianji, "field 'llChangeNianji'", LinearLayout.class);
    llChangeNianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exit button follows the same lookup, cast and click pattern as the rows.
    view = Utils.findRequiredView(source, R.id.btn_school_exit, "field 'btn_school_exit' and method 'onClick'");
    target.btn_school_exit = Utils.castView(view, R.id.btn_school_exit, "field 'btn_school_exit'", Button.class);
    btn_school_exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * An override in a subclass has to call this method as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be released with the layout; after this, any use of them
    // in the activity fails with a NullPointerException.
    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.civHead = null;
    target.llChangeHead = null;
    target.tvNick = null;
    target.llChangeNick = null;
    target.tvXingbie = null;
    target.llChangeXingbie = null;
    target.tvShengri = null;
    target.llChangeShengri = null;
    target.tvPhone = null;
    target.tvSchool = null;
    target.llChangeSchool = null;
    target.tvArea = null;
    target.llChangeArea = null;
    target.tvNianji = null;
    target.llChangeNianji = null;
    target.btn_school_exit = null;

    // Each listener is removed before its reference is dropped, since the listener holds the
    // target and would otherwise keep it reachable from the view.
    llChangeHeadView.setOnClickListener(null);
    llChangeHeadView = null;
    llChangeNickView.setOnClickListener(null);
    llChangeNickView = null;
    llChangeXingbieView.setOnClickListener(null);
    llChangeXingbieView = null;
    llChangeShengriView.setOnClickListener(null);
    llChangeShengriView = null;
    llChangeSchoolView.setOnClickListener(null);
    llChangeSchoolView = null;
    llChangeAreaView.setOnClickListener(null);
    llChangeAreaView = null;
    llChangeNianjiView.setOnClickListener(null);
    llChangeNianjiView = null;
    btn_school_exitView.setOnClickListener(null);
    btn_school_exitView = null;

    // Cleared last, so a failure above leaves the bindings marked as still active.
    this.target = null;
  }
}
