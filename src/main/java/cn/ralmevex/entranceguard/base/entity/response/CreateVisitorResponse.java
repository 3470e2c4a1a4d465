/*
 * Empty body type for the visitor creation reply; it has no fields.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import lombok.Data;

@Data
public class CreateVisitorResponse implements IFetchResponse {

}
