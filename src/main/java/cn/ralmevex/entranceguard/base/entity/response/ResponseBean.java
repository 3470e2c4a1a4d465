package cn.ralmevex.entranceguard.base.entity.response;

/**
 * Reply to the push registration upload; nothing reads it. It has the shape of the ad API's
 * ResponseBean.
 */
public class ResponseBean extends cn.ralmevex.entranceguard.ad.ResponseBean implements IFetchResponse {
}
