/*
 * Requests the agreement text for a given type and passes the AgreementBean from a successful
 * response to a RegisterAgreementView. The one-entry TYPE map is wrapped by RSAHandler.handleRSA
 * before the asynchronous call.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.mvp.m.AgreementBean;
import com.pritedor.teacher.mvp.v.RegisterAgreementView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class RegisterAgreementPresenter {
    private RegisterAgreementView registerAgreementView;

    public RegisterAgreementPresenter(RegisterAgreementView registerAgreementView) {
        this.registerAgreementView = registerAgreementView;
    }

    public void getRegisterAgreement(String type) {
        Api Api = RetrofitManager.getInstance().createReq(Api.class);
        Map<String, String> map = new HashMap();
        map.put("TYPE", type);
        Api.getRegisterAgreementn(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<AgreementBean>>() {

            @Override
            public void onSuc(Response<BaseEntity<AgreementBean>> response) {
                registerAgreementView.onGetRegisterAgreement(response.body().getData());
            }
            // This failure callback makes no view call, so on error the view is not notified.
            @Override
            public void onFail(String msg) {

            }
        });
    }
}
