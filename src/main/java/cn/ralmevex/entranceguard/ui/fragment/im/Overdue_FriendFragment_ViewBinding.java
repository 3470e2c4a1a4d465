/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and clears
 * them again on unbind. findRequiredViewAsType throws if a view is missing or has the wrong type,
 * so binding fails outright rather than leaving a field null.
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

public class Overdue_FriendFragment_ViewBinding implements Unbinder {
  private Overdue_FriendFragment target;

  @UiThread
  public Overdue_FriendFragment_ViewBinding(Overdue_FriendFragment target, View source) {
    this.target = target;

    target.wvFriend = Utils.findRequiredViewAsType(source, R.id.wv_friend, "field 'wvFriend'", DWebView.class);
    target.wpWebview = Utils.findRequiredViewAsType(source, R.id.wp_webview, "field 'wpWebview'", WebProgress.class);
    target.llWebviewError = Utils.findRequiredViewAsType(source, R.id.ll_webview_error, "field 'llWebviewError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Overdue_FriendFragment target = this.target;
    // The target is cleared before the fields, so a second unbind on the same binding reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's web callbacks see null fields, which is why they check before
    // touching a view.
    target.wvFriend = null;
    target.wpWebview = null;
    target.llWebviewError = null;
  }
}
