/*
 * Issues the two access requests, a paged list fetch and a registration upload, each built from
 * the access service that RetrofitWrapper returns. Every call composes the service observable with
 * a transformer that RxHelper builds from the fragment given at construction, then subscribes the
 * caller's observer, so results and errors reach that observer instead of a return value.
 */
package cn.ralmevex.entranceguard.fetch.action;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.request.RegistrationRequest;
import cn.ralmevex.entranceguard.base.entity.response.GetAccessListResponse;
import cn.ralmevex.entranceguard.base.entity.response.ResponseBean;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.fetch.wrapper.RetrofitWrapper;
import cn.ralmevex.entranceguard.fetch.wrapper.RxHelper;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import io.reactivex.Observable;

public class AccessAction {

    /**
     * Fragment handed to every RxHelper transformer; it is set once by the constructor and shared
     * by both methods.
     */
    private BaseSwipeFragment mFragment;

    public AccessAction(BaseSwipeFragment fragment) {
        this.mFragment = fragment;
    }

    public void getList(int pageNum, int pageSize, EnhanceObserver<GetAccessListResponse> observer) {
        Observable<BaseResponse<GetAccessListResponse>> observable =
                RetrofitWrapper.getAccessInvoke().getList(pageNum, pageSize)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

    public void uploadRegistration(RegistrationRequest registrationRequest, EnhanceObserver<ResponseBean> observer) {
        Observable<BaseResponse<ResponseBean>> observable =
                RetrofitWrapper.getAccessInvoke().uploadRegistration(registrationRequest)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }
}
