package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Third update-password page; it hands the form JSON from the earlier steps to the bridge.
 */
public class PaymentPasswordUpdateFragmentStep3 extends BaseWebViewFragment {
    private static transient boolean[] $jacocoData;

    private static final String ARG_UPDATE_FORM = "updateForm";

    public PaymentPasswordUpdateFragmentStep3() {
        $jacocoInit()[0] = true;
    }

    public static PaymentPasswordUpdateFragmentStep3 newInstance(String path, String updateFromJson) {
        boolean[] $jacocoInit = $jacocoInit();
        // Static and shared: it is set before construction, replaced by the next newInstance of
        // any subclass, and not kept in the Bundle.
        BaseWebViewFragment.pagePath = path;
        $jacocoInit[1] = true;
        Bundle args = new Bundle();
        $jacocoInit[2] = true;
        // Stored as an unparsed string under ARG_UPDATE_FORM; this class never parses it.
        args.putString(ARG_UPDATE_FORM, updateFromJson);
        $jacocoInit[3] = true;
        PaymentPasswordUpdateFragmentStep3 fragment = new PaymentPasswordUpdateFragmentStep3();
        $jacocoInit[4] = true;
        fragment.setArguments(args);
        $jacocoInit[5] = true;
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        boolean[] $jacocoInit = $jacocoInit();
        initToolbar(getString(R.string.wallet_card_password_update_title), true);
        $jacocoInit[6] = true;
        super.initSwipeAndLoading();
        $jacocoInit[7] = true;
    }

    @Override
    protected void prepareWebView() {
        boolean[] $jacocoInit = $jacocoInit();
        super.prepareWebView();
        $jacocoInit[8] = true;
        // Reads the key written in newInstance; an absent key passes null to setFormData.
        mWvCommon.addJavascriptObject(new WalletBridge(this).setFormData(this.args.getString(ARG_UPDATE_FORM)), null);
        $jacocoInit[9] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] zArr = $jacocoData;
        if (zArr != null) {
            return zArr;
        }
        boolean[] probes = Offline.getProbes(-7571614119411464732L, "cn/xitulive/entranceguard/ui/fragment/mine/wallet/setting/PaymentPasswordUpdateFragmentStep3", 10);
        $jacocoData = probes;
        return probes;
    }
}
