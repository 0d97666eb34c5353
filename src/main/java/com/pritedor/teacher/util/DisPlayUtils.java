package com.pritedor.teacher.util;

import android.view.View;

/**
 * Shortcuts for view visibility.
 */
public class DisPlayUtils {

    public static void setViewVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * visibility is one of View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public static void setViewVisible(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void setViewGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setViewInVisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }
}
