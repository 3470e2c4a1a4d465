/*
 * Shows the second step of the mobile-number change in a DWebView with the same progress bar and
 * error layout as step one. The fragment is created with a code string in its arguments. That
 * code, rather than the stored mobile, is sent to the page's initData handler when a page finishes
 * loading. The URL again holds the stored user token, read at construction. Main-frame load errors
 * swap the web view for a tap-to-retry layout, and the next non-blank page start swaps it back.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.settings;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.UserBridge;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

public class MobileUpdateStep2Fragment extends BaseSwipeFragment {

    private String url;
    /**
     * The same key is used by newInstance to store the code and by onPageFinished to read it back.
     */
    private static final String ARG_CODE = "code";
    @BindView(R.id.wv_mobile_update_step2)
    DWebView wvMobileUpdateStep2;
    @BindView(R.id.wp_webview)
    WebProgress wpWebview;
    @BindView(R.id.ll_webview_error)
    LinearLayout llWebviewError;

    /**
     * Keeping the code in the argument Bundle, not a field, lets it survive the fragment being
     * re-created by the system.
     */
    public static MobileUpdateStep2Fragment newInstance(String code) {

        Bundle args = new Bundle();
        args.putString(ARG_CODE, code);
        MobileUpdateStep2Fragment fragment = new MobileUpdateStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MobileUpdateStep2Fragment() {
        // The token is read once here, and the retry tap reuses this url.
        url = "https://h5.example/#/user/mobile/update/step2?token=" + SPStaticUtils.getString("userToken");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mobile_update_step2;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.mobile_update_title), true);

        // The bridge object is registered under the default (null) namespace before the first
        // loadUrl.
        wvMobileUpdateStep2.addJavascriptObject(new UserBridge(this), null);

        wvMobileUpdateStep2.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // The progress bar is gone once the views are unbound, so progress updates after
                // that are dropped.
                if (null == wpWebview) {
                    return;
                }
                wpWebview.setWebProgress(newProgress);
            }
        });

        wvMobileUpdateStep2.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // The blank page that the error handler loads leaves the error layout shown.
                if ("about:blank".equals(url)) {
                    return;
                }
                wvMobileUpdateStep2.setVisibility(View.VISIBLE);
                llWebviewError.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                //网络不给力，上面那个弹窗错误处理方法已处理，避免重复处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                wvMobileUpdateStep2.loadUrl("about:blank");
                llWebviewError.setVisibility(View.VISIBLE);
                wvMobileUpdateStep2.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                //网络不给力
                if (!webResourceRequest.isForMainFrame()) {
                    return;
                }
                // Loading about:blank replaces the built-in error page, and onPageStarted restores
                // the WebView on the next load but for the blank one.
                wvMobileUpdateStep2.loadUrl("about:blank");
                llWebviewError.setVisibility(View.VISIBLE);
                wvMobileUpdateStep2.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != wpWebview) {
                    // Hides the progress bar that show() displayed at the start of the load.
                    wpWebview.hide();
                }
                // This is not filtered by URL, so every finished page sends the code again with
                // one argument, including the blank page after an error and each retry. The
                // Boolean reply is only logged.
                wvMobileUpdateStep2.callHandler("initData", new Object[]{args.getString(ARG_CODE)}, new OnReturnValue<Boolean>() {
                    @Override
                    public void onValue(Boolean retValue) {
                        LogUtils.d("initData调用结果:" + retValue);
                    }
                });
            }
        });

        // Tapping the error layout reloads the original url. onPageStarted then hides the layout
        // again.
        llWebviewError.setOnClickListener(v -> wvMobileUpdateStep2.loadUrl(url));

        // The load is started before the progress bar is shown.
        wvMobileUpdateStep2.loadUrl(url);

        //进度条
        wpWebview.show();
    }
}
