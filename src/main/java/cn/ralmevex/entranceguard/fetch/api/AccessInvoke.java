package cn.ralmevex.entranceguard.fetch.api;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.request.RegistrationRequest;
import cn.ralmevex.entranceguard.base.entity.response.GetAccessListResponse;
import cn.ralmevex.entranceguard.base.entity.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 授权模块
 */
public interface AccessInvoke {

    /**
     * 获取授权列表
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("user/access")
    Observable<BaseResponse<GetAccessListResponse>> getList(@Query("page") int pageNum, @Query("size") int pageSize);

    /**
     * 提交三方注册信息
     * @param request
     * @return
     */
    @POST("user/third/registration")
    Observable<BaseResponse<ResponseBean>> uploadRegistration(@Body RegistrationRequest request);

}
