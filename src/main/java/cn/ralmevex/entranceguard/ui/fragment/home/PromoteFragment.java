/*
 * Shows a full-screen web page in a swipe fragment. The fragment arguments and the stored user
 * token build the URL, which a DWebView loads with a JavaScript bridge attached. WebViewClient
 * callbacks switch between the web view and an error layout. A static flag is cleared on
 * main-frame errors and set again when a real page starts. It decides whether the toolbar colour
 * changes after a page finishes and whether back walks web history. Full-screen mode and the
 * hidden status bar are set during initialisation and undone in onDestroy.
 */
package cn.ralmevex.entranceguard.ui.fragment.home;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.PromoteBridge;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import wendu.dsbridge.DWebView;

public class PromoteFragment extends BaseSwipeFragment {

    private static final String ARG_PATH = "path";
    private static final String ARG_PATH_EXTRA = "pathExtra";
    private String url;

    /**
     * Static, so every instance of this fragment shares one value. It starts true, and a new page
     * start sets it true again.
     */
    static boolean isLoadSuccess = true;

    @BindView(R.id.wv_promote)
    protected DWebView mWvPromote;

    @BindView(R.id.ll_webview_error)
    LinearLayout llWebviewError;


    /**
     * Path and extra go into the arguments, which initSwipeAndLoading reads to build the URL.
     */
    public static PromoteFragment newInstance(String path, String pathExtra) {
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        args.putString(ARG_PATH_EXTRA, pathExtra);
        PromoteFragment fragment = new PromoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promote;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        // The path goes after the hash route, then comes the token query parameter, with an empty
        // token when none is stored. The extra is appended unchanged, so it should start with "&"
        // to add parameters. For example, path "a", token "t" and extra "&b=1" give
        // ".../#/a?token=t&b=1".
        url = "https://assist.example/#/" + args.getString(ARG_PATH) + "?token=" +
                SPStaticUtils.getString("userToken", "") + args.getString(ARG_PATH_EXTRA);
        initToolbar("", true);
        ScreenUtils.setFullScreen(activity);
        ImmersionBar.with(this)
                .reset()
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
        // The bridge object is registered before the first loadUrl below, so it is in place when
        // the page starts.
        addJsBridge();

        mWvPromote.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }
        });

        mWvPromote.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each load, including a retry from the error view, shows the web view again and
                // hides the error layout; the blank page that the error handler loads does not.
                if (mWvPromote == null || "about:blank".equals(url)) {
                    return;
                }
                isLoadSuccess = true;
                mWvPromote.setVisibility(View.VISIBLE);
                llWebviewError.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isLoadSuccess = false;
                // On API 23+ the request-based overload below shows the error view
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || mWvPromote == null) {
                    return;
                }
                // Loading a blank page drops the failed content. onPageStarted ignores that URL,
                // so the error layout stays visible.
                mWvPromote.loadUrl("about:blank");
                llWebviewError.setVisibility(View.VISIBLE);
                mWvPromote.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main-frame failure clears isLoadSuccess and swaps in the error view.
                if (request.isForMainFrame() && mWvPromote != null) {
                    isLoadSuccess = false;
                    mWvPromote.loadUrl("about:blank");
                    llWebviewError.setVisibility(View.VISIBLE);
                    mWvPromote.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // This also runs after the blank page that follows an error. The load flag is then
                // false, so the toolbar keeps its colour.
                onPageLoaded();
            }
        });

        // Tapping the error layout reloads the built URL. When that load starts, onPageStarted
        // shows the web view again.
        llWebviewError.setOnClickListener(v -> mWvPromote.loadUrl(url));

        mWvPromote.loadUrl(url);
    }

    @Override
    protected void initData() {
        super.initData();
    }


    protected void addJsBridge() {
        // The bridge is given this fragment and registered with a null namespace.
        mWvPromote.addJavascriptObject(new PromoteBridge(this), null);
    }

    /**
     * The toolbar colour changes only while the page has had no main-frame load error.
     */
    final void onPageLoaded() {
        if (!isLoadSuccess) {
            return;
        }
        toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_promote));
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back steps through web history only while the page loaded without a main-frame error;
        // otherwise the fragment's default back handling runs.
        if (isLoadSuccess && mWvPromote.canGoBack()) {
            mWvPromote.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reverses the full-screen and hidden-status-bar setup from initSwipeAndLoading. It also
        // restores a white status bar with dark icons that fits system windows.
        ScreenUtils.setNonFullScreen(activity);
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }
}
