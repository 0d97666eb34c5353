package com.pritedor.teacher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedor.teacher.ui.MainActivity;
import com.pritedor.teacher.ui.SystemUtil;
import com.pritedor.teacher.ui.base.LoginActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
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

    /** Starts the app with nothing saved but the consent and the guide, and skips the splash. */
    protected static LoginActivity toLogin() {
        SpUtils.setLastVersion(SystemUtil.getVersionName());
        SpUtils.getInstance().save("isfirst", false);
        WelcomeActivity welcome = until(Robolectric.setupActivity(SplashActivity.class), WelcomeActivity.class);
        welcome.findViewById(R.id.tv_splash).performClick();
        return until(welcome, LoginActivity.class);
    }

    /** The main screen on the class tab, once the class's page has come. */
    protected static MainActivity classPage() {
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.rb_main_class).performClick();
        waitFor(() -> text(main).contains("ID:100001"));
        return main;
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    protected static void toast(String s) {
        waitFor(() -> s.equals(ShadowToast.getTextOfLatestToast()));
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

    /** Waits, letting the clock move so that lists lay out their rows, until v shows s. */
    protected static void waitShown(View v, String s) {
        try {
            waitFor(() -> {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                return text(v).contains(s);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + s + "\" in:\n" + text(v), e);
        }
    }

    protected static void waitShown(Activity a, String s) {
        waitShown(a.getWindow().getDecorView(), s);
    }

    /** The screen's text, laid out tall enough for all list rows. */
    protected static String shown(Activity a) {
        return text(laidOut(a));
    }

    /** The row of the first list under v that shows s. */
    protected static View listRow(View v, String s) {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (text(rv.getChildAt(i)).contains(s)) return rv.getChildAt(i);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = listRow(((ViewGroup) v).getChildAt(i), s);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The whole screen measured and laid out at 1080 x 4000 px, so that every row has its place. */
    protected static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    protected static View laidOut(Activity a) {
        return laidOut(a.getWindow().getDecorView());
    }

    /** Lays the view out on a 1080x1920 screen, so that lists make their rows. */
    protected static <V extends View> V layout(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    /** The innermost tappable view that shows the text, or null. */
    protected static View tappable(Activity a, String s) {
        return tappable(laidOut(a), s);
    }

    protected static View tappable(View v, String s) {
        if (!text(v).contains(s)) return null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = tappable(((ViewGroup) v).getChildAt(i), s);
                if (found != null) return found;
            }
        }
        return v.hasOnClickListeners() ? v : null;
    }

    /** Taps v and starts the activity that the tap started. */
    protected static Activity open(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The last activity started for a result whose class name ends with name. */
    protected static Intent startedForResult(Activity a, String name) {
        Intent found = null;
        for (ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            if (i.intent.getComponent() != null && i.intent.getComponent().getClassName().endsWith(name)) found = i.intent;
        }
        assertTrue(name, found != null);
        return found;
    }

    /** A picture file as the album picker leaves it. */
    protected static String picture() throws Exception {
        File file = new File(HabitApplication.images, "album_1.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
