/*
 * IFetchResponse with no fields; its only generated members are equals, hashCode, toString.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import lombok.Data;

@Data
public class DeleteVisitorResponse implements IFetchResponse {
}
