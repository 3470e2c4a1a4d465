/*
 * Turns each item of a raw RxJava stream into one of two callbacks: onNext casts the item to
 * BaseResponse and calls onSuccess with its data, while onError converts the throwable into a
 * message and calls onFailure, so subclasses implement only those two.
 */
package cn.ralmevex.entranceguard.fetch.wrapper;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        onNext((BaseResponse<T>) value);
    }

    public void onNext(BaseResponse<T> response) {
        // Only code 200 counts as success; any other code reports the server message with a null
        // throwable.
        if (response.getCode() == 200) {
            onSuccess(response.getData());
        } else {
            onFailure(null, response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        String errorMsg = RxExceptionUtil.exceptionHandler(e);
        onFailure(e, errorMsg);
    }


    @Override
    public void onComplete() {

    }

    /**
     * 失败后的回调方法
     *
     * @param e        异常信息
     * @param errorMsg 错误描述
     */
    public abstract void onFailure(Throwable e, String errorMsg);

    /**
     * 成功后的回调方法
     *
     * @param t 分装的数据
     */
    public abstract void onSuccess(T t);

}
