/*
 * Empty IFetchResponse with no fields, so @Data generates no accessors at all.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import lombok.Data;

@Data
public class DeleteVisitorApplyResponse implements IFetchResponse {

}
