package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Second create-password page; it carries the code from the earlier step into the bridge.
 */
public class PaymentPasswordCreateFragmentStep2 extends BaseWebViewFragment {
    private static transient boolean[] $jacocoData;

    private static final String ARG_CODE = "code";

    public PaymentPasswordCreateFragmentStep2() {
        $jacocoInit()[0] = true;
    }

    public static PaymentPasswordCreateFragmentStep2 newInstance(String path, String code) {
        boolean[] $jacocoInit = $jacocoInit();
        // Static and shared across subclasses, so the latest newInstance call decides the page;
        // the Bundle does not keep it.
        BaseWebViewFragment.pagePath = path;
        $jacocoInit[1] = true;
        Bundle args = new Bundle();
        $jacocoInit[2] = true;
        // Stored under ARG_CODE so prepareWebView can read it back; a null code is stored as null.
        args.putString(ARG_CODE, code);
        $jacocoInit[3] = true;
        PaymentPasswordCreateFragmentStep2 fragment = new PaymentPasswordCreateFragmentStep2();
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
        // getString yields null when the key is missing, and that null reaches setCode.
        mWvCommon.addJavascriptObject(new WalletBridge(this).setCode(this.args.getString(ARG_CODE)), null);
        $jacocoInit[9] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] zArr = $jacocoData;
        if (zArr != null) {
            return zArr;
        }
        boolean[] probes = Offline.getProbes(-4149715588403081458L, "cn/xitulive/entranceguard/ui/fragment/mine/wallet/setting/PaymentPasswordCreateFragmentStep2", 10);
        $jacocoData = probes;
        return probes;
    }
}
