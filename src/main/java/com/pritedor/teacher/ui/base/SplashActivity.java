/*
 * Gates the launch on the stored version name. When it equals the running version, WelcomeActivity
 * opens at once; otherwise PrivateDialog is shown first, and its result decides whether to go on.
 */
package com.pritedor.teacher.ui.base;

import android.content.Intent;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.dialog.PrivateDialog;
import com.pritedor.teacher.ui.SystemUtil;
import com.pritedor.teacher.util.SpUtils;

public class SplashActivity extends BaseActivity {
    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void loadData() {
        final String versionName = SystemUtil.getVersionName();
        if (SpUtils.getLastVersion().equals(versionName)) {
            startActivity(new Intent(mActivity, WelcomeActivity.class));
            finish();
        } else {
            new PrivateDialog(mActivity, new PrivateDialog.OnResultListener() {
                @Override
                public void onSuccess() {
                    // The version is stored only on acceptance, so the dialog comes back after an
                    // update or after any refusal.
                    SpUtils.setLastVersion(versionName);
                    startActivity(new Intent(mActivity, WelcomeActivity.class));
                    finish();
                }

                @Override
                public void onFail() {
                    // Refusing closes the splash without opening WelcomeActivity.
                    finish();
                }
            }).show();
        }
    }

    @Override
    protected void initView() {

    }
}
