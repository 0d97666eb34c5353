package com.pritedor.teacher.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.pritedor.teacher.HabitApplication;

/**
 * App version and customer-service helpers.
 */
public class SystemUtil {
    /**
     * 客服电话. Placeholder like the app's other contact data.
     */
    public static final String SERVICE_PHONE = "400-000-0000";

    /**
     * versionName from the manifest, or "" when it is not set. Uses HabitApplication.ctx, so it
     * works only after HabitApplication.onCreate has set it.
     */
    public static String getVersionName() {
        try {
            String name = HabitApplication.ctx.getPackageManager()
                    .getPackageInfo(HabitApplication.ctx.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 拨打客服电话: opens the dialer with the service number filled in; the user places the call.
     */
    public static void callServicePhone(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE));
        activity.startActivity(intent);
    }
}
