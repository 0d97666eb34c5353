/*
 * Sends a like for one habit-development entry through the DianZan endpoint, pairing the entry id
 * with the current AppConstant.USER_ID. It reports success, or the failure message, to the
 * CirclePariseView given at construction.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.CirclePariseView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class CircleParisePresenter {
    private CirclePariseView circlePariseView;

    public CircleParisePresenter(CirclePariseView circlePariseView){
        this.circlePariseView = circlePariseView;
    }

    /**
     * habitId goes into HABIT_DEVELOP_ID unchanged, and USER_ID is read from AppConstant when the
     * method runs. The response body is not read, so onParise carries no data from the server.
     */
    public void pariseCircle(String habitId){
        Api api = RetrofitManager.getInstance().createReq(Api.class);

        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_DEVELOP_ID", habitId);

        api.DianZan(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                circlePariseView.onParise();
            }

            @Override
            public void onFail(String failMsg) {
                circlePariseView.onFail(failMsg);
            }
        });
    }

    public void canclePariseCircle(){

    }
}
