package com.pritedor.teacher.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Shows a web page, such as the service and privacy agreement, under the given title.
 */
public class PrivateWebViewActivity extends WebViewActivity {

    public static void start(Context ctx, String title, String url) {
        ctx.startActivity(new Intent(ctx, PrivateWebViewActivity.class)
                .putExtra("title", title)
                .putExtra("url", url));
    }

    @Override
    protected void loadData() {
        setTitle(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
