/*
 * Shows either a web page or an HTML string in a WebView under a back button and a title, both
 * taken from the launching intent. The "type" extra decides how initView loads "data". A value of
 * 0 treats data as a URL, with JavaScript and zoom enabled. A value of 1 treats it as inline HTML.
 * Any other value, including a missing extra (read as -1), loads nothing.
 */
package com.pritedor.teacher.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;

public class WebViewContentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.activity_webview_content)
    WebView activityWebviewContent;
    private String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the field is already filled when any base-class setup
        // runs.
        data = getIntent().getStringExtra("data");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_web_view_content);
    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRight.setVisibility(View.GONE);
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the fixed default heading.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("多维习惯");
        } else {
            tvTitle.setText(title);
        }
        int type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            WebSettings settings = activityWebviewContent.getSettings();
            settings.setSupportZoom(true);
            settings.setJavaScriptEnabled(true);// 设置是否支持js脚本
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setBuiltInZoomControls(true);//是否使用内置缩放机制
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            //屏幕自适应
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Maps known densities to a default zoom: 240 dpi, DENSITY_XHIGH and DENSITY_TV use
            // FAR, 160 uses MEDIUM and 120 uses CLOSE. Any other density keeps the WebView's own
            // default.
            int mDensity = metrics.densityDpi;
            if (mDensity == 240) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            } else if (mDensity == 160) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            } else if (mDensity == 120) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
            } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            } else if (mDensity == DisplayMetrics.DENSITY_TV) {
                settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            }
            activityWebviewContent.loadUrl(data);
        } else if (type == 1) {
            // Here data is HTML markup, not a URL, and it is loaded with a null base URL as UTF-8
            // text/html; the view is made unfocusable first.
            activityWebviewContent.setFocusable(false);
            activityWebviewContent.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }

    }
}
