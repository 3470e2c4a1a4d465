package cn.ralmevex.entranceguard.base.entity.request;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 登录; setters return this. Successful logins are also kept as a JSON list under SP
 * "userRemembered".
 */
@ToString
@EqualsAndHashCode
@Accessors(chain = true)
public class UserLoginRequest implements IRequest {
    /**
     * 手机号
     */
    @Getter
    @Setter
    private String mobile;

    /**
     * 密码
     */
    @Getter
    @Setter
    private String password;
}
