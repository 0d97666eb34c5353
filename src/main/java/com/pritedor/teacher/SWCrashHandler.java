package com.pritedor.teacher;

import android.content.Context;
import android.os.Build;

import com.pritedor.teacher.ui.SystemUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception handler. It writes each crash (time, version, device, stack trace) to
 * crash_yyyyMMdd_HHmmss.log in HabitApplication.cachePath, then hands the exception on to the
 * handler that was installed before it, so the system still ends the process.
 */
public class SWCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final SWCrashHandler INSTANCE = new SWCrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private SWCrashHandler() {
    }

    public static SWCrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Installs this handler for every thread. Call after the cache paths are set.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashInfo(thread, ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * Falls back to the app's internal cache folder when HabitApplication.cachePath is not set.
     */
    private void saveCrashInfo(Thread thread, Throwable ex) {
        Date now = new Date();
        File dir = HabitApplication.cachePath != null ? new File(HabitApplication.cachePath) : mContext.getCacheDir();
        dir.mkdirs();
        String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(now) + ".log";
        PrintWriter pw = null;
        try {
            pw = new PrintWriter(new FileWriter(new File(dir, name)));
            pw.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now));
            pw.println("version: " + SystemUtil.getVersionName());
            pw.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                    + " (" + Build.VERSION.SDK_INT + ")");
            pw.println("thread: " + thread.getName());
            pw.println();
            ex.printStackTrace(pw);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }
}
