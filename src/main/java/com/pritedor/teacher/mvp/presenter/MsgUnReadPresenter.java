/*
 * Fetches the current user's unread message count and passes it, together with the reply's msg
 * text, to the MsgUnReadView given at construction.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.mvp.v.MsgUnReadView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MsgUnReadPresenter {

    private MsgUnReadView msgUnReadView;

    public MsgUnReadPresenter(MsgUnReadView msgUnReadView) {
        this.msgUnReadView = msgUnReadView;
    }

    public void getUnreadCount(){
        Api api = RetrofitManager.getInstance().createReq(Api.class);

        Map<String, String> map = new HashMap<>();
        // The request carries only the user id, read from AppConstant when the method runs.
        map.put("USER_ID", AppConstant.USER_ID);

        api.getUnReadCount(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Integer>>() {
            @Override
            public void onSuc(Response<BaseEntity<Integer>> response) {
                // Unboxing getData() into an int requires the server to return a non-null number.
                // A count of 5 reaches the view as 5, alongside the body's msg.
                int count = response.body().getData();
                msgUnReadView.onGetUnReadCount(count,response.body().getMsg());
            }

            @Override
            public void onFail(Response<BaseEntity<Integer>> response) {
                super.onFail(response);
            }

            @Override
            public void onFail(String failMsg) {

            }
        });
    }
}
