/*
 * Abstract base that inflates the shared web-view layout and exposes its bound WebView to
 * subclasses, leaving initView empty for them to fill.
 */
package com.pritedor.teacher.ui;

import android.webkit.WebView;

import butterknife.BindView;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;

public abstract class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    protected WebView webView;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void initView() {

    }
}
