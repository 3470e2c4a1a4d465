/*
 * Shows the page for changing the user name inside a swipe-back fragment, with a progress bar and
 * an error layout. The page address is built once in the constructor from a token in shared
 * preferences. initSwipeAndLoading registers a JavaScript bridge and a chrome client that drives
 * the progress bar. It also sets a view client that switches between the web view and the error
 * layout, then starts the load. UserNameUpdateFragment_ViewBinding fills the view fields and nulls
 * them on unbind, so the web callbacks check them first.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.settings;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.UserBridge;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;

public class UserNameUpdateFragment extends BaseSwipeFragment {
  @BindView(R.id.wv_username_update)
  DWebView wvUserNameUpdate;
  @BindView(R.id.wp_webview)
  WebProgress wpWebview;
  @BindView(R.id.ll_webview_error)
  LinearLayout llWebviewError;
  /**
   * Set once in the constructor and reused by the retry click, so it keeps the token read at
   * construction even if a new one is stored later.
   */
  private String url;

  public UserNameUpdateFragment() {
    super();
    url = "https://assist.entranceguard.example/#/user/name/update?token=" + SPStaticUtils.getString("userToken");
  }

  /**
   * Passes an empty argument bundle, so the fragment depends on no arguments.
   */
  public static UserNameUpdateFragment newInstance() {
    Bundle args = new Bundle();
    UserNameUpdateFragment fragment = new UserNameUpdateFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_username_update;
  }

  @Override
  protected void initSwipeAndLoading() {
    super.initSwipeAndLoading();
    initToolbar(getString(R.string.username_update_title), true);

    // Exposes UserBridge methods to the page's JavaScript with no namespace, and hands the bridge
    // this fragment.
    wvUserNameUpdate.addJavascriptObject(new UserBridge(this), null);
    wvUserNameUpdate.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The field is checked because unbind() sets it to null and page callbacks can still
        // arrive afterwards.
        if (wpWebview != null) {
          wpWebview.setWebProgress(newProgress);
        }
      }
    });
    wvUserNameUpdate.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Reverses the error state: a retry from the error layout starts a page load and brings
        // the web view back. The blank page that the error handler loads does not, nor a start
        // after unbind has nulled the views.
        if (wvUserNameUpdate == null || "about:blank".equals(url)) {
          return;
        }
        wvUserNameUpdate.setVisibility(View.VISIBLE);
        llWebviewError.setVisibility(View.GONE);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // From API 23 on, errors are handled by the request-based overload
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || wvUserNameUpdate == null) {
          return;
        }
        // The blank page replaces the failed page's content. onPageStarted ignores it, so the
        // error layout stays visible.
        wvUserNameUpdate.loadUrl("about:blank");
        llWebviewError.setVisibility(View.VISIBLE);
        wvUserNameUpdate.setVisibility(View.GONE);
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame failures switch to the error layout. A failed image or script leaves the
        // loaded page showing.
        if (request.isForMainFrame() && wvUserNameUpdate != null) {
          wvUserNameUpdate.loadUrl("about:blank");
          llWebviewError.setVisibility(View.VISIBLE);
          wvUserNameUpdate.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (wpWebview != null) {
          // Hides the progress bar once the page finishes, whether it loaded or fell back to the
          // blank page.
          wpWebview.hide();
        }
      }
    });
    // A tap on the error layout reloads the same address, and onPageStarted then shows the web
    // view again.
    llWebviewError.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        wvUserNameUpdate.loadUrl(url);
      }
    });
    // The web view clients are set first, so the first load already reports progress and errors.
    wvUserNameUpdate.loadUrl(url);
    wpWebview.show();
  }

  @Override
  protected void initData() {
    super.initData();
  }
}
