/*
 * Loads one page of the class album for the current user and class, then passes the
 * ClassAlbmResponseBean, or the failure message, to the ClassAlbmView. Unlike the BaseCallback
 * presenters, it goes through RetrofitManager.getInstanceApi() and MyCallback. With MyCallback,
 * onSuccess receives the parsed BaseEntity rather than the Retrofit Response.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ClassAlbmResponseBean;
import com.pritedor.teacher.mvp.v.ClassAlbmView;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class ClassAlbmPresenter {
    private ClassAlbmView classAlbmView;

    public ClassAlbmPresenter(ClassAlbmView classAlbmView){
        this.classAlbmView = classAlbmView;
    }

    public void getClassAlbm(int page, int rows){
        Map<String, String> map = new HashMap<>();
        // USER_ID and CLASS_ID are read from AppConstant when the method runs, so they must be set
        // before the first load. Page 3 with rows 20 becomes PAGE "3" and ROWS "20".
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CLASS_ID", AppConstant.CLASSID);
        map.put("PAGE", page + "");
        map.put("ROWS", rows + "");

        RetrofitManager.getInstanceApi().getClassAlbm(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<ClassAlbmResponseBean>>() {
            @Override
            protected void onSuccess(BaseEntity<ClassAlbmResponseBean> response) {
                classAlbmView.onGetClassAlbm(response.getData());
            }

            @Override
            public void onFail(String failMsg) {
                classAlbmView.onFail(failMsg);
            }
        });
    }
}
