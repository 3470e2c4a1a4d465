/*
 * Lombok @Data bean holding a user's mobile, id, name and two nested groups; the nested classes
 * implement Serializable, so the whole object can be serialized.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class GetUserDetailResponse implements IFetchResponse {

	private String mobile;
	private Third third;
	private String userId;
	private String userName;
	private Extra extra;

	@Data
	public static class Third implements Serializable {
		private String llId;
		private String rcToken;
	}

	@Data
	public static class Extra implements Serializable {
		private String avatar;
	}
}
