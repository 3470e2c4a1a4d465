/*
 * Binds the fragment's two view fields. The constructor finds each view by ID in the inflated
 * layout and assigns it to the fragment, and the lookup throws if a view is absent or of another
 * type. unbind clears both fields and drops the fragment reference.
 */
package cn.ralmevex.entranceguard.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import wendu.dsbridge.DWebView;

public class PromoteFragment_ViewBinding implements Unbinder {
  private PromoteFragment target;

  @UiThread
  public PromoteFragment_ViewBinding(PromoteFragment target, View source) {
    this.target = target;

    target.mWvPromote = Utils.findRequiredViewAsType(source, R.id.wv_promote, "field 'mWvPromote'", DWebView.class);
    target.llWebviewError = Utils.findRequiredViewAsType(source, R.id.ll_webview_error, "field 'llWebviewError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteFragment target = this.target;
    // The target is set to null once, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvPromote = null;
    target.llWebviewError = null;
  }
}
