// Stand-in for the unserved library JPush (cn.jpush.android.api): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/**
 * No push service here: the calls the app makes do nothing and nothing is ever delivered.
 */
public class JPushInterface {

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
