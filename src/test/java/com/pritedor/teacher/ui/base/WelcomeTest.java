/*
 * Drives the start-up flow from SplashActivity through WelcomeActivity. Accepting consent leads
 * through the four-page guide to login, and refusing it closes the app. A saved first-start flag
 * and version skip consent and guide, so the welcome screen shows its cached picture under a
 * countdown or tries the saved login. Robolectric only records the intents a screen starts, so
 * each next screen is built or started from the intent its shadow recorded.
 */
package com.pritedor.teacher.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.PrivateWebViewActivity;
import com.pritedor.teacher.ui.SystemUtil;
import com.pritedor.teacher.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First start: consent, splash ad, guide, and the automatic login of the welcome screen. */
public class WelcomeTest extends AppTest {

    @Test
    public void acceptedConsentLeadsThroughGuideToLogin() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Clicking this button of the consent dialog accepts it: the splash finishes and its
        // recorded intent leads to the welcome screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_net_disconnect_setting).performClick();
        assertTrue(splash.isFinishing());
        // The welcome screen is built from the intent the splash recorded, so it receives whatever
        // the splash put into it.
        ActivityController<WelcomeActivity> welcome =
                Robolectric.buildActivity(WelcomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        Activity guide = start(shadowOf(welcome.get()).getNextStartedActivity());
        assertTrue(guide instanceof GuideActivity);
        // The welcome screen is paused while the guide is in front and resumed after the guide
        // finishes, as on a device; the move to login is only expected after the resume.
        welcome.pause();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps straight to the fourth and last page without animation; the main looper then has
        // to run so the pager creates and lays out that page.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        View last = null;
        // The pager keeps its neighbouring pages as children in no fixed order, so the last page
        // is found by its "4/4" text, not by index; if nothing matches, last stays null and the
        // click below throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i)).contains("4/4\n立即体验")) last = pager.getChildAt(i);
        }
        last.findViewById(R.id.btn_guide_start).performClick();
        assertTrue(guide.isFinishing());
        welcome.resume();
        assertTrue(text(until(welcome.get(), LoginActivity.class)).contains("忘记密码"));
    }

    @Test
    public void consentLinkOpensAgreementAndRefusalClosesApp() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        Intent link = shadowOf(splash).getNextStartedActivity();
        assertTrue(text(start(link)).contains("用户服务及隐私协议"));
        assertEquals(PrivateWebViewActivity.class.getName(), link.getComponent().getClassName());

        // This button refuses consent: the splash finishes, the dialog closes and no further
        // screen is started.
        dialog.findViewById(R.id.tv_net_disconnect_close).performClick();
        assertTrue(splash.isFinishing() && !dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** The ad fetched on one start is shown on the next, under a skip countdown. */
    @Test
    public void splashShowsCachedPictureWithSkipCountdown() {
        // With the current version saved and the first-start flag false, the start skips consent
        // and guide and goes straight to the welcome screen.
        SpUtils.setLastVersion(SystemUtil.getVersionName());
        SpUtils.getInstance().save("isfirst", false);
        WelcomeActivity first = until(Robolectric.setupActivity(SplashActivity.class), WelcomeActivity.class);
        // The first start only fetches the ad picture, so the test waits until something is saved
        // under splash_photo before skipping to login.
        waitFor(() -> !SpUtils.getInstance().getString("splash_photo", "").isEmpty());
        first.findViewById(R.id.tv_splash).performClick();
        until(first, LoginActivity.class);

        // The second start finds the saved picture, so the skip label now counts down.
        WelcomeActivity welcome = until(Robolectric.setupActivity(SplashActivity.class), WelcomeActivity.class);
        TextView skip = welcome.findViewById(R.id.tv_splash);
        String shown = skip.getText().toString();
        // The count read here may be 4, 5 or 6, so the regex accepts any of them and the later
        // check is relative to the digit seen.
        assertTrue(shown, shown.matches("跳过\\([4-6]\\)"));
        ImageView picture = welcome.findViewById(R.id.iv_splash);
        waitFor(() -> {
            // Glide fades a picture that was not in its memory cache in over the previous one.
            Drawable d = picture.getDrawable();
            return (d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d) instanceof GlideDrawable;
        });
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // Two seconds of looper time take two off the count: "跳过(5)" read earlier must now read
        // "跳过(3)"; charAt(3) is the digit after the three characters "跳过(".
        assertEquals("跳过(" + (shown.charAt(3) - '0' - 2) + ")", skip.getText().toString());
        skip.performClick();
        until(welcome, LoginActivity.class);
    }

    /** The saved phone and a wrong saved password reach the stand-in, which refuses them. */
    @Test
    public void savedWrongPasswordIsRefusedByServer() {
        SpUtils.setLastVersion(SystemUtil.getVersionName());
        SpUtils.getInstance().save("isfirst", false);
        // A saved phone and password make the welcome screen try to log in on its own.
        SpUtils.getInstance().save(SpUtils.USER_PHONE, "13800000001");
        SpUtils.getInstance().save(SpUtils.USER_PASSWORD, "000000");
        WelcomeActivity welcome = until(Robolectric.setupActivity(SplashActivity.class), WelcomeActivity.class);
        // The refusal comes back through MyCallback.onFail, where WelcomeActivity forgets the saved login.
        waitFor(() -> SpUtils.getInstance().getString(SpUtils.USER_PASSWORD, "").isEmpty());
        // Skipping leads to the login screen, where typing the same pair by hand is refused with
        // the "密码错误" toast.
        welcome.findViewById(R.id.tv_splash).performClick();
        LoginActivity login = until(welcome, LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("000000");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
