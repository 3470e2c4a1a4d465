/*
 * Sends and checks SMS verification codes for a fragment by passing the request objects to a
 * SmsAction built from that fragment. Only success is reported back through setFetchListener.
 * Failures are left to EnhanceObserver's handling, so the fragment gets no failure status from
 * this class.
 */
package cn.ralmevex.entranceguard.fetch;

import cn.ralmevex.entranceguard.base.entity.request.SmsSendRequest;
import cn.ralmevex.entranceguard.base.entity.request.SmsValidateRequest;
import cn.ralmevex.entranceguard.base.entity.response.SmsSendResponse;
import cn.ralmevex.entranceguard.base.entity.response.SmsValidateResponse;
import cn.ralmevex.entranceguard.fetch.action.SmsAction;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

/**
 * 短信数据获取类
 */
public class SmsFetch {
    BaseSwipeFragment mFragment;

    private SmsAction smsAction;

    public SmsFetch(BaseSwipeFragment fragment) {
        mFragment = fragment;
        smsAction = new SmsAction(fragment);
    }

    public void send(SmsSendRequest smsSendRequest) {
        // Forwards the request object unchanged, with no checks made here.
        smsAction.send(smsSendRequest, new EnhanceObserver<SmsSendResponse>(mFragment, "发送中") {
            @Override
            public void onSuccess(SmsSendResponse result) {
                mFragment.setFetchListener(FetchStatusEnum.SMS_SEND_SUCCESS, result);
            }
        });
    }

    public void validate(SmsValidateRequest smsValidateRequest) {
        smsAction.validate(smsValidateRequest, new EnhanceObserver<SmsValidateResponse>(mFragment, "验证中") {
            @Override
            public void onSuccess(SmsValidateResponse result) {
                // The fragment tells this result apart from a send result only by the status
                // value.
                mFragment.setFetchListener(FetchStatusEnum.SMS_VALIDATE_SUCCESS, result);
            }
        });
    }
}
