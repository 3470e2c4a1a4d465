/*
 * Hosts the first step of adding a card as a web page under a toolbar with a back button, and
 * gives the page's JavaScript a WalletBridge.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.card;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

public class CardAddStep1Fragment extends BaseWebViewFragment {

    public CardAddStep1Fragment() {

    }

    public static CardAddStep1Fragment newInstance(String pagePath) {
        // The path goes into a static field of BaseWebViewFragment, not into the arguments, so
        // each newInstance call of any subclass overwrites the previous path.
        BaseWebViewFragment.pagePath = pagePath;
        Bundle args = new Bundle();
        CardAddStep1Fragment fragment = new CardAddStep1Fragment();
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
        mWvCommon.addJavascriptObject(new WalletBridge(this), null);
    }
}
