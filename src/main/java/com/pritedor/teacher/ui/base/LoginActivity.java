/*
 * Checks that the trimmed phone and password are filled in, sends them with SIGN "2" to Login, and
 * on success runs loginSuccess and closes. loginSuccess is shared with RegisterActivity: it saves
 * the session through LoginUtil, posts a RegisterEventBusBean, and opens the first page chosen
 * from the returned user and points. Registration is started for a result so that a finished
 * registration also closes this screen.
 */
package com.pritedor.teacher.ui.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.UserInfo201909;
import com.pritedor.teacher.bean.event.RegisterEventBusBean;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.LoginUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Phone and password login. A "logout" loginType extra is handed on to ForgetPwdActivity.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etPwd;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        hideImageLeft();
        setTitle("登录");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forget_pwd:
                // The loginType extra this screen received, or null if there is none, is passed on
                // unchanged.
                startActivity(new Intent(mActivity, ForgetPwdActivity.class)
                        .putExtra("loginType", getIntent().getStringExtra("loginType")));
                break;
            case R.id.tv_register:
                // Started for a result so onActivityResult can close this screen once registration
                // has already logged in.
                startActivityForResult(new Intent(mActivity, RegisterActivity.class), AppConstant.RESULT_CODE_LOGIN);
                break;
        }
    }

    private void login() {
        // Both fields are trimmed, so input of only spaces counts as empty, and the trimmed values
        // are what get stored on success.
        final String phone = etPhone.getText().toString().trim();
        final String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("密码不能为空");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("USER_PHONE", phone);
        map.put("USER_PASSWORD", pwd);
        map.put("SIGN", "2");
        startProgressDialog();
        mNetApi.Login(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<UserInfo201909>>() {
            @Override
            protected void onSuccess(BaseEntity<UserInfo201909> entity) {
                // The activity passed in is this screen, which finish then closes after the first
                // page has been started.
                loginSuccess(mActivity, entity, phone, pwd);
                finish();
            }
        });
    }

    /**
     * Stores the session, tells the pages that wait for a login, and opens the first page.
     */
    static void loginSuccess(android.app.Activity activity, BaseEntity<UserInfo201909> entity, String phone, String pwd) {
        // The session is stored before the event is posted, so subscribers that read it find the
        // new login.
        LoginUtil.initLoginInfo(entity.getData(), phone, pwd);
        EventBus.getDefault().post(new RegisterEventBusBean());
        LoginUtil.firstJumpPage(activity, entity.getData(), entity.getIntegral());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when RegisterActivity ends with RESULT_CODE_LOGIN_FINISH, which it sets
        // after a successful registration and login.
        if (requestCode == AppConstant.RESULT_CODE_LOGIN && resultCode == AppConstant.RESULT_CODE_LOGIN_FINISH) {
            finish();
        }
    }
}
