/*
 * Fetches one page of feed entries for a user and hands the list to a MyDynamicView. getMyDynamic
 * builds a string map, passes it through RSAHandler.handleRSA and enqueues the Retrofit call. The
 * success callback and both failure callbacks report back to the view, which is the only place
 * results arrive.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ClassIndexBean;
import com.pritedor.teacher.mvp.v.MyDynamicView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class MyDynamcPresenter {
    private MyDynamicView myDynamicView;

    public MyDynamcPresenter(MyDynamicView myDynamicView) {
        this.myDynamicView = myDynamicView;
    }

    /**
     * Every value is sent as a string: PAGE 2 and ROWS 20 become "2" and "20". SIGN and other_id
     * are concatenated with "", so a null argument is sent as the text "null" rather than left
     * out.
     */
    public void getMyDynamic(String user_id, int PAGE, int ROWS, String SIGN, String other_id) {
        Api Api = RetrofitManager.getInstance().createReq(Api.class);
        Map<String, String> map = new HashMap();
        map.put("USER_ID", user_id);
        map.put("PAGE", PAGE + "");
        map.put("ROWS", ROWS + "");
        map.put("SIGN", SIGN + "");
        map.put("OTHER_ID", other_id + "");
        Api.getMyDynamic(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity<List<ClassIndexBean.DEVELOPLISTBean>>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<List<ClassIndexBean.DEVELOPLISTBean>>> response) {
                                myDynamicView.onGetMyDynamic(response.body().getData());
                    }
                    @Override
                    public void onFail(Response<BaseEntity<List<ClassIndexBean.DEVELOPLISTBean>>> response) {
                        super.onFail(response);
                        myDynamicView.onFail(response.body().getMsg());
                    }
                    @Override
                    public void onFail(String message) {
                        myDynamicView.onFail(message);
                    }
                });
    }


}
