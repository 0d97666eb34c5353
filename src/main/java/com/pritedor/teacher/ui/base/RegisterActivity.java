/*
 * Collects a phone number, an SMS code and a password, checks that each is filled in and that the
 * agreement box is ticked, then sends them with SIGN "2" to Register. The code button calls
 * getYanzhengCode with TYPE "1". Only after the server accepts does it start a 60-second countdown
 * that locks the button until the countdown ends. A successful registration reuses
 * LoginActivity.loginSuccess, sets RESULT_CODE_LOGIN_FINISH so the login screen that started it
 * also closes, and then finishes. The timer is cancelled in onDestroy.
 */
package com.pritedor.teacher.ui.base;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.UserInfo201909;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;

import java.util.HashMap;
import java.util.Locale;

/**
 * Registers a teacher account by phone, SMS code and password, under the terms of
 * RegisterAgreementActivity type 3, then logs in as LoginActivity does.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private CheckBox cbAgree;
    private TextView tvGetCode;
    /**
     * One timer reused for every code request; it is built in initView and cancelled in onDestroy.
     */
    private CountDownTimer timeCount;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        setTitle("注册");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_yanzhenggma);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        cbAgree = (CheckBox) findViewById(R.id.cb_agree);
        tvGetCode = (TextView) findViewById(R.id.tv_getyanzhengma);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        // 60000 ms in total, with a tick every 1000 ms.
        timeCount = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Done on each tick; the first tick comes right after start, so the button stays
                // locked for the whole countdown until onFinish.
                tvGetCode.setClickable(false);
                // The division truncates, so 59400 ms left shows "59秒重新发送".
                tvGetCode.setText(String.format(Locale.CHINA, "%d秒重新发送", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("重新发送");
                tvGetCode.setClickable(true);
            }
        };
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // The phone is read on every click, including the agreement link, which does not use it.
        final String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_agreement:
                startActivity(new Intent(mActivity, RegisterAgreementActivity.class).putExtra("type", 3));
                break;
            case R.id.tv_getyanzhengma:
                // Only the phone is needed to request a code; the other fields are checked at
                // registration.
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("USER_PHONE", phone);
                params.put("TYPE", "1");
                mNetApi.getYanzhengCode(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> result) {
                        // The countdown starts only once the server accepts the request, so a
                        // failed request leaves the button usable.
                        timeCount.start();
                    }
                });
                break;
            case R.id.btn_register:
                final String pwd = etPwd.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Checks run in the order phone, code, password, agreement; the first one that
                // fails shows its message and nothing is sent.
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast("密码不能为空");
                    return;
                }
                if (!cbAgree.isChecked()) {
                    showToast("请阅读并同意用户注册使用须知");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("USER_PHONE", phone);
                map.put("USER_PASSWORD", pwd);
                map.put("CODE", code);
                map.put("SIGN", "2");
                startProgressDialog();
                mNetApi.Register(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<UserInfo201909>>() {
                    @Override
                    protected void onSuccess(BaseEntity<UserInfo201909> entity) {
                        // Logs in with the returned account data and the same trimmed phone and
                        // password that were sent.
                        LoginActivity.loginSuccess(mActivity, entity, phone, pwd);
                        // Read by LoginActivity.onActivityResult, which then closes too.
                        setResult(AppConstant.RESULT_CODE_LOGIN_FINISH);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating the button after the activity is gone.
        timeCount.cancel();
        super.onDestroy();
    }
}
