/*
 * Shows a remote avatar-update page in a bridge-enabled web view, with the stored user token in
 * the URL's query string, and supplies the images the page asks for. The chrome client hands each
 * file request to one of the two openFileChooser methods. These keep the page's callback in a
 * field and start a picker under request code 1 or 2. onActivityResult sends that code back to the
 * matching receive method, which answers the callback once and then clears it.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.UserBridge;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.tencent.smtt.sdk.ValueCallback;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;

public class AvatarUpdateFragment extends BaseSwipeFragment {
	@BindView(R.id.wv_avatar_update)
	DWebView wvAvatarUpdate;
	@BindView(R.id.wp_webview)
	WebProgress wpWebview;
	@BindView(R.id.ll_webview_error)
	LinearLayout llWebviewError;
	
	/**
	 * Pending callback for a single-Uri request; null when none is waiting.
	 */
	private ValueCallback<Uri> mUploadMessage;
	private ValueCallback<Uri[]> mUploadMessageForAndroid5;
	
	private String url;
	
	public static AvatarUpdateFragment newInstance() {
		Bundle args = new Bundle();
		AvatarUpdateFragment fragment = new AvatarUpdateFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	public AvatarUpdateFragment() {
		// The token is read only once, here, so the first load and every retry use the same URL
		// even if the stored token changes later.
		url = "https://assist.example/#/user/avatar/update?token=" + SPStaticUtils.getString("userToken");
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_avatar_update;
	}
	
	@Override
	protected void initSwipeAndLoading() {
		super.initSwipeAndLoading();
		initToolbar(getString(R.string.avatar_update_title), true);
		wvAvatarUpdate.addJavascriptObject(new UserBridge(this), null);
		// Both clients are set before the first loadUrl so that its progress, start and error
		// events reach them.
		wvAvatarUpdate.setWebChromeClient(new AvatarUpdateChromeClient(this));
		wvAvatarUpdate.setWebViewClient(new AvatarUpdateWebViewClient(this));
		llWebviewError.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A retry reloads the original URL, and the web view client's onPageStarted then
				// hides this panel again.
				wvAvatarUpdate.loadUrl(url);
			}
		});
		wvAvatarUpdate.loadUrl(url);
		wpWebview.show();
	}
	
	final void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
		mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		startActivityForResult(Intent.createChooser(i, "文件选择"), 1);
	}
	
	final void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
		mUploadMessageForAndroid5 = uploadMsg;
		Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
		contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
		contentSelectionIntent.setType("image/*");
		Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
		chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
		chooserIntent.putExtra(Intent.EXTRA_TITLE, "图片选择");
		startActivityForResult(chooserIntent, 2);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// Codes 1 and 2 match the ones the two openFileChooser methods pass; any other code is
		// ignored.
		if (requestCode == 1) {
			receiveUploadResult(data, resultCode);
		} else if (requestCode == 2) {
			receiveUploadResultForAndroid5(data, resultCode);
		}
	}
	
	public void receiveUploadResult(Intent intent, int resultCode) {
		if (null == mUploadMessage) {
			return;
		}
		Uri result = null;
		// A missing intent and a non-OK result both leave result null, so a cancelled pick still
		// answers the page, with null.
		if (intent == null)
			result = null;
		else if (resultCode == Activity.RESULT_OK) {
			result = intent.getData();
		}
		mUploadMessage.onReceiveValue(result);
		// Clearing the field makes a duplicate or late result find null and return early.
		mUploadMessage = null;
	}
	
	public void receiveUploadResultForAndroid5(Intent intent, int resultCode) {
		if (null == mUploadMessageForAndroid5) {
			return;
		}
		Uri result = null;
		if (intent == null)
			result = null;
		else if (resultCode == Activity.RESULT_OK) {
			result = intent.getData();
		}
		// A cancelled or empty pick is answered with an empty array rather than null.
		if (result != null) {
			mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
		} else {
			mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
		}
		mUploadMessageForAndroid5 = null;
	}
}
