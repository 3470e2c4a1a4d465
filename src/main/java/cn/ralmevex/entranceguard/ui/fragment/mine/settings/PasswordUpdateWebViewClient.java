package cn.ralmevex.entranceguard.ui.fragment.mine.settings;

import android.graphics.Bitmap;
import android.os.Build;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Switches the fragment between its web view and its error view as pages load or fail.
 */
class PasswordUpdateWebViewClient extends WebViewClient {
    private static transient boolean[] $jacocoData;
    final PasswordUpdateFragment fragment;

    PasswordUpdateWebViewClient(PasswordUpdateFragment fragment) {
        boolean[] $jacocoInit = $jacocoInit();
        this.fragment = fragment;
        $jacocoInit[0] = true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        boolean[] $jacocoInit = $jacocoInit();
        super.onPageStarted(view, url, favicon);
        $jacocoInit[1] = true;
        // 0 is View.VISIBLE and 8 is View.GONE; every new load, including a retry, starts with the
        // web view showing and the error view gone. The blank page that the error handler loads
        // does not, nor a start after unbind has nulled the views.
        if (this.fragment.wvPasswordUpdate == null || "about:blank".equals(url)) {
            return;
        }
        this.fragment.wvPasswordUpdate.setVisibility(0);
        $jacocoInit[2] = true;
        this.fragment.llWebviewError.setVisibility(8);
        $jacocoInit[3] = true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        boolean[] $jacocoInit = $jacocoInit();
        super.onReceivedError(view, errorCode, description, failingUrl);
        // From API 23 on, only the request-based overload below reacts, so one failure is not
        // handled twice.
        if (Build.VERSION.SDK_INT >= 23 || this.fragment.wvPasswordUpdate == null) {
            $jacocoInit[4] = true;
        } else {
            // Loading a blank page first replaces the failed page's content before the web view is
            // hidden.
            this.fragment.wvPasswordUpdate.loadUrl("about:blank");
            $jacocoInit[5] = true;
            this.fragment.llWebviewError.setVisibility(0);
            $jacocoInit[6] = true;
            this.fragment.wvPasswordUpdate.setVisibility(8);
            $jacocoInit[7] = true;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        boolean[] $jacocoInit = $jacocoInit();
        super.onReceivedError(view, request, error);
        $jacocoInit[8] = true;
        // Only main-frame failures switch to the error view; a failed image or script request
        // leaves the page as it is.
        if (request.isForMainFrame() && this.fragment.wvPasswordUpdate != null) {
            $jacocoInit[10] = true;
            this.fragment.wvPasswordUpdate.loadUrl("about:blank");
            $jacocoInit[11] = true;
            this.fragment.llWebviewError.setVisibility(0);
            $jacocoInit[12] = true;
            this.fragment.wvPasswordUpdate.setVisibility(8);
            $jacocoInit[13] = true;
        } else {
            $jacocoInit[9] = true;
        }
        $jacocoInit[14] = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        boolean[] $jacocoInit = $jacocoInit();
        super.onPageFinished(view, url);
        // Same null guard as the progress callback, for a finish that arrives after unbind.
        if (this.fragment.wpWebview == null) {
            $jacocoInit[15] = true;
        } else {
            $jacocoInit[16] = true;
            this.fragment.wpWebview.hide();
            $jacocoInit[17] = true;
        }
        $jacocoInit[18] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data == null) {
            boolean[] probes = Offline.getProbes(6823483012024520943L, "cn/ralmevex/entranceguard/ui/fragment/mine/settings/PasswordUpdateFragment$2", 19);
            $jacocoData = probes;
            return probes;
        }
        return data;
    }
}
