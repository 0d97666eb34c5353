/*
 * Shows two rows: about opens RegisterAgreementActivity with type 6, and logout ends the session
 * and returns to login.
 */
package com.pritedor.teacher.ui;

import android.content.Intent;
import android.view.View;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.base.LoginActivity;
import com.pritedor.teacher.ui.base.RegisterAgreementActivity;
import com.pritedor.teacher.util.LoginUtil;

/**
 * Settings of the person centre: about us and logging out.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        setTitle("设置");
        findViewById(R.id.tv_setting_about).setOnClickListener(this);
        findViewById(R.id.tv_setting_logout).setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Only the about and logout rows register this listener, so any other view reaching here
        // is the logout row.
        if (v.getId() == R.id.tv_setting_about) {
            startActivity(new Intent(mActivity, RegisterAgreementActivity.class).putExtra("type", 6));
        } else {
            // Stored user data is cleared and the main screens closed before LoginActivity starts,
            // so no main screen outlives the session; finish then removes this screen too.
            LoginUtil.clearUserInfo();
            HabitApplication.closeAllMainActivity();
            startActivity(new Intent(mActivity, LoginActivity.class).putExtra("loginType", "logout"));
            finish();
        }
    }
}
