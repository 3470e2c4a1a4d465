package cn.ralmevex.entranceguard.base.entity;

/**
 * Body of an HTTP 400 reply; RxExceptionUtil shows its message. It has the envelope's shape.
 */
public class ResponseEntity extends BaseResponse<Object> {
}
