// Stand-in for the unserved library JPush (cn.jpush.android.api): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/**
 * No push service here: the calls the app makes do nothing. A push that is opened reaches the app
 * as the real service delivers it: a broadcast with ACTION_NOTIFICATION_OPENED and the message's
 * extras as JSON in EXTRA_EXTRA.
 */
public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /**
     * The real service would tag this device with the alias (the user id) for targeted pushes.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
