package cn.ralmevex.entranceguard.base.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 访客申请与访客授权的合并列表项
 * The field order is the column order of VisitorMixDao, whose readEntity calls the all-args constructor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class VisitorMix implements Serializable {
    private Long id;
    private Integer applyId;
    private Long accessId;
    private String userName;
    private String mobile;
    private String comment;
    private String createTime;
    private String memberName;
    private Integer limitNum;
    private String startTime;
    private String endTime;
    private String code;
}
