package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Third create-password page; it hands the form JSON from the earlier steps to the bridge.
 */
public class PaymentPasswordCreateFragmentStep3 extends BaseWebViewFragment {
    private static transient boolean[] $jacocoData;

    private static final String ARG_CREATE_FORM = "createForm";

    public PaymentPasswordCreateFragmentStep3() {
        $jacocoInit()[0] = true;
    }

    public static PaymentPasswordCreateFragmentStep3 newInstance(String path, String createFromJson) {
        boolean[] $jacocoInit = $jacocoInit();
        // Static field on the base class: set before construction, overwritten by the next
        // newInstance of any subclass, and not saved in the Bundle.
        BaseWebViewFragment.pagePath = path;
        $jacocoInit[1] = true;
        Bundle args = new Bundle();
        $jacocoInit[2] = true;
        // Passed through as a raw string; nothing here parses or checks it.
        args.putString(ARG_CREATE_FORM, createFromJson);
        $jacocoInit[3] = true;
        PaymentPasswordCreateFragmentStep3 fragment = new PaymentPasswordCreateFragmentStep3();
        $jacocoInit[4] = true;
        fragment.setArguments(args);
        $jacocoInit[5] = true;
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        boolean[] $jacocoInit = $jacocoInit();
        initToolbar(getString(R.string.wallet_card_password_create_title), true);
        $jacocoInit[6] = true;
        super.initSwipeAndLoading();
        $jacocoInit[7] = true;
    }

    @Override
    protected void prepareWebView() {
        boolean[] $jacocoInit = $jacocoInit();
        super.prepareWebView();
        $jacocoInit[8] = true;
        // Reads the same key written in newInstance; a missing key gives null to setFormData.
        mWvCommon.addJavascriptObject(new WalletBridge(this).setFormData(this.args.getString(ARG_CREATE_FORM)), null);
        $jacocoInit[9] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] zArr = $jacocoData;
        if (zArr != null) {
            return zArr;
        }
        boolean[] probes = Offline.getProbes(-7179122375944953141L, "cn/xitulive/entranceguard/ui/fragment/mine/wallet/setting/PaymentPasswordCreateFragmentStep3", 10);
        $jacocoData = probes;
        return probes;
    }
}
