/*
 * Hosts a web page inside a swipe fragment. initSwipeAndLoading builds or takes the URL, lets
 * subclasses configure the DWebView through prepareWebView, installs clients that drive the
 * progress bar and switch between the page and the error view, then starts the load. Subclasses
 * either set pagePath (and optionally extraQuery) or call setUrl beforehand. onPageLoaded is their
 * hook for when progress reaches 100. Back presses walk the web history first, and the web view is
 * destroyed before the base class releases the view bindings.
 */
package cn.ralmevex.entranceguard.ui.base;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;

import com.blankj.utilcode.util.SPStaticUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import me.jingbin.progress.WebProgress;

import org.apache.commons.lang3.StringUtils;

import wendu.dsbridge.DWebView;

public class BaseWebViewFragment extends BaseSwipeFragment {

    @BindView(R.id.wv_common)
    protected DWebView mWvCommon;
    @BindView(R.id.wp_webview)
    WebProgress wpWebview;
    @BindView(R.id.ll_webview_error)
    LinearLayout llWebviewError;
    /**
     * 页面路径，需要子类赋值
     */
    protected static String pagePath;
    /**
     * 额外参数query
     */
    protected static String extraQuery = "";
    /**
     * Full address that is loaded first and reloaded on retry. It stays null unless setUrl is
     * called, and a value given that way overrides the pagePath-based address.
     */
    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview_common;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();

        if (StringUtils.isEmpty(mUrl)) {
            mUrl = "https://assist.example/#/" + pagePath + "?token=" +
                    SPStaticUtils.getString("userToken") + extraQuery;
        }
        // Runs before the clients below are installed and before the first load, so settings it
        // applies cover that load, while any client it sets is replaced.
        prepareWebView();

        mWvCommon.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (null != wpWebview) {
                    wpWebview.setWebProgress(newProgress);
                }
                if (newProgress == 100) {
                    onPageLoaded();
                }
            }
        });

        mWvCommon.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // Undoes the error state, so a retry from the error view restores the page. The
                // blank page that the error handler loads leaves the error view shown.
                if ("about:blank".equals(url)) {
                    return;
                }
                mWvCommon.setVisibility(View.VISIBLE);
                llWebviewError.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // From Android M onward the request-based overload below handles errors, so
                // returning here keeps the error handling from running twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    return;
                }
                mWvCommon.loadUrl("about:blank");
                llWebviewError.setVisibility(View.VISIBLE);
                mWvCommon.setVisibility(View.GONE);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Failures of images, scripts and other subresources leave the page visible; only
                // a failed main document switches to the error view.
                if (webResourceRequest.isForMainFrame()) {
                    mWvCommon.loadUrl("about:blank");
                    llWebviewError.setVisibility(View.VISIBLE);
                    mWvCommon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != wpWebview) {
                    wpWebview.hide();
                }
            }
        });

        // Retries the stored address, not the page the user had navigated to.
        llWebviewError.setOnClickListener(v -> mWvCommon.loadUrl(mUrl));

        mWvCommon.loadUrl(mUrl);
        wpWebview.show();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 配置webview准备工作
     */
    protected void prepareWebView() {

    }

    /**
     * 页面加载完成回调
     */
    protected void onPageLoaded() {

    }

    @Override
    public boolean onBackPressedSupport() {
        // While the error view shows, going back would only load the failed page again.
        if (llWebviewError.getVisibility() != View.VISIBLE && mWvCommon.canGoBack()) {
            mWvCommon.goBack();
            // Returning true tells the caller that the back press was consumed.
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        // Released before the unbind in super.onDestroy nulls the field.
        if (mWvCommon != null) {
            mWvCommon.destroy();
        }
        super.onDestroy();
    }

    /**
     * Takes effect for the first load only if called before initSwipeAndLoading; a later call only
     * changes what the error view retries.
     */
    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
