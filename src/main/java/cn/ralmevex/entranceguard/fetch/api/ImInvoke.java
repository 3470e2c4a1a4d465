package cn.ralmevex.entranceguard.fetch.api;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.response.DeleteFriendApplyResponse;
import cn.ralmevex.entranceguard.base.entity.response.DeleteFriendResponse;
import cn.ralmevex.entranceguard.base.entity.response.FriendApplyApprovalResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetFriendApplyListResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetFriendListResponse;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * IM服务
 */
public interface ImInvoke {

    /**
     * 获取好友列表
     */
    @GET("im/friends")
    Observable<BaseResponse<GetFriendListResponse>> getFriendList();

    /**
     * 删除好友
     */
    @DELETE("im/friends/{friendId}")
    Observable<BaseResponse<DeleteFriendResponse>> deleteFriend(@Path("friendId") long friendId);

    /**
     * 获取好友申请列表
     */
    @GET("im/friend/applies")
    Observable<BaseResponse<GetFriendApplyListResponse>> getApplyList();

    /**
     * 审批好友申请
     */
    @PUT("im/friend/applies/{applyId}/enable")
    Observable<BaseResponse<FriendApplyApprovalResponse>> applyApproval(@Path("applyId") long applyId);

    /**
     * 删除好友申请
     */
    @DELETE("im/friend/applies/{applyId}")
    Observable<BaseResponse<DeleteFriendApplyResponse>> deleteApply(@Path("applyId") long applyId);
}
