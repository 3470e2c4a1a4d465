package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Third reset-password page; it gives the form JSON gathered earlier to the bridge.
 */
public class PaymentPasswordResetFragmentStep3 extends BaseWebViewFragment {
    private static transient boolean[] $jacocoData;

    private static final String ARG_RESET_FORM = "resetForm";

    public PaymentPasswordResetFragmentStep3() {
        $jacocoInit()[0] = true;
    }

    public static PaymentPasswordResetFragmentStep3 newInstance(String path, String resetFromJson) {
        boolean[] $jacocoInit = $jacocoInit();
        // Static and shared: it is set before construction, replaced by the next newInstance of
        // any subclass, and absent from the Bundle.
        BaseWebViewFragment.pagePath = path;
        $jacocoInit[1] = true;
        Bundle args = new Bundle();
        $jacocoInit[2] = true;
        // Kept as a raw string; this class never parses it.
        args.putString(ARG_RESET_FORM, resetFromJson);
        $jacocoInit[3] = true;
        PaymentPasswordResetFragmentStep3 fragment = new PaymentPasswordResetFragmentStep3();
        $jacocoInit[4] = true;
        fragment.setArguments(args);
        $jacocoInit[5] = true;
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        boolean[] $jacocoInit = $jacocoInit();
        initToolbar(getString(R.string.wallet_card_password_reset_title), true);
        $jacocoInit[6] = true;
        super.initSwipeAndLoading();
        $jacocoInit[7] = true;
    }

    @Override
    protected void prepareWebView() {
        boolean[] $jacocoInit = $jacocoInit();
        super.prepareWebView();
        $jacocoInit[8] = true;
        // The key must match the one written in newInstance; otherwise setFormData gets null.
        mWvCommon.addJavascriptObject(new WalletBridge(this).setFormData(this.args.getString(ARG_RESET_FORM)), null);
        $jacocoInit[9] = true;
    }

    /**
     * Probes load once and stay cached; the ten slots cover indices 0 to 9.
     */
    private static boolean[] $jacocoInit() {
        boolean[] zArr = $jacocoData;
        if (zArr != null) {
            return zArr;
        }
        boolean[] probes = Offline.getProbes(-688864344327249001L, "cn/xitulive/entranceguard/ui/fragment/mine/wallet/setting/PaymentPasswordResetFragmentStep3", 10);
        $jacocoData = probes;
        return probes;
    }
}
