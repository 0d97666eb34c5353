/*
 * Retrofit callback base that closes the loading dialog, unwraps the BaseEntity envelope and
 * routes the result: code "1" goes to the subclass's onSuccess, anything else goes to onFail.
 * onFailure maps network exceptions to fixed messages before calling the same onFail, which by
 * default shows a toast.
 */
package com.pritedor.teacher.net;

import android.text.TextUtils;

import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.dialog.LoadingDialog;
import com.pritedor.teacher.util.ToastUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallback<T extends BaseEntity> implements Callback<T> {

    protected abstract void onSuccess(T result);

    /**
     * Filled from the envelope in onResponse; code is only updated when the HTTP call succeeded
     * with a body.
     */
    private String msg;
    private String code;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Dismissed before any branching, so the dialog closes on success and on every failure
        // path.
        LoadingDialog.cancelDialogForLoading();
        T body = response.body();

        if (response.isSuccessful() && body != null) {
            msg = body.getMsg();
            code = body.getCode();
            // Constant-first equals makes a null code count as failure; for example, code "0" and
            // null both go to onFail.
            if ("1".equals(code)) {
                onSuccess(body);
            } else {
                onFail(msg);
            }
        } else if (body != null) {
            msg = body.getMsg();
            onFail(msg);
        } else {
            onFail("数据获取失败");
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LoadingDialog.cancelDialogForLoading();
        //判断超时异常
        if (t instanceof SocketTimeoutException) {
            onFail("连接超时");
        }
        //判断连接异常
        else if (t instanceof ConnectException || t instanceof UnknownHostException) {
            onFail("网络未连接");
        }
        //判断运行异常
        else if (t instanceof RuntimeException) {
            onFail("网络错误");
        }
        //以上都不是
        else {
            onFail("数据获取失败");
        }
    }

    /**
     * Overridable; the default toasts msg, or the fixed fallback text when msg is null or empty.
     */
    public void onFail(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(HabitApplication.getAppContext(), msg);
        } else {
            ToastUtil.show(HabitApplication.getAppContext(), "数据获取失败");
        }
    }
}
