package cn.ralmevex.entranceguard.base.entity.request;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Checks an SMS code before the next step; setters return this.
 */
@ToString
@EqualsAndHashCode
@Accessors(chain = true)
public class SmsValidateRequest implements IRequest {
    /**
     * 手机号
     */
    @Getter
    @Setter
    private String mobile;

    /**
     * 类型
     */
    @Getter
    @Setter
    private Integer type;

    /**
     * 验证码
     */
    @Getter
    @Setter
    private String code;
}
