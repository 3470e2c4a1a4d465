/*
 * Holds no data; @Data gives this IFetchResponse type equals, hashCode and toString.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import lombok.Data;

@Data
public class FriendApplyApprovalResponse implements IFetchResponse {
}
