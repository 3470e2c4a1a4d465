/*
 * Connects the fragment's three view fields to views found by id in the inflated layout, and later
 * disconnects them. The constructor fails if any view is absent or of another type. unbind nulls
 * the fields and the stored target, so a second unbind throws.
 */
package cn.ralmevex.entranceguard.ui.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;

public class BaseWebViewFragment_ViewBinding implements Unbinder {
  private BaseWebViewFragment target;

  @UiThread
  public BaseWebViewFragment_ViewBinding(BaseWebViewFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the failure message.
    target.mWvCommon = Utils.findRequiredViewAsType(source, R.id.wv_common, "field 'mWvCommon'", DWebView.class);
    target.wpWebview = Utils.findRequiredViewAsType(source, R.id.wp_webview, "field 'wpWebview'", WebProgress.class);
    target.llWebviewError = Utils.findRequiredViewAsType(source, R.id.ll_webview_error, "field 'llWebviewError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvCommon = null;
    target.wpWebview = null;
    target.llWebviewError = null;
  }
}
