/*
 * Relays page-load progress from the web view to the fragment's progress bar, and hands every
 * file-chooser request from the page to the fragment. All three single-Uri openFileChooser
 * variants go to openFileChooserImpl and ignore the accept type and capture; onShowFileChooser,
 * which takes a Uri array, goes to openFileChooserImplForAndroid5.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.settings;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class AvatarUpdateChromeClient extends WebChromeClient {
	private final AvatarUpdateFragment fragment;
	
	AvatarUpdateChromeClient(AvatarUpdateFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// The null check covers progress events that arrive after the fragment's views have been
		// unbound.
		if (fragment.wpWebview != null) {
			fragment.wpWebview.setWebProgress(newProgress);
		}
	}
	
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		fragment.openFileChooserImpl(uploadMsg);
	}
	
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		fragment.openFileChooserImpl(uploadMsg);
	}
	
	@Override
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		fragment.openFileChooserImpl(uploadMsg);
	}
	
	@Override
	public boolean onShowFileChooser(WebView webView,
	                                 ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
		fragment.openFileChooserImplForAndroid5(uploadMsg);
		// Returning true tells the web view the request is handled here, so the fragment must
		// later pass a value to uploadMsg.
		return true;
	}
	
}
