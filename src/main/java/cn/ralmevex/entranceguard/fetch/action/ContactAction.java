/*
 * Requests one page of contacts of a given type: the type, page number and page size go unchanged
 * to the contact service, the observable is composed with RxHelper's transformer for the stored
 * fragment, and the caller's observer is subscribed to it.
 */
package cn.ralmevex.entranceguard.fetch.action;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetContactListResponse;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.fetch.wrapper.RetrofitWrapper;
import cn.ralmevex.entranceguard.fetch.wrapper.RxHelper;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import io.reactivex.Observable;

public class ContactAction {

    private BaseSwipeFragment mFragment;

    public ContactAction(BaseSwipeFragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Nothing is returned; the outcome arrives only through the observer.
     */
    public void getList(int type, int pageNum, int pageSize, EnhanceObserver<GetContactListResponse> observer) {
        Observable<BaseResponse<GetContactListResponse>> observable =
                RetrofitWrapper.getContactInvoke().getList(type, pageNum, pageSize)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

}
