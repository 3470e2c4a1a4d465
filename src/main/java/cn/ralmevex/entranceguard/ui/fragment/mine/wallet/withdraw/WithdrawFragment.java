/*
 * Hosts the wallet withdraw page in the shared web view fragment. newInstance stores the page path
 * statically and puts the card list, as JSON, and the balance in the arguments. prepareWebView
 * then reads both back and hands them to a WalletBridge registered on the web view.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.withdraw;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.Card;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

public class WithdrawFragment extends BaseWebViewFragment {

    private static final String ARG_CARDLIST = "cardList";
    private static final String ARG_BALANCE = "balance";


    public WithdrawFragment() {
    }

    /**
     * The balance is unboxed by putInt, so it must be non-null; the cards are serialized with
     * GsonUtils, so the bridge receives a JSON string rather than Card objects.
     */
    public static WithdrawFragment newInstance(String pagePath, List<Card> cards, Integer balance) {
        BaseWebViewFragment.pagePath = pagePath;
        Bundle args = new Bundle();
        args.putString(ARG_CARDLIST, GsonUtils.toJson(cards));
        args.putInt(ARG_BALANCE, balance);

        WithdrawFragment fragment = new WithdrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        // 初始化标题栏
        initToolbar(getString(R.string.wallet_withdraw_title), true);
        super.initSwipeAndLoading();
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
        // Both setters return the bridge, which is why they chain inside the call; the values come
        // from the arguments set in newInstance.
        mWvCommon.addJavascriptObject(
                new WalletBridge(this).setMCards(args.getString(ARG_CARDLIST))
                        .setMBalance(args.getInt(ARG_BALANCE)), null);
    }
}
