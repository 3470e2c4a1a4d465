package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * First page of the create-password flow, a web view page with a plain wallet bridge attached.
 */
public class PaymentPasswordCreateFragmentStep1 extends BaseWebViewFragment {
    private static transient boolean[] $jacocoData;

    public PaymentPasswordCreateFragmentStep1() {
        $jacocoInit()[0] = true;
    }

    public static PaymentPasswordCreateFragmentStep1 newInstance(String path) {
        boolean[] $jacocoInit = $jacocoInit();
        // pagePath is static: it is set before the fragment exists, shared by every subclass,
        // replaced by the next newInstance, and never stored in the Bundle.
        BaseWebViewFragment.pagePath = path;
        $jacocoInit[1] = true;
        Bundle args = new Bundle();
        $jacocoInit[2] = true;
        PaymentPasswordCreateFragmentStep1 fragment = new PaymentPasswordCreateFragmentStep1();
        $jacocoInit[3] = true;
        fragment.setArguments(args);
        $jacocoInit[4] = true;
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        boolean[] $jacocoInit = $jacocoInit();
        // The toolbar title is set before the base setup runs.
        initToolbar(getString(R.string.wallet_card_password_create_title), true);
        $jacocoInit[5] = true;
        super.initSwipeAndLoading();
        $jacocoInit[6] = true;
    }

    @Override
    protected void prepareWebView() {
        boolean[] $jacocoInit = $jacocoInit();
        // The base setup runs first, and only then is the bridge added to mWvCommon.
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
        boolean[] probes = Offline.getProbes(1898743575646801808L, "cn/xitulive/entranceguard/ui/fragment/mine/wallet/setting/PaymentPasswordCreateFragmentStep1", 9);
        $jacocoData = probes;
        return probes;
    }
}
