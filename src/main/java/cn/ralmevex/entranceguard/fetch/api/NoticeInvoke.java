package cn.ralmevex.entranceguard.fetch.api;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.response.DeleteNoticeResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetNoticeListResponse;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 通知模块
 */
public interface NoticeInvoke {

    /**
     * 获取通知列表
     * @param page
     * @param size
     * @return
     */
    @GET("user/notices")
    Observable<BaseResponse<GetNoticeListResponse>> getList(@Query("page") int page, @Query("size") int size);

    /**
     * 删除通知
     * @param topicId
     * @return
     */
    @DELETE("user/notices/{topicId}")
    Observable<BaseResponse<DeleteNoticeResponse>> delete(@Path("topicId") long topicId);
}
