/*
 * Fieldless IFetchResponse type; @Data only adds equals, hashCode and toString here.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import lombok.Data;

@Data
public class DeleteCardResponse implements IFetchResponse {
}
