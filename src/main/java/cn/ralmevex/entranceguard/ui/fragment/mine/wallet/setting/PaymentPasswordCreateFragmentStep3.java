/*
 * Hosts the third web page of the payment password creation flow. The form JSON from newInstance
 * is kept as a plain string in the argument Bundle under ARG_CREATE_FORM; this class never parses
 * it and hands it to the WalletBridge through setFormData when the web view is prepared, so the
 * page's JavaScript reaches it only through the bridge.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

public class PaymentPasswordCreateFragmentStep3 extends BaseWebViewFragment {
    private static final String ARG_CREATE_FORM = "createForm";

    public PaymentPasswordCreateFragmentStep3() {
    }

    public static PaymentPasswordCreateFragmentStep3 newInstance(String path, String createFormJson) {
        // The path goes to the static base field before construction and is not stored in the
        // Bundle.
        BaseWebViewFragment.pagePath = path;
        Bundle args = new Bundle();
        args.putString(ARG_CREATE_FORM, createFormJson);
        PaymentPasswordCreateFragmentStep3 fragment = new PaymentPasswordCreateFragmentStep3();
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
        mWvCommon.addJavascriptObject(new WalletBridge(this).setFormData(this.args.getString(ARG_CREATE_FORM)), null);
    }
}
