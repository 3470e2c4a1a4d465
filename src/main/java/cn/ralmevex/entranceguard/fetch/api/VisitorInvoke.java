package cn.ralmevex.entranceguard.fetch.api;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.request.CreateVisitorRequest;
import cn.ralmevex.entranceguard.base.entity.response.CreateVisitorResponse;
import cn.ralmevex.entranceguard.base.entity.response.DeleteVisitorApplyResponse;
import cn.ralmevex.entranceguard.base.entity.response.DeleteVisitorResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetVisitorMixListResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 访客模块
 */
public interface VisitorInvoke {

    /**
     * 获取被访客申请及访客列表
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("user/access/visitors/mix")
    Observable<BaseResponse<GetVisitorMixListResponse>> getMixList(@Query("page")int pageNum, @Query("size")int pageSize);

    /**
     * 创建访客
     * @param createVisitorRequest
     * @return
     */
    @POST("user/access/visitors")
    Observable<BaseResponse<CreateVisitorResponse>> create(@Body CreateVisitorRequest createVisitorRequest);

    /**
     * 删除访客申请
     * @param applyId
     * @return
     */
    @DELETE("access/applies/{applyId}")
    Observable<BaseResponse<DeleteVisitorApplyResponse>> deleteApply(@Path("applyId") int applyId);

    /**
     * 删除访客
     * @param accessId
     * @return
     */
    @DELETE("user/access/visitors/{accessId}")
    Observable<BaseResponse<DeleteVisitorResponse>> delete(@Path("accessId") long accessId);
}
