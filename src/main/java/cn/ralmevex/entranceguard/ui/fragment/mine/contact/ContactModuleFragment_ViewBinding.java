package cn.ralmevex.entranceguard.ui.fragment.mine.contact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

public class ContactModuleFragment_ViewBinding implements Unbinder {
    private static transient boolean[] $jacocoData;
    private ContactModuleFragment target;

    /**
     * Each required view must exist in the inflated layout with the expected type, or the lookup
     * throws at bind time.
     */
    @UiThread
    public ContactModuleFragment_ViewBinding(ContactModuleFragment target, View source) {
        boolean[] $jacocoInit = $jacocoInit();
        this.target = target;
        $jacocoInit[0] = true;
        target.mRvContactModule = Utils.findRequiredViewAsType(source, R.id.rv_contact_module, "field 'mRvContactModule'", RecyclerView.class);
        $jacocoInit[1] = true;
        target.mSrlContactModule = Utils.findRequiredViewAsType(source, R.id.srl_contact_module, "field 'mSrlContactModule'", RefreshLayout.class);
        $jacocoInit[2] = true;
    }

    @Override
    @CallSuper
    public void unbind() {
        boolean[] $jacocoInit = $jacocoInit();
        ContactModuleFragment target = this.target;
        $jacocoInit[3] = true;
        // Unbinding is allowed once. The fields are nulled so the fragment no longer holds its
        // views, and a second call throws.
        if (target != null) {
            this.target = null;
            target.mRvContactModule = null;
            target.mSrlContactModule = null;
            $jacocoInit[5] = true;
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        $jacocoInit[4] = true;
        throw illegalStateException;
    }

    private static /* synthetic */ boolean[] $jacocoInit() {
        boolean[] zArr = $jacocoData;
        if (zArr != null) {
            return zArr;
        }
        boolean[] probes = Offline.getProbes(-2043531107423440061L, "cn/ralmevex/entranceguard/ui/fragment/mine/contact/ContactModuleFragment_ViewBinding", 6);
        $jacocoData = probes;
        return probes;
    }
}
