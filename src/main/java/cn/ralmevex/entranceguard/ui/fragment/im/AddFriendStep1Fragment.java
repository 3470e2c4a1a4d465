/*
 * Shows the first add-friend step as a web page in a bridged web view, with the stored user token
 * appended to the page address, a FriendBridge object exposed to the page's script, and a progress
 * bar driven by load progress. initSwipeAndLoading wires every client before the first load, so
 * that load's callbacks reach them. A main-frame load error swaps the web view for a tappable
 * error panel. A tap reloads the page, and the new page start swaps the two back.
 */
package cn.ralmevex.entranceguard.ui.fragment.im;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.FriendBridge;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;

/**
 * @description 添加好友步骤1
 */

public class AddFriendStep1Fragment extends BaseSwipeFragment {

    @BindView(R.id.wv_add_friend_step1)
    DWebView wvAddFriendStep1;

    @BindView(R.id.wp_webview)
    WebProgress wpWebview;

    @BindView(R.id.ll_webview_error)
    LinearLayout llWebviewError;

    /**
     * Full page address, fixed once in the constructor from the token stored at that moment; a
     * token saved later is not seen by this instance, and every retry reloads this same string.
     */
    private String url;

    public AddFriendStep1Fragment() {
        url = "https://portal.example/#/im/add/step1?token=" + SPStaticUtils.getString("userToken");
    }

    /**
     * Attaches an empty argument bundle, since this step reads no arguments; the only input the
     * page gets is the token already in url.
     */
    public static AddFriendStep1Fragment newInstance() {
        Bundle args = new Bundle();
        AddFriendStep1Fragment fragment = new AddFriendStep1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_add_step1;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.add_friend_step1_title), true);
        // The bridge object is registered with a null namespace and receives this fragment, so its
        // handlers can act on the hosting screen.
        wvAddFriendStep1.addJavascriptObject(new FriendBridge(this), null);
        wvAddFriendStep1.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // Progress callbacks can still arrive after unbind has set the bound views to
                // null, hence the check.
                if (wpWebview != null) {
                    wpWebview.setWebProgress(progress);
                }
            }
        });
        wvAddFriendStep1.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);

                // Every new load, a retry included, shows the web view again and hides any error
                // panel left by an earlier failure; the blank page that the error handler loads
                // does not, nor a start after unbind has nulled the views.
                if (wvAddFriendStep1 == null || "about:blank".equals(url)) {
                    return;
                }
                wvAddFriendStep1.setVisibility(View.VISIBLE);
                llWebviewError.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);

                // From API 23 on, errors are handled by the request-based overload
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || wvAddFriendStep1 == null) {
                    return;
                }

                // A blank page replaces the failed page's own error content; because onPageStarted
                // skips about:blank, the panel made visible next stays on screen.
                wvAddFriendStep1.loadUrl("about:blank");
                llWebviewError.setVisibility(View.VISIBLE);
                wvAddFriendStep1.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Only a main-frame failure switches to the error panel; a failed image or script
                // on a page that otherwise loaded leaves the page shown.
                if (request.isForMainFrame() && wvAddFriendStep1 != null) {
                    wvAddFriendStep1.loadUrl("about:blank");
                    llWebviewError.setVisibility(View.VISIBLE);
                    wvAddFriendStep1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Runs for every finished load, the blank page after an error included, so a
                // failed load does not leave the bar showing.
                if (wpWebview != null)
                    wpWebview.hide();
            }
        });

        // Tapping the panel reloads the original address; onPageStarted then brings the web view
        // back and hides the panel.
        llWebviewError.setOnClickListener(v -> wvAddFriendStep1.loadUrl(url));

        // The clients above are already set, so this first load's progress, start and error
        // callbacks all reach them.
        wvAddFriendStep1.loadUrl(url);
        // The bar is shown once the load is under way; onPageFinished hides it again.
        wpWebview.show();
    }
}
