/*
 * Finds the web view, progress bar and error layout of a UserNameUpdateFragment by id in the
 * source view and assigns them to its bound fields. unbind() nulls them again, after which the
 * fragment's web callbacks skip their view updates. A second unbind() throws.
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

public class UserNameUpdateFragment_ViewBinding implements Unbinder {
  private UserNameUpdateFragment target;

  @UiThread
  public UserNameUpdateFragment_ViewBinding(UserNameUpdateFragment target, View source) {
    this.target = target;
    // The lookup fails with an error that names the field if the id is missing or the view is not
    // a DWebView.
    target.wvUserNameUpdate = Utils.findRequiredViewAsType(source, R.id.wv_username_update, "field 'wvUserNameUpdate'", DWebView.class);
    target.wpWebview = Utils.findRequiredViewAsType(source, R.id.wp_webview, "field 'wpWebview'", WebProgress.class);
    target.llWebviewError = Utils.findRequiredViewAsType(source, R.id.ll_webview_error, "field 'llWebviewError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNameUpdateFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind() throw instead of nulling fields twice.
    this.target = null;
    target.wvUserNameUpdate = null;
    target.wpWebview = null;
    target.llWebviewError = null;
  }
}
