/*
 * Looks up the four child views of a QRCodeView by id and assigns them to its package-visible
 * fields, then clears those fields again on unbind. The QRCodeView serves as both the target and
 * the view that is searched.
 */
package cn.ralmevex.entranceguard.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

public class QRCodeView_ViewBinding implements Unbinder {
  private QRCodeView target;

  @UiThread
  public QRCodeView_ViewBinding(QRCodeView target) {
    this(target, target);
  }

  @UiThread
  public QRCodeView_ViewBinding(QRCodeView target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type. The quoted field name is used in that error message.
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.component_qrcode_qrcode, "field 'ivQRCode'", ImageView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.component_qrcode_empty_text, "field 'tvEmptyText'", TextView.class);
    target.vEmptyQRCode = Utils.findRequiredView(source, R.id.component_qrcode_empty, "field 'vEmptyQRCode'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.qrcode_view_progress_refresh, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeView target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCode = null;
    target.tvEmptyText = null;
    target.vEmptyQRCode = null;
    target.progressBar = null;
  }
}
