/*
 * Looks up the web view, progress bar and error layout of Overdue_ApplyFragment by id and assigns
 * them to its fields. unbind nulls all three, after which the fragment's null-checking web
 * callbacks return early, and it throws if called a second time.
 */
package cn.ralmevex.entranceguard.ui.fragment.im;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;

public class Overdue_ApplyFragment_ViewBinding implements Unbinder {
	private Overdue_ApplyFragment target;

	@UiThread
	public Overdue_ApplyFragment_ViewBinding(Overdue_ApplyFragment target, View source) {
		this.target = target;

		// Each lookup throws if its id is missing from the layout or the view found there has
		// another type.
		target.wvFriendApply = Utils.findRequiredViewAsType(source, R.id.wv_friend_apply, "field 'wvFriendApply'", DWebView.class);
		target.wpWebview = Utils.findRequiredViewAsType(source, R.id.wp_webview, "field 'wpWebview'", WebProgress.class);
		target.llWebviewError = Utils.findRequiredViewAsType(source, R.id.ll_webview_error, "field 'llWebviewError'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Overdue_ApplyFragment target = this.target;
		// Set to null by the first unbind, so a repeated call ends here.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.wvFriendApply = null;
		target.wpWebview = null;
		target.llWebviewError = null;
	}
}
