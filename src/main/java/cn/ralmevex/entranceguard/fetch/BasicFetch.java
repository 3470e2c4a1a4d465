/*
 * Requests the banner list for the installed app's version name with the platform "android". A
 * successful response is serialized to JSON and stored under the "banner" preference key before
 * the fragment is notified with GET_BANNER_SUCCESS. A failure notifies it with GET_BANNER_FAIL and
 * a null payload.
 */
package cn.ralmevex.entranceguard.fetch;

import cn.ralmevex.entranceguard.base.entity.response.GetBannerListResponse;
import cn.ralmevex.entranceguard.fetch.action.BasicAction;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.utils.JsonUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;

/**
 * 基础请求
 */
public class BasicFetch {

    private BasicAction basicAction;
    BaseSwipeFragment mFragment;

    // ----------------------------------------- 相关API请求 --------------------------------------//

    public BasicFetch(BaseSwipeFragment fragment) {
        mFragment = fragment;
        basicAction = new BasicAction(fragment);
    }

    /**
     * 获取所有banner
     */
    public void getBanner() {
        // AppUtils.getAppVersionName reads the running app's own version name at call time, so the
        // request always reflects the installed build.
        basicAction.getBanner(AppUtils.getAppVersionName(),"android", new EnhanceObserver<GetBannerListResponse>(mFragment) {
            @Override
            public void onSuccess(GetBannerListResponse result) {
                // Caching happens before the listener call, so the fragment can already read the
                // stored copy when it is notified. Each success overwrites the previous value.
                SPStaticUtils.put("banner",JsonUtil.create().toJsonString(result));
                mFragment.setFetchListener(FetchStatusEnum.GET_BANNER_SUCCESS, result);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Super keeps EnhanceObserver's default failure behaviour. The cached banner is
                // left untouched on failure.
                super.onFailure(e, errorMsg);
                mFragment.setFetchListener(FetchStatusEnum.GET_BANNER_FAIL, null);
            }
        });
    }
}
