/*
 * Connects MyWalletActivity2's @BindView fields and its @OnClick handler to the views of a source
 * layout. The constructor looks up each id, stores the typed view in the target's field, and gives
 * the back, pay-out and pay-in views debouncing listeners that call onViewClicked. Those three
 * views are kept in fields so unbind can detach their listeners. unbind clears every field and
 * listener and can run only once.
 */
package com.pritedor.teacher.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyWalletActivity2_ViewBinding<T extends MyWalletActivity2> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View ivBackView;

  private View imgMyWalletPayOutView;

  private View imgMyWalletPayInView;

  @UiThread
  public MyWalletActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout, and the description string names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that comes right after another one before forwarding
    // it to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvMyWalletPay = Utils.findRequiredViewAsType(source, R.id.rv_my_wallet_pay, "field 'rvMyWalletPay'", IRecyclerView.class);
    target.tvMyWalletTextNoney = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_text_noney, "field 'tvMyWalletTextNoney'", TextView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    // Kept as a plain View, so no cast is needed.
    target.touxiang_bg = Utils.findRequiredView(source, R.id.touxiang_bg, "field 'touxiang_bg'");
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    // Pay-out and pay-in are bound only for clicks, with no field on the target.
    view = Utils.findRequiredView(source, R.id.img_my_wallet_pay_out, "method 'onViewClicked'");
    imgMyWalletPayOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_my_wallet_pay_in, "method 'onViewClicked'");
    imgMyWalletPayInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rvMyWalletPay = null;
    target.tvMyWalletTextNoney = null;
    target.line_root = null;
    target.civHead = null;
    target.touxiang_bg = null;
    target.tv_nick_name = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgMyWalletPayOutView.setOnClickListener(null);
    imgMyWalletPayOutView = null;
    imgMyWalletPayInView.setOnClickListener(null);
    imgMyWalletPayInView = null;

    this.target = null;
  }
}
