/*
 * Hosts the second web page of the payment password reset flow. The code passed to newInstance is
 * saved in the argument Bundle under ARG_CODE, read back in prepareWebView after the base
 * preparation, and set on the WalletBridge with setCode so the page's JavaScript can reach it.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

public class PaymentPasswordResetFragmentStep2 extends BaseWebViewFragment {
    private static final String ARG_CODE = "code";

    public PaymentPasswordResetFragmentStep2() {
    }

    public static PaymentPasswordResetFragmentStep2 newInstance(String path, String code) {
        // A static field, set here before the fragment is built; another newInstance call replaces
        // it.
        BaseWebViewFragment.pagePath = path;
        Bundle args = new Bundle();
        args.putString(ARG_CODE, code);
        PaymentPasswordResetFragmentStep2 fragment = new PaymentPasswordResetFragmentStep2();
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
        mWvCommon.addJavascriptObject(new WalletBridge(this).setCode(this.args.getString(ARG_CODE)), null);
    }
}
