package cn.ralmevex.entranceguard.base.entity;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 门禁通行证
 * The field order is the column order of AccessDao, whose readEntity calls the all-args constructor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Access implements Serializable {
    private Long accessId;
    private int type;
    private Integer limitNum;
    private String startTime;
    private String endTime;
    private String memberName;
    private String parentName;
    private String code;
    private List<String> vendorKey;
    private List<DeviceGroup> groupList;
}
