/*
 * Connects WalletSafeGuardFragment's glvCells field to the glv_wallet_safeguard_cells view in the
 * given layout, and on unbind clears that field so the fragment stops holding the view.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class WalletSafeGuardFragment_ViewBinding implements Unbinder {
  private WalletSafeGuardFragment target;

  @UiThread
  public WalletSafeGuardFragment_ViewBinding(WalletSafeGuardFragment target, View source) {
    this.target = target;

    // This throws if the id is absent or the view is not a QMUIGroupListView; the message names
    // "field 'glvCells'".
    target.glvCells = Utils.findRequiredViewAsType(source, R.id.glv_wallet_safeguard_cells, "field 'glvCells'", QMUIGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletSafeGuardFragment target = this.target;
    // target is nulled on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glvCells = null;
  }
}
