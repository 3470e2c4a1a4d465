package cn.ralmevex.entranceguard.fetch.api;

import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.response.DeleteCardResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetCardListResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetWalletDetailResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetWalletTransactionListResponse;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 钱包相关接口
 */
public interface WalletInvoke {

    /**
     * 获取卡片列表
     */
    @GET("wallet/cards")
    Observable<BaseResponse<GetCardListResponse>> getCardList();

    /**
     * 分页获取卡片列表
     */
    @GET("wallet/cards")
    Observable<BaseResponse<GetCardListResponse>> getCardList(@Query("page") int page, @Query("size") int size);

    /**
     * 获取钱包信息
     */
    @GET("wallet")
    Observable<BaseResponse<GetWalletDetailResponse>> getDetail();

    /**
     * 删除卡片
     */
    @DELETE("wallet/cards/{cardId}")
    Observable<BaseResponse<DeleteCardResponse>> deleteCard(@Path("cardId") long cardId);

    /**
     * 获取钱包交易列表
     */
    @GET("wallet/transactions")
    Observable<BaseResponse<GetWalletTransactionListResponse>> getTransactionList(@Query("page") int pageNum, @Query("size") int pageSize);
}
