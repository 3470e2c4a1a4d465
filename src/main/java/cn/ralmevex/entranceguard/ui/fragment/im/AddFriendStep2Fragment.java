/*
 * Shows the second add-friend step as a web page in a bridged web view, for the user id passed to
 * newInstance. The id travels through the fragment arguments, is captured in onCreate and is
 * handed to the FriendBridge exposed to the page's script. As in step 1, initSwipeAndLoading sets
 * the progress and error clients before the first load. A main-frame error hides the page behind a
 * tappable error panel, and a tap reloads the page.
 */
package cn.ralmevex.entranceguard.ui.fragment.im;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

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
 * @description 添加好友步骤2
 */

public class AddFriendStep2Fragment extends BaseSwipeFragment {

    /**
     * Argument bundle captured in onCreate; initSwipeAndLoading reads the user id from it, so
     * onCreate must have run first.
     */
    private Bundle mBundle;

    /**
     * Key under which newInstance stores the id and initSwipeAndLoading reads it back.
     */
    private static final String ARG_USER_ID = "userId";

    @BindView(R.id.wv_add_friend_step2)
    DWebView wvAddFriendStep2;

    @BindView(R.id.wp_webview)
    WebProgress wpWebview;

    @BindView(R.id.ll_webview_error)
    LinearLayout llWebviewError;

    /**
     * Built in the constructor from the stored token; the user id is not part of the address and
     * reaches the page only through the bridge.
     */
    private String url;

    public AddFriendStep2Fragment() {
        url = "https://portal.example/#/im/add/step2?token=" + SPStaticUtils.getString("userToken");
    }

    /**
     * putLong unboxes userId, so passing null throws NullPointerException here.
     */
    public static AddFriendStep2Fragment newInstance(Long userId) {
        Bundle args = new Bundle();
        args.putLong(ARG_USER_ID, userId);
        AddFriendStep2Fragment fragment = new AddFriendStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null if the fragment came from the plain constructor with no arguments set, and
        // the getLong call in initSwipeAndLoading would then fail.
        mBundle = getArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_add_step2;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.add_friend_step2_title), true);
        // Bundle.getLong yields 0 when the key is absent, so arguments set without an id give the
        // bridge 0 rather than an error.
        wvAddFriendStep2.addJavascriptObject(new FriendBridge(this, mBundle.getLong(ARG_USER_ID)), null);
        wvAddFriendStep2.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // Guards against callbacks arriving after unbind has set the views to null.
                if (wpWebview != null) {
                    wpWebview.setWebProgress(progress);
                }
            }
        });
        wvAddFriendStep2.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // Here url names the page now starting, not the fragment field of the same name.
                super.onPageStarted(webView, url, bitmap);

                // Every new load, a retry included, shows the web view again and hides any error
                // panel left by an earlier failure; the blank page that the error handler loads
                // does not, nor a start after unbind has nulled the views.
                if (wvAddFriendStep2 == null || "about:blank".equals(url)) {
                    return;
                }
                wvAddFriendStep2.setVisibility(View.VISIBLE);
                llWebviewError.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);

                // From API 23 on, errors are handled by the request-based overload
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || wvAddFriendStep2 == null) {
                    return;
                }

                // Loading about:blank drops the failed page's own error content; the about:blank
                // check in onPageStarted keeps the panel shown below.
                wvAddFriendStep2.loadUrl("about:blank");
                llWebviewError.setVisibility(View.VISIBLE);
                wvAddFriendStep2.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Sub-resource failures are ignored; only a main-frame failure replaces the page
                // with the panel.
                if (request.isForMainFrame() && wvAddFriendStep2 != null) {
                    wvAddFriendStep2.loadUrl("about:blank");
                    llWebviewError.setVisibility(View.VISIBLE);
                    wvAddFriendStep2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Also fires for the blank page loaded after an error, which is what hides the bar
                // after a failed load.
                if (wpWebview != null)
                    wpWebview.hide();
            }
        });

        // A retry reuses the same address and token; onPageStarted restores the web view once the
        // new load begins.
        llWebviewError.setOnClickListener(v -> wvAddFriendStep2.loadUrl(url));

        // Every client is attached before this call, so the first load's callbacks are handled.
        wvAddFriendStep2.loadUrl(url);
        wpWebview.show();
    }
}
