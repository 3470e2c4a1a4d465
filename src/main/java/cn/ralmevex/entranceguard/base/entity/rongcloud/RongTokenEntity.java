/*
 * Holds the three string values of a token response: code, token and userId. Each is bound by
 * @SerializedName to the JSON key of the same name, so Gson keeps mapping them even if the Java
 * fields are renamed.
 */
package cn.ralmevex.entranceguard.base.entity.rongcloud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RongTokenEntity implements Serializable {
    @SerializedName("code")
    String code;
    @SerializedName("token")
    String token;
    @SerializedName("userId")
    String userId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
