/*
 * Posts a comment or reply on a habit-development entry through the Pinglun endpoint. It reports
 * the integral value from the reply, or the failure message, to the CommentView given at
 * construction.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.CommentListBean;
import com.pritedor.teacher.bean.CommentView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Callback;
import retrofit2.Response;

public class CommentPresenter {
    private CommentView commentView;

    public CommentPresenter(CommentView commentView){
        this.commentView = commentView;
    }

    public void commentContent(String hebitId, String comment, String superCommentId){
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_DEVELOP_ID", hebitId);
        map.put("CONTENT", comment);
        // superCommentId is stored under HABIT_DEVELOP_COMMENT_PARENT exactly as given, including
        // null, since HashMap accepts null values.
        map.put("HABIT_DEVELOP_COMMENT_PARENT", superCommentId);

        // The double cast through the raw Callback type lets a callback typed for CommentListBean
        // be queued on a call declared for BaseEntity<Object>. The handler reads only getIntegral
        // from the body, never its data.
        api.Pinglun(RSAHandler.handleRSA(map)).enqueue((Callback<BaseEntity<Object>>) (Callback) new BaseCallback<BaseEntity<CommentListBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<CommentListBean>> response) {
                commentView.onComment(response.body().getIntegral());
            }

            @Override
            public void onFail(String failMsg) {
                commentView.onFail(failMsg);
            }
        });
    }
}
