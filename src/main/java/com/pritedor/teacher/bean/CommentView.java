/*
 * Callback pair: onComment gets comment text, onFail gets a failure reason.
 */
package com.pritedor.teacher.bean;

public interface CommentView {
    void onComment(String commentContent);
    void onFail(String errorReason);
}
