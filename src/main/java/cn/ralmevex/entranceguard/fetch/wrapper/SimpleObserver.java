package cn.ralmevex.entranceguard.fetch.wrapper;

import cn.ralmevex.entranceguard.ui.base.BaseView;

import io.reactivex.disposables.Disposable;

/**
 * Shows the view's loading ring with the given text while a request runs and hides it when the
 * request ends or fails. The subclass reports failures itself.
 */
public abstract class SimpleObserver<T> extends BaseObserver<T> {

    private BaseView mBaseView;

    private String mLoadingMessage;

    /**
     * @param baseView       当前页面
     * @param loadingMessage Loading圈上的文字提示
     */
    public SimpleObserver(BaseView baseView, String loadingMessage) {
        mBaseView = baseView;
        mLoadingMessage = loadingMessage;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mBaseView.showLoading(mLoadingMessage);
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        mBaseView.dismissLoading();
    }

    @Override
    public void onComplete() {
        mBaseView.dismissLoading();
        super.onComplete();
    }
}
