package cn.ralmevex.entranceguard.base.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 联系物业的工单（报修及其他）
 * The field order is the column order of ContactDao, whose readEntity calls the all-args constructor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Contact implements Serializable {
    private Long topicId;
    private String title;
    private String content;
    private String memberName;
    private String createTime;
    private int type;
    private int current;
}
