/*
 * Lists notices page by page and deletes a notice by id, each by calling the notice service,
 * composing the observable with the RxHelper transformer for the stored fragment, and subscribing
 * the caller's observer.
 */
package cn.ralmevex.entranceguard.fetch.action;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.response.DeleteNoticeResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetNoticeListResponse;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.fetch.wrapper.RetrofitWrapper;
import cn.ralmevex.entranceguard.fetch.wrapper.RxHelper;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import io.reactivex.Observable;

public class NoticeAction {

    private BaseSwipeFragment mFragment;

    public NoticeAction(BaseSwipeFragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * page and size go to the service unchanged; no bounds check is made here.
     */
    public void getList(int page, int size, EnhanceObserver<GetNoticeListResponse> observer) {
        Observable<BaseResponse<GetNoticeListResponse>> observable =
                RetrofitWrapper.getNoticeInvoke().getList(page, size)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

    /**
     * Takes a primitive long, so unlike ImAction's Long ids it cannot be null.
     */
    public void delete(long id, EnhanceObserver<DeleteNoticeResponse> observer) {
        Observable<BaseResponse<DeleteNoticeResponse>> observable =
                RetrofitWrapper.getNoticeInvoke().delete(id)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

}
