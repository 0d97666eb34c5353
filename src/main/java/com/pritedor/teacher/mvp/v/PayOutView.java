/*
 * View callbacks: payOut receives a message on success, onFail a message on failure.
 */
package com.pritedor.teacher.mvp.v;

public interface PayOutView {
    void payOut(String msg);
    void onFail(String msg);
}
