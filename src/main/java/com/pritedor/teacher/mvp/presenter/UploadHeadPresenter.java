/*
 * Changes the signed-in user's profile photo in two steps. The local file is first uploaded
 * through OSSUtil as a one-item list. On success, the first returned reference is posted as
 * USER_HEADPHOTO through an RSAHandler-wrapped ChangeInfoHead request. The view receives the
 * stored photo path and the integral from the response. Every failure path calls the same
 * argument-free onFail: a failed upload, a failed response or an error message.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.UploadHeadBean;
import com.pritedor.teacher.mvp.v.UploadHeadView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.ListUtil;
import com.pritedor.teacher.util.OSSUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class UploadHeadPresenter {
    private UploadHeadView uploadHeadView;

    public UploadHeadPresenter(UploadHeadView uploadHeadView) {
        this.uploadHeadView = uploadHeadView;
    }

    public void uploadHead(String filePath) {
        OSSUtil.uploadOssHeadPhoto(ListUtil.toList(filePath), new OSSUtil.OnUploadFilesListener() {
            @Override
            public void onSuccess(List<String> list) {
                Api Api = RetrofitManager.getInstance().createReq(Api.class);
                Map<String, String> map = new HashMap();
                map.put("USER_ID", AppConstant.USER_ID);
                map.put("USER_HEADPHOTO", list.get(0));
                Api.ChangeInfoHead(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<UploadHeadBean>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<UploadHeadBean>> response) {
                        uploadHeadView.onUploadHead(response.body().getData().getUSER_HEADPHOTO(), response.body().getIntegral());
                    }

                    // The response-based failure calls the BaseCallback handling first and then
                    // notifies the view. The message-based variant below notifies the view without
                    // that call.
                    @Override
                    public void onFail(Response<BaseEntity<UploadHeadBean>> response) {
                        super.onFail(response);
                        uploadHeadView.onFail();
                    }

                    @Override
                    public void onFail(String msg) {
                        uploadHeadView.onFail();
                    }
                });
            }

            @Override
            public void onProgress(long l, long l1) {
            }

            // A failed OSS upload ends here, and ChangeInfoHead is never called.
            @Override
            public void onFail() {
                uploadHeadView.onFail();
            }
        });
    }
}
