/*
 * Empty Lombok @Data bean that only carries the IFetchResponse marker type.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import lombok.Data;

@Data
public class UserResetPasswordResponse implements IFetchResponse {
	
}
