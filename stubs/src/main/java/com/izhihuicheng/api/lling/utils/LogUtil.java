/*
 * Stand-in for the LLing door-device SDK (no registry serves it): its log, written to the
 * platform log.
 */
package com.izhihuicheng.api.lling.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LLing";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
