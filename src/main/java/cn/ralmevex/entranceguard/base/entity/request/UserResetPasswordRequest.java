/*
 * Request body carrying a password and a verification code as strings; Lombok generates chained
 * setters returning this, plus equals, hashCode and toString.
 */
package cn.ralmevex.entranceguard.base.entity.request;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@ToString
@EqualsAndHashCode
@Accessors(chain = true)
public class UserResetPasswordRequest implements IRequest {

    /**
     * 密码
     */
    @Getter
    @Setter
    private String password;

    /**
     * 验证码
     */
    @Getter
    @Setter
    private String code;
}
