/*
 * Fetches one page of comments for a class-album entry and hands the CommentListBean from the
 * response body to the ClassAlbmCommentView. The request is built only from the entry id and the
 * paging values; unlike the other presenters, it sends no user id.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.CommentListBean;
import com.pritedor.teacher.mvp.v.ClassAlbmCommentView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ClassAlbmCommentPresenter {
    private ClassAlbmCommentView classAlbmCommentView;

    public ClassAlbmCommentPresenter(ClassAlbmCommentView classAlbmCommentView) {
        this.classAlbmCommentView = classAlbmCommentView;
    }

    /**
     * page and rows are sent as decimal text, so page 2 with rows 10 sends PAGE "2" and ROWS "10".
     * The map goes through RSAHandler.handleRSA, and its result is what the Api method sends.
     */
    public void getClassAlbmComment(String habitDevelopId, int page, int rows){
        Api api = RetrofitManager.getInstance().createReq(Api.class);

        Map<String, String> map = new HashMap<>();
        map.put("HABIT_DEVELOP_ID", habitDevelopId);
        map.put("PAGE", page + "");
        map.put("ROWS", rows + "");

        api.getClassAlbmComment(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<CommentListBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<CommentListBean>> response) {
                // The view receives the data object from the body as it is, with no further
                // processing here.
                classAlbmCommentView.onGetClassAlbmComment(response.body().getData());
            }

            @Override
            public void onFail(String failMsg) {

            }
        });
    }
}
