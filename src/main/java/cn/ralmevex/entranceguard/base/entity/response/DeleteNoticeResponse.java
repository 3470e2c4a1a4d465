/*
 * Fieldless response type implementing IFetchResponse; Lombok adds just equals, hashCode and
 * toString.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import lombok.Data;

@Data
public class DeleteNoticeResponse implements IFetchResponse {
}
