/*
 * Sends wallet requests on behalf of one fragment screen. Each method gets the wallet service from
 * RetrofitWrapper, calls one endpoint, applies the RxHelper.observableIO2Main transformer built
 * from the stored fragment, and subscribes the caller's EnhanceObserver to receive the result. The
 * methods share only that fragment and can be called in any order.
 */
package cn.ralmevex.entranceguard.fetch.action;

import cn.ralmevex.entranceguard.base.entity.response.DeleteCardResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetCardListResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetWalletDetailResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetWalletTransactionListResponse;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.fetch.wrapper.RetrofitWrapper;
import cn.ralmevex.entranceguard.fetch.wrapper.RxHelper;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

/**
 * 钱包服务
 */
public class WalletAction {

    /**
     * Set once in the constructor and passed to every transformer, so each request is tied to this
     * screen.
     */
    private BaseSwipeFragment mFragment;

    public WalletAction(BaseSwipeFragment mFragment) {
        this.mFragment = mFragment;
    }

    /**
     * The paged variant sends page and size unchanged as query parameters, with no range check.
     */
    public void getCardList(int page, int size, EnhanceObserver<GetCardListResponse> observer) {

        RetrofitWrapper.getWalletInvoke()
                .getCardList(page, size)
                .compose(RxHelper.observableIO2Main(mFragment))
                .subscribe(observer);
    }

    /**
     * This calls the same endpoint but sends no page or size query at all.
     */
    public void getCardList(EnhanceObserver<GetCardListResponse> observer) {

        RetrofitWrapper.getWalletInvoke()
                .getCardList()
                .compose(RxHelper.observableIO2Main(mFragment))
                .subscribe(observer);
    }

    public void getDetail(EnhanceObserver<GetWalletDetailResponse> observer) {

        RetrofitWrapper.getWalletInvoke()
                .getDetail()
                .compose(RxHelper.observableIO2Main(mFragment))
                .subscribe(observer);
    }

    /**
     * cardId becomes a path segment of the DELETE request.
     */
    public void deleteCard(long cardId, EnhanceObserver<DeleteCardResponse> observer) {

        RetrofitWrapper.getWalletInvoke()
                .deleteCard(cardId)
                .compose(RxHelper.observableIO2Main(mFragment))
                .subscribe(observer);
    }

    /**
     * pageNum and pageSize are sent under the query names page and size.
     */
    public void getTransactionList(int pageNum, int pageSize, EnhanceObserver<GetWalletTransactionListResponse> observer) {

        RetrofitWrapper.getWalletInvoke()
                .getTransactionList(pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(mFragment))
                .subscribe(observer);
    }

}
