package cn.ralmevex.entranceguard.ui.fragment.mine.settings;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class PasswordUpdateWebViewClient extends WebViewClient {
    final PasswordUpdateFragment fragment;

    PasswordUpdateWebViewClient(PasswordUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Every new load, including a retry, starts with the web view showing and the error view
        // gone. The blank page that the error handler loads does not, nor a start after unbind has
        // nulled the views.
        if (this.fragment.wvPasswordUpdate == null || "about:blank".equals(url)) {
            return;
        }
        this.fragment.wvPasswordUpdate.setVisibility(View.VISIBLE);
        this.fragment.llWebviewError.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Acted on only below API 23. On newer versions, the request-based overload below shows
        // the error view, so one failure does not trigger the swap twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && this.fragment.wvPasswordUpdate != null) {
            // Loading about:blank clears the failed page. Because onPageStarted ignores that URL,
            // the error view stays visible.
            this.fragment.wvPasswordUpdate.loadUrl("about:blank");
            this.fragment.llWebviewError.setVisibility(View.VISIBLE);
            this.fragment.wvPasswordUpdate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only a failure of the main document shows the error view. A failed sub-resource, such as
        // an image, leaves the page as it is.
        if (request.isForMainFrame() && this.fragment.wvPasswordUpdate != null) {
            this.fragment.wvPasswordUpdate.loadUrl("about:blank");
            this.fragment.llWebviewError.setVisibility(View.VISIBLE);
            this.fragment.wvPasswordUpdate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Also runs when the about:blank load finishes, so the bar is hidden after an error as
        // well. The null check covers callbacks that arrive after unbind.
        if (this.fragment.wpWebview != null) {
            this.fragment.wpWebview.hide();
        }
    }
}
