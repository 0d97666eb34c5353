/*
 * Updates a class's name, description and picture in two stages. First the picture file at path is
 * uploaded through OSSUtil; only inside the upload's success callback is the changeClassInfo
 * request built and sent with the returned URL. A failure in either stage ends in
 * ClassChangeInfoView.onFail, and a successful update ends in the view's changeClassInfo.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.mvp.v.ClassChangeInfoView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.ListUtil;
import com.pritedor.teacher.util.OSSUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ClassChangeInfoPresenter {
    private ClassChangeInfoView classChangeInfoView;

    public ClassChangeInfoPresenter(ClassChangeInfoView classChangeInfoView){
        this.classChangeInfoView = classChangeInfoView;
    }
    public void changeClassInfo(String className, String classDesc, String classId, String path){
        // The update request cannot be sent before this upload returns, because the PIC value
        // comes from the list of uploaded URLs.
        OSSUtil.uploadOssClass(ListUtil.toList(path), new OSSUtil.OnUploadFilesListener() {
            @Override
            public void onSuccess(List<String> url) {
                // The request map is built inside the upload callback, so the classId, className
                // and classDesc it uses are the values captured when changeClassInfo was called.
                Api api = RetrofitManager.getInstance().createReq(Api.class);
                Map<String, String> map = new HashMap<>();
                map.put("CIRCLE_ID", classId);
                map.put("USER_ID", AppConstant.USER_ID);
                // A null className leaves NAME out of the request entirely, while DESC is always
                // put, even when classDesc is null.
                if (className != null) {
                    map.put("NAME", className);
                }
                map.put("DESC", classDesc);
                // Only the first uploaded URL is used; a null or empty list sends no PIC field at
                // all.
                if (url != null && url.size() > 0) {
                    map.put("PIC", url.get(0));
                }
                api.changeClassInfo(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity>() {
                    @Override
                    public void onSuc(Response<BaseEntity> response) {
                        classChangeInfoView.changeClassInfo();
                    }

                    @Override
                    public void onFail(String failMsg) {
                        classChangeInfoView.onFail(failMsg);
                    }
                });
            }

            @Override
            public void onFail() {
                // An upload failure reports a fixed upload-error message, and the update request
                // is never sent.
                classChangeInfoView.onFail("文件上传错误，请重试");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });
    }
}
