package cn.ralmevex.entranceguard.base.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 公告
 * The field order is the column order of MessageDao, whose readEntity calls the all-args constructor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Message implements Serializable {
    private Long topicId;
    private String title;
    private String content;
    private String memberName;
    private String createTime;
    private int status;
}
