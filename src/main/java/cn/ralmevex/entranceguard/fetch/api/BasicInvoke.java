package cn.ralmevex.entranceguard.fetch.api;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetBannerListResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 基本信息
 */
public interface BasicInvoke {

    /**
     * 获取banner
     * @param versionBuild
     * @param terminal
     * @return
     */
    @GET("user/banners")
    Observable<BaseResponse<GetBannerListResponse>> getBanner(@Query("version_build") String versionBuild, @Query("terminal") String terminal);

}
