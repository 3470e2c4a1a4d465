/*
 * Binds the balance TextView and makes the withdraw button call the fragment's onClick; unbind
 * clears both and may run only once.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

public class BalanceFragment_ViewBinding implements Unbinder {
  private BalanceFragment target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View viewWithdraw;

  @UiThread
  public BalanceFragment_ViewBinding(final BalanceFragment target, View source) {
    this.target = target;

    View view;
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'mBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wallet_balance_withdraw, "method 'onClick'");
    viewWithdraw = view;
    // The debouncing listener ignores clicks that follow too soon after one it has just handled,
    // which limits repeat card-list fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceFragment target = this.target;
    // A second unbind fails here, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalance = null;

    // Removes the listener so the button no longer keeps a reference to the fragment.
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
  }
}
