/*
 * Hosts the first step of deleting a card as a web page, and gives its JavaScript a WalletBridge
 * that carries the id of the card to delete.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.card;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

public class CardDeleteStep1Fragment extends BaseWebViewFragment {

    private static final String ARG_CARD_ID = "cardId";

    public CardDeleteStep1Fragment() {

    }

    public static CardDeleteStep1Fragment newInstance(String pagePath, Long cardId) {
        BaseWebViewFragment.pagePath = pagePath;
        Bundle args = new Bundle();
        // The boxed id is kept as a Serializable and unboxed later by getLong in prepareWebView,
        // where a null id or a missing key reads back as 0.
        args.putSerializable(ARG_CARD_ID, cardId);
        CardDeleteStep1Fragment fragment = new CardDeleteStep1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        initToolbar(getString(R.string.wallet_card_delete_title), true);
        super.initSwipeAndLoading();
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
        mWvCommon.addJavascriptObject(new WalletBridge(this).setMCardId(args.getLong(ARG_CARD_ID)), null);
    }
}
