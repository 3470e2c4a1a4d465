package cn.ralmevex.entranceguard.base.entity;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 报修单的一步处理记录
 * The field order is the column order of RepairHistoryDao, whose readEntity calls the all-args constructor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RepairHistory {
    private long step;
    private Date createTime;
    private String comment;
}
