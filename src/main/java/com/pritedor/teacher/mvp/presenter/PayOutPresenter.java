/*
 * Submits a withdrawal request for the signed-in user and reports the server's message to a
 * PayOutView. The map is sent as built, without RSAHandler. A plain Retrofit Callback is used, so
 * this code checks the HTTP status and the body code itself.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.mvp.v.PayOutView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayOutPresenter {
    private PayOutView payOutView;

    public PayOutPresenter(PayOutView payOutView) {
        this.payOutView = payOutView;
    }

    public void payOut(String money, int type, String num, String password) {
        Api Api = RetrofitManager.getInstance().createReq(Api.class);
        Map<String, String> map = new HashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("MONEY", money + "");
        map.put("TYPE", type + "");
        map.put("NUM", num);
        map.put("PASSWORD", password);

        Api.payOut(map).enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                // A 2xx response whose body code is "1" counts as success and passes the server
                // message to payOut. Any other code passes the server message to onFail. A non-2xx
                // status, or a transport error in onFailure, passes a fixed text to onFail
                // instead.
                if (response.isSuccessful()) {
                    if (response.body().getCode().equals("1")) {
                        payOutView.payOut(response.body().getMsg());

                    } else {
                        payOutView.onFail(response.body().getMsg());
                    }
                } else {
                    payOutView.onFail("数据获取失败");
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                t.printStackTrace();
                payOutView.onFail("网络错误");
            }
        });
    }
}
