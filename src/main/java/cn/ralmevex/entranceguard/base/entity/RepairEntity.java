package cn.ralmevex.entranceguard.base.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 报修单
 * The field order is the column order of RepairEntityDao, whose readEntity calls the all-args constructor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RepairEntity {
    private int currentStep;
    private int propertyId;
    private String propertyName;
    private long requestId;
    private List<String> imgList;
    private String detail;
    private String title;
    private List<RepairHistory> history;
    private int type;
}
