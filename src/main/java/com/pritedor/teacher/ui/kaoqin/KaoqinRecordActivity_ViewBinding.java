package com.pritedor.teacher.ui.kaoqin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.R;

/**
 * Butter Knife binder that fills the activity's four view fields from the given root view when it
 * is constructed, and nulls them on unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails at bind time if the id is missing or the view is of another type.
 */
public class KaoqinRecordActivity_ViewBinding <T extends KaoqinRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KaoqinRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_kaoqin_record, "field 'recyclerView'", IRecyclerView.class);
      target.tv_kaoqin_time = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_time, "field 'tv_kaoqin_time'", TextView.class);
      target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call lands here and throws
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tv_kaoqin_time = null;
      target.ivBack = null;
      target.tvTitle = null;

    this.target = null;
  }
}
