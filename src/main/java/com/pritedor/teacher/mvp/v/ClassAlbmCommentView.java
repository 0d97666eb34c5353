/*
 * View callbacks delivering a CommentListBean on success, or a failure message.
 */
package com.pritedor.teacher.mvp.v;

import com.pritedor.teacher.bean.CommentListBean;

public interface ClassAlbmCommentView {
    void onGetClassAlbmComment(CommentListBean commentList);
    void onFail(String msg);
}
