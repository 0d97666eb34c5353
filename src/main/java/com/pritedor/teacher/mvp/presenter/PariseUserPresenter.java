/*
 * Sends a praise action from the signed-in user (AppConstant.USER_ID) to another user and reports
 * the outcome to a PariseUserView. The request carries only the two IDs, wrapped by
 * RSAHandler.handleRSA. On success nothing from the response is passed on, so the view learns only
 * that the call succeeded; on failure a message goes to onFail.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.mvp.v.PariseUserView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class PariseUserPresenter {
    private PariseUserView pariseUserView;

    public PariseUserPresenter(PariseUserView pariseUserView) {
        this.pariseUserView = pariseUserView;
    }

    /**
     * The argument is the other user's ID, sent as OTHER_ID, while USER_ID always comes from
     * AppConstant.
     */
    public void pariseUser(String user_id) {
        Api Api = RetrofitManager.getInstance().createReq(Api.class);
        Map<String, String> map = new HashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("OTHER_ID", user_id);
        Api.pariseUser(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity>() {

            @Override
            public void onSuc(Response<BaseEntity> response) {
                pariseUserView.onPariseUser();
            }

            @Override
            public void onFail(String msg) {
                pariseUserView.onFail(msg);
            }

        });
    }
}
