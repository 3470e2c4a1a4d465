package cn.ralmevex.entranceguard.base.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Result the captcha web page hands to CaptchaBridge.toPrevious; it goes unchanged into
 * SmsSendRequest.captcha.
 */
@Data
public class Captcha implements Serializable {
    private String ticket;
}
