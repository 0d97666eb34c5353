package com.pritedor.teacher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedor.teacher.ui.MainActivity;
import com.pritedor.teacher.ui.SystemUtil;
import com.pritedor.teacher.ui.base.SplashActivity;
import com.pritedor.teacher.ui.base.WelcomeActivity;
import com.pritedor.teacher.util.SpUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server stand-in runs on this machine and the app is pointed at it
 * through the teacher.server setting; each test starts from a fresh session and fresh seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int port;

    @BeforeClass
    public static void startServer() throws IOException {
        if (port == 0) {
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            System.setProperty("teacher.server", "http://127.0.0.1:" + port);
        }
    }

    @Before
    public void freshState() throws Exception {
        StubServer.stop();
        StubServer.start(port);
        // SpUtils holds its preferences in a static field that outlives one test's application.
        Field prefs = SpUtils.class.getDeclaredField("mSp");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(null)).edit().clear().commit();
        // A bound click shuts further clicks off until the main looper runs once more; a test that
        // ended right after a click must not leave the next one without clicks.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        AppConstant.USER_ID = "";
        AppConstant.userinfo = null;
        HabitApplication.mActivitys.clear();
        HabitApplication.closeAllMainActivity();
        // Screens of earlier tests that never unregistered must not hear this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Runs the main looper, at least once, until the condition holds, while the stand-in answers
     * on its own thread.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            ShadowLooper.idleMainLooper();
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out");
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Follows the app as Android would: each activity that the current one starts is created,
     * while the main looper runs and its clock moves on, until an instance of target is on top.
     */
    protected static <T extends Activity> T until(Activity current, Class<T> target) {
        long end = System.currentTimeMillis() + 20000;
        while (!target.isInstance(current)) {
            if (System.currentTimeMillis() > end) fail("never reached " + target.getSimpleName() + ", at " + current);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) current = start(next);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return target.cast(current);
    }

    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the app from its launcher with the seeded teacher's phone and password saved and the
     * consent and guide already seen, so the automatic login of the welcome screen leads on.
     */
    protected static MainActivity startLoggedIn() {
        SpUtils.setLastVersion(SystemUtil.getVersionName());
        SpUtils.getInstance().save("isfirst", false);
        SpUtils.getInstance().save(SpUtils.USER_PHONE, "13800000001");
        SpUtils.getInstance().save(SpUtils.USER_PASSWORD, "123456");
        final WelcomeActivity welcome = until(Robolectric.setupActivity(SplashActivity.class), WelcomeActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Field info = WelcomeActivity.class.getDeclaredField("userInfo201909");
                info.setAccessible(true);
                return info.get(welcome) != null;
            }
        });
        return until(welcome, MainActivity.class);
    }

    /** All visible text under the view, joined by new lines. */
    protected static String text(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    protected static String text(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    protected static String text(Dialog d) {
        return text(d.getWindow().getDecorView());
    }
}
