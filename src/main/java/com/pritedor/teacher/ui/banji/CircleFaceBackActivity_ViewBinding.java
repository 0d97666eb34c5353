/*
 * Binds the report screen's nine view fields from a root view and clears them again. The
 * constructor looks up each id with Utils.findRequiredViewAsType, which throws when a view is
 * missing or of another type. unbind nulls the same fields and then the stored target, so a second
 * call throws IllegalStateException. Any field added to the activity with @BindView needs a
 * matching lookup and reset here.
 */
package com.pritedor.teacher.ui.banji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class CircleFaceBackActivity_ViewBinding<T extends CircleFaceBackActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public CircleFaceBackActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etCircleFaceBackContent = Utils.findRequiredViewAsType(source, R.id.et_circle_faceBack_content, "field 'etCircleFaceBackContent'", EditText.class);
    target.rvCircleFaceBackPic = Utils.findRequiredViewAsType(source, R.id.rv_circle_faceBack_pic, "field 'rvCircleFaceBackPic'", RecyclerView.class);
    target.etCircleFaceBackTel = Utils.findRequiredViewAsType(source, R.id.et_circle_faceBack_tel, "field 'etCircleFaceBackTel'", EditText.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.tv_img_num = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tv_img_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields were already reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.etCircleFaceBackContent = null;
    target.rvCircleFaceBackPic = null;
    target.etCircleFaceBackTel = null;
    target.tv_limit = null;
    target.tv_img_num = null;

    // Cleared last, after every field, so the guard above only trips once the reset has finished.
    this.target = null;
  }
}
