/*
 * Shows the first step of a mobile-number change as a hosted H5 page in a DWebView, with a
 * progress bar and a tap-to-retry error layout. The page URL carries the stored user token and is
 * built once, when the fragment is constructed. initSwipeAndLoading registers a UserBridge for
 * page calls, wires the chrome and view clients, then starts the load and shows the progress bar.
 * When progress reaches 100, the stored mobile number is pushed into the page through its initData
 * handler. The view fields are injected by the ViewBinding class and nulled by its unbind, so most
 * callbacks check them before use.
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

public class MobileUpdateStep1Fragment extends BaseSwipeFragment {

    /**
     * Reused unchanged by the retry tap, so a token stored after construction is not seen by this
     * instance.
     */
    private String url;
    @BindView(R.id.wv_mobile_update_step1)
    DWebView wvMobileUpdateStep1;
    @BindView(R.id.wp_webview)
    WebProgress wpWebview;
    @BindView(R.id.ll_webview_error)
    LinearLayout llWebviewError;

    /**
     * The argument Bundle stays empty because this step takes no input from its caller.
     */
    public static MobileUpdateStep1Fragment newInstance() {

        Bundle args = new Bundle();

        MobileUpdateStep1Fragment fragment = new MobileUpdateStep1Fragment();
        fragment.setArguments(args);
        return fragment;
    }


    public MobileUpdateStep1Fragment() {
        // If no token is stored, the default "" leaves the token query value empty.
        url = "https://h5.example/#/user/mobile/update/step1?token=" + SPStaticUtils.getString("userToken", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mobile_update_step1;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.mobile_update_title), true);

        // The bridge object is registered under the default (null) namespace before the first
        // loadUrl.
        wvMobileUpdateStep1.addJavascriptObject(new UserBridge(this), null);

        wvMobileUpdateStep1.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (null != wpWebview) {
                    wpWebview.setWebProgress(newProgress);
                }
                // The page's initData handler receives the stored mobile once the page has
                // loaded, and not after unbind has nulled the web view.
                if (newProgress != 100 || null == wvMobileUpdateStep1) {
                    return;
                }
                // The handler gets one argument: the stored "mobile" value, or "" if there is
                // none. Its Boolean reply is only logged. Each load that reaches 100, such as a
                // retry, calls it again.
                wvMobileUpdateStep1.callHandler("initData", new Object[]{SPStaticUtils.getString("mobile", "")}, new OnReturnValue<Boolean>() {
                    @Override
                    public void onValue(Boolean retValue) {
                        LogUtils.d("initData调用结果:" + retValue);
                    }
                });
            }
        });

        wvMobileUpdateStep1.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // The blank page that the error handler loads leaves the error layout shown, and a
                // start after unbind finds no views.
                if (null == wvMobileUpdateStep1 || "about:blank".equals(url)) {
                    return;
                }
                wvMobileUpdateStep1.setVisibility(View.VISIBLE);
                llWebviewError.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                //网络不给力，上面那个弹窗错误处理方法已处理，避免重复处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || null == wvMobileUpdateStep1) {
                    return;
                }
                // Loading about:blank replaces the WebView's built-in error page. onPageStarted
                // reverses both visibility changes on the next load but for the blank one.
                wvMobileUpdateStep1.loadUrl("about:blank");
                llWebviewError.setVisibility(View.VISIBLE);
                wvMobileUpdateStep1.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                //网络不给力
                if (!webResourceRequest.isForMainFrame() || null == wvMobileUpdateStep1) {
                    return;
                }
                wvMobileUpdateStep1.loadUrl("about:blank");
                llWebviewError.setVisibility(View.VISIBLE);
                wvMobileUpdateStep1.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null == wpWebview) {
                    return;
                }
                // Runs on every finished page, including the blank one loaded after an error.
                wpWebview.hide();
            }
        });

        // Tapping the error layout reloads the original url. onPageStarted for that load then
        // shows the web view again and hides the layout.
        llWebviewError.setOnClickListener(v -> wvMobileUpdateStep1.loadUrl(url));

        // The load is started before show() is called, so show() runs only after the load request.
        wvMobileUpdateStep1.loadUrl(url);

        //进度条
        wpWebview.show();
    }
}
