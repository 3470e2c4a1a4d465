/*
 * Stand-in for the LLing door-device SDK (no registry serves it): told how a door opening went.
 * Each answer does nothing unless overridden.
 */
package com.izhihuicheng.api.lling;

public class LLingOpenDoorStateListener {

    public void onOpenSuccess(String deviceId, String message, int openType) {
    }

    public void onOpenFaild(int code, int openType, String deviceId, String key, String message) {
    }

    public void onConnectting(String deviceId, String message, int openType) {
    }
}
