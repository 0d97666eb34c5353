package com.pritedor.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class PicSelectDialogFragment_ViewBinding<T extends PicSelectDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PicSelectDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llDialogPicSelectCamera = Utils.findRequiredViewAsType(source, R.id.ll_dialog_pic_select_camera, "field 'llDialogPicSelectCamera'", LinearLayout.class);
    target.llDialogPicSelectAlbm = Utils.findRequiredViewAsType(source, R.id.ll_dialog_pic_select_albm, "field 'llDialogPicSelectAlbm'", LinearLayout.class);
    target.tvDialogPicSelectCancle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_pic_select_cancle, "field 'tvDialogPicSelectCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llDialogPicSelectCamera = null;
    target.llDialogPicSelectAlbm = null;
    target.tvDialogPicSelectCancle = null;

    this.target = null;
  }
}
