/*
 * Hosts the third web page of the payment password reset flow. The reset form arrives as a JSON
 * string, is kept unchanged in the argument Bundle under ARG_RESET_FORM, and is passed as it
 * stands to the WalletBridge through setFormData while the web view is prepared, so the page works
 * with the form only through the bridge.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

public class PaymentPasswordResetFragmentStep3 extends BaseWebViewFragment {
    private static final String ARG_RESET_FORM = "resetForm";

    public PaymentPasswordResetFragmentStep3() {
    }

    public static PaymentPasswordResetFragmentStep3 newInstance(String path, String resetFormJson) {
        // Stored statically on the base class rather than in the Bundle, so it is shared with
        // every other web view fragment.
        BaseWebViewFragment.pagePath = path;
        Bundle args = new Bundle();
        args.putString(ARG_RESET_FORM, resetFormJson);
        PaymentPasswordResetFragmentStep3 fragment = new PaymentPasswordResetFragmentStep3();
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
        mWvCommon.addJavascriptObject(new WalletBridge(this).setFormData(this.args.getString(ARG_RESET_FORM)), null);
    }
}
