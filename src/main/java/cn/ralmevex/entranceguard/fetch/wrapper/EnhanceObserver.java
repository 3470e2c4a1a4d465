/*
 * Adds fragment UI handling to the success/failure split of BaseObserver. When offline,
 * onSubscribe cancels at once with a toast; otherwise it may show the fragment's loading
 * indicator. onError and onComplete dispose the subscription and hide the indicator. onFailure
 * hides it as well, then either toasts the message or, when the message is "401", shows a re-login
 * dialog. The disposable saved in onSubscribe is read by onError and onComplete, so onSubscribe
 * must run first.
 */
package cn.ralmevex.entranceguard.fetch.wrapper;

import androidx.annotation.NonNull;

import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.utils.AppUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.apache.commons.lang3.StringUtils;

public abstract class EnhanceObserver<T> extends BaseObserver<T> {

    /**
     * Set only by the constructors that take a loading message, and it governs both showing and
     * dismissing the indicator.
     */
    private boolean mShowLoading;

    private boolean mShowError;

    private String mLoadingMessage;

    private BaseSwipeFragment mFragment;

    private Disposable mDisposable;

    /**
     * 构造函数
     *
     * @param fragment  当前Fragment对象
     * @param showError 是否显示错误提示
     */
    public EnhanceObserver(BaseSwipeFragment fragment, Boolean showError) {
        mFragment = fragment;
        // This form never shows a loading indicator, so no dismiss calls happen for it either.
        mShowLoading = false;
        mShowError = showError;
    }

    /**
     * @param fragment       当前Fragment对象
     * @param loadingMessage Loading圈上的文字提示
     */
    public EnhanceObserver(BaseSwipeFragment fragment, String loadingMessage) {
        mFragment = fragment;
        // A null or empty message still shows the indicator, using the default form chosen in
        // onSubscribe.
        mShowLoading = true;
        mShowError = true;
        mLoadingMessage = loadingMessage;
    }


    /**
     * 构造函数
     *
     * @param fragment       当前Fragment对象
     * @param loadingMessage Loading圈上的文字提示
     * @param showError      是否显示错误提示
     */
    public EnhanceObserver(BaseSwipeFragment fragment, String loadingMessage, Boolean showError) {
        mFragment = fragment;
        mShowLoading = true;
        mLoadingMessage = loadingMessage;
        mShowError = showError;
    }

    /**
     * 构造函数
     *
     * @param fragment 当前Fragment对象
     */
    public EnhanceObserver(BaseSwipeFragment fragment) {
        // Gives no loading indicator and error display enabled.
        this(fragment, true);
    }


    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        //判断网络连接情况
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("未连接网络");
            // Disposing before any request runs means no loading indicator is shown for an offline
            // attempt.
            if (!d.isDisposed()) {
                d.dispose();
            }
        } else {
            if (mShowLoading) {
                if (StringUtils.isEmpty(mLoadingMessage)) {
                    mFragment.showLoading();
                } else {
                    mFragment.showLoading(mLoadingMessage);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        if (mShowLoading) {
            mFragment.dismissLoading();
        }

        // Only a message of exactly "401", from the server message or the exception helper, leads
        // to re-login instead of a toast; tapping outside cannot close the dialog.
        if ("401".equals(errorMsg)) {
            new MaterialDialog.Builder(mFragment.getContext()).canceledOnTouchOutside(
                    false).title("已在其他设备登陆").content("请重新登陆").positiveText(
                    "重新登陆").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Logging out uses the fragment's context, which must still be attached when
                    // the button is pressed.
                    AppUtil.logout(mFragment.getContext());
                    dialog.dismiss();
                }
            }).show();
        } else {
            ToastUtils.showShort(errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        // The indicator is hidden here and again in onFailure through super.onError, so
        // dismissLoading can run twice for one error.
        if (mShowLoading) {
            mFragment.dismissLoading();
        }

        super.onError(e);
    }

    @Override
    public void onComplete() {

        // A successful onNext does not hide the indicator, so for successful streams the loading
        // stays visible until completion reaches here.
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        if (mShowLoading) {
            mFragment.dismissLoading();
        }

        super.onComplete();
    }
}
