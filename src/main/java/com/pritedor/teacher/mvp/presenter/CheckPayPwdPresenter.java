/*
 * Sends a payment password to the checkPayPwd endpoint, together with the current user id, a type
 * and an order number, and reports the result to the CheckPayPwdView given at construction. The
 * call is queued asynchronously, so checkPayPwd returns before either view callback runs.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.mvp.v.CheckPayPwdView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class CheckPayPwdPresenter {
    private CheckPayPwdView checkPayPwdView;

    public CheckPayPwdPresenter(CheckPayPwdView checkPayPwdView) {
        this.checkPayPwdView = checkPayPwdView;
    }

    /**
     * type and orderNo are turned into text by string concatenation, so type 3 is sent as "3", and
     * a null orderNo is sent as the text "null".
     */
    public void checkPayPwd(String pwd, String orderNo, int type){
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PASSWORD", pwd);
        map.put("TYPE", type + "");
        map.put("ORDER_NO", orderNo + "");

        // onCheckPayPwd takes no arguments and the response body is never read, so the view learns
        // only that BaseCallback sent the reply to onSuc.
        api.checkPayPwd(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                checkPayPwdView.onCheckPayPwd();
            }

            @Override
            public void onFail(String failMsg) {
                checkPayPwdView.onFail(failMsg);
            }
        });
    }
}
