package cn.ralmevex.entranceguard.ui.fragment.notice;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class NoticeProgressChromeClient extends WebChromeClient {

    final NoticeDetailFragment fragment;

    NoticeProgressChromeClient(NoticeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        // unbind() nulls wpWebview, so progress reported after the views are released is dropped.
        if (fragment.wpWebview == null) {
            return;
        }
        fragment.wpWebview.setWebProgress(i);
    }
}
