package cn.ralmevex.entranceguard.base.entity;

import lombok.Data;

/**
 * Envelope of every API response: {"code":200,"message":"…","data":{…}}. BaseObserver treats only
 * code 200 as success.
 */
@Data
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;
}
