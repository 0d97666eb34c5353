/*
 * Drives the person tab of a logged-in main screen through three flows: editing the profile and
 * leaving the school with an SMS code, closing the leave dialog after a code was asked for, and
 * logging out from settings. Every test goes through personTap, so each flow begins on the main
 * screen as the seeded teacher 王老师 with phone 13800000001. The code steps read the code back with
 * StubServer.lastCode only after the get-code tap has been made, so that tap must come first.
 */
package com.pritedor.teacher.ui;

import android.app.Dialog;
import android.widget.TextView;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.dialog.ExitSchoolDialog;
import com.pritedor.teacher.ui.base.LoginActivity;
import com.pritedor.teacher.util.SpUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The person centre's profile editing, leaving the school, and logging out in the settings. */
public class ProfileTest extends AppTest {

    /** Opens the person tab and taps one of its buttons. */
    private static MainActivity personTap(int id) {
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.rb_main_person).performClick();
        // Runs pending main-looper work so the person page is in place before the view with the
        // given id is looked up and tapped.
        ShadowLooper.idleMainLooper();
        main.findViewById(id).performClick();
        return main;
    }

    @Test
    public void editProfileAndLeaveSchoolBySmsCode() {
        // The profile screen reached this way shows 完成 on its right button, where a freshly
        // registered account sees 下一步 instead.
        MainActivity main = personTap(R.id.iv_change_head);
        CompleteMyInfoActivity info = until(main, CompleteMyInfoActivity.class);
        // 138****0001 is the seeded 13800000001 with its middle four digits hidden.
        waitFor(() -> text(info).contains("昵称\n王老师\n性别\n女\n生日\n1990-05-01\n手机号\n138****0001\n学校\n阳光幼儿园"));
        assertEquals("完成", ((TextView) info.findViewById(R.id.tv_right)).getText().toString());
        info.findViewById(R.id.ll_change_xingbie).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Ticking 男 and saving should round-trip to the server and redraw the 性别 row as 男.
        sheet.findViewById(R.id.cb_nan).performClick();
        sheet.findViewById(R.id.tv_save).performClick();
        waitFor(() -> text(info).contains("性别\n男\n"));

        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.btn_school_exit).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Unlike the masked number on the profile screen, the dialog shows the full phone that the
        // code goes to.
        assertTrue(exit instanceof ExitSchoolDialog && text(exit).contains("短信验证码发送至：13800000001"));
        ShadowLooper.idleMainLooper();
        exit.findViewById(R.id.tv_get_check_code).performClick();
        waitFor(() -> StubServer.lastCode("13800000001") != null);
        ((TextView) exit.findViewById(R.id.et_check_code)).setText(StubServer.lastCode("13800000001"));
        ShadowLooper.idleMainLooper();
        exit.findViewById(R.id.tv_exit).performClick();
        waitFor(() -> "已退出幼儿园".equals(ShadowToast.getTextOfLatestToast()));
        // Leaving the school closes the profile screen, the main screen and the dialog together.
        assertTrue(info.isFinishing() && main.isFinishing() && !exit.isShowing());
    }

    @Test
    public void leaveSchoolDialogClosedBeforeTheCodeIsSent() {
        CompleteMyInfoActivity info = until(personTap(R.id.iv_change_head), CompleteMyInfoActivity.class);
        waitFor(() -> text(info).contains("阳光幼儿园"));
        info.findViewById(R.id.btn_school_exit).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        exit.findViewById(R.id.tv_get_check_code).performClick();
        // The dialog is cancelled right after the code request; the test then lets the code arrive
        // and two more seconds pass, and the dialog must stay closed and the profile screen open.
        exit.cancel();
        waitFor(() -> StubServer.lastCode("13800000001") != null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(exit.isShowing() || info.isFinishing());
    }

    @Test
    public void settingsLogoutReturnsToLogin() {
        MainActivity main = personTap(R.id.iv_setting);
        SettingActivity setting = until(main, SettingActivity.class);
        setting.findViewById(R.id.tv_setting_logout).performClick();
        LoginActivity login = until(setting, LoginActivity.class);
        // Logout hands LoginActivity the extra loginType=logout, and SpUtils then reads back the
        // empty default for the saved password.
        assertEquals("logout", login.getIntent().getStringExtra("loginType"));
        assertTrue(main.isFinishing() && setting.isFinishing());
        assertTrue(text(login).contains("登录"));
        assertEquals("", SpUtils.getInstance().getString(SpUtils.USER_PASSWORD, ""));
    }
}
