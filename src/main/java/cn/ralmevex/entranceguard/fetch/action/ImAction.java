/*
 * Wraps five friend-related calls on the IM service: loading friends, loading friend applications,
 * approving an application, and deleting a friend or an application. Each method takes the service
 * observable, composes it with the RxHelper transformer built from the fragment stored at
 * construction, and subscribes the caller's observer, so every call shares that one fragment. The
 * methods keep no state between calls and can be invoked in any order.
 */
package cn.ralmevex.entranceguard.fetch.action;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.response.DeleteFriendApplyResponse;
import cn.ralmevex.entranceguard.base.entity.response.DeleteFriendResponse;
import cn.ralmevex.entranceguard.base.entity.response.FriendApplyApprovalResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetFriendApplyListResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetFriendListResponse;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.fetch.wrapper.RetrofitWrapper;
import cn.ralmevex.entranceguard.fetch.wrapper.RxHelper;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import io.reactivex.Observable;

public class ImAction {

    /**
     * Shared by all five methods for building the transformer.
     */
    private BaseSwipeFragment mFragment;

    public ImAction(BaseSwipeFragment fragment) {
        this.mFragment = fragment;
    }

    /************************************* 好友列表 *************************************/

    public void getFriendList(EnhanceObserver<GetFriendListResponse> observer) {
        Observable<BaseResponse<GetFriendListResponse>> observable =
                RetrofitWrapper.getImInvoke().getFriendList()
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

    /**
     * Same chain as getFriendList but against the service's getApplyList, typed with
     * GetFriendApplyListResponse.
     */
    public void getApplyList(EnhanceObserver<GetFriendApplyListResponse> observer) {
        Observable<BaseResponse<GetFriendApplyListResponse>> observable =
                RetrofitWrapper.getImInvoke().getApplyList()
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

    /************************************* approval *************************************/

    public void applyApproval(Long applyId, EnhanceObserver<FriendApplyApprovalResponse> observer) {
        // The boxed Long applyId is passed through as given, with no check in this class.
        Observable<BaseResponse<FriendApplyApprovalResponse>> observable =
                RetrofitWrapper.getImInvoke().applyApproval(applyId)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

    /**
     * Sends its id to the service's deleteFriend, whereas deleteApply below sends its id to the
     * service's deleteApply.
     */
    public void deleteFriend(Long id, EnhanceObserver<DeleteFriendResponse> observer) {
        Observable<BaseResponse<DeleteFriendResponse>> observable =
                RetrofitWrapper.getImInvoke().deleteFriend(id)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

    public void deleteApply(Long id, EnhanceObserver<DeleteFriendApplyResponse> observer) {
        Observable<BaseResponse<DeleteFriendApplyResponse>> observable =
                RetrofitWrapper.getImInvoke().deleteApply(id)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

}
