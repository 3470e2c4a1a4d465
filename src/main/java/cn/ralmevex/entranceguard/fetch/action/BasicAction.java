/*
 * Fetches the banner list for a version build and terminal by passing both strings unchanged to
 * the basic service, composing the result with the RxHelper transformer for the stored fragment
 * and subscribing the caller's observer.
 */
package cn.ralmevex.entranceguard.fetch.action;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetBannerListResponse;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.fetch.wrapper.RetrofitWrapper;
import cn.ralmevex.entranceguard.fetch.wrapper.RxHelper;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import io.reactivex.Observable;

public class BasicAction {

    /**
     * Set by the constructor and used only to build the transformer.
     */
    private BaseSwipeFragment mFragment;

    public BasicAction(BaseSwipeFragment fragment) {
        this.mFragment = fragment;
    }

    public void getBanner(String version_build, String terminal, EnhanceObserver<GetBannerListResponse> observer) {
        Observable<BaseResponse<GetBannerListResponse>> observable =
                RetrofitWrapper.getBasicInvoke().getBanner(version_build, terminal)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

}
