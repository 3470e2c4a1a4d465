/*
 * Handles visitor records: a paged mixed list, deleting an application, deleting a visitor and
 * creating a visitor. Three of the methods compose the service observable with the RxHelper
 * transformer built from the stored fragment and take an EnhanceObserver. createVisitor instead
 * subscribes on the RxJava io scheduler, observes on the Android main thread and takes a
 * SimpleObserver, so it does not use the fragment.
 */
package cn.ralmevex.entranceguard.fetch.action;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.request.CreateVisitorRequest;
import cn.ralmevex.entranceguard.base.entity.response.CreateVisitorResponse;
import cn.ralmevex.entranceguard.base.entity.response.DeleteVisitorApplyResponse;
import cn.ralmevex.entranceguard.base.entity.response.DeleteVisitorResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetVisitorMixListResponse;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.fetch.wrapper.RetrofitWrapper;
import cn.ralmevex.entranceguard.fetch.wrapper.RxHelper;
import cn.ralmevex.entranceguard.fetch.wrapper.SimpleObserver;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VisitorAction {

    /**
     * Stays null when the no-argument constructor is used; createVisitor is the one method that
     * does not read it.
     */
    private BaseSwipeFragment mFragment;

    public VisitorAction(BaseSwipeFragment fragment) {
        this.mFragment = fragment;
    }

    public VisitorAction() {
    }

    public void getMixList(int pageNum, int pageSize, EnhanceObserver<GetVisitorMixListResponse> observer) {
        Observable<BaseResponse<GetVisitorMixListResponse>> observable =
                RetrofitWrapper.getVisitorInvoke().getMixList(pageNum, pageSize)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

    /**
     * Takes an int id, while delete below takes a long; each is passed to the service as given.
     */
    public void deleteApply(int id, EnhanceObserver<DeleteVisitorApplyResponse> observer) {
        Observable<BaseResponse<DeleteVisitorApplyResponse>> observable =
                RetrofitWrapper.getVisitorInvoke().deleteApply(id)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }

    public void delete(long id, EnhanceObserver<DeleteVisitorResponse> observer) {
        Observable<BaseResponse<DeleteVisitorResponse>> observable =
                RetrofitWrapper.getVisitorInvoke().delete(id)
                        .compose(RxHelper.observableIO2Main(mFragment));
        observable.subscribe(observer);
    }


    /**
     * subscribeOn moves the subscription to the service call onto the io scheduler, and observeOn
     * delivers results to the observer on the Android main thread.
     */
    public void createVisitor(CreateVisitorRequest request, SimpleObserver<CreateVisitorResponse> observer) {
        Observable<BaseResponse<CreateVisitorResponse>> observable =
                RetrofitWrapper.getVisitorInvoke().create(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

}
