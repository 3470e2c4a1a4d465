/*
 * Runs friend and friend-request operations for a fragment. Each public method hands the call to
 * an ImAction built from the same fragment, together with an EnhanceObserver subclass whose
 * callbacks report the outcome back through the fragment's setFetchListener under a
 * FetchStatusEnum value. The two list loaders report both success and failure. The approve and
 * delete calls report only success and leave failures to EnhanceObserver's own handling. After a
 * successful delete, the matching row is also removed from the local database through the
 * application's DAO session.
 */
package cn.ralmevex.entranceguard.fetch;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.base.entity.response.DeleteFriendApplyResponse;
import cn.ralmevex.entranceguard.base.entity.response.DeleteFriendResponse;
import cn.ralmevex.entranceguard.base.entity.response.FriendApplyApprovalResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetFriendApplyListResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetFriendListResponse;
import cn.ralmevex.entranceguard.fetch.action.ImAction;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.LogUtils;

/**
 * 即时通讯获取类
 */
public class ImFetch {
    /**
     * Receives every status callback, and is also passed to ImAction and to each observer.
     */
    BaseSwipeFragment mFragment;

    private ImAction mImAction;

    public ImFetch(BaseSwipeFragment fragment) {
        mFragment = fragment;
        mImAction = new ImAction(fragment);
    }

    public void getFriendList() {
        mImAction.getFriendList(new EnhanceObserver<GetFriendListResponse>(mFragment) {
            @Override
            public void onSuccess(GetFriendListResponse result) {
                mFragment.setFetchListener(FetchStatusEnum.GET_FRIEND_SUCCESS, result);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Keeps the base observer's failure handling before the fragment is told, and the
                // null payload marks that no result exists.
                super.onFailure(e, errorMsg);
                mFragment.setFetchListener(FetchStatusEnum.GET_FRIEND_FAIL, null);
                LogUtils.d("获取联系人信息失败: " + errorMsg);
            }
        });
    }

    public void deleteFriend(final Long friendId) {
        // Unlike the list loaders, this passes a text to the observer.
        mImAction.deleteFriend(friendId, new EnhanceObserver<DeleteFriendResponse>(mFragment, "删除中") {
            @Override
            public void onSuccess(DeleteFriendResponse result) {
                mFragment.setFetchListener(FetchStatusEnum.DELETE_FRIEND_SUCCESS, result);
                // Runs only on success and after the fragment is notified, so the local row stays
                // if the server call fails. friendId is final so the anonymous observer can
                // capture it.
                BaseApplication.getInstance().getDaoSession().getFriendDao().deleteByKey(friendId);
            }
        });
    }

    public void getApplyList() {
        mImAction.getApplyList(new EnhanceObserver<GetFriendApplyListResponse>(mFragment) {
            @Override
            public void onSuccess(GetFriendApplyListResponse result) {
                mFragment.setFetchListener(FetchStatusEnum.GET_FRIEND_APPLY_SUCCESS, result);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                // Reports failure with a null result, just as getFriendList does.
                mFragment.setFetchListener(FetchStatusEnum.GET_FRIEND_APPLY_FAIL, null);
            }
        });
    }

    public void applyApproval(final Long applyId) {
        // Only success is reported here, so the fragment gets no status from this class when an
        // approval fails.
        mImAction.applyApproval(applyId, new EnhanceObserver<FriendApplyApprovalResponse>(mFragment, "添加中") {
            @Override
            public void onSuccess(FriendApplyApprovalResponse result) {
                mFragment.setFetchListener(FetchStatusEnum.FRIEND_APPLY_SUCCESS, result);
            }
        });
    }

    public void deleteApply(final  Long applyId) {
        mImAction.deleteApply(applyId, new EnhanceObserver<DeleteFriendApplyResponse>(mFragment, "删除中") {
            @Override
            public void onSuccess(DeleteFriendApplyResponse result) {
                mFragment.setFetchListener(FetchStatusEnum.DELETE_FRIEND_APPLY_SUCCESS, result);
                // Uses the same applyId as the server request as the key of the local
                // friend-request table, and only after success.
                BaseApplication.getInstance().getDaoSession().getFriendApplyDao().deleteByKey(applyId);
            }
        });
    }
}
