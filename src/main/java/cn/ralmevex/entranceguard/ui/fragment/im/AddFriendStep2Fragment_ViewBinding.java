/*
 * Fills the step-2 fragment's three view fields with views found by id under the given root, and
 * unbind sets them back to null, which the fragment's callbacks guard against.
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

public class AddFriendStep2Fragment_ViewBinding implements Unbinder {
  private AddFriendStep2Fragment target;

  @UiThread
  public AddFriendStep2Fragment_ViewBinding(AddFriendStep2Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type, so a wrong layout
    // fails here rather than inside a later callback.
    target.wvAddFriendStep2 = Utils.findRequiredViewAsType(source, R.id.wv_add_friend_step2, "field 'wvAddFriendStep2'", DWebView.class);
    target.wpWebview = Utils.findRequiredViewAsType(source, R.id.wp_webview, "field 'wpWebview'", WebProgress.class);
    target.llWebviewError = Utils.findRequiredViewAsType(source, R.id.ll_webview_error, "field 'llWebviewError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendStep2Fragment target = this.target;
    // target is cleared on the first unbind, so calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvAddFriendStep2 = null;
    target.wpWebview = null;
    target.llWebviewError = null;
  }
}
