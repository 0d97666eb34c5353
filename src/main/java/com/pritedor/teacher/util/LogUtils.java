package com.pritedor.teacher.util;

import android.util.Log;

/**
 * 日志工具类. Every message goes to logcat at error level under one tag.
 */
public class LogUtils {
    private static final String TAG = "HabitTeacher";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
