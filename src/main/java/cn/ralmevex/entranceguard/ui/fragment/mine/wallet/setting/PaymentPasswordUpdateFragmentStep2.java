/*
 * Hosts the second web page of the payment password update flow. The old password passed to
 * newInstance is stored as a string in the argument Bundle under ARG_OLD_PASSWORD, then read back
 * once the base class has prepared the web view and set on the WalletBridge through setOldPassword
 * for the page's JavaScript.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

public class PaymentPasswordUpdateFragmentStep2 extends BaseWebViewFragment {
    private static final String ARG_OLD_PASSWORD = "oldPassword";

    public PaymentPasswordUpdateFragmentStep2() {
    }

    public static PaymentPasswordUpdateFragmentStep2 newInstance(String path, String oldPassword) {
        // Static and shared by all web view fragments, so the most recent newInstance call decides
        // which page loads.
        BaseWebViewFragment.pagePath = path;
        Bundle args = new Bundle();
        args.putString(ARG_OLD_PASSWORD, oldPassword);
        PaymentPasswordUpdateFragmentStep2 fragment = new PaymentPasswordUpdateFragmentStep2();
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
        mWvCommon.addJavascriptObject(new WalletBridge(this).setOldPassword(this.args.getString(ARG_OLD_PASSWORD)), null);
    }
}
