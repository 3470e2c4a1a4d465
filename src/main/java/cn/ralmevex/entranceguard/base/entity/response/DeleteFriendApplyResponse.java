/*
 * Empty IFetchResponse body with no fields; @Data contributes only equals, hashCode, toString.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import lombok.Data;

@Data
public class DeleteFriendApplyResponse implements IFetchResponse {
}
