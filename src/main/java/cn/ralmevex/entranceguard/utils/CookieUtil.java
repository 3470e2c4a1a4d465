/*
 * Writes and reads WebView cookies through either the platform CookieManager or the Tencent X5
 * SDK's CookieManager. The choice depends on the boolean "x5Inited" stored through SPStaticUtils.
 * When that flag is true, both methods use the platform manager; when it is false or absent, they
 * use the X5 one. getCookie picks its manager by the same flag, so a read sees an earlier write
 * only if the flag is unchanged between the two calls.
 */
package cn.ralmevex.entranceguard.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;

/**
 * Cookie工具类
 *
 */
public class CookieUtil {

    public static void setCookie(Context context, final String domain, final String name, final String value) {

        boolean x5Inited = SPStaticUtils.getBoolean("x5Inited", false);


        if(x5Inited){
            LogUtils.d("X5初始化失败，使用原生CookieManager");
            // Below API 21 a CookieSyncManager instance is created before use and asked to sync at
            // the end; from API 21 flush() persists the cookies instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(context);
            }
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String cookie = name + "=" + value;
            // The pair and its attributes go in as three separate setCookie calls on the same URL.
            // For example, name "token", value "abc" and domain D give the calls "token=abc",
            // "domain=D" and "path=/".
            cookieManager.setCookie(domain, cookie);
            cookie = "domain=" + domain;
            cookieManager.setCookie(domain, cookie);
            cookie = "path=/";
            cookieManager.setCookie(domain, cookie);
            LogUtils.d("ADDS:" + cookieManager.getCookie(domain));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                cookieManager.flush();
                LogUtils.d("ADDS1:" + cookieManager.getCookie(domain));

            } else {

                CookieSyncManager.getInstance().sync();
                LogUtils.d("ADDS2:" + cookieManager.getCookie(domain));

            }
        }else{
            LogUtils.d("X5初始化成功，使用X5 CookieManager");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                com.tencent.smtt.sdk.CookieSyncManager.createInstance(context);
            }
            // This X5 branch repeats the same three writes and the version-dependent persist step,
            // using the SDK's own manager and sync classes and without the debug logging.
            com.tencent.smtt.sdk.CookieManager cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String cookie = name + "=" + value;
            cookieManager.setCookie(domain, cookie);
            cookie = "domain=" + domain;
            cookieManager.setCookie(domain, cookie);
            cookie = "path=/";
            cookieManager.setCookie(domain, cookie);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                cookieManager.flush();

            } else {

                com.tencent.smtt.sdk.CookieSyncManager.getInstance().sync();

            }
        }

    }

    /**
     * Reads the flag afresh and returns whatever cookie string the selected manager holds for the
     * domain.
     */
    public static String getCookie(Context context, String domain){
        boolean x5Inited = SPStaticUtils.getBoolean("x5Inited", false);
        if(x5Inited){
            CookieManager cookieManager = CookieManager.getInstance();
            return cookieManager.getCookie(domain);
        }else{
            com.tencent.smtt.sdk.CookieManager cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
            return cookieManager.getCookie(domain);
        }
    }

}
