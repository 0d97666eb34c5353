/*
 * Runs the account flows from the login screen: phone and password login, registration followed by
 * profile onboarding and school choice, password reset by SMS code, and the refusals of an empty
 * phone and a wrong code. Every test starts at toLogin. SMS codes are read back with
 * StubServer.lastCode only after the get-code tap, so that tap must come first. The seeded teacher
 * is 13800000001 with password 123456, while 13800000009 is a fresh number used for registration.
 */
package com.pritedor.teacher.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.CompleteMyInfoActivity;
import com.pritedor.teacher.ui.MainActivity;
import com.pritedor.teacher.ui.login.SchoolChooseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register with onboarding, forgot password. */
public class AccountTest extends AppTest {

    @Test
    public void loginWithPhoneAndPassword() {
        LoginActivity login = toLogin();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // A successful login finishes the login screen rather than leaving it under the main one.
        MainActivity main = until(login, MainActivity.class);
        assertTrue(login.isFinishing());
        main.findViewById(R.id.rb_main_person).performClick();
        waitFor(() -> text(main).contains("王老师"));
    }

    /** A new account has no nickname or photo, so it goes to onboarding, which then leads to the school choice. */
    @Test
    public void registerThenCompleteProfile() throws Exception {
        LoginActivity login = toLogin();
        login.findViewById(R.id.tv_register).performClick();
        // The register screen is started for result; its intent is kept so that the register
        // screen's result code can be handed back to login later.
        Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = until(login, RegisterActivity.class);
        assertTrue(text(register).contains("我已阅读并同意\n《用户注册使用须知》"));
        register.findViewById(R.id.tv_agreement).performClick();
        RegisterAgreementActivity terms = until(register, RegisterAgreementActivity.class);
        WebView web = terms.findViewById(R.id.wv_register_agreement);
        // The agreement page loads its HTML through loadDataWithBaseURL, so the test waits for the
        // first such load before reading it.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(text(terms).contains("用户注册使用须知"));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("注册即表示您同意"));
        terms.finish();

        type(register, R.id.et_phone, "13800000009");
        register.findViewById(R.id.tv_getyanzhengma).performClick();
        waitFor(() -> StubServer.lastCode("13800000009") != null);
        type(register, R.id.et_yanzhenggma, StubServer.lastCode("13800000009"));
        type(register, R.id.et_pwd, "abc123");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
        CompleteMyInfoActivity info = until(register, CompleteMyInfoActivity.class);
        // Robolectric does not route the register screen's result to login, so it is passed on
        // here; login then finishes as well.
        shadowOf(login).receiveResult(toRegister, shadowOf(register).getResultCode(), null);
        assertTrue(register.isFinishing() && login.isFinishing());

        // the profile has loaded (its masked phone shows) before it is edited
        waitFor(() -> text(info).contains("138****0009"));
        // A new account has no school, so the leave-school button is hidden and the right button
        // reads 下一步 rather than 完成.
        assertEquals(View.GONE, info.findViewById(R.id.btn_school_exit).getVisibility());
        TextView next = info.findViewById(R.id.tv_right);
        assertEquals("下一步", next.getText().toString());
        next.performClick();
        // Nickname and photo are both still empty, so 下一步 is refused.
        toast("请完善信息");
        info.findViewById(R.id.ll_change_nick).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_nick)).setText("赵老师");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        waitFor(() -> text(info).contains("赵老师"));

        info.findViewById(R.id.ll_change_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_slect_pic_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        // A 20×20 PNG in the cache directory serves as the picked photo and is returned as the
        // only entry of select_result.
        File photo = new File(info.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The photo counts as set once AppConstant.userinfo.USER_HEADPHOTO is no longer empty.
        waitFor(() -> !TextUtils.isEmpty(AppConstant.userinfo.USER_HEADPHOTO));
        next.performClick();
        // With both nickname and photo set, 下一步 moves on to the school choice.
        assertTrue(text(until(info, SchoolChooseActivity.class)).contains("加入幼儿园"));
    }

    @Test
    public void forgotPasswordBySmsCode() {
        LoginActivity login = toLogin();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        ForgetPwdActivity forget = until(login, ForgetPwdActivity.class);
        type(forget, R.id.et_phone, "13800000001");
        forget.findViewById(R.id.tv_getyanzhengma).performClick();
        waitFor(() -> StubServer.lastCode("13800000001") != null);
        type(forget, R.id.et_yanzhenggma, StubServer.lastCode("13800000001"));
        type(forget, R.id.et_setpwd, "654321");
        type(forget, R.id.et_queren_pwd, "654321");
        forget.findViewById(R.id.tv_zhuce).performClick();
        // A successful reset finishes the forgot-password screen, which leaves login underneath.
        toast("修改密码成功");
        assertTrue(forget.isFinishing());

        // Logging in with the new password shows that the reset took effect on the server.
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "654321");
        login.findViewById(R.id.btn_login).performClick();
        until(login, MainActivity.class);
    }

    @Test
    public void emptyPhoneAndWrongSmsCodeAreRefused() {
        LoginActivity login = toLogin();
        type(login, R.id.et_pwd, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // The empty phone is caught even though a password was typed, and the login screen stays
        // open.
        toast("手机号不能为空");
        assertFalse(login.isFinishing());

        login.findViewById(R.id.tv_forget_pwd).performClick();
        ForgetPwdActivity forget = until(login, ForgetPwdActivity.class);
        type(forget, R.id.et_phone, "13800000001");
        forget.findViewById(R.id.tv_getyanzhengma).performClick();
        waitFor(() -> StubServer.lastCode("13800000001") != null);
        // A code other than the one recorded for the number is refused, and the screen stays open.
        type(forget, R.id.et_yanzhenggma, "000000");
        type(forget, R.id.et_setpwd, "654321");
        type(forget, R.id.et_queren_pwd, "654321");
        forget.findViewById(R.id.tv_zhuce).performClick();
        toast("验证码错误");
        assertFalse(forget.isFinishing());
    }
}
