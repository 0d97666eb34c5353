/*
 * Posts a comment on a find item through commentFind, taking the target id and comment text from
 * the FindCommentView itself. It reports the integral value from the reply, or the failure
 * message, back to the same view.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.mvp.v.FindCommentView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class FindCommentPresenter {

    private FindCommentView findCommentView;

    public FindCommentPresenter(FindCommentView findCommentView) {
        this.findCommentView = findCommentView;
    }

    public void commentFind() {
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        // The view is queried when commentFind runs, so its find id and comment text must be ready
        // before the call. The presenter keeps no copy of either value.
        map.put("FIND_ID", findCommentView.getFindId());
        map.put("CONTENT", findCommentView.getCommentContent());
        api.commentFind(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity>() {
            @Override
            public void onSuc(Response<BaseEntity> response) {
                // The raw BaseEntity type is enough here because only getIntegral is read from the
                // body, never its data.
                findCommentView.onComment(response.body().getIntegral());
            }

            @Override
            public void onFail(String failMsg) {
                findCommentView.onFail(failMsg);
            }
        });
    }

}
