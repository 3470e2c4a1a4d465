package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Second update-password page; it passes the old password from the first step to the bridge.
 */
public class PaymentPasswordUpdateFragmentStep2 extends BaseWebViewFragment {
    private static transient boolean[] $jacocoData;

    private static final String ARG_OLD_PASSWORD = "oldPassword";

    public PaymentPasswordUpdateFragmentStep2() {
        $jacocoInit()[0] = true;
    }

    public static PaymentPasswordUpdateFragmentStep2 newInstance(String path, String oldPassword) {
        boolean[] $jacocoInit = $jacocoInit();
        // This is a static field on the base class, so the newest newInstance call wins for every
        // page; the Bundle does not carry it.
        BaseWebViewFragment.pagePath = path;
        $jacocoInit[1] = true;
        Bundle args = new Bundle();
        $jacocoInit[2] = true;
        // Held in the arguments Bundle under ARG_OLD_PASSWORD; a null value is kept as given.
        args.putString(ARG_OLD_PASSWORD, oldPassword);
        $jacocoInit[3] = true;
        PaymentPasswordUpdateFragmentStep2 fragment = new PaymentPasswordUpdateFragmentStep2();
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
        // A missing key makes getString return null, which then reaches setOldPassword.
        mWvCommon.addJavascriptObject(new WalletBridge(this).setOldPassword(this.args.getString(ARG_OLD_PASSWORD)), null);
        $jacocoInit[9] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] zArr = $jacocoData;
        if (zArr != null) {
            return zArr;
        }
        boolean[] probes = Offline.getProbes(8596576263101608149L, "cn/xitulive/entranceguard/ui/fragment/mine/wallet/setting/PaymentPasswordUpdateFragmentStep2", 10);
        $jacocoData = probes;
        return probes;
    }
}
