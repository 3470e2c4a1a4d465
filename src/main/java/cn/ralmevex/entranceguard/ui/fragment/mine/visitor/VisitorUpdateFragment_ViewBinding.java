/*
 * Binds the web view, its progress bar and the error layout from the fragment's root view into the
 * fragment's fields, and clears them on unbind.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.visitor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;

public class VisitorUpdateFragment_ViewBinding implements Unbinder {
  private VisitorUpdateFragment target;

  @UiThread
  public VisitorUpdateFragment_ViewBinding(VisitorUpdateFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the inflated layout or the
    // view has another type, so layout changes fail here rather than later.
    target.wvVisitorUpdate = Utils.findRequiredViewAsType(source, R.id.wv_visitor_update, "field 'wvVisitorUpdate'", DWebView.class);
    target.wpWebview = Utils.findRequiredViewAsType(source, R.id.wp_webview, "field 'wpWebview'", WebProgress.class);
    target.llWebviewError = Utils.findRequiredViewAsType(source, R.id.ll_webview_error, "field 'llWebviewError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorUpdateFragment target = this.target;
    // The target is nulled below, so a second unbind call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvVisitorUpdate = null;
    target.wpWebview = null;
    target.llWebviewError = null;
  }
}
