/*
 * Stand-in for the unserved JPush Android client, a push service that can't be reached here: the
 * device never registers, so its registration id is empty.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return "";
    }
}
