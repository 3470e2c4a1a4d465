package cn.ralmevex.entranceguard.ad;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings' own preferences file.
 */
public class SharedPrefHelper {

    private static final String PREF_NAME = "ad_config";

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The stored text, or "" when there is none.
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
