package com.pritedor.teacher.util;

import android.os.Build;

/**
 * 手机系统(ROM)判断
 */
public class Rom {

    /**
     * True on OPPO phones (ColorOS), told by the manufacturer or brand name.
     */
    public static boolean isOppo() {
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER) || "OPPO".equalsIgnoreCase(Build.BRAND);
    }
}
