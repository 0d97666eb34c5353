/*
 * Creates a payment order from amount, type, method, remarks and title, then turns the server's
 * reply into one of several view callbacks. All three create methods build the same parameter map.
 * createOrder and createOrder2 send it to the createOrder endpoint with ShopBackInfoBean data,
 * while createOrder1 sends it to the createOrder1 endpoint with ShopBackInfoBean1 data. Each reply
 * is routed by its code string: "1", "55" and "77" have their own branches, and any other code or
 * an HTTP error falls to onCreateOrderViewFail.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ShopBackInfoBean;
import com.pritedor.teacher.bean.ShopBackInfoBean1;
import com.pritedor.teacher.mvp.v.CreateOrderView;
import com.pritedor.teacher.mvp.v.CreateOrderView1;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateOrderPresenter {
    /**
     * Required view, set once in the constructor; it receives every outcome except code "77".
     */
    private CreateOrderView createOrderView;
    /**
     * Optional second view, null until setCreateOrderView1 is called; while it is null, a code
     * "77" reply produces no callback at all.
     */
    private CreateOrderView1 createOrderView1;

    public CreateOrderPresenter(CreateOrderView createOrderView) {
        this.createOrderView = createOrderView;
    }

    /**
     * MONEY is passed as the caller's string unchanged, while type and method become decimal text,
     * so type 1 with method 2 sends TYPE "1" and METHOD "2".
     */
    public void createOrder(String money, int type, int method, String remarks, String title){
        Api api = RetrofitManager.getInstance().createReq(Api.class);

        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("MONEY", money);
        map.put("TYPE", type + "");
        map.put("METHOD", method + "");
        map.put("REMARKS", remarks);
        map.put("TITLE", title);

        api.createOrder(RSAHandler.handleRSA(map)).enqueue(new Callback<BaseEntity<ShopBackInfoBean>>() {
            @Override
            public void onResponse(Call<BaseEntity<ShopBackInfoBean>> call, Response<BaseEntity<ShopBackInfoBean>> response) {
                // Each branch checks isSuccessful again before reading the body's code. An HTTP
                // 200 reply with code "55" fails this first test and calls onNoSetPayPwd.
                if (response.isSuccessful() && response.body().getCode().equals("1")) {
                    createOrderView.onCreateOrder(response.body().getData());
                } else if (response.isSuccessful() && response.body().getCode().equals("55")) {
                    createOrderView.onNoSetPayPwd();
                } else if (response.isSuccessful() && response.body().getCode().equals("77")) {
                    if (createOrderView1 != null) {
                        createOrderView1.onCreateOrderViewFail("77");
                    }
                } else {
                    // For a non-2xx reply such as 500, isSuccessful is false, so no code test
                    // matches and the view gets the fixed fallback text. A 200 reply with an
                    // unlisted code, such as "3", instead passes the server's msg.
                    createOrderView.onCreateOrderViewFail(response.isSuccessful() ? response.body().getMsg() : "数据获取失败");
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<ShopBackInfoBean>> call, Throwable t) {
                // onFailure covers transport errors where no HTTP response arrived, and it reports
                // the fixed network-error text.
                createOrderView.onCreateOrderViewFail("网络错误");
            }
        });
    }

    /**
     * Differs from createOrder only in the endpoint and the ShopBackInfoBean1 data type; the code
     * branches and their view callbacks are the same.
     */
    public void createOrder1(String money, int type, int method, String remarks, String title) {
        Api api = RetrofitManager.getInstance().createReq(Api.class);

        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("MONEY", money);
        map.put("TYPE", type + "");
        map.put("METHOD", method + "");
        map.put("REMARKS", remarks);
        map.put("TITLE", title);

        api.createOrder1(RSAHandler.handleRSA(map)).enqueue(new Callback<BaseEntity<ShopBackInfoBean1>>() {
            @Override
            public void onResponse(Call<BaseEntity<ShopBackInfoBean1>> call, Response<BaseEntity<ShopBackInfoBean1>> response) {
                if (response.isSuccessful() && response.body().getCode().equals("1")) {
                    createOrderView.onCreateOrder(response.body().getData());
                } else if (response.isSuccessful() && response.body().getCode().equals("55")) {
                    createOrderView.onNoSetPayPwd();
                } else if (response.isSuccessful() && response.body().getCode().equals("77")) {
                    if (createOrderView1 != null) {
                        createOrderView1.onCreateOrderViewFail("77");
                    }
                } else {
                    createOrderView.onCreateOrderViewFail(response.isSuccessful() ? response.body().getMsg() : "数据获取失败");
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<ShopBackInfoBean1>> call, Throwable t) {
                createOrderView.onCreateOrderViewFail("网络错误");
            }
        });
    }

    /**
     * Sends the same request to the same endpoint as createOrder and handles the reply the same
     * way.
     */
    public void createOrder2(String money, int type, int method, String remarks, String title){
        Api api = RetrofitManager.getInstance().createReq(Api.class);

        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("MONEY", money);
        map.put("TYPE", type + "");
        map.put("METHOD", method + "");
        map.put("REMARKS", remarks);
        map.put("TITLE", title);

        api.createOrder(RSAHandler.handleRSA(map)).enqueue(new Callback<BaseEntity<ShopBackInfoBean>>() {
            @Override
            public void onResponse(Call<BaseEntity<ShopBackInfoBean>> call, Response<BaseEntity<ShopBackInfoBean>> response) {
                if (response.isSuccessful() && response.body().getCode().equals("1")) {
                    createOrderView.onCreateOrder(response.body().getData());
                } else if (response.isSuccessful() && response.body().getCode().equals("55")) {
                    createOrderView.onNoSetPayPwd();
                } else if (response.isSuccessful() && response.body().getCode().equals("77")) {
                    if (createOrderView1 != null) {
                        createOrderView1.onCreateOrderViewFail("77");
                    }
                } else {
                    createOrderView.onCreateOrderViewFail(response.isSuccessful() ? response.body().getMsg() : "数据获取失败");
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<ShopBackInfoBean>> call, Throwable t) {
                createOrderView.onCreateOrderViewFail("网络错误");
            }
        });
    }


    public CreateOrderView1 getCreateOrderView1() {
        return createOrderView1;
    }

    /**
     * Must be called before a reply arrives for a code "77" result to reach this view, because the
     * callbacks read the field when they run, not when the request is sent.
     */
    public void setCreateOrderView1(CreateOrderView1 createOrderView1) {
        this.createOrderView1 = createOrderView1;
    }
}
