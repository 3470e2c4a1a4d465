package cn.ralmevex.entranceguard.fetch.api;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetContactListResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 联系人模块
 */
public interface ContactInvoke {

    /**
     * 获取联系人列表
     * @param type
     * @param page
     * @param size
     * @return
     */
    @GET("user/contacts")
    Observable<BaseResponse<GetContactListResponse>> getList(@Query("type") int type,
                                                             @Query("page") int page,
                                                             @Query("size") int size);
}
