/*
 * Resets an account password from a phone number, two password entries and a verification code.
 * The ForgetPwdBean from a successful reply goes to the ForgetPwdView. A failed reply carrying
 * code "99" also shows a toast through the application context.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.mvp.m.ForgetPwdBean;
import com.pritedor.teacher.mvp.v.ForgetPwdView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ForgetPwdPresenter {
    private ForgetPwdView forgetPwdView;

    public ForgetPwdPresenter(ForgetPwdView forgetPwdView){
        this.forgetPwdView = forgetPwdView;
    }

    /**
     * No USER_ID is sent: the phone number is the only account field in the request, and SIGN
     * always carries the fixed value "2". Both password entries are sent as given, and this method
     * does not compare them.
     */
    public void forgetPwd(String phone, String pwd1, String pwd2, String code){
            Api api = RetrofitManager.getInstance().createReq(Api.class);
            Map<String, String> map = new HashMap<>();
            map.put("USER_PHONE", phone);
            map.put("USER_PASSWORD", pwd1);
            map.put("USER_PASSWORD2", pwd2);
            map.put("CODE", code);
            map.put("SIGN", "2");
            api.forgetPwd(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<ForgetPwdBean>>() {
                @Override
                public void onSuc(Response<BaseEntity<ForgetPwdBean>> response) {
                    forgetPwdView.onForgetPwd(response.body().getData());
                }

                @Override
                public void onFail(Response<BaseEntity<ForgetPwdBean>> response) {
                    super.onFail(response);
                    // "99".equals is written this way round so that a null code from the body
                    // simply fails the test. From this override, any other code gets only the
                    // handling done by super.
                    if ("99".equals(response.body().getCode())) {
                        ToastUtil.showToast(HabitApplication.getAppContext(), "修改密码失败");
                    }
                }

                @Override
                public void onFail(String failMsg) {
                    forgetPwdView.onFail(failMsg);
                }
            });
    }
}
