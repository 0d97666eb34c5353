/*
 * Turns a Retrofit Callback into overridable hooks: a 2xx body with code "1" goes to onSuc, and
 * every other outcome, network errors included, ends in one of the two onFail overloads. The hooks
 * are empty, so a subclass overrides only the ones it needs.
 */
package com.pritedor.teacher.bean;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseCallback<T extends BaseEntity> implements Callback<T> {

    public void onSuc(Response<T> response) {

    }

    public void onFail(String msg) {

    }

    public void onFail(Response<T> response) {

    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // A "99" code reports only the body's message, while any other code except "1" hands
            // the whole response to the Response overload.
            if ("1".equals(response.body().getCode())) {
                onSuc(response);
            } else if ("99".equals(response.body().getCode())) {
                onFail(response.body().getMsg());
            } else {
                onFail(response);
            }
        } else {
            // A non-2xx response reaches onFail with the parsed message when a body exists, or
            // with a generic message otherwise.
            if (response.body() != null) {
                onFail(response.body().getMsg());
            } else {
                onFail("数据获取失败");
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Each exception type maps to one fixed message. UnknownHostException is an IOException,
        // not a RuntimeException, so checking RuntimeException first does not change the message
        // it gets.
        if (t instanceof SocketTimeoutException) {
            onFail("连接超时");
        } else if (t instanceof ConnectException) {
            onFail("网络未连接");
        } else if (t instanceof RuntimeException) {
            onFail("网络错误");
        } else if (t instanceof UnknownHostException) {
            onFail("网络未连接");
        } else {
            onFail("数据获取失败");
        }

    }
}
