package com.pritedor.teacher.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.bean.UserInfo201909;
import com.pritedor.teacher.ui.CompleteMyInfoActivity;
import com.pritedor.teacher.ui.MainActivity;
import com.pritedor.teacher.ui.login.SchoolChooseActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * Session of the logged-in teacher: the saved phone and password in SpUtils and the AppConstant
 * fields that every screen reads.
 */
public class LoginUtil {

    /**
     * Saves the credentials used by the automatic login and fills the session.
     */
    public static void initLoginInfo(UserInfo201909 info, String phone, String pwd) {
        SpUtils.getInstance().save(SpUtils.USER_PHONE, phone);
        SpUtils.getInstance().save(SpUtils.USER_PASSWORD, pwd);
        setUserInfo(info);
        JPushInterface.setAlias(HabitApplication.getAppContext(), 100, AppConstant.USER_ID);
    }

    public static void setUserInfo(UserInfo201909 info) {
        AppConstant.userinfo = info;
        AppConstant.USER_ID = info.USER_ID;
        AppConstant.USER_NICKNAME = info.USER_NICKNAME;
        AppConstant.USER_HEADPHOTO = info.USER_HEADPHOTO;
        AppConstant.SCHOOL_ID = info.SCHOOL_ID;
        AppConstant.CLASSID = info.CLASS_ID;
        AppConstant.CIECLEID = info.CIRCLE_ID;
    }

    /**
     * Forgets the saved credentials and the session.
     */
    public static void clearUserInfo() {
        SpUtils.remove(SpUtils.USER_PHONE);
        SpUtils.remove(SpUtils.USER_PASSWORD);
        AppConstant.userinfo = null;
        AppConstant.USER_ID = "";
        AppConstant.USER_NICKNAME = "";
        AppConstant.USER_HEADPHOTO = "";
        AppConstant.SCHOOL_ID = "";
        AppConstant.CLASSID = "";
        AppConstant.CIECLEID = "";
    }

    /**
     * Opens the first page after a login, by CompleteMyInfoActivity's rule: an incomplete profile
     * goes to onboarding, a teacher with a class to the main screen, anyone else to the school
     * choice. A non-empty integral is handed on to the main screen.
     */
    public static void firstJumpPage(Activity activity, UserInfo201909 info, String integral) {
        setUserInfo(info);
        Intent intent;
        if (TextUtils.isEmpty(info.USER_HEADPHOTO) || TextUtils.isEmpty(info.USER_NICKNAME)) {
            intent = new Intent(activity, CompleteMyInfoActivity.class);
        } else if (!TextUtils.isEmpty(info.CLASS_ID) || !TextUtils.isEmpty(info.CIRCLE_ID)) {
            HabitApplication.closeAllMainActivity();
            intent = new Intent(activity, MainActivity.class).putExtra(AppConstant.DATA, integral);
        } else {
            intent = new Intent(activity, SchoolChooseActivity.class);
        }
        activity.startActivity(intent);
    }
}
