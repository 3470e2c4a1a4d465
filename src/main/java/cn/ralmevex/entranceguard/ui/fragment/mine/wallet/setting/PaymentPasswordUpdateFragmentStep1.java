/*
 * Hosts the first web page of the payment password update flow: the toolbar shows the update
 * title, and the page's JavaScript gets a WalletBridge tied to this fragment with no extra values.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

public class PaymentPasswordUpdateFragmentStep1 extends BaseWebViewFragment {
    public PaymentPasswordUpdateFragmentStep1() {
    }

    public static PaymentPasswordUpdateFragmentStep1 newInstance(String path) {
        // Static on the base class, so this sets the path before construction and overrides any
        // path an earlier newInstance call left there.
        BaseWebViewFragment.pagePath = path;
        Bundle args = new Bundle();
        PaymentPasswordUpdateFragmentStep1 fragment = new PaymentPasswordUpdateFragmentStep1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        initToolbar(getString(R.string.wallet_card_password_update_title), true);
        super.initSwipeAndLoading();
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
        mWvCommon.addJavascriptObject(new WalletBridge(this), null);
    }
}
