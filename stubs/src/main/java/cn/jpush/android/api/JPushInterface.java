/*
 * Stand-in for the unserved JPush Android client, a push service that can't be reached here. The
 * install registers on its own: its first call makes a random registration id, which is kept in the
 * app's preferences, so every later call, in this start or the next, returns the same id.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class JPushInterface {

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = prefs.getString("registrationId", "");
        if (id.isEmpty()) {
            id = String.format("%019d", new SecureRandom().nextLong() & Long.MAX_VALUE);
            prefs.edit().putString("registrationId", id).apply();
        }
        return id;
    }
}
