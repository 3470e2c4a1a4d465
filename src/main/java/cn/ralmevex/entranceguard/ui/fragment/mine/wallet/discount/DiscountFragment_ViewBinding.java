/*
 * Connects a DiscountFragment to its views: the constructor finds the RecyclerView and the
 * RefreshLayout in the given view tree by id and stores them in the fragment's fields, and unbind
 * later clears those fields and drops its own reference to the fragment so neither side keeps
 * holding the views.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.discount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DiscountFragment_ViewBinding implements Unbinder {
    private DiscountFragment target;

    @UiThread
    public DiscountFragment_ViewBinding(DiscountFragment target, View source) {
        this.target = target;
        target.mRvWalletDiscount = Utils.findRequiredViewAsType(source, R.id.rv_wallet_discount, "field 'mRvWalletDiscount'", RecyclerView.class);
        target.mSrlWalletDiscount = Utils.findRequiredViewAsType(source, R.id.srl_wallet_discount, "field 'mSrlWalletDiscount'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountFragment target = this.target;
        // The first unbind sets target to null, so any later call lands here and throws instead of
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRvWalletDiscount = null;
        target.mSrlWalletDiscount = null;
    }
}
