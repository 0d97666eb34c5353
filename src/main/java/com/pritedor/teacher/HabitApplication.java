/*
 * Sets up the process once at startup: it registers the WeChat and QQ SDK instances, starts JPush,
 * creates the external-storage cache directories, installs the crash handler and Bugly reporting,
 * and hooks memory callbacks that shrink Glide's cache. It also keeps static state read across the
 * app: the application context, the directory paths, the list of live activities that BaseActivity
 * adds to and removes from, and a separate list of main activities that can be finished together.
 */
package com.pritedor.teacher;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.pritedor.teacher.ui.SystemUtil;
import com.pritedor.teacher.util.SpUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HabitApplication extends MultiDexApplication {
    /**
     * Filled by BaseActivity.onCreate and emptied by its onDestroy; closeAllActivity walks it to
     * finish every registered screen.
     */
    public static List<AppCompatActivity> mActivitys = new ArrayList<>();
    public  static IWXAPI api;
    public static Tencent mTencent;
    public static Context ctx;
    //Cache path
    public static String cachePath;
    public static String voiceFile;
    public static String videoFile;
    public static String images;
    public static String downloadFile;

    @Override
    public void onCreate() {
        super.onCreate();
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
        api.registerApp(Constants.APP_ID);
        ctx = getApplicationContext();
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext());
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // This runs before any screen is created, so the path fields are set before activities
        // read them.
        initCachePath();
        SWCrashHandler.getInstance().init(getApplicationContext());

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        CrashReport.setIsDevelopmentDevice(this, false);
        // Tags crash reports with the value stored under USER_PHONE, or an empty id when none is
        // saved.
        CrashReport.setUserId(SpUtils.getInstance().getString("USER_PHONE", ""));
        CrashReport.setAppVersion(ctx, SystemUtil.getVersionName());

        registerComponentCallbacks(new ComponentCallbacks2() {
            //在不同的情况下清除图片缓存

            @Override
            public void onTrimMemory(int i) {
                // Drops all cached images when the UI is hidden, then passes every level, this one
                // included, to Glide's own trimming.
                if (i == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    Glide.get(ctx).clearMemory();
                }
                Glide.get(ctx).trimMemory(i);

            }

            @Override
            public void onConfigurationChanged(Configuration configuration) {

            }

            @Override
            public void onLowMemory() {
                Glide.get(ctx).clearMemory();
            }
        });
    }



    private void initCachePath() {
        String sdRoot = "";
        // Falls back to /sdcard when external storage is not mounted. If getCanonicalPath throws,
        // sdRoot stays "" and basePath starts at the root separator.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {

            try {
                sdRoot = Environment.getExternalStorageDirectory().getCanonicalPath();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            sdRoot = File.separator + "sdcard";
        }
        String basePath = sdRoot + File.separator + "duoweixiguan";

        cachePath = basePath + File.separator + "cache";
        voiceFile = cachePath + File.separator + "voiceFile";
        videoFile = cachePath + File.separator + "videoFile";
        images = cachePath + File.separator + "images";
        downloadFile = basePath + File.separator + getString(R.string.app_name);

        // mkdirs also creates missing parents, so cachePath and basePath come into existence
        // through these calls; its boolean result is ignored.
        new File(voiceFile).mkdirs();
        new File(videoFile).mkdirs();
        new File(images).mkdirs();
        new File(downloadFile).mkdirs();
    }

    private static List<Activity> mainActivitys = new ArrayList<Activity>();

    public static Context getAppContext() {
        return ctx;
    }

    public static Context getContext() {
        return ctx;
    }

    public static void addMainActivity(Activity dd) {
        mainActivitys.add(dd);
    }

    /**
     * 关闭所有首页
     */
    public static void closeAllMainActivity() {
        // Finishes every activity passed to addMainActivity, then empties the list.
        for (Activity ac : mainActivitys) {
            ac.finish();
        }
        mainActivitys.clear();
    }
    /**
     * Each pass removes the first entry before finishing it, so the list shrinks by one. len caps
     * the loop at the starting size, and the size check stops early if entries disappear. Because
     * the entry is already gone, BaseActivity.onDestroy later skips its own removal.
     */
    public static void closeAllActivity() {
        if (mActivitys == null || mActivitys.isEmpty())
            return;
        int len = mActivitys.size();
        for (int i = 0; i < len; i++) {
            if (mActivitys.size() > 0) {
                AppCompatActivity activity = mActivitys.get(0);
                if (mActivitys.contains(activity))
                    mActivitys.remove(activity);
                activity.finish();
            }
        }
    }
}
