/*
 * App-wide tap throttle: filter returns true, meaning ignore the tap, for calls within 800 ms of
 * the last accepted one.
 */
package com.pritedor.teacher.util;

public class ClickFilter {
    private static long lastClickTime;
    public static final long INTERVAL = 800;

    public static boolean filter() {
        final long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime > INTERVAL) {
            lastClickTime = clickTime;
            return false;
        }
        return true;
    }
}
