/*
 * Stand-in for the LLing door-device SDK (no registry serves it). The SDK opens a door over
 * Bluetooth; this host has no door device, so every opening answers, on the main thread, that no
 * device was found (code 5).
 */
package com.izhihuicheng.api.lling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LLingOpenDoorHandler {

    private static final int DEVICE_NOT_FOUND = 5;

    private static LLingOpenDoorHandler sSingle;

    private final Handler mMain = new Handler(Looper.getMainLooper());

    private LLingOpenDoorHandler() {
    }

    public static synchronized LLingOpenDoorHandler getSingle(Context context) {
        if (sSingle == null) {
            sSingle = new LLingOpenDoorHandler();
        }
        return sSingle;
    }

    public void doOpenDoor(LLingOpenDoorConfig config, LLingOpenDoorStateListener listener) {
        mMain.post(() -> listener.onOpenFaild(DEVICE_NOT_FOUND, config.openType, null, null, "未找到设备"));
    }
}
