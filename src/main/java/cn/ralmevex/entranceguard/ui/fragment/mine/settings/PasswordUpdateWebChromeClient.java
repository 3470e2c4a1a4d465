package cn.ralmevex.entranceguard.ui.fragment.mine.settings;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Forwards page load progress to the fragment's progress bar.
 */
class PasswordUpdateWebChromeClient extends WebChromeClient {
    private static transient boolean[] $jacocoData;
    final PasswordUpdateFragment fragment;

    PasswordUpdateWebChromeClient(PasswordUpdateFragment fragment) {
        boolean[] $jacocoInit = $jacocoInit();
        this.fragment = fragment;
        $jacocoInit[0] = true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        boolean[] $jacocoInit = $jacocoInit();
        super.onProgressChanged(view, newProgress);
        // The bar field is null once the view binding is cleared, and progress callbacks can still
        // arrive then, so those updates are dropped.
        if (this.fragment.wpWebview == null) {
            $jacocoInit[1] = true;
        } else {
            $jacocoInit[2] = true;
            this.fragment.wpWebview.setWebProgress(newProgress);
            $jacocoInit[3] = true;
        }
        $jacocoInit[4] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data == null) {
            boolean[] probes = Offline.getProbes(4616936483668030228L, "cn/ralmevex/entranceguard/ui/fragment/mine/settings/PasswordUpdateFragment$1", 5);
            $jacocoData = probes;
            return probes;
        }
        return data;
    }
}
