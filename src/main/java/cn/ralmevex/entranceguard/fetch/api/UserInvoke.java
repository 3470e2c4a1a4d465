package cn.ralmevex.entranceguard.fetch.api;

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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 用户服务
 */
public interface UserInvoke {

    /**
     * 登录
     * @param loginRequest
     * @return
     */
    @POST("auth/user")
    Observable<BaseResponse<UserLoginResponse>> login(@Body UserLoginRequest loginRequest);

    /**
     * 创建用户
     * @param createRequest
     * @return
     */
    @POST("users/user")
    Observable<BaseResponse<UserCreateResponse>> create(@Body UserCreateRequest createRequest);

    /**
     * 获取优惠列表
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("user/discounts")
    Observable<BaseResponse<GetDiscountListResponse>> getDiscountList(@Query("page") int pageNum, @Query("size") int pageSize);

    /**
     * 获取用户的基本信息
     * @return
     */
    @GET("user")
    Observable<BaseResponse<GetUserDetailResponse>> getDetail();

    /**
     * 重置用户的登录密码
     * @param mobile
     * @param request
     * @return
     */
    @POST("users/{mobile}/password")
    Observable<BaseResponse<UserResetPasswordResponse>> resetPassword(@Path("mobile") String mobile, @Body UserResetPasswordRequest request);

    /**
     * 更新三方用户信息
     * @param request
     * @return
     */
    @POST("user/third")
    Observable<BaseResponse<UserThirdUpdateResponse>> updateThird(@Body UserThirdUpdateRequest request);
}
