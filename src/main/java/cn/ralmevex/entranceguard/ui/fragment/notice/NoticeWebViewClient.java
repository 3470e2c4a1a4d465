/*
 * Switches the notice page between its web view and error panel as loads succeed or fail, and
 * hides the progress bar when a page finishes. On a main-frame error it loads about:blank, shows
 * the panel and hides the view; the next non-blank page start reverses this. The legacy error
 * callback acts only below Android M, while the request-based one acts on any main-frame error.
 * Each callback returns early once unbind has nulled the fragment's views.
 */
package cn.ralmevex.entranceguard.ui.fragment.notice;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class NoticeWebViewClient extends WebViewClient {
    final NoticeDetailFragment fragment;

    NoticeWebViewClient(NoticeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        // Every load, including a retry from the error panel, starts with the page shown and the
        // error panel hidden; the blank page that the error handler loads does not, nor a start
        // after unbind has nulled the views.
        if (fragment.wvNoticeDetail == null || "about:blank".equals(url)) {
            return;
        }
        fragment.wvNoticeDetail.setVisibility(View.VISIBLE);
        fragment.llWebviewError.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // From M on the request-based overload handles errors, so returning here keeps one failure
        // from being handled twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || fragment.wvNoticeDetail == null) {
            return;
        }
        // The blank page replaces the failed content; onPageStarted skips about:blank, so this
        // load does not hide the panel again.
        fragment.wvNoticeDetail.loadUrl("about:blank");
        fragment.llWebviewError.setVisibility(View.VISIBLE);
        fragment.wvNoticeDetail.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Only main-frame failures switch to the error panel; a failed image or script leaves the
        // page shown.
        if (webResourceRequest.isForMainFrame() && fragment.wvNoticeDetail != null) {
            fragment.wvNoticeDetail.loadUrl("about:blank");
            // 如果加载出现错误就隐藏webview
            fragment.llWebviewError.setVisibility(View.VISIBLE);
            fragment.wvNoticeDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragment.wpWebview == null) {
            return;
        }
        // This runs after every finish, including the about:blank load that follows an error.
        fragment.wpWebview.hide();
    }
}
