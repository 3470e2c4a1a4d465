package cn.ralmevex.entranceguard.ui.fragment.mine.visitor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

public class VisitorFragment_ViewBinding implements Unbinder {
    private static transient /* synthetic */ boolean[] $jacocoData;
    private VisitorFragment target;

    @UiThread
    public VisitorFragment_ViewBinding(VisitorFragment target, View source) {
        boolean[] probes = $jacocoInit();
        this.target = target;
        probes[0] = true;
        // Throws if the layout lacks this id or holds another view type; the quoted field name
        // appears in that error.
        target.mRvVisitor = Utils.findRequiredViewAsType(source, R.id.rv_visitor, "field 'mRvVisitor'", RecyclerView.class);
        probes[1] = true;
        target.mSrlVisitor = Utils.findRequiredViewAsType(source, R.id.srl_visitor, "field 'mSrlVisitor'", RefreshLayout.class);
        probes[2] = true;
    }

    @Override
    @CallSuper
    public void unbind() {
        boolean[] probes = $jacocoInit();
        VisitorFragment target = this.target;
        probes[3] = true;
        // A second unbind finds the target already cleared and throws, so each binding unbinds
        // only once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            probes[4] = true;
            throw illegalStateException;
        }
        // Clearing the target first makes any later unbind fail the check above.
        this.target = null;
        target.mRvVisitor = null;
        target.mSrlVisitor = null;
        probes[5] = true;
    }

    private static /* synthetic */ boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        // Fetched once and cached; size 6 matches probe indices 0 to 5.
        boolean[] newProbes = Offline.getProbes(723990148289513694L, "cn/ralmevex/entranceguard/ui/fragment/mine/visitor/VisitorFragment_ViewBinding", 6);
        $jacocoData = newProbes;
        return newProbes;
    }
}
