/*
 * Hosts the web page for editing an existing visitor pass, set up like VisitorCreateFragment with
 * a VisitorBridge, a progress bar and an error layout. Here the VisitorMix from newInstance is
 * required, and it is sent to the page's initData after every finished load, retries included.
 * Contact picks return through onActivityResult and reuse VisitorCreateFragment.setContact, which
 * reads the contact and calls the page's setContact handler.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.visitor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.VisitorMix;
import cn.ralmevex.entranceguard.bridge.VisitorBridge;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;

/**
 * 修改访客授权（H5）。页面加载后通过initData收到该访客，保存后以VisitorBridge.backToVisitorDetail带回修改后的访客
 */
public class VisitorUpdateFragment extends BaseSwipeFragment {

    /**
     * Arguments key for the visitor being edited; the only factory method sets it.
     */
    private static final String ARG_VISITOR = "visitor";
    /**
     * Request code of VisitorBridge's contact picker.
     */
    private static final int GOT = 2;

    @BindView(R.id.wv_visitor_update)
    DWebView wvVisitorUpdate;
    @BindView(R.id.wp_webview)
    WebProgress wpWebview;
    @BindView(R.id.ll_webview_error)
    LinearLayout llWebviewError;

    /**
     * Fixed at construction with the stored token; the error-layout retry reloads exactly this
     * string.
     */
    private String url;

    public VisitorUpdateFragment() {
        url = "https://assist.example/#/visitor/update?token=" + SPStaticUtils.getString("userToken");
    }

    public static VisitorUpdateFragment newInstance(VisitorMix visitorMix) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_VISITOR, visitorMix);
        VisitorUpdateFragment fragment = new VisitorUpdateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visitor_update;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.visitor_update_title), true);
        // Registered before the first loadUrl so the page can reach the bridge from its first
        // load.
        wvVisitorUpdate.addJavascriptObject(new VisitorBridge(this), null);
        wvVisitorUpdate.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                if (wpWebview != null) {
                    wpWebview.setWebProgress(progress);
                }
            }
        });
        wvVisitorUpdate.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // The blank page that the error handler loads leaves the error layout shown.
                if ("about:blank".equals(url)) {
                    return;
                }
                // A real page start, including a retry, swaps the error layout back out for the
                // web view.
                wvVisitorUpdate.setVisibility(View.VISIBLE);
                llWebviewError.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // From M on, errors go only through the request-based overload below; below M any
                // reported error, from any frame, shows the error layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                // The blank load clears the failed page while onPageStarted's "about:blank" check
                // keeps the error layout up.
                wvVisitorUpdate.loadUrl("about:blank");
                llWebviewError.setVisibility(View.VISIBLE);
                wvVisitorUpdate.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Failures of images, scripts and other sub-resources leave the page on screen.
                if (request.isForMainFrame()) {
                    wvVisitorUpdate.loadUrl("about:blank");
                    llWebviewError.setVisibility(View.VISIBLE);
                    wvVisitorUpdate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (wpWebview != null) {
                    wpWebview.hide();
                }
                // Every finished load, retries included, hands the page the visitor to edit.
                VisitorCreateFragment.callPage(wvVisitorUpdate, "initData",
                        GsonUtils.toJson(args.getSerializable(ARG_VISITOR)));
            }
        });
        // Tapping the error layout reloads the same address, and onPageStarted hides the layout
        // again.
        llWebviewError.setOnClickListener(v -> wvVisitorUpdate.loadUrl(url));
        wvVisitorUpdate.loadUrl(url);
        // The progress bar is shown for this first load and hidden in onPageFinished.
        wpWebview.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick with an intent goes on; setContact itself drops a null URI or an
        // unreadable contact.
        if (requestCode == GOT && resultCode == Activity.RESULT_OK && data != null) {
            VisitorCreateFragment.setContact(wvVisitorUpdate, activity, data.getData());
        }
    }
}
