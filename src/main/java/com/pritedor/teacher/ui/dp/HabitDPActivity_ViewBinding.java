/*
 * Binds each of HabitDPActivity's sixteen view fields from the source view by id. `unbind` clears
 * them again, and a second `unbind` throws.
 */
package com.pritedor.teacher.ui.dp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;
import com.pritedor.teacher.custom.view.FullScreenVideoView;

/**
 * The generic `T` lets the same binding serve subclasses of HabitDPActivity.
 */
public class HabitDPActivity_ViewBinding<T extends HabitDPActivity> implements Unbinder {
  protected T target;

  /**
   * `findRequiredViewAsType` fails, with the quoted field name in its message, when an id is
   * missing from `source` or its view has another type.
   */
  @UiThread
  public HabitDPActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_item_video_del = Utils.findRequiredViewAsType(source, R.id.iv_item_video_del, "field 'iv_item_video_del'", ImageView.class);
    target.vv_class_dynamic_publish = Utils.findRequiredViewAsType(source, R.id.vv_class_dynamic_publish, "field 'vv_class_dynamic_publish'", FullScreenVideoView.class);
    target.rl_vv_class_dynamic_publish = Utils.findRequiredViewAsType(source, R.id.rl_vv_class_dynamic_publish, "field 'rl_vv_class_dynamic_publish'", RelativeLayout.class);
    target.rv_publish_dynamic_pic = Utils.findRequiredViewAsType(source, R.id.rv_publish_dynamic_pic, "field 'rv_publish_dynamic_pic'", RecyclerView.class);
    target.ll_habit_method = Utils.findRequiredViewAsType(source, R.id.ll_habit_method, "field 'll_habit_method'", LinearLayout.class);
    target.ll_habit_name_list = Utils.findRequiredViewAsType(source, R.id.ll_habit_name_list, "field 'll_habit_name_list'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_habit_method = Utils.findRequiredViewAsType(source, R.id.tv_habit_method, "field 'tv_habit_method'", TextView.class);
    target.tv_habit_name_list = Utils.findRequiredViewAsType(source, R.id.tv_habit_name_list, "field 'tv_habit_name_list'", TextView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    // The layout id `recyclerView` is bound to the field `recyclerViewNames`.
    target.recyclerViewNames = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewNames'", RecyclerView.class);
  }

  /**
   * Sets every bound field to null so the activity no longer holds its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing `target` at the end makes any later call land here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_title = null;
    target.iv_right = null;
    target.tv_right = null;
    target.iv_item_video_del = null;
    target.vv_class_dynamic_publish = null;
    target.rl_vv_class_dynamic_publish = null;
    target.rv_publish_dynamic_pic = null;
    target.ll_habit_method = null;
    target.ll_habit_name_list = null;
    target.et_content = null;
    target.tv_habit_method = null;
    target.tv_habit_name_list = null;
    target.tv_limit = null;
    target.line_root = null;
    target.recyclerViewNames = null;

    this.target = null;
  }
}
