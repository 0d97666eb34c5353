/*
 * Wraps one UserInfoBean under USER; ForgetPwdPresenter passes this object to its view after a
 * successful forgetPwd request.
 */
package com.pritedor.teacher.mvp.m;

import com.pritedor.teacher.bean.UserInfoBean;

public class ForgetPwdBean {

    private UserInfoBean USER;

    public UserInfoBean getUSER() {
        return USER;
    }

    public void setUSER(UserInfoBean USER) {
        this.USER = USER;
    }
}
