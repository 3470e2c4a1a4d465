package cn.ralmevex.entranceguard.utils;

import android.content.Context;
import android.content.Intent;

/**
 * The unread count on the app's launcher icon, sent as the badge broadcast that launchers with
 * icon badges listen to.
 */
public class AppShortCutUtil {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * Shows num on the app's icon, or clears the badge when show is false or num is not a number.
     * The badge names the launcher entry of the package (the icon), or launcherActivity when the
     * package has none. The flag has no part in the badge broadcast.
     */
    public static void addNumShortCut(Context context, Class<?> launcherActivity, boolean show, String num, boolean flag) {
        int count = 0;
        if (show) {
            try {
                count = Integer.parseInt(num);
            } catch (NumberFormatException e) {
                count = 0;
            }
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launch != null && launch.getComponent() != null
                ? launch.getComponent().getClassName() : launcherActivity.getName());
        context.sendBroadcast(intent);
    }
}
