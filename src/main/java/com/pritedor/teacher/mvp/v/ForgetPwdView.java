/*
 * View callbacks delivering a ForgetPwdBean on success, or a failure message.
 */
package com.pritedor.teacher.mvp.v;

import com.pritedor.teacher.mvp.m.ForgetPwdBean;

public interface ForgetPwdView {
    void onForgetPwd(ForgetPwdBean bean);
    void onFail(String msg);
}
