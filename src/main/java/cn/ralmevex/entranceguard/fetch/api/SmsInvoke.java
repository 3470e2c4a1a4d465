package cn.ralmevex.entranceguard.fetch.api;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.request.SmsSendRequest;
import cn.ralmevex.entranceguard.base.entity.request.SmsValidateRequest;
import cn.ralmevex.entranceguard.base.entity.response.SmsSendResponse;
import cn.ralmevex.entranceguard.base.entity.response.SmsValidateResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 短信服务
 */
public interface SmsInvoke {

    /**
     * 发送短信
     * @param request
     * @return
     */
    @POST("push/sms")
    Observable<BaseResponse<SmsSendResponse>> send(@Body SmsSendRequest request);

    /**
     * 验证码校验
     * @param request
     * @return
     */
    @POST("push/sms/validate")
    Observable<BaseResponse<SmsValidateResponse>> validate(@Body SmsValidateRequest request);
}
