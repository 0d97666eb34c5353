/*
 * Connects a KaoqinLeaveMakeUpActivity to its inflated layout. The constructor looks up each
 * required view under source, stores it in the activity's fields, and attaches click listeners
 * that pass the clicked view to target.onClick. Ten views get listeners: the child-name,
 * start-time and end-time text views, five radio buttons, and the back and save views, which have
 * no field on the activity. Each clickable view is also kept in a private field here so unbind can
 * detach its listener. unbind runs once, after the constructor; it clears the activity's view
 * fields and listeners and then drops target.
 */
package com.pritedor.teacher.ui.kaoqin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

/**
 * T is bounded by KaoqinLeaveMakeUpActivity, so a subclass can be bound too; the constructor
 * writes that type's view fields and calls its onClick.
 */
public class KaoqinLeaveMakeUpActivity_ViewBinding<T extends KaoqinLeaveMakeUpActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof of an earlier call.
   */
  protected T target;

  /**
   * Each of these View fields holds a view that received a click listener. It is kept only so
   * unbind can remove that listener, because the listener captures target and would otherwise keep
   * the activity reachable from the view.
   */
  private View childNameClickView;

  private View startTimeClickView;

  private View endTimeClickView;

  private View illClickView;

  private View donotWishClickView;

  private View tripClickView;

  private View weatherClickView;

  private View otherClickView;

  private View backClickView;

  private View saveClickView;

  /**
   * Must run on the main thread. Each findRequired call throws with its quoted description when
   * source lacks the id, so a layout missing any of these views stops binding instead of leaving a
   * field null.
   */
  @UiThread
  public KaoqinLeaveMakeUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // findRequiredView followed by castView is used where one view both fills a field and gets a
    // listener; the description names both uses, so a missing view's error mentions each.
    view = Utils.findRequiredView(source, R.id.tv_kaoqin_leave_apply_child_name, "field 'tv_kaoqin_leave_apply_child_name' and method 'onClick'");
    target.tv_kaoqin_leave_apply_child_name = Utils.castView(view, R.id.tv_kaoqin_leave_apply_child_name, "field 'tv_kaoqin_leave_apply_child_name'", TextView.class);
    childNameClickView = view;
    // DebouncingOnClickListener calls doClick only for a click its debounce lets through, so a
    // quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The count text view, and later the reason edit text, are bound as fields only; they get no
    // listener and no tracking field here.
    target.tv_kaoqin_leave_apply_count = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_leave_apply_count, "field 'tv_kaoqin_leave_apply_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_kaoqin_leave_apply_resaon_ill, "field 'rb_kaoqin_leave_apply_resaon_ill' and method 'onClick'");
    target.rb_kaoqin_leave_apply_resaon_ill = Utils.castView(view, R.id.rb_kaoqin_leave_apply_resaon_ill, "field 'rb_kaoqin_leave_apply_resaon_ill'", RadioButton.class);
    illClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_kaoqin_leave_apply_resaon_donot_wish, "field 'rb_kaoqin_leave_apply_resaon_donot_wish' and method 'onClick'");
    target.rb_kaoqin_leave_apply_resaon_donot_wish = Utils.castView(view, R.id.rb_kaoqin_leave_apply_resaon_donot_wish, "field 'rb_kaoqin_leave_apply_resaon_donot_wish'", RadioButton.class);
    donotWishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_kaoqin_leave_apply_resaon_trip, "field 'rb_kaoqin_leave_apply_resaon_trip' and method 'onClick'");
    target.rb_kaoqin_leave_apply_resaon_trip = Utils.castView(view, R.id.rb_kaoqin_leave_apply_resaon_trip, "field 'rb_kaoqin_leave_apply_resaon_trip'", RadioButton.class);
    tripClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_kaoqin_leave_apply_resaon_weather, "field 'rb_kaoqin_leave_apply_resaon_weather' and method 'onClick'");
    target.rb_kaoqin_leave_apply_resaon_weather = Utils.castView(view, R.id.rb_kaoqin_leave_apply_resaon_weather, "field 'rb_kaoqin_leave_apply_resaon_weather'", RadioButton.class);
    weatherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_kaoqin_leave_apply_resaon_other, "field 'rb_kaoqin_leave_apply_resaon_other' and method 'onClick'");
    target.rb_kaoqin_leave_apply_resaon_other = Utils.castView(view, R.id.rb_kaoqin_leave_apply_resaon_other, "field 'rb_kaoqin_leave_apply_resaon_other'", RadioButton.class);
    otherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_kaoqin_leave_apply_reason = Utils.findRequiredViewAsType(source, R.id.et_kaoqin_leave_apply_reason, "field 'et_kaoqin_leave_apply_reason'", EditText.class);
    // The back and save views are found but never stored on the activity; only their listeners
    // link them to onClick.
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
    // Reads target into a local and checks it before anything else, so a second unbind throws
    // without touching any field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field the constructor set, so the activity no longer holds the views after
    // unbinding.
    target.tvTitle = null;
    target.ivRight = null;
    target.tv_kaoqin_leave_apply_child_name = null;
    target.tv_kaoqin_leave_apply_start_time = null;
    target.tv_kaoqin_leave_apply_end_time = null;
    target.tv_kaoqin_leave_apply_count = null;
    target.rb_kaoqin_leave_apply_resaon_ill = null;
    target.rb_kaoqin_leave_apply_resaon_donot_wish = null;
    target.rb_kaoqin_leave_apply_resaon_trip = null;
    target.rb_kaoqin_leave_apply_resaon_weather = null;
    target.rb_kaoqin_leave_apply_resaon_other = null;
    target.et_kaoqin_leave_apply_reason = null;

    // The listener is removed before the reference is dropped. Setting only the field to null
    // would leave the view holding a listener that still reaches target.
    childNameClickView.setOnClickListener(null);
    childNameClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    illClickView.setOnClickListener(null);
    illClickView = null;
    donotWishClickView.setOnClickListener(null);
    donotWishClickView = null;
    tripClickView.setOnClickListener(null);
    tripClickView = null;
    weatherClickView.setOnClickListener(null);
    weatherClickView = null;
    otherClickView.setOnClickListener(null);
    otherClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;

    // Cleared last, so the null check above reports the bindings as already cleared on any later
    // call.
    this.target = null;
  }
}
