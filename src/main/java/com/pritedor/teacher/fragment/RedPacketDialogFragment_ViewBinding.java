package com.pritedor.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class RedPacketDialogFragment_ViewBinding<T extends RedPacketDialogFragment> implements Unbinder {
  protected T target;

  private View view2131297538;

  private View view2131297539;

  @UiThread
  public RedPacketDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_red_packet_bg, "field 'viewRedPacketBg' and method 'onViewClicked'");
    target.viewRedPacketBg = Utils.castView(view, R.id.view_red_packet_bg, "field 'viewRedPacketBg'", ImageView.class);
    view2131297538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewRedPacketMoney = Utils.findRequiredViewAsType(source, R.id.view_red_packet_money, "field 'viewRedPacketMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_red_packet_close, "method 'onViewClicked'");
    view2131297539 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewRedPacketBg = null;
    target.viewRedPacketMoney = null;

    view2131297538.setOnClickListener(null);
    view2131297538 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;

    this.target = null;
  }
}
