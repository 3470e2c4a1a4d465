/*
 * Binds the three views of NoticeDetailFragment into its fields from a source view and clears them
 * on unbind. Because unbind nulls the fields, the notice web and chrome clients check them for
 * null before use.
 */
package cn.ralmevex.entranceguard.ui.fragment.notice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;

public class NoticeDetailFragment_ViewBinding implements Unbinder {
  private NoticeDetailFragment target;

  @UiThread
  public NoticeDetailFragment_ViewBinding(NoticeDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has another type, so a layout
    // lacking any of these views fails at bind time.
    target.wvNoticeDetail = Utils.findRequiredViewAsType(source, R.id.wv_notice_detail, "field 'wvNoticeDetail'", DWebView.class);
    target.wpWebview = Utils.findRequiredViewAsType(source, R.id.wp_webview, "field 'wpWebview'", WebProgress.class);
    target.llWebviewError = Utils.findRequiredViewAsType(source, R.id.ll_webview_error, "field 'llWebviewError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailFragment target = this.target;
    // The target reference is cleared first, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvNoticeDetail = null;
    target.wpWebview = null;
    target.llWebviewError = null;
  }
}
