/*
 * Hosts the second web page of the payment password creation flow. The code given to newInstance
 * travels in the fragment's argument Bundle under ARG_CODE and is read back when the web view is
 * prepared, where setCode puts it on the WalletBridge that the page's JavaScript can reach.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

public class PaymentPasswordCreateFragmentStep2 extends BaseWebViewFragment {
    private static final String ARG_CODE = "code";

    public PaymentPasswordCreateFragmentStep2() {
    }

    public static PaymentPasswordCreateFragmentStep2 newInstance(String path, String code) {
        // Static, so this replaces the path for every web view fragment; the latest newInstance
        // call wins.
        BaseWebViewFragment.pagePath = path;
        Bundle args = new Bundle();
        args.putString(ARG_CODE, code);
        PaymentPasswordCreateFragmentStep2 fragment = new PaymentPasswordCreateFragmentStep2();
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
        mWvCommon.addJavascriptObject(new WalletBridge(this).setCode(this.args.getString(ARG_CODE)), null);
    }
}
