/*
 * Assigns the fragment's three annotated view fields from the inflated layout by id, and clears
 * them again on unbind. Each lookup fails if the id is absent or the view has another type. unbind
 * can run only once and throws on a second call.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;

public class AvatarUpdateFragment_ViewBinding implements Unbinder {
	private AvatarUpdateFragment target;
	
	@UiThread
	public AvatarUpdateFragment_ViewBinding(AvatarUpdateFragment target, View source) {
		this.target = target;
		
		target.wvAvatarUpdate = Utils.findRequiredViewAsType(source, R.id.wv_avatar_update, "field 'wvAvatarUpdate'", DWebView.class);
		target.wpWebview = Utils.findRequiredViewAsType(source, R.id.wp_webview, "field 'wpWebview'", WebProgress.class);
		target.llWebviewError = Utils.findRequiredViewAsType(source, R.id.ll_webview_error, "field 'llWebviewError'", LinearLayout.class);
	}
	
	@CallSuper
	@Override
	public void unbind() {
		AvatarUpdateFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields makes a repeated unbind hit the check above.
		this.target = null;
		
		target.wvAvatarUpdate = null;
		target.wpWebview = null;
		target.llWebviewError = null;
	}
}
