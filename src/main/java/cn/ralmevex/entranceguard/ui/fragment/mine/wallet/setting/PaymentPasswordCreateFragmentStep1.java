/*
 * Hosts the first web page of the payment password creation flow: the toolbar gets the creation
 * title, and the page's JavaScript gets a WalletBridge tied to this fragment with no extra data.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

public class PaymentPasswordCreateFragmentStep1 extends BaseWebViewFragment {
    public PaymentPasswordCreateFragmentStep1() {
    }

    public static PaymentPasswordCreateFragmentStep1 newInstance(String path) {
        // pagePath is a static field of the base class, so it is set before the fragment exists
        // and keeps the path from whichever newInstance call ran last.
        BaseWebViewFragment.pagePath = path;
        Bundle args = new Bundle();
        PaymentPasswordCreateFragmentStep1 fragment = new PaymentPasswordCreateFragmentStep1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        initToolbar(getString(R.string.wallet_card_password_create_title), true);
        super.initSwipeAndLoading();
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
        mWvCommon.addJavascriptObject(new WalletBridge(this), null);
    }
}
