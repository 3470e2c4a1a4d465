package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Second reset-password page; it passes the code from the earlier step to the bridge.
 */
public class PaymentPasswordResetFragmentStep2 extends BaseWebViewFragment {
    private static transient boolean[] $jacocoData;

    private static final String ARG_CODE = "code";

    public PaymentPasswordResetFragmentStep2() {
        $jacocoInit()[0] = true;
    }

    public static PaymentPasswordResetFragmentStep2 newInstance(String path, String code) {
        boolean[] $jacocoInit = $jacocoInit();
        // This static field is shared with every BaseWebViewFragment, so this call replaces any
        // path set earlier; the Bundle does not hold it.
        BaseWebViewFragment.pagePath = path;
        $jacocoInit[1] = true;
        Bundle args = new Bundle();
        $jacocoInit[2] = true;
        // prepareWebView reads the same ARG_CODE key, so renaming one side breaks the handoff.
        args.putString(ARG_CODE, code);
        $jacocoInit[3] = true;
        PaymentPasswordResetFragmentStep2 fragment = new PaymentPasswordResetFragmentStep2();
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
        // Bundle.getString returns null for an absent key, so setCode may receive null.
        mWvCommon.addJavascriptObject(new WalletBridge(this).setCode(this.args.getString(ARG_CODE)), null);
        $jacocoInit[9] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] zArr = $jacocoData;
        if (zArr != null) {
            return zArr;
        }
        boolean[] probes = Offline.getProbes(7342806038240500721L, "cn/xitulive/entranceguard/ui/fragment/mine/wallet/setting/PaymentPasswordResetFragmentStep2", 10);
        $jacocoData = probes;
        return probes;
    }
}
