package cn.ralmevex.entranceguard.ui.fragment.user;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.CaptchaBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * 验证码界面
 */

public class CaptchaFragment extends BaseWebViewFragment {
    private static transient boolean[] $jacocoData;

    public CaptchaFragment() {
        boolean[] probes = $jacocoInit();
        probes[0] = true;
    }

    /**
     * 获取一个新实例
     *
     * @return CaptchaFragment
     */
    public static CaptchaFragment newInstance(String url) {
        boolean[] probes = $jacocoInit();
        // The url goes into the static pagePath, not into args, so it is shared by every instance
        // until the next call.
        pagePath = url;
        probes[1] = true;
        Bundle args = new Bundle();

        probes[2] = true;
        CaptchaFragment fragment = new CaptchaFragment();
        probes[3] = true;
        fragment.setArguments(args);
        probes[4] = true;
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        boolean[] probes = $jacocoInit();
        // The toolbar and page are set up before the base class runs its own swipe and loading
        // setup.
        initToolbar(getString(R.string.captcha_title), true);
        probes[5] = true;
        prepareWebView();
        probes[6] = true;
        super.initSwipeAndLoading();
        probes[7] = true;
    }

    @Override
    protected void prepareWebView() {
        boolean[] probes = $jacocoInit();
        super.prepareWebView();
        probes[8] = true;
        // Added after the base setup so that mWvCommon is already prepared; page scripts reach
        // this fragment through the bridge.
        mWvCommon.addJavascriptObject(new CaptchaBridge(this), null);
        probes[9] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] $jacocoData = CaptchaFragment.$jacocoData;
        if ($jacocoData == null) {
            $jacocoData = CaptchaFragment.$jacocoData = Offline.getProbes(7160888193698511362L, "cn/ralmevex/entranceguard/ui/fragment/user/CaptchaFragment", 10);
        }
        return $jacocoData;
    }
}
