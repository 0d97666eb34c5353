/*
 * Password reset screen: the user enters a phone number, requests an SMS code, types the new
 * password twice and submits. The code request goes straight through Retrofit with its parameters
 * passed through RSAHandler.handleRSA; on success it starts a 60-second countdown that keeps the
 * resend button unclickable. Submitting checks the fields locally and hands them to
 * ForgetPwdPresenter, which answers through onForgetPwd or onFail. On success the returned user id
 * is stored in AppConstant, set as the push alias, and the screen closes.
 */
package com.pritedor.teacher.ui.base;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.event.ShowFirstPageEventBean;
import com.pritedor.teacher.mvp.m.ForgetPwdBean;
import com.pritedor.teacher.mvp.presenter.ForgetPwdPresenter;
import com.pritedor.teacher.mvp.v.ForgetPwdView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.ui.SystemUtil;
import com.pritedor.teacher.util.ToastUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yanzhenggma)
    EditText etYanzhenggma;
    @BindView(R.id.tv_getyanzhengma)
    TextView tvGetyanzhengma;
    @BindView(R.id.et_setpwd)
    EditText etSetpwd;
    @BindView(R.id.et_queren_pwd)
    EditText etQuerenPwd;
    @BindView(R.id.tv_zhuce)
    TextView tvZhuce;

    private ForgetPwdPresenter forgetPwdPresenter;

    /**
     * Created in onCreate and cancelled in onDestroy, so no tick updates the button after the
     * activity is gone.
     */
    private TimeCount timeCount;

    private String yzm;//验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counts down 60000 ms in 1000 ms steps, calling onTick about once a second with the time
        // left.
        timeCount = new TimeCount(60000, 1000);
        forgetPwdPresenter = new ForgetPwdPresenter(this);
    }

    @Override
    protected void onDestroy() {
        timeCount.cancel();
        super.onDestroy();
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_forget_pwd);
    }

    @Override
    protected void initView() {
        // The back arrow closes the screen; its case in onViewClicked does nothing.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("忘记密码");
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_getyanzhengma, R.id.tv_zhuce, R.id.tv_call_service_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                break;
            case R.id.tv_getyanzhengma:
                String phone = etPhone.getText().toString().trim();
                // Only emptiness after trim is checked here; the number's format is left to the
                // server.
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                    return;
                }
                sendCode(phone);
                break;
            case R.id.tv_call_service_phone:
                SystemUtil.callServicePhone(mActivity);
                break;
            case R.id.tv_zhuce:
                String phoneStr = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneStr)) {
                    showToast("手机号不能为空");
                    return;
                }


                String setPwd = etSetpwd.getText().toString().trim();
                if (TextUtils.isEmpty(setPwd)) {
                    showToast("密码不能为空");
                    return;
                }


                String qrPwd = etQuerenPwd.getText().toString().trim();
                if (TextUtils.isEmpty(qrPwd)) {
                    showToast("密码不能为空");
                    return;
                }

                String yzm = etYanzhenggma.getText().toString().trim();
                if (TextUtils.isEmpty(yzm)) {
                    showToast("验证码不能为空");
                    return;
                }


                // Runs after every empty check; the two trimmed passwords must match exactly, so
                // "abc" and "abc " pass while "abc" and "ABC" do not.
                if (!setPwd.equals(qrPwd)) {
                    showToast("两次密码输入不一致");
                    return;
                }

                // Both password entries and the typed code are passed on; the result arrives later
                // through onForgetPwd or onFail.
                forgetPwdPresenter.forgetPwd(phoneStr, setPwd, qrPwd, yzm);
                break;
        }
    }


    /**
     * 发送验证码
     */
    private void sendCode(String phone) {
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        Map<String, String> params = new HashMap<>();
        // The map is passed through RSAHandler.handleRSA before it reaches the API call; "TYPE" is
        // sent unchanged.
        params.put("USER_PHONE", phone);
        params.put("TYPE", "6");
        Call<BaseEntity<Object>> call = api.getYanzhengCode(RSAHandler.handleRSA(params));
        call.enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                //开启计时器
                timeCount.start();
                // The timer starts only on success, so after a failed request the button stays
                // clickable; the response data is cast to String and kept in the yzm field.
                yzm = (String) response.body().getData();
            }

            @Override
            public void onFail(String errorInfo) {
                showToast(errorInfo);
            }
        });
    }

    //计时器
    class TimeCount extends CountDownTimer {
        /**
         * Inner, non-static class, so it updates the activity's code button directly.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button once the 60 seconds run out.
            tvGetyanzhengma.setText("重新发送");
            tvGetyanzhengma.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetyanzhengma.setClickable(false);
            // Seconds are floored by integer division: 59400 ms left shows "59秒重新发送".
            tvGetyanzhengma.setText(String.format(Locale.CHINA, "%d秒重新发送", millisUntilFinished / 1000));

        }
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first, then closeLogin.
        super.onBackPressed();
        closeLogin();
    }


    /**
     * 关闭第一界面
     */
    private void closeLogin() {
        // Only when the screen was opened with loginType "logout" is ShowFirstPageEventBean posted
        // on the default EventBus.
        if ("logout".equals(getIntent().getStringExtra("loginType"))) {
            EventBus.getDefault().post(new ShowFirstPageEventBean());
        }

    }


    @Override
    public void onForgetPwd(ForgetPwdBean forgetPwdBean) {
        ToastUtil.showToast(HabitApplication.getAppContext(), "修改密码成功");
        // The returned user id becomes the app-wide USER_ID and is then registered with JPush as
        // this device's alias.
        AppConstant.USER_ID = forgetPwdBean.getUSER().getUSER_ID();
        JPushInterface.setAlias(ForgetPwdActivity.this, 100, AppConstant.USER_ID);
        finish();

    }

    @Override
    public void onFail(String errorInfo) {
        // Presenter failures show the error text as a toast.
        showToast(errorInfo);
    }
}
