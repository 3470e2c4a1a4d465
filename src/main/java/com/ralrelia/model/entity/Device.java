package com.ralrelia.model.entity;

/**
 * 门禁设备，各代设备的共同父类
 */
public abstract class Device {
}
