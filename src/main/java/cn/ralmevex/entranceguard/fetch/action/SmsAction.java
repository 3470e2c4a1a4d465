/*
 * Sends an SMS request and validates with an SmsValidateRequest through the SMS service, passing
 * each request object through untouched. Both methods compose the service observable with the
 * RxHelper transformer for the stored fragment and subscribe the caller's observer; the class
 * itself does not tie the two calls together, so any order between sending and validating is left
 * to the caller.
 */
package cn.ralmevex.entranceguard.fetch.action;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.request.SmsSendRequest;
import cn.ralmevex.entranceguard.base.entity.request.SmsValidateRequest;
import cn.ralmevex.entranceguard.base.entity.response.SmsSendResponse;
import cn.ralmevex.entranceguard.base.entity.response.SmsValidateResponse;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.fetch.wrapper.RetrofitWrapper;
import cn.ralmevex.entranceguard.fetch.wrapper.RxHelper;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import io.reactivex.Observable;

public class SmsAction {

    private BaseSwipeFragment mFragment;

    public SmsAction(BaseSwipeFragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Each call builds and subscribes a new chain, so repeated calls are not merged.
     */
    public void send(SmsSendRequest smsSendRequest, EnhanceObserver<SmsSendResponse> observer) {
        Observable<BaseResponse<SmsSendResponse>> observable =
                RetrofitWrapper.getSmsInvoke().send(smsSendRequest)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

    public void validate(SmsValidateRequest smsValidateRequest, EnhanceObserver<SmsValidateResponse> observer) {
        Observable<BaseResponse<SmsValidateResponse>> observable =
                RetrofitWrapper.getSmsInvoke().validate(smsValidateRequest)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

}
