/*
 * Gathers app-wide helpers around the signed-in user: saving and clearing profile fields in shared
 * preferences, logging out, and refreshing the launcher badge from unread counters, plus small
 * SMS, bitmap, label and brightness helpers. logout ties the others together. It clears the stored
 * user, wipes five local tables and zeroes every unread counter, then calls updateBadge, so the
 * badge is recomputed from the zeroed values. The preference keys written by the save methods are
 * the same ones removeUserFromLocal deletes.
 */
package cn.ralmevex.entranceguard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.S7udi0Activity;
import cn.ralmevex.entranceguard.base.entity.response.GetUserDetailResponse;
import cn.ralmevex.entranceguard.base.entity.response.UserLoginResponse;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;

import java.io.ByteArrayOutputStream;

public class AppUtil {
    public static void doSendSMSTo(Context context, String phoneNumber, String message) {
        // ACTION_SENDTO with an smsto: URI asks a messaging app to open a draft to this number,
        // and sms_body carries the prefilled text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", message);
        context.startActivity(intent);
    }

    public static void logout(Context context) {
        try {
            LogUtils.d("发送退出通知");
            // Stored credentials are cleared first. If any later step throws, the catch below
            // skips the rest, so tables, counters or the broadcast may be left unchanged.
            removeUserFromLocal();
            BaseApplication.getInstance().getDaoSession().getMessageDao().deleteAll();
            BaseApplication.getInstance().getDaoSession().getVisitorMixDao().deleteAll();
            BaseApplication.getInstance().getDaoSession().getContactDao().deleteAll();
            BaseApplication.getInstance().getDaoSession().getAccessDao().deleteAll();
            BaseApplication.getInstance().getDaoSession().getFriendDao().deleteAll();
            SPStaticUtils.put("noticeUnRead", 0);
            SPStaticUtils.put("visitorUnRead", 0);
            SPStaticUtils.put("imUnread", 0);
            SPStaticUtils.put("imApplyUnread", 0);
            SPStaticUtils.put("pushUnread", 0);
            // removeUserFromLocal already deleted this key; it is written back so the key holds an
            // explicit false.
            SPStaticUtils.put("accessInited", false);
            SPStaticUtils.put("accessSelected", "");
            // Must follow the counter resets, because updateBadge sums those same keys and would
            // otherwise show the old total.
            updateBadge();
            BaseApplication.getInstance().clearCache();
            context.sendBroadcast(new Intent("cn.ralmevex.entranceguard.LOGOUT"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateBadge() {
        BaseApplication instance = BaseApplication.getInstance();
        // Sums the five unread counters, each defaulting to 0; for example, 2 notices, 1 visitor
        // and 3 chat messages give a badge text of "6".
        int noticeUnRead = SPStaticUtils.getInt("noticeUnRead", 0) +
                SPStaticUtils.getInt("visitorUnRead", 0) +
                SPStaticUtils.getInt("imUnread", 0) + SPStaticUtils.getInt("imApplyUnread", 0) + SPStaticUtils.getInt("pushUnread", 0);
        AppShortCutUtil.addNumShortCut(instance, S7udi0Activity.class, true, String.valueOf(noticeUnRead), false);
    }

    public static void saveUserToLocal(GetUserDetailResponse response) {
        SPStaticUtils.put("userId", response.getUserId());
        SPStaticUtils.put("userName", response.getUserName());
        SPStaticUtils.put("mobile", response.getMobile());
        // A null extra or third block leaves the previously stored avatar, llId and rcToken in
        // place rather than clearing them.
        if (response.getExtra() != null) {
            SPStaticUtils.put("avatar", response.getExtra().getAvatar());
        }
        if (response.getThird() != null) {
            SPStaticUtils.put("llId", response.getThird().getLlId());
            SPStaticUtils.put("rcToken", response.getThird().getRcToken());
        }
    }

    public static void saveUserToLocal(UserLoginResponse response) {
        // Unlike the other overload, this one also stores the login token.
        SPStaticUtils.put("userToken", response.getToken());
        SPStaticUtils.put("userId", response.getUserId());
        SPStaticUtils.put("userName", response.getUserName());
        SPStaticUtils.put("mobile", response.getMobile());
        if (response.getExtra() != null) {
            SPStaticUtils.put("avatar", response.getExtra().getAvatar());
        }
        if (response.getThird() != null) {
            SPStaticUtils.put("llId", response.getThird().getLlId());
            SPStaticUtils.put("rcToken", response.getThird().getRcToken());
        }
    }

    public static void removeUserFromLocal() {
        SPStaticUtils.remove("userToken");
        SPStaticUtils.remove("userId");
        SPStaticUtils.remove("userName");
        SPStaticUtils.remove("mobile");
        SPStaticUtils.remove("avatar");
        SPStaticUtils.remove("llId");
        SPStaticUtils.remove("rcToken");
        // The unread counters and the accessSelected key are not removed here; logout resets those
        // separately.
        SPStaticUtils.remove("accessInited");
    }


    /**
     * Bitmap转为byte[]数组
     */
    public static byte[] bitmap2ByteArray(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Always encodes as JPEG at quality 100, so any transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Does the same lookup as ApkVersionCodeUtils.getAppName, but catches any exception and is
     * synchronized on the AppUtil class.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 调节Window亮度
     *
     * @param value 最小为0，最大为1
     */
    public static void setWindowBrightness(Activity activity, float value) {
        Window mWindow = activity.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // The value is stored without clamping, and it affects only this activity's window, not
        // the system setting.
        mParams.screenBrightness = value;
        mWindow.setAttributes(mParams);
    }
}
