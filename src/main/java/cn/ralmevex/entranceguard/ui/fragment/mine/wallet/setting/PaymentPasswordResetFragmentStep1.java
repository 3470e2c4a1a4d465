package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * First page of the reset-password flow, a web view page with a plain wallet bridge.
 */
public class PaymentPasswordResetFragmentStep1 extends BaseWebViewFragment {
    private static transient boolean[] $jacocoData;

    public PaymentPasswordResetFragmentStep1() {
        $jacocoInit()[0] = true;
    }

    public static PaymentPasswordResetFragmentStep1 newInstance(String path) {
        boolean[] $jacocoInit = $jacocoInit();
        // pagePath is static: it is set before the page loads, replaced by any later newInstance,
        // and not kept in the Bundle.
        BaseWebViewFragment.pagePath = path;
        $jacocoInit[1] = true;
        Bundle args = new Bundle();
        $jacocoInit[2] = true;
        PaymentPasswordResetFragmentStep1 fragment = new PaymentPasswordResetFragmentStep1();
        $jacocoInit[3] = true;
        fragment.setArguments(args);
        $jacocoInit[4] = true;
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        boolean[] $jacocoInit = $jacocoInit();
        initToolbar(getString(R.string.wallet_card_password_reset_title), true);
        $jacocoInit[5] = true;
        super.initSwipeAndLoading();
        $jacocoInit[6] = true;
    }

    @Override
    protected void prepareWebView() {
        boolean[] $jacocoInit = $jacocoInit();
        // The base prepares the web view first; only then is the bridge added, with null as the
        // second argument.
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
        boolean[] probes = Offline.getProbes(2979344352323575616L, "cn/xitulive/entranceguard/ui/fragment/mine/wallet/setting/PaymentPasswordResetFragmentStep1", 9);
        $jacocoData = probes;
        return probes;
    }
}
