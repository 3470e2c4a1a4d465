/*
 * Loads and deletes notices for a fragment. Each method forwards to a NoticeAction built from that
 * fragment and reports the result back through setFetchListener with a FetchStatusEnum value.
 * Paging values pass straight through, and a successful delete also removes the entry from the
 * local message table.
 */
package cn.ralmevex.entranceguard.fetch;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.base.entity.response.DeleteNoticeResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetNoticeListResponse;
import cn.ralmevex.entranceguard.fetch.action.NoticeAction;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

/**
 * 通知信息获取类
 */
public class NoticeFetch {
    BaseSwipeFragment mFragment;

    private NoticeAction noticeAction;

    public NoticeFetch(BaseSwipeFragment fragment) {
        mFragment = fragment;
        noticeAction = new NoticeAction(fragment);
    }

    /**
     * Passes page and size unchanged to NoticeAction, with no range check here.
     */
    public void getList(int page, int size) {
        noticeAction.getList(page, size, new EnhanceObserver<GetNoticeListResponse>(mFragment) {
            @Override
            public void onSuccess(GetNoticeListResponse result) {
                mFragment.setFetchListener(FetchStatusEnum.GET_NOTICE_SUCCESS, result);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                // A failed load reaches the fragment as GET_NOTICE_FAIL with a null result, after
                // the base handling.
                mFragment.setFetchListener(FetchStatusEnum.GET_NOTICE_FAIL, null);
            }
        });
    }

    public void delete(long topicId) {
        noticeAction.delete(topicId, new EnhanceObserver<DeleteNoticeResponse>(mFragment, "删除中") {
            @Override
            public void onSuccess(DeleteNoticeResponse result) {
                mFragment.setFetchListener(FetchStatusEnum.DELETE_NOTICE_SUCCESS, result);
                // The same topicId serves as the key of the local message table, and the row is
                // removed only after the server reports success.
                BaseApplication.getInstance().getDaoSession().getMessageDao().deleteByKey(topicId);
            }
        });
    }
}
