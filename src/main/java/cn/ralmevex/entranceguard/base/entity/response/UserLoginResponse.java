/*
 * Same shape as GetUserDetailResponse plus a token string, as a Lombok @Data bean whose nested
 * classes are Serializable for whole-object serialization.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserLoginResponse implements IFetchResponse {

	private String mobile;
	private Third third;
	private String userId;
	private String userName;
	private String token;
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
