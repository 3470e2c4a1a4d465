package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.discount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Binds DiscountFragment's two views into its fields and nulls them again on unbind.
 */
public class DiscountFragment_ViewBinding implements Unbinder {
    private static transient boolean[] $jacocoData;

    private DiscountFragment target;

    @UiThread
    public DiscountFragment_ViewBinding(DiscountFragment target, View source) {
        boolean[] $jacocoInit = $jacocoInit();
        this.target = target;
        $jacocoInit[0] = true;
        // Throws if the id is absent or the view is not a RecyclerView; the quoted name appears in
        // that message.
        target.mRvWalletDiscount = Utils.findRequiredViewAsType(source, R.id.rv_wallet_discount, "field 'mRvWalletDiscount'", RecyclerView.class);
        $jacocoInit[1] = true;
        target.mSrlWalletDiscount = Utils.findRequiredViewAsType(source, R.id.srl_wallet_discount, "field 'mSrlWalletDiscount'", RefreshLayout.class);
        $jacocoInit[2] = true;
    }

    @Override
    @CallSuper
    public void unbind() {
        boolean[] $jacocoInit = $jacocoInit();
        DiscountFragment target = this.target;
        $jacocoInit[3] = true;
        // A second unbind finds target already null and throws rather than doing nothing.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            $jacocoInit[4] = true;
            throw illegalStateException;
        }
        this.target = null;
        target.mRvWalletDiscount = null;
        target.mSrlWalletDiscount = null;
        $jacocoInit[5] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] zArr = $jacocoData;
        if (zArr != null) {
            return zArr;
        }
        // Fetched once, then cached; the six slots cover indices 0 to 5 used above.
        boolean[] probes = Offline.getProbes(-6815721007814128472L, "cn/ralmevex/entranceguard/ui/fragment/mine/wallet/discount/DiscountFragment_ViewBinding", 6);
        $jacocoData = probes;
        return probes;
    }
}
