/*
 * Connects ClassPublishDynamicActivity to its layout: the constructor finds each required view by
 * id, casts it and stores it in the activity's field. The back and publish views also get click
 * listeners that forward to onViewClicked. unbind clears every field and listener, and a second
 * call throws.
 */
package com.pritedor.teacher.ui.banji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;
import com.pritedor.teacher.custom.view.FullScreenVideoView;

/**
 * Holds the activity until unbind sets it to null.
 */
public class ClassPublishDynamicActivity_ViewBinding<T extends ClassPublishDynamicActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View ivBackView;

  private View tvRightView;

  @UiThread
  public ClassPublishDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContentDongtai = Utils.findRequiredViewAsType(source, R.id.tv_content_dongtai, "field 'tvContentDongtai'", EditText.class);
    target.rvPublishDynamicPic = Utils.findRequiredViewAsType(source, R.id.rv_publish_dynamic_pic, "field 'rvPublishDynamicPic'", RecyclerView.class);
    target.check0 = Utils.findRequiredViewAsType(source, R.id.check0, "field 'check0'", CheckBox.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    // Stored as a plain View because the field is declared as View, so no cast is needed.
    target.line_video = Utils.findRequiredView(source, R.id.line_video, "field 'line_video'");
    target.vvClassDynamicPublish = Utils.findRequiredViewAsType(source, R.id.vv_class_dynamic_publish, "field 'vvClassDynamicPublish'", FullScreenVideoView.class);
    target.llClassPublishDynamicPrivate = Utils.findRequiredViewAsType(source, R.id.ll_class_publish_dynamic_private, "field 'llClassPublishDynamicPrivate'", LinearLayout.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The cleared target marks a finished unbind, so calling it twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvContentDongtai = null;
    target.rvPublishDynamicPic = null;
    target.check0 = null;
    target.tv_limit = null;
    target.line_video = null;
    target.vvClassDynamicPublish = null;
    target.llClassPublishDynamicPrivate = null;
    target.notice = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    this.target = null;
  }
}
