/*
 * The view supplies the find id and comment content, then receives success or failure.
 */
package com.pritedor.teacher.mvp.v;

public interface FindCommentView {
    String getFindId();
    String getCommentContent();
    void onComment(String findId);
    void onFail(String msg);
}
