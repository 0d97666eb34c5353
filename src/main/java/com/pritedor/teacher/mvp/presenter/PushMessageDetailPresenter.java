/*
 * Sends two requests about a pushed message, each wrapped by RSAHandler.handleRSA. No view is
 * held, and the callbacks pass nothing back, so callers get no result or error from either method.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class PushMessageDetailPresenter {

    /**
     * Asks for a message's details by MESSAGE_ID alone, without any user ID.
     */
    public void getPushMessageDetail(String MESSAGE_ID) {
        Api Api = RetrofitManager.getInstance().createReq(Api.class);
        Map<String, String> map = new HashMap();
        map.put("MESSAGE_ID", MESSAGE_ID);
        Api.pushMessageDetail(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity>() {
            @Override
            public void onSuc(Response<BaseEntity> response) {

            }

            @Override
            public void onFail(String msg) {

            }

        });
    }


    /**
     * Posts to pushmessageRead with both the signed-in user's ID and the message ID, which ties
     * this request to the current user.
     */
    public void getPushMessageDetail1(String MESSAGE_ID) {
        Api Api = RetrofitManager.getInstance().createReq(Api.class);
        Map<String, String> map = new HashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("MESSAGE_ID", MESSAGE_ID);
        Api.pushmessageRead(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity>() {
            @Override
            public void onSuc(Response<BaseEntity> response) {

            }

            @Override
            public void onFail(String msg) {

            }

        });
    }
}
