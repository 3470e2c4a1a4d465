package cn.ralmevex.entranceguard.base.entity.request;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 注册; setters return this.
 */
@ToString
@EqualsAndHashCode
@Accessors(chain = true)
public class UserCreateRequest implements IRequest {
    /**
     * 手机号
     */
    @Getter
    @Setter
    private String mobile;

    /**
     * 验证码
     */
    @Getter
    @Setter
    private String code;

    /**
     * 密码
     */
    @Getter
    @Setter
    private String password;
}
