/*
 * A door device known only by its numeric id, which QRUtils parses from hexadecimal.
 */
package com.ralrelia.model.entity;

/**
 * V5门禁设备，二维码按设备ID列出可开的门
 */
public class V5Device extends Device {
    private int deviceId;

    public V5Device(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceId() {
        return deviceId;
    }
}
