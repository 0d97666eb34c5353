/*
 * Binds WebViewContentActivity's back icon, title, right icon and WebView by id, and clears those
 * four fields on unbind. Construction needs the layout already inflated, because every lookup is
 * required. A second unbind throws, since target is already null.
 */
package com.pritedor.teacher.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class WebViewContentActivity_ViewBinding<T extends WebViewContentActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WebViewContentActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails here, and the quoted field name appears in the
        // error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.activityWebviewContent = Utils.findRequiredViewAsType(source, R.id.activity_webview_content, "field 'activityWebviewContent'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields are nulled and then target; the null target is what marks this binding as
        // spent.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.activityWebviewContent = null;

        this.target = null;
    }
}
