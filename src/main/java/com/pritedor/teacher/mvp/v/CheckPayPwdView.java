/*
 * View callbacks reporting onCheckPayPwd success without data, or a failure message.
 */
package com.pritedor.teacher.mvp.v;

public interface CheckPayPwdView {
    void onCheckPayPwd();
    void onFail(String msg);
}
