/*
 * Shows the wallet balance and sends the withdraw button either to the withdraw flow or to a
 * prompt to add a debit card. The balance is cached in shared preferences under walletBalance as
 * an integer in hundredths. It is shown from that cache at once and refreshed by a detail fetch
 * each time the fragment becomes visible. Fetch results come back through setFetchListener, keyed
 * by status. A withdraw click first fetches the card list, and the cards returned decide the next
 * screen and whether the local card table is refilled or emptied.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.Card;
import cn.ralmevex.entranceguard.base.entity.response.GetCardListResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetWalletDetailResponse;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.fetch.WalletFetch;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.card.CardAddStep1Fragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.transaction.TransactionFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.withdraw.WithdrawFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPStaticUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.collections4.IterableUtils;

public class BalanceFragment extends BaseSwipeFragment {

    @BindView(R.id.tv_wallet_balance)
    TextView mBalance;

    /**
     * Set only on GET_CARD_SUCCESS and then passed on to the withdraw screen.
     */
    private List<Card> mCardList;
    private WalletFetch mWalletFetch;

    public BalanceFragment() {
        super();
        // One fetcher per fragment instance, handed this fragment so it can report to it.
        mWalletFetch = new WalletFetch(this);
    }

    public static BalanceFragment newInstance() {
        Bundle args = new Bundle();
        BalanceFragment fragment = new BalanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_balance;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbarWithMenu("", true, R.menu.toolbar_wallet_transaction_detail_menu, null);
        MenuItem item = toolbar.getMenu().findItem(R.id.mi_wallet_transaction);
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(TransactionFragment.newInstance("wallet/transactions"));
            }
        });
        // Shows the cached value before any fetch returns: a stored 12345 becomes "123.45", and a
        // missing key gives "0.00".
        mBalance.setText(new DecimalFormat("0.00").format((float) SPStaticUtils.getInt("walletBalance", 0) / 100));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            initData();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mWalletFetch.getDetail(null);
    }

    @OnClick(R.id.btn_wallet_balance_withdraw)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wallet_balance_withdraw:
                mWalletFetch.getCardList();
                break;
            default:
                break;
        }
    }

    @Override
    public void setFetchListener(FetchStatusEnum fetchStatusEnum, IFetchResponse response) {
        super.setFetchListener(fetchStatusEnum, response);
        switch (fetchStatusEnum) {
            case GET_CARD_SUCCESS:
                GetCardListResponse getCardListResponse = (GetCardListResponse) response;
                mCardList = getCardListResponse.getList();
                // Without a debit card (type 1) it takes the no-card branch.
                if (IterableUtils.matchesAny(mCardList, card -> card.getType() == 1)) {
                    // Stores every returned card, not only debit ones, replacing rows that share a
                    // key before the withdraw screen reads them.
                    BaseApplication.getInstance().getDaoSession().getCardDao().insertOrReplaceInTx(mCardList);
                    // Passes the cached balance in hundredths; it is not fetched again here.
                    start(WithdrawFragment.newInstance("wallet/withdraw/step1", mCardList, SPStaticUtils.getInt("walletBalance", 0)));
                } else {
                    // 没有储蓄卡
                    BaseApplication.getInstance().getDaoSession().getCardDao().deleteAll();
                    // Touching outside cannot dismiss the dialog. Only the positive button leads
                    // on, to card-add step 1, and cancel just closes it.
                    new MaterialDialog.Builder(activity)
                            .canceledOnTouchOutside(false)
                            .title("提醒")
                            .content("使用提现功能需添加一张支持提现的储蓄卡")
                            .positiveText("添加储蓄卡")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    start(CardAddStep1Fragment.newInstance("wallet/card/add/step1"));
                                }
                            })
                            .negativeText("取消")
                            .show();
                }
                break;
            case GET_WALLET_SUCCESS:
                GetWalletDetailResponse getWalletDetailResponse = (GetWalletDetailResponse) response;
                // A null response leaves the cached balance, the shown text and the walletInited
                // flag unchanged.
                if (getWalletDetailResponse == null) {
                    break;
                }
                // Writes the balance first and then reads it back for display, so the cache and
                // the text always match.
                SPStaticUtils.put("walletBalance", getWalletDetailResponse.getBalance().intValue());
                mBalance.setText(new DecimalFormat("0.00").format((float) SPStaticUtils.getInt("walletBalance", 0) / 100));
                // Any value other than 1 stores false.
                if (getWalletDetailResponse.getInited() == 1) {
                    // 已经开通过钱包
                    SPStaticUtils.put("walletInited", true);
                } else {
                    SPStaticUtils.put("walletInited", false);
                }
                break;
            default:
                break;
        }
    }
}
