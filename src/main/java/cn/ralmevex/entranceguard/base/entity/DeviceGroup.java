package cn.ralmevex.entranceguard.base.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 门禁设备分组; the names of an Access's groups make the title over the door QR.
 */
@Data
public class DeviceGroup implements Serializable {
    private String groupName;
}
