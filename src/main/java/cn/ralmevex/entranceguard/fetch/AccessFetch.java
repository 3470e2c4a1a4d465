/*
 * Bridges a BaseSwipeFragment to AccessAction requests. Each public method hands AccessAction an
 * EnhanceObserver bound to the same fragment, and that observer's callbacks report back through
 * the fragment's setFetchListener with a FetchStatusEnum value. getList picks one of two observers
 * depending on whether a loading message is given. uploadRegistration sends a registration id and
 * tells the fragment nothing.
 */
package cn.ralmevex.entranceguard.fetch;

import android.util.Log;

import cn.ralmevex.entranceguard.base.entity.request.RegistrationRequest;
import cn.ralmevex.entranceguard.base.entity.response.GetAccessListResponse;
import cn.ralmevex.entranceguard.base.entity.response.ResponseBean;
import cn.ralmevex.entranceguard.fetch.action.AccessAction;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.SPStaticUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 钥匙
 */
public class AccessFetch {

    /**
     * Built once in the constructor from the same fragment, so every request from this instance
     * goes through one action.
     */
    private AccessAction accessAction;
    BaseSwipeFragment mFragment;

    // ----------------------------------------- 相关API请求 --------------------------------------//

    public AccessFetch(BaseSwipeFragment fragment) {
        mFragment = fragment;
        accessAction = new AccessAction(fragment);
    }

    /**
     * 分享申请列表
     */
    public void getList(int page,int size,String loadingMessage) {
        //传递加载中动画文字，为空不显示加载动画
        if (StringUtils.isEmpty(loadingMessage))
            accessAction.getList(page,size, new EnhanceObserver<GetAccessListResponse>(mFragment) {
                // Hands the parsed list to the fragment tagged GET_ACCESS_SUCCESS.
                @Override
                public void onSuccess(GetAccessListResponse result) {
                    mFragment.setFetchListener(FetchStatusEnum.GET_ACCESS_SUCCESS,result);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    // Calling super first keeps EnhanceObserver's own failure handling. The
                    // fragment then receives GET_ACCESS_FAIL with a null payload, so its listener
                    // must accept null.
                    super.onFailure(e, errorMsg);
                    mFragment.setFetchListener(FetchStatusEnum.GET_ACCESS_FAIL,null);
                }
            });
        else
            accessAction.getList(page,size, new EnhanceObserver<GetAccessListResponse>(mFragment, loadingMessage) {
                @Override
                public void onSuccess(GetAccessListResponse result) {
                    mFragment.setFetchListener(FetchStatusEnum.GET_ACCESS_SUCCESS,result);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    super.onFailure(e, errorMsg);
                    mFragment.setFetchListener(FetchStatusEnum.GET_ACCESS_FAIL,null);
                }
            });
    }

    /**
     * The outcome is never passed to the fragment: success does nothing and failure only runs the
     * base handling.
     */
    public void uploadRegistration(String id) {
        // Logs only whether a stored "userToken" exists, never its value.
        Log.i("app_token",StringUtils.isEmpty(SPStaticUtils.getString("userToken")) ? "no token" : "token present");
        accessAction.uploadRegistration(new RegistrationRequest().setRegistrationId(id), new EnhanceObserver<ResponseBean>(mFragment) {
            @Override
            public void onSuccess(ResponseBean result) {
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
            }
        });
    }
}
