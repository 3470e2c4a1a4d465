/*
 * Assigns CardFragment's RecyclerView and refresh layout from the inflated view by id, then nulls
 * them on unbind. Unbind drops its target reference, so a second call throws.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  @UiThread
  public CardFragment_ViewBinding(CardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either id is missing or holds a view of another type, so
    // binding never leaves these fields null.
    target.mRvCard = Utils.findRequiredViewAsType(source, R.id.rv_wallet_card, "field 'mRvCard'", RecyclerView.class);
    target.mSrlCard = Utils.findRequiredViewAsType(source, R.id.srl_wallet_card, "field 'mSrlCard'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCard = null;
    target.mSrlCard = null;
  }
}
