package com.pritedor.teacher.util;

import android.app.Activity;

/**
 * System bar helpers for full-bleed screens.
 */
public class SystemUtils {

    /**
     * Makes the status bar fully transparent so the screen's header image shows under it.
     */
    public static void setTintBar(Activity activity) {
        StatusBarUtils.setTranslucentForImageViewInFragment(activity, 0, null);
    }
}
