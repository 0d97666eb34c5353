package com.pritedor.teacher;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedor.teacher.util.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;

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
    public void freshState() throws IOException {
        StubServer.stop();
        StubServer.start(port);
        for (String key : new String[]{"LAST_VERSION", "isfirst", SpUtils.USER_PHONE, SpUtils.USER_PASSWORD, "splash_photo"}) {
            SpUtils.remove(key);
        }
        AppConstant.USER_ID = "";
        AppConstant.userinfo = null;
        HabitApplication.mActivitys.clear();
    }

    /** Runs the main looper until the condition holds, while the stand-in answers on its own thread. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out");
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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
