/*
 * Hosts the first web page of the payment password reset flow: the toolbar shows the reset title,
 * and the page's JavaScript gets a WalletBridge tied to this fragment with nothing else set on it.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

public class PaymentPasswordResetFragmentStep1 extends BaseWebViewFragment {
    public PaymentPasswordResetFragmentStep1() {
    }

    public static PaymentPasswordResetFragmentStep1 newInstance(String path) {
        // Written to a static field shared by all web view fragments, so the path from the most
        // recent newInstance call is the one in effect.
        BaseWebViewFragment.pagePath = path;
        Bundle args = new Bundle();
        PaymentPasswordResetFragmentStep1 fragment = new PaymentPasswordResetFragmentStep1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        initToolbar(getString(R.string.wallet_card_password_reset_title), true);
        super.initSwipeAndLoading();
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
        mWvCommon.addJavascriptObject(new WalletBridge(this), null);
    }
}
