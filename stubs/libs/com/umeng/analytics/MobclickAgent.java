// Stand-in for the unserved library Umeng analytics (com.umeng.analytics): only the members this app calls.
package com.umeng.analytics;

import android.content.Context;

/**
 * No analytics here: page starts and ends are not recorded.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
