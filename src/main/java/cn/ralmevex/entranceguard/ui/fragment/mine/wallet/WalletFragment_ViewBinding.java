/*
 * Connects WalletFragment's glvCells field to the glv_wallet_cells view in the given layout, and
 * on unbind clears that field so the fragment no longer holds the view.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    // This throws if the id is missing or the view is not a QMUIGroupListView; the message names
    // "field 'glvCells'".
    target.glvCells = Utils.findRequiredViewAsType(source, R.id.glv_wallet_cells, "field 'glvCells'", QMUIGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glvCells = null;
  }
}
