/*
 * Opens the app with a push payload attached. startByFront targets a named Activity in this
 * package, while startByBackground asks the package manager for the app's launcher Activity. Both
 * put the Bundle under the "pushMessage" extra key, so the receiving Activity must read that key.
 */
package cn.ralmevex.entranceguard.base.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Desc: 意图相关工具类
 */
public class IntentUtils {

    /**
     * 应用在前台时，启动指定的Activity并带上推送内容
     *
     * @param className 需要启动的Activity完整的类名
     */
    public static void startByFront(Context mContext, String className, Bundle pushBundle) {
        Intent intent = new Intent();
        //设置action和category
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);

        intent.setClassName(mContext.getPackageName(), className);
        // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity, such as a service or
        // receiver, start the Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("pushMessage", pushBundle);
        mContext.startActivity(intent);
    }

    /**
     * 应用在后台时，启动应用的启动Activity并带上推送内容
     */
    public static void startByBackground(Context mContext, Bundle pushBundle) {
        Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        launchIntent.putExtra("pushMessage", pushBundle);
        mContext.startActivity(launchIntent);
    }

}
