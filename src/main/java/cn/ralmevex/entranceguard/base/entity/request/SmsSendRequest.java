/*
 * Request body pairing a mobile number and a numeric type with a Captcha object; Lombok generates
 * chained setters returning this, plus equals, hashCode and toString.
 */
package cn.ralmevex.entranceguard.base.entity.request;

import cn.ralmevex.entranceguard.base.entity.Captcha;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Generated equals and hashCode compare the nested captcha through its own equals and hashCode.
 */
@ToString
@EqualsAndHashCode
@Accessors(chain = true)
public class SmsSendRequest implements IRequest {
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
     * captcha
     */
    @Getter
    @Setter
    private Captcha captcha;
}
