package cn.ralmevex.entranceguard.ui.fragment.mine.settings;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Forwards page load progress to the fragment's progress bar.
 */
class PasswordUpdateWebChromeClient extends WebChromeClient {
    final PasswordUpdateFragment fragment;

    PasswordUpdateWebChromeClient(PasswordUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar field is null once the view binding is cleared, and progress callbacks can still
        // arrive then, so those updates are dropped.
        if (this.fragment.wpWebview != null) {
            this.fragment.wpWebview.setWebProgress(newProgress);
        }
    }
}
