/*
 * Holds an int total and a list of Friend entries, with Lombok @Data supplying accessors and
 * equality methods.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import cn.ralmevex.entranceguard.base.entity.Friend;

import java.util.List;

import lombok.Data;

/**
 * 好友列表接口
 */
@Data
public class GetFriendListResponse implements IFetchResponse {
    private static final long serialVersionUID = 7179451959336067431L;
    /**
     * Primitive int, so it defaults to 0 if unset.
     */
    private int total;
    private List<Friend> list;
}
