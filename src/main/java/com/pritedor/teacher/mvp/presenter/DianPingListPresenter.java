/*
 * Fetches one page of DianPingBean entries for a circle and the current user, then passes the
 * list, or a failure message, to the DianPingView given at construction.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.DianPingBean;
import com.pritedor.teacher.mvp.v.DianPingView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class DianPingListPresenter {
    private DianPingView classListView;

    public DianPingListPresenter(DianPingView classListView){
        this.classListView = classListView;
    }

    public void getDianPingList(int page, int rows, String circleId){
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", page + "");
        map.put("CIRCLE_ID", circleId);
        map.put("ROWS", rows + "");
        // Page 1 with rows 15 sends PAGE "1" and ROWS "15". USER_ID is read from AppConstant when
        // the method runs, and circleId is sent unchanged.
        api.getDianPingList(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<DianPingBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<DianPingBean>>> response) {
                // The list from the body goes to the view as it is; this presenter does not
                // filter, merge or cache pages.
                List<DianPingBean> list = response.body().getData();
                classListView.onGetDianPingList(list);
            }

            @Override
            public void onFail(Response<BaseEntity<List<DianPingBean>>> response) {
                // BaseCallback's own handling for a failed reply runs first. The view then
                // receives the msg field from the body that came with that reply.
                super.onFail(response);
                classListView.onFail(response.body().getMsg());
            }

            @Override
            public void onFail(String failMsg) {
                classListView.onFail(failMsg);
            }
        });
    }
}
