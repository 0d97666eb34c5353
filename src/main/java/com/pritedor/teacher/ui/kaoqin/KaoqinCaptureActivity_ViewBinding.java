/*
 * Binds thirteen views from a source view onto fields of a KaoqinCaptureActivity, and later clears
 * them. The constructor looks up each id with ButterKnife's Utils.findRequiredViewAsType, which
 * fails if the view is missing or is not of the given class. The quoted field text is only used to
 * name the field in that failure message. unbind nulls the same thirteen fields and then drops the
 * target, so it can run once per binding.
 */
package com.pritedor.teacher.ui.kaoqin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class KaoqinCaptureActivity_ViewBinding<T extends KaoqinCaptureActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled, so unbind can reach them. It becomes null after
   * unbind, and that is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public KaoqinCaptureActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The field name does not match the id here: etInput comes from et_capture_search. If the
    // layout id is renamed, this id must change, not the field name.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_capture_search, "field 'etInput'", EditText.class);
    target.tv_kaoqin_item_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_item_cardnum, "field 'tv_kaoqin_item_cardnum'", TextView.class);
    target.btn_kaoqin_item_bind = Utils.findRequiredViewAsType(source, R.id.btn_kaoqin_item_bind, "field 'btn_kaoqin_item_bind'", Button.class);
    target.iv_kaoqin_timecard_head = Utils.findRequiredViewAsType(source, R.id.iv_kaoqin_timecard_head, "field 'iv_kaoqin_timecard_head'", ImageView.class);
    target.tv_kaoqin_timecard_true_name = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_timecard_true_name, "field 'tv_kaoqin_timecard_true_name'", TextView.class);
    target.tv_kaoqin_timecard_school_name = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_timecard_school_name, "field 'tv_kaoqin_timecard_school_name'", TextView.class);
    target.ll_kaoqin_capture_confirm = Utils.findRequiredViewAsType(source, R.id.ll_kaoqin_capture_confirm, "field 'll_kaoqin_capture_confirm'", LinearLayout.class);
    target.rl_kaoqin_input_layout = Utils.findRequiredViewAsType(source, R.id.rl_kaoqin_input_layout, "field 'rl_kaoqin_input_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.etInput = null;
    target.tv_kaoqin_item_cardnum = null;
    target.btn_kaoqin_item_bind = null;
    target.iv_kaoqin_timecard_head = null;
    target.tv_kaoqin_timecard_true_name = null;
    target.tv_kaoqin_timecard_school_name = null;
    target.ll_kaoqin_capture_confirm = null;
    target.rl_kaoqin_input_layout = null;

    // This is cleared only after every field is nulled, so the guard above trips on any later
    // call.
    this.target = null;
  }
}
