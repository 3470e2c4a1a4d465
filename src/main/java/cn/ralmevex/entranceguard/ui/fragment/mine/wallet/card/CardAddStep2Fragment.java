/*
 * Hosts the second step of adding a card as a web page, and hands the card given to newInstance to
 * the page's JavaScript through a WalletBridge.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.card;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.Card;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

public class CardAddStep2Fragment extends BaseWebViewFragment {

    private static final String ARG_CARD = "card";

    public CardAddStep2Fragment() {

    }

    public static CardAddStep2Fragment newInstance(String pagePath, Card card) {
        BaseWebViewFragment.pagePath = pagePath;
        Bundle args = new Bundle();
        // The card travels in the arguments Bundle as a Serializable, so it stays with this
        // fragment instance, unlike the shared static page path.
        args.putSerializable(ARG_CARD, card);
        CardAddStep2Fragment fragment = new CardAddStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        initToolbar(getString(R.string.wallet_card_add_title), true);
        super.initSwipeAndLoading();
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
        // The bridge is registered after the base web view setup; setCard returns the bridge
        // itself, which lets the call chain straight into addJavascriptObject.
        mWvCommon.addJavascriptObject(new WalletBridge(this).setCard((Card) args.getSerializable(ARG_CARD)), null);
    }
}
