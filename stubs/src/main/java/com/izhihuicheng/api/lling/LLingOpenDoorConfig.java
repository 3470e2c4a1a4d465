/*
 * Stand-in for the LLing door-device SDK (no registry serves it): what a door opening asks for,
 * the open type and the ids of the devices that may open.
 */
package com.izhihuicheng.api.lling;

public class LLingOpenDoorConfig {

    final int openType;
    final String[] deviceIds;

    public LLingOpenDoorConfig(int openType, String[] deviceIds) {
        this.openType = openType;
        this.deviceIds = deviceIds;
    }
}
