/*
 * Connects MyWalletActivity's view fields to the views in its layout. The constructor looks each
 * one up by id in source and assigns it to target, and unbind nulls the same fields. Construction
 * comes first, and unbind may run only once.
 */
package com.pritedor.teacher.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyWalletActivity's views by id; it has no click bindings. unbind clears the fields.
 */
public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyWalletActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when an id is missing or the view has
    // another type. The layout and the field types must therefore match.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_wallet_pay, "field 'recyclerView'", IRecyclerView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvMyWalletTextNoney = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_text_noney, "field 'tvMyWalletTextNoney'", TextView.class);
    // touxiang_bg is taken as a plain View, with no type check.
    target.touxiang_bg = Utils.findRequiredView(source, R.id.touxiang_bg, "field 'touxiang_bg'");
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRight = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.civHead = null;
    target.tvMyWalletTextNoney = null;
    target.touxiang_bg = null;
    target.tv_nick_name = null;

    this.target = null;
  }
}
