/*
 * Runs the wallet's network requests for one fragment and reports each outcome back to it. Each
 * public method hands the request to a WalletAction and attaches an EnhanceObserver tied to the
 * same fragment. On success the fragment's setFetchListener gets a matching FetchStatusEnum status
 * and the response. On failure most methods send the FAIL status with a null result. Deleting a
 * card also removes its row from the local DAO.
 */
package cn.ralmevex.entranceguard.fetch;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.base.entity.response.DeleteCardResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetCardListResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetWalletDetailResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetWalletTransactionListResponse;
import cn.ralmevex.entranceguard.fetch.action.WalletAction;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import org.apache.commons.lang3.StringUtils;

public class WalletFetch {

    /**
     * Receives every status callback, and is also given to each observer and to the WalletAction.
     */
    BaseSwipeFragment mFragment;

    private WalletAction walletAction;

    /**
     * The fetch object and its action share one fragment, so requests, observers and results all
     * point at the same screen.
     */
    public WalletFetch(BaseSwipeFragment fragment) {
        this.mFragment = fragment;
        walletAction = new WalletAction(fragment);
    }

    //获取卡列表
    public void getCardList(int page, int pageSize) {
        // The paged variant builds its observer without a loading message.
        walletAction.getCardList(page, pageSize, new EnhanceObserver<GetCardListResponse>(mFragment) {
            @Override
            public void onSuccess(GetCardListResponse result) {
                mFragment.setFetchListener(FetchStatusEnum.GET_CARD_SUCCESS, result);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // The base observer's failure handling runs before the fragment gets the FAIL
                // status with a null result.
                super.onFailure(e, errorMsg);
                mFragment.setFetchListener(FetchStatusEnum.GET_CARD_FAIL, null);
            }
        });
    }

    //获取卡列表
    public void getCardList() {
        // This overload passes no paging arguments and shows a loading text through the
        // two-argument observer constructor.
        walletAction.getCardList(new EnhanceObserver<GetCardListResponse>(mFragment, "获取储蓄卡信息") {
            @Override
            public void onSuccess(GetCardListResponse result) {
                mFragment.setFetchListener(FetchStatusEnum.GET_CARD_SUCCESS, result);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                mFragment.setFetchListener(FetchStatusEnum.GET_CARD_FAIL, null);
            }
        });
    }

    /**
     * 获取钱包详情
     *
     * @param loadingMessage 加载提示语
     */
    public void getDetail(String loadingMessage) {

        // StringUtils.isNotEmpty is false for both null and "", so either one takes the branch
        // without a message. Both branches report the same statuses.
        if (StringUtils.isNotEmpty(loadingMessage)) {
            walletAction.getDetail(new EnhanceObserver<GetWalletDetailResponse>(mFragment, loadingMessage) {
                @Override
                public void onSuccess(GetWalletDetailResponse response) {
                    mFragment.setFetchListener(FetchStatusEnum.GET_WALLET_SUCCESS, response);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    super.onFailure(e, errorMsg);
                    mFragment.setFetchListener(FetchStatusEnum.GET_WALLET_FAIL, null);
                }
            });
        } else {
            walletAction.getDetail(new EnhanceObserver<GetWalletDetailResponse>(mFragment) {
                @Override
                public void onSuccess(GetWalletDetailResponse response) {
                    mFragment.setFetchListener(FetchStatusEnum.GET_WALLET_SUCCESS, response);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    super.onFailure(e, errorMsg);
                    mFragment.setFetchListener(FetchStatusEnum.GET_WALLET_FAIL, null);
                }
            });
        }
    }

    public void deleteCard(long cardId) {
        // There is no onFailure override here, so a failed delete is handled only by
        // EnhanceObserver's default behaviour and no FAIL status reaches the fragment.
        walletAction.deleteCard(cardId, new EnhanceObserver<DeleteCardResponse>(mFragment, "删除中") {
            @Override
            public void onSuccess(DeleteCardResponse response) {
                mFragment.setFetchListener(FetchStatusEnum.DELETE_WALLET_CARD_SUCCESS, response);
                // The local card row is removed by id only after the server reports success, and
                // only after the fragment has been notified.
                BaseApplication.getInstance().getDaoSession().getCardDao().deleteByKey(cardId);
            }
        });
    }

    public void getTransactionList(int page, int pageSize) {
        // Requests one page of wallet transactions with no loading message. A failure reports
        // GET_WALLET_TRANSACTION_FAIL with a null result.
        walletAction.getTransactionList(page, pageSize, new EnhanceObserver<GetWalletTransactionListResponse>(mFragment) {
            @Override
            public void onSuccess(GetWalletTransactionListResponse result) {
                mFragment.setFetchListener(FetchStatusEnum.GET_WALLET_TRANSACTION_SUCCESS, result);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                mFragment.setFetchListener(FetchStatusEnum.GET_WALLET_TRANSACTION_FAIL, null);
            }
        });
    }
}
