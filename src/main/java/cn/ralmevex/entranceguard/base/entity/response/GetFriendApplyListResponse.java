/*
 * Combines an int total with a list of FriendApply entries; @Data generates getters, setters,
 * equals and toString.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import cn.ralmevex.entranceguard.base.entity.FriendApply;

import java.util.List;

import lombok.Data;

/**
 * 好友申请列表接口
 */
@Data
public class GetFriendApplyListResponse implements IFetchResponse {
    private static final long serialVersionUID = 7179451959336057431L;
    /**
     * Reads 0 when unset; list remains null instead.
     */
    private int total;
    private List<FriendApply> list;
}
