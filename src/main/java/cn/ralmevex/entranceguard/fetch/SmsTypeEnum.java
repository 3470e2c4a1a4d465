package cn.ralmevex.entranceguard.fetch;

import cn.ralmevex.entranceguard.base.constant.Constants;

/**
 * 短信验证码类型, sent as the request's type; the codes are those of Constants.SMS_CODE_TYPE.
 */
public enum SmsTypeEnum {
    CREATE_USER(Constants.SMS_CODE_TYPE.REGISTER),
    FORGET_PASSWORD(Constants.SMS_CODE_TYPE.RESET);

    private final Constants.SMS_CODE_TYPE type;

    SmsTypeEnum(Constants.SMS_CODE_TYPE type) {
        this.type = type;
    }

    public Integer getValue() {
        return type.code;
    }
}
