package cn.ralmevex.entranceguard.base.entity.request;

/**
 * 请求标记接口
 */
public interface IRequest {

}
