/*
 * Stand-in for the LLing door-device SDK (no registry serves it): the time the SDK syncs from its
 * devices. No device syncs here, so it reports not initialised and the device clock is all it has.
 */
package com.izhihuicheng.api.lling.utils.time;

import java.util.Date;

public class TimeSync {

    public static boolean isInitialized() {
        return false;
    }

    public static Date getDate() {
        return new Date();
    }
}
