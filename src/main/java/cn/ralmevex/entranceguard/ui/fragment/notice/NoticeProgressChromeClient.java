/*
 * Forwards page load progress from the notice web view to the fragment's WebProgress bar, and
 * ignores updates once unbind has nulled the bar.
 */
package cn.ralmevex.entranceguard.ui.fragment.notice;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class NoticeProgressChromeClient extends WebChromeClient {

    final NoticeDetailFragment fragment;

    NoticeProgressChromeClient(NoticeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        if (fragment.wpWebview == null) {
            return;
        }
        fragment.wpWebview.setWebProgress(newProgress);
    }
}
