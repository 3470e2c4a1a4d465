/*
 * Reads this app's own version code, version name and display label from the package manager. Each
 * method catches a failed package lookup and returns a fallback value instead.
 */
package cn.ralmevex.entranceguard.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkVersionCodeUtils {

    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;//获取低版本的版本号, 可用
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     */
    public static String getVerName(Context context) {
        // The empty string is returned when the lookup fails.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * 获取应用名称
     */
    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // labelRes is the label's resource id, resolved through the app's resources into text;
            // null is returned if the package is not found.
            return context.getResources().getString(pm.getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


}
