/*
 * Wraps the visitor requests made through VisitorAction and passes each result to a screen through
 * setFetchListener, tagged with a FetchStatusEnum value. getMixList, deleteApply and delete report
 * to mFragment, so they need an instance built with the fragment constructor. create reports to
 * mBaseView and needs the view constructor. After a successful server delete, the matching
 * VisitorMix row is also removed from the local greenDAO store.
 */
package cn.ralmevex.entranceguard.fetch;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.base.entity.VisitorMix;
import cn.ralmevex.entranceguard.base.entity.request.CreateVisitorRequest;
import cn.ralmevex.entranceguard.base.entity.response.CreateVisitorResponse;
import cn.ralmevex.entranceguard.base.entity.response.DeleteVisitorApplyResponse;
import cn.ralmevex.entranceguard.base.entity.response.DeleteVisitorResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetVisitorMixListResponse;
import cn.ralmevex.entranceguard.fetch.action.VisitorAction;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.fetch.wrapper.SimpleObserver;
import cn.ralmevex.entranceguard.greendao.gen.VisitorMixDao;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.base.BaseView;

import com.blankj.utilcode.util.ToastUtils;

public class VisitorFetch {
    private VisitorAction visitorAction;

    BaseSwipeFragment mFragment;
    BaseView mBaseView;

    /**
     * The fragment is passed to both the observers and VisitorAction; mBaseView stays null here.
     */
    public VisitorFetch(BaseSwipeFragment fragment) {
        mFragment = fragment;
        visitorAction = new VisitorAction(fragment);
    }

    /**
     * mFragment stays null with this constructor, so only create can be used.
     */
    public VisitorFetch(BaseView baseView) {
        mBaseView = baseView;
        visitorAction = new VisitorAction();
    }

    /**
     * On success the response goes to the fragment; on failure the fragment gets the fail status
     * with a null result.
     */
    public void getMixList(int page, int size) {
        visitorAction.getMixList(page, size, new EnhanceObserver<GetVisitorMixListResponse>(mFragment) {
            @Override
            public void onSuccess(GetVisitorMixListResponse result) {
                mFragment.setFetchListener(FetchStatusEnum.GET_VISITOR_MIX_SUCCESS, result);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // The default failure handling runs before the fragment is told about the failure.
                super.onFailure(e, errorMsg);
                mFragment.setFetchListener(FetchStatusEnum.GET_VISITOR_MIX_FAIL, null);
            }
        });
    }

    /**
     * Only success is handled here, so a failed delete gets just the default EnhanceObserver
     * handling and leaves the local row in place.
     */
    public void deleteApply(final int applyId) {
        visitorAction.deleteApply(applyId, new EnhanceObserver<DeleteVisitorApplyResponse>(mFragment, "删除中") {
            @Override
            public void onSuccess(DeleteVisitorApplyResponse result) {
                mFragment.setFetchListener(FetchStatusEnum.DELETE_VISITOR_APPLY_SUCCESS, result);
                // The fragment is notified before the cached row is removed, and unique() expects
                // at most one row with this applyId.
                VisitorMix visitorMix = BaseApplication.getInstance().getDaoSession()
                        .getVisitorMixDao().queryBuilder().where(VisitorMixDao.Properties.ApplyId.eq(applyId)).unique();
                // If no local row matches, there is nothing to delete.
                if (visitorMix != null) {
                    BaseApplication.getInstance().getDaoSession().getVisitorMixDao().delete(visitorMix);
                }
            }
        });
    }

    /**
     * Works like deleteApply, but the server call and the local lookup use accessId.
     */
    public void delete(final long accessId) {
        visitorAction.delete(accessId, new EnhanceObserver<DeleteVisitorResponse>(mFragment, "删除中") {
            @Override
            public void onSuccess(DeleteVisitorResponse result) {
                mFragment.setFetchListener(FetchStatusEnum.DELETE_VISITOR_SUCCESS, result);
                VisitorMix visitorMix = BaseApplication.getInstance().getDaoSession()
                        .getVisitorMixDao().queryBuilder().where(VisitorMixDao.Properties.AccessId.eq(accessId)).unique();
                if (visitorMix != null) {
                    BaseApplication.getInstance().getDaoSession().getVisitorMixDao().delete(visitorMix);
                }
            }
        });
    }

    public void create(CreateVisitorRequest request) {
        visitorAction.createVisitor(request, new SimpleObserver<CreateVisitorResponse>(mBaseView, "生成中") {
            @Override
            public void onSuccess(CreateVisitorResponse result) {
                mBaseView.setFetchListener(FetchStatusEnum.CREATE_VISITOR_SUCCESS, result);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                // On top of the default handling, the error message is shown as a short toast, and
                // the view gets no status.
                ToastUtils.showShort(errorMsg);
            }
        });
    }
}
