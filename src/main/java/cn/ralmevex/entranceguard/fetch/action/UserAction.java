/*
 * Groups six user-service calls: login, password reset, account creation, detail lookup,
 * updateThird and a paged discount list. Every method follows one pattern: get the user service
 * from RetrofitWrapper, call the matching method with the caller's arguments unchanged, compose
 * the observable with the RxHelper transformer built from the fragment stored at construction, and
 * subscribe the caller's observer. No method returns a value or keeps state, so results, errors
 * and their ordering are handled only by the observers the caller supplies.
 */
package cn.ralmevex.entranceguard.fetch.action;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.request.UserCreateRequest;
import cn.ralmevex.entranceguard.base.entity.request.UserLoginRequest;
import cn.ralmevex.entranceguard.base.entity.request.UserResetPasswordRequest;
import cn.ralmevex.entranceguard.base.entity.request.UserThirdUpdateRequest;
import cn.ralmevex.entranceguard.base.entity.response.GetDiscountListResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetUserDetailResponse;
import cn.ralmevex.entranceguard.base.entity.response.UserCreateResponse;
import cn.ralmevex.entranceguard.base.entity.response.UserLoginResponse;
import cn.ralmevex.entranceguard.base.entity.response.UserResetPasswordResponse;
import cn.ralmevex.entranceguard.base.entity.response.UserThirdUpdateResponse;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.fetch.wrapper.RetrofitWrapper;
import cn.ralmevex.entranceguard.fetch.wrapper.RxHelper;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import io.reactivex.Observable;

public class UserAction {

    /**
     * Shared fragment for all six methods; it is never reassigned after the constructor.
     */
    private BaseSwipeFragment mFragment;

    public UserAction(BaseSwipeFragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * login and create forward their request objects as is; nothing here reads or alters them.
     */
    public void login(UserLoginRequest userLoginRequest, EnhanceObserver<UserLoginResponse> observer) {
        Observable<BaseResponse<UserLoginResponse>> observable =
                RetrofitWrapper.getUserInvoke().login(userLoginRequest)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

    /**
     * The mobile string travels as a separate argument next to the request body; both go to the
     * service's resetPassword in that order.
     */
    public void resetPassword(String mobile,
                              UserResetPasswordRequest userResetPasswordRequest,
                              EnhanceObserver<UserResetPasswordResponse> observer) {
        Observable<BaseResponse<UserResetPasswordResponse>> observable =
                RetrofitWrapper.getUserInvoke().resetPassword(mobile,userResetPasswordRequest)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

    public void create(UserCreateRequest userCreateRequest, EnhanceObserver<UserCreateResponse> observer) {
        Observable<BaseResponse<UserCreateResponse>> observable =
                RetrofitWrapper.getUserInvoke().create(userCreateRequest)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

    /**
     * getDetail is the only call here that sends no argument to the service.
     */
    public void getDetail(EnhanceObserver<GetUserDetailResponse> observer) {
        Observable<BaseResponse<GetUserDetailResponse>> observable =
                RetrofitWrapper.getUserInvoke().getDetail()
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

    public void updateThird(UserThirdUpdateRequest thirdUpdateRequest, EnhanceObserver<UserThirdUpdateResponse> observer) {
        Observable<BaseResponse<UserThirdUpdateResponse>> observable =
                RetrofitWrapper.getUserInvoke().updateThird(thirdUpdateRequest)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

    /**
     * page and size are passed unchanged, with no range check in this class.
     */
    public void getDiscountList(int page,int size,
                                EnhanceObserver<GetDiscountListResponse> observer) {
        Observable<BaseResponse<GetDiscountListResponse>> observable =
                RetrofitWrapper.getUserInvoke().getDiscountList(page,size)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

}
