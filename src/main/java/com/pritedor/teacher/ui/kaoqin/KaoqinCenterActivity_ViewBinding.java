/*
 * Binds thirteen views from a source view onto fields of a KaoqinCenterActivity, and later clears
 * them. Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which fails if the id is
 * absent or the view is not of the given class. This includes the custom KaoqinChartView. unbind
 * nulls the same thirteen fields and then drops the target.
 */
package com.pritedor.teacher.ui.kaoqin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;
import com.pritedor.teacher.custom.view.KaoqinChartView;

public class KaoqinCenterActivity_ViewBinding<T extends KaoqinCenterActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. It becomes null afterward, which marks the
   * bindings as released.
   */
  protected T target;

  @UiThread
  public KaoqinCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tv_kaoqin_center_time = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_center_time, "field 'tv_kaoqin_center_time'", TextView.class);
    target.tv_kaoqin_center_attend = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_center_attend, "field 'tv_kaoqin_center_attend'", TextView.class);
    target.tv_kaoqin_center_miss = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_center_miss, "field 'tv_kaoqin_center_miss'", TextView.class);
    target.tv_kaoqin_center_percent = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_center_percent, "field 'tv_kaoqin_center_percent'", TextView.class);
    target.tv_kaoqin_leave_unread_num = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_leave_unread_num, "field 'tv_kaoqin_leave_unread_num'", TextView.class);
    target.tv_kaoqin_make_up = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_make_up, "field 'tv_kaoqin_make_up'", TextView.class);
    // The type check uses KaoqinChartView, so the layout must declare that class for cv_kaoqin.
    target.cv_kaoqin = Utils.findRequiredViewAsType(source, R.id.cv_kaoqin, "field 'cv_kaoqin'", KaoqinChartView.class);
    target.btn_kaoqin_view_records = Utils.findRequiredViewAsType(source, R.id.btn_kaoqin_view_records, "field 'btn_kaoqin_view_records'", Button.class);
    // The field name differs from the id: recyclerView comes from rv_kaoqin_leave_abs. Layout
    // renames must update this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_kaoqin_leave_abs, "field 'recyclerView'", RecyclerView.class);
    target.iv_kaoqin_no_miss = Utils.findRequiredViewAsType(source, R.id.iv_kaoqin_no_miss, "field 'iv_kaoqin_no_miss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tv_kaoqin_center_time = null;
    target.tv_kaoqin_center_attend = null;
    target.tv_kaoqin_center_miss = null;
    target.tv_kaoqin_center_percent = null;
    target.tv_kaoqin_leave_unread_num = null;
    target.tv_kaoqin_make_up = null;
    target.cv_kaoqin = null;
    target.btn_kaoqin_view_records = null;
    target.recyclerView = null;
    target.iv_kaoqin_no_miss = null;

    // Done last so the guard above catches any later call.
    this.target = null;
  }
}
