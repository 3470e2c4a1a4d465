/*
 * Hosts the third web page of the payment password update flow. The update form comes in as a JSON
 * string, is kept as it is in the argument Bundle under ARG_UPDATE_FORM, and is handed unchanged
 * to the WalletBridge through setFormData when the web view is prepared; this class never reads
 * inside the JSON.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

public class PaymentPasswordUpdateFragmentStep3 extends BaseWebViewFragment {
    private static final String ARG_UPDATE_FORM = "updateForm";

    public PaymentPasswordUpdateFragmentStep3() {
    }

    public static PaymentPasswordUpdateFragmentStep3 newInstance(String path, String updateFormJson) {
        // The path lives in the static base field, not the Bundle, and is overwritten by any later
        // newInstance call.
        BaseWebViewFragment.pagePath = path;
        Bundle args = new Bundle();
        args.putString(ARG_UPDATE_FORM, updateFormJson);
        PaymentPasswordUpdateFragmentStep3 fragment = new PaymentPasswordUpdateFragmentStep3();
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
        mWvCommon.addJavascriptObject(new WalletBridge(this).setFormData(this.args.getString(ARG_UPDATE_FORM)), null);
    }
}
