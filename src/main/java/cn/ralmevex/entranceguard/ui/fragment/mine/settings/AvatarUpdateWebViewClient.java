/*
 * Drives the fragment's web view, error panel and progress bar from page-load events. A main-frame
 * load error swaps the page for about:blank and shows the error panel, and the next real page
 * start hides the panel again. When a page finishes, the progress bar is hidden. The page's
 * initData JavaScript handler then receives the avatar URL built from the stored avatar value.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.settings;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import cn.ralmevex.entranceguard.utils.OssUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import wendu.dsbridge.OnReturnValue;

class AvatarUpdateWebViewClient extends WebViewClient {
	private final AvatarUpdateFragment fragment;
	
	AvatarUpdateWebViewClient(
			AvatarUpdateFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
		super.onPageStarted(webView, url, bitmap);
		// Any new load, including a retry from the error panel, hides the panel again; the blank
		// page that the error handler loads does not.
		if ("about:blank".equals(url)) {
			return;
		}
		fragment.wvAvatarUpdate.setVisibility(View.VISIBLE);
		fragment.llWebviewError.setVisibility(View.GONE);
	}
	
	//Android < 6.0
	@Override
	public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		super.onReceivedError(webView, errorCode, description, failingUrl);
		// From API 23 the request-based overload below handles errors, so this one acts only on
		// older releases, and there it acts on every error it receives.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return;
		}
		fragment.wvAvatarUpdate.loadUrl("about:blank");
		fragment.llWebviewError.setVisibility(View.VISIBLE);
		fragment.wvAvatarUpdate.setVisibility(View.GONE);
	}
	
	//Android >= 6.0
	@Override
	public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
		super.onReceivedError(webView, webResourceRequest, webResourceError);
		// Failed subresources such as images leave the page in place.
		if (webResourceRequest.isForMainFrame()) {
			fragment.wvAvatarUpdate.loadUrl("about:blank");
			fragment.llWebviewError.setVisibility(View.VISIBLE);
			fragment.wvAvatarUpdate.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The progress field is null once the fragment's views have been unbound.
		if (fragment.wpWebview != null) {
			fragment.wpWebview.hide();
		}
		// initData receives one argument, and its Boolean reply is only logged.
		fragment.wvAvatarUpdate.callHandler("initData", new Object[]{OssUtil.getAvatar(SPStaticUtils.getString("avatar"))}, new OnReturnValue<Boolean>() {
			@Override
			public void onValue(Boolean retValue) {
				LogUtils.d("initData调用结果:" + retValue);
			}
		});
	}
}
