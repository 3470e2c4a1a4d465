package cn.ralmevex.entranceguard.base.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 好友申请
 * The field order is the column order of FriendApplyDao, whose readEntity calls the all-args constructor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FriendApply implements Serializable {
    private Long applyId;
    private String userName;
    private String comment;
    private String avatar;
    private String createTime;
}
