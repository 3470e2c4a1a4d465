package cn.ralmevex.entranceguard.base.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 好友
 * The field order is the column order of FriendDao, whose readEntity calls the all-args constructor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Friend implements Serializable {
    private Long userId;
    private String userName;
    private String mobile;
    private String avatar;
}
