/*
 * Supplies a reusable Observable transformer. It runs upstream work on RxJava's IO scheduler,
 * delivers results on the Android main thread, and disposes the chain when the given fragment
 * pauses.
 */
package cn.ralmevex.entranceguard.fetch.wrapper;

import androidx.lifecycle.Lifecycle;

import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    /**
     * The fragment's lifecycle provider is fetched each time the transformer is applied, not when
     * it is created.
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main(final BaseSwipeFragment fragment) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.getLifecycleProvider().bindUntilEvent(Lifecycle.Event.ON_PAUSE));
    }

}
