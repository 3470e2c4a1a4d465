package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * First page of the update-password flow, a web view page with a wallet bridge and no extra data.
 */
public class PaymentPasswordUpdateFragmentStep1 extends BaseWebViewFragment {
    private static transient boolean[] $jacocoData;

    public PaymentPasswordUpdateFragmentStep1() {
        $jacocoInit()[0] = true;
    }

    public static PaymentPasswordUpdateFragmentStep1 newInstance(String path) {
        boolean[] $jacocoInit = $jacocoInit();
        // pagePath is static: it must be set before the fragment loads, and the next newInstance
        // of any sibling page overwrites it. It is not in the Bundle.
        BaseWebViewFragment.pagePath = path;
        $jacocoInit[1] = true;
        Bundle args = new Bundle();
        $jacocoInit[2] = true;
        PaymentPasswordUpdateFragmentStep1 fragment = new PaymentPasswordUpdateFragmentStep1();
        $jacocoInit[3] = true;
        fragment.setArguments(args);
        $jacocoInit[4] = true;
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        boolean[] $jacocoInit = $jacocoInit();
        initToolbar(getString(R.string.wallet_card_password_update_title), true);
        $jacocoInit[5] = true;
        super.initSwipeAndLoading();
        $jacocoInit[6] = true;
    }

    @Override
    protected void prepareWebView() {
        boolean[] $jacocoInit = $jacocoInit();
        // The bridge is attached only after the base prepares mWvCommon.
        super.prepareWebView();
        $jacocoInit[7] = true;
        mWvCommon.addJavascriptObject(new WalletBridge(this), null);
        $jacocoInit[8] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] zArr = $jacocoData;
        if (zArr != null) {
            return zArr;
        }
        boolean[] probes = Offline.getProbes(82337452541437034L, "cn/xitulive/entranceguard/ui/fragment/mine/wallet/setting/PaymentPasswordUpdateFragmentStep1", 9);
        $jacocoData = probes;
        return probes;
    }
}
