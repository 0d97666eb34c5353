/*
 * Loads one page of wallet records for the signed-in user, whose ID is read from
 * AppConstant.USER_ID, and passes them to a MyWalletView. The request map is wrapped by
 * RSAHandler.handleRSA before the asynchronous call. The data list from a successful response goes
 * to onGetMyWallet, and a failure message goes to onFail.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.MyWalletBean;
import com.pritedor.teacher.mvp.v.MyWalletView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class MyWalletPresenter {
    private MyWalletView myWalletView;

    public MyWalletPresenter(MyWalletView myWalletView) {
        this.myWalletView = myWalletView;
    }

    /**
     * PAGE and ROWS are turned into decimal strings, so page 3 with 10 rows is sent as "3" and
     * "10".
     */
    public void getMyWallet(int PAGE, int ROWS) {
        Api Api = RetrofitManager.getInstance().createReq(Api.class);
        Map<String, String> map = new HashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", PAGE + "");
        map.put("ROWS", ROWS + "");
        Api.getMyWallet(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<MyWalletBean>>>() {

            @Override
            public void onSuc(Response<BaseEntity<List<MyWalletBean>>> response) {
                List<MyWalletBean> myWalletBeans = response.body().getData();
                myWalletView.onGetMyWallet(myWalletBeans);
            }

            @Override
            public void onFail(String msg) {
                myWalletView.onFail(msg);
            }
        });
    }
}
