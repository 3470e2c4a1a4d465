/*
 * Shows the friend-list web page inside a bridged web view, with a toolbar menu for adding
 * friends. initSwipeAndLoading wires the toolbar, the JavaScript bridge, the progress bar and the
 * load and error handlers, then starts the first load. The web view, progress bar and error panel
 * are shared by these callbacks, and unbind can set them to null, so the callbacks check for null
 * before using them. A failed main-frame load swaps the web view for a tappable error panel that
 * retries the same URL.
 */
package cn.ralmevex.entranceguard.ui.fragment.im;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.ImBridge;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;

public class Overdue_FriendFragment extends BaseSwipeFragment {
    @BindView(R.id.wv_friend)
    DWebView wvFriend;
    @BindView(R.id.wp_webview)
    WebProgress wpWebview;
    @BindView(R.id.ll_webview_error)
    LinearLayout llWebviewError;
    /**
     * The token is read from shared preferences once, when the fragment instance is built, so a
     * token saved later is not used by this instance.
     */
    private String url = "https://assist.app.example/#/im/friend?token=" + SPStaticUtils.getString("userToken");


    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static Overdue_FriendFragment newInstance() {
        Bundle args = new Bundle();
        Overdue_FriendFragment fragment = new Overdue_FriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.overdue_fragment_friend;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();

        // The handler returns true for every item, so every click counts as consumed. Only the
        // add-friend item does anything: it pushes the first add-friend step.
        initToolbarWithMenu(getString(R.string.friend_title), true, R.menu.friend_menu,
                new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.mi_im_add_friend:
                        LogUtils.e("点击了添加好友");
                        start(AddFriendStep1Fragment.newInstance());
                    default:
                        break;
                }
                return true;
            }
        });
        // ImBridge is registered under the null namespace before the first load below, so scripts
        // on the page can reach it from the start.
        wvFriend.addJavascriptObject(new ImBridge(this), null);
        
            //webView进度条监听
            wvFriend.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int newProgress) {
                    super.onProgressChanged(webView, newProgress);
                    // The progress bar field is cleared on unbind, and progress events can still
                    // arrive after that.
                    if (wpWebview == null)
                        return;
                    wpWebview.setWebProgress(newProgress);
                }
            });

        wvFriend.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // Each new load shows the page again and hides any earlier error panel; the blank
                // page that the error handler loads does not, nor a start after unbind.
                if (wvFriend == null || "about:blank".equals(url)) {
                    return;
                }
                wvFriend.setVisibility(View.VISIBLE);
                llWebviewError.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // Below API 23 only this legacy overload acts. From API 23 the request-based
                // overload handles errors instead. Loading about:blank replaces the broken page,
                // and onPageStarted ignores that URL, so the error panel stays visible.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && wvFriend != null) {
                    wvFriend.loadUrl("about:blank");
                    llWebviewError.setVisibility(View.VISIBLE);
                    wvFriend.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Sub-resource failures, such as a missing image, are ignored. Only a main-frame
                // failure switches to the error panel.
                if (webResourceRequest.isForMainFrame() && wvFriend != null) {
                    wvFriend.loadUrl("about:blank");
                    llWebviewError.setVisibility(View.VISIBLE);
                    wvFriend.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (wpWebview == null)
                    return;
                wpWebview.hide();
            }
        });
        // Tapping the error panel reloads the same token URL. onPageStarted then shows the web
        // view again and hides the panel.
        llWebviewError.setOnClickListener(view -> wvFriend.loadUrl(url));
        wvFriend.loadUrl(url);
        // The bar is shown once the load starts and is hidden in onPageFinished, whichever page
        // finishes.
        wpWebview.show();
    }

}
