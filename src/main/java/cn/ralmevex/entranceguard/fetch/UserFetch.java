/*
 * Wraps the user requests of UserAction for one fragment. Each public method passes its arguments
 * to UserAction together with an EnhanceObserver bound to that fragment. On success, the observer
 * hands the response back through setFetchListener, tagged with a FetchStatusEnum value that names
 * the call. The constructor's fragment is shared by the action and every observer. Login also
 * keeps a list of remembered logins in shared preferences, and the discount list is the only call
 * here that overrides failure handling.
 */
package cn.ralmevex.entranceguard.fetch;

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
import cn.ralmevex.entranceguard.fetch.action.UserAction;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UserFetch {
    /**
     * Receives every result; the same instance was given to UserAction and to each observer, so
     * callbacks always land on the fragment that created this object.
     */
    BaseSwipeFragment mFragment;
    private UserAction userAction;

    public UserFetch(BaseSwipeFragment fragment) {
        this.mFragment = fragment;
        this.userAction = new UserAction(fragment);
    }

    public void login(UserLoginRequest userLoginRequest) {
        this.userAction.login(userLoginRequest, new EnhanceObserver<UserLoginResponse>(mFragment, "登录中") {
            @Override
            public void onSuccess(UserLoginResponse userLoginResponse) {
                // Remember this login, replacing any earlier entry with the same mobile
                List<UserLoginRequest> userLoginRequestList = new ArrayList<>();

                // An absent or empty stored value skips parsing and starts a fresh list, so the
                // first login stores a list with one entry.
                String userRemembered = SPStaticUtils.getString("userRemembered");
                if (StringUtils.isNotEmpty(userRemembered)) {
                    List<UserLoginRequest> existUserLoginRequestList = GsonUtils.fromJson(userRemembered, GsonUtils.getListType(UserLoginRequest.class));
                    for (UserLoginRequest existUserLoginRequest : existUserLoginRequestList) {
                        // Entries whose mobile equals the current one are dropped. For example,
                        // with stored [A, B] and a new login for B's mobile, the list becomes [A,
                        // B-new], so each mobile appears at most once.
                        if (userLoginRequest.getMobile().equals(existUserLoginRequest.getMobile())) {
                            continue;
                        }
                        userLoginRequestList.add(existUserLoginRequest);
                    }
                }
                // Appending last keeps the list ordered from least to most recently used login.
                userLoginRequestList.add(userLoginRequest);
                // The whole list is rewritten on every successful login, replacing the previous
                // value.
                SPStaticUtils.put("userRemembered", GsonUtils.toJson(userLoginRequestList));

                // The fragment is notified only after the remembered list has been saved.
                mFragment.setFetchListener(FetchStatusEnum.USER_LOGIN_SUCCESS, userLoginResponse);
            }
        });
    }

    public void getDetail() {
        this.userAction.getDetail(new EnhanceObserver<GetUserDetailResponse>(mFragment) {
            @Override
            public void onSuccess(GetUserDetailResponse getUserDetailResponse) {
                mFragment.setFetchListener(FetchStatusEnum.USER_GET_DETAIL_SUCCESS, getUserDetailResponse);
            }
        });
    }

    public void resetPassword(String mobile, UserResetPasswordRequest userResetPasswordRequest) {
        this.userAction.resetPassword(mobile, userResetPasswordRequest, new EnhanceObserver<UserResetPasswordResponse>(mFragment, "重置密码中") {
            @Override
            public void onSuccess(UserResetPasswordResponse userResetPasswordResponse) {
                mFragment.setFetchListener(FetchStatusEnum.USER_RESET_PASSWORD_SUCCESS, userResetPasswordResponse);
            }
        });
    }

    public void create(UserCreateRequest userCreateRequest) {
        this.userAction.create(userCreateRequest, new EnhanceObserver<UserCreateResponse>(mFragment, "注册中") {
            @Override
            public void onSuccess(UserCreateResponse userCreateResponse) {
                mFragment.setFetchListener(FetchStatusEnum.USER_CREATE_SUCCESS, userCreateResponse);
            }
        });
    }

    public void updateThird(UserThirdUpdateRequest userThirdUpdateRequest) {
        // Uses the boolean constructor variant of EnhanceObserver, unlike the other calls, which
        // pass a message or nothing.
        this.userAction.updateThird(userThirdUpdateRequest, new EnhanceObserver<UserThirdUpdateResponse>(mFragment, false) {
            @Override
            public void onSuccess(UserThirdUpdateResponse userThirdUpdateResponse) {
                mFragment.setFetchListener(FetchStatusEnum.USER_THIRD_UPDATE_SUCCESS, userThirdUpdateResponse);
            }
        });
    }

    /**
     * Page and size are forwarded unchanged to UserAction.
     */
    public void getDiscountList(int page, int size) {
        this.userAction.getDiscountList(page, size, new EnhanceObserver<GetDiscountListResponse>(mFragment) {
            @Override
            public void onSuccess(GetDiscountListResponse getDiscountListResponse) {
                mFragment.setFetchListener(FetchStatusEnum.GET_DISCOUNT_SUCCESS, getDiscountListResponse);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // The default failure handling runs first. The fragment then gets
                // GET_DISCOUNT_FAIL with a null payload, so its listener must accept a null
                // response for this status.
                super.onFailure(e, errorMsg);
                mFragment.setFetchListener(FetchStatusEnum.GET_DISCOUNT_FAIL, null);
            }
        });
    }
}
