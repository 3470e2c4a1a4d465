/*
 * Shows a web page for friend applications in a DWebView with a FriendApplyBridge registered for
 * JavaScript calls. The address is built in the constructor from the stored userToken and stays
 * fixed for the fragment's lifetime, so a token saved later is not used. initSwipeAndLoading wires
 * the clients and starts the load. The chrome client drives the progress bar, main-frame load
 * errors swap the WebView for an error layout whose click reloads the same address, and the next
 * page start swaps them back. The web client callbacks test the bound views for null because they
 * may fire after unbind clears them.
 */
package cn.ralmevex.entranceguard.ui.fragment.im;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.FriendApplyBridge;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;

public class Overdue_ApplyFragment extends BaseSwipeFragment {

	private String url;

	public static Overdue_ApplyFragment newInstance() {
		Bundle args = new Bundle();

		Overdue_ApplyFragment fragment = new Overdue_ApplyFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.overdue_fragment_friend_apply;
	}

	@BindView(R.id.wv_friend_apply)
	DWebView wvFriendApply;
	@BindView(R.id.wp_webview)
	WebProgress wpWebview;
	@BindView(R.id.ll_webview_error)
	LinearLayout llWebviewError;

	public Overdue_ApplyFragment() {
		// An empty string is appended when no token is stored.
		url = "https://assist.example/#/im/friend/apply?token=" + SPStaticUtils.getString("userToken", "");
	}

	@Override
	protected void initSwipeAndLoading() {
		super.initSwipeAndLoading();
		initToolbar(getString(R.string.friend_apply_title), true);
		// 添加js交互
		wvFriendApply.addJavascriptObject(new FriendApplyBridge(this), null);
		wvFriendApply.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView webView, int newProgress) {
				super.onProgressChanged(webView, newProgress);
				if (wpWebview == null) {
					return;
				}
				wpWebview.setWebProgress(newProgress);
			}
		});
		wvFriendApply.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
				super.onPageStarted(webView, url, bitmap);
				// Every new load, including a retry from the error layout, shows the WebView again
				// and hides the error layout; the blank page that the error handler loads does
				// not, nor a start after unbind has nulled the views.
				if (wvFriendApply == null || "about:blank".equals(url)) {
					return;
				}
				wvFriendApply.setVisibility(View.VISIBLE);
				llWebviewError.setVisibility(View.GONE);
			}


			@Override
			public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
				super.onReceivedError(webView, errorCode, description, failingUrl);
				// API 23 及以上由带 WebResourceRequest 的回调处理
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || wvFriendApply == null) {
					return;
				}
				wvFriendApply.loadUrl("about:blank");// 避免出现默认的错误界面
				llWebviewError.setVisibility(View.VISIBLE);
				wvFriendApply.setVisibility(View.GONE);
			}

			@Override
			public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
				super.onReceivedError(webView, webResourceRequest, webResourceError);
				// Only failures of the page itself switch to the error layout; failed images or
				// scripts inside it are ignored.
				if (!webResourceRequest.isForMainFrame() || wvFriendApply == null) {
					return;
				}
				wvFriendApply.loadUrl("about:blank");// 避免出现默认的错误界面
				llWebviewError.setVisibility(View.VISIBLE);
				wvFriendApply.setVisibility(View.GONE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (wpWebview == null) {
					return;
				}
				// Hides the bar once loading ends, including the blank page loaded after an error.
				wpWebview.hide();
			}
		});

		llWebviewError.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry: reloading fires onPageStarted, which hides this layout again.
				wvFriendApply.loadUrl(url);
			}
		});
		wvFriendApply.loadUrl(url);
		// The bar is shown before progress callbacks start and is hidden by onPageFinished.
		wpWebview.show();
	}
}
