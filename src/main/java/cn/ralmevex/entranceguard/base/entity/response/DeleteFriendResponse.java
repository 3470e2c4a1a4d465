/*
 * Carries no data; an IFetchResponse whose @Data yields only equals, hashCode, toString.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import lombok.Data;

@Data
public class DeleteFriendResponse implements IFetchResponse {
}
