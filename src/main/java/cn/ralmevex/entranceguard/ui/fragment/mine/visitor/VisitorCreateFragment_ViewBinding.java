package cn.ralmevex.entranceguard.ui.fragment.mine.visitor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import me.jingbin.progress.WebProgress;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

import wendu.dsbridge.DWebView;

/**
 * Binds the three views of VisitorCreateFragment's layout into its fields, and unbind() releases
 * them again.
 */
public class VisitorCreateFragment_ViewBinding implements Unbinder {

    private static transient boolean[] $jacocoData;
    private VisitorCreateFragment target;

    @UiThread
    public VisitorCreateFragment_ViewBinding(VisitorCreateFragment target, View source) {
        boolean[] zs = $jacocoInit();
        this.target = target;
        zs[0] = true;

        // findRequiredViewAsType throws, naming the field, if the id is missing or has another
        // type, so a layout change fails here at bind time.
        target.wvVisitorCreate = Utils.findRequiredViewAsType(source, R.id.wv_visitor_create, "field 'wvVisitorCreate'", DWebView.class);
        zs[1] = true;
        target.wpWebview = Utils.findRequiredViewAsType(source, R.id.wp_webview, "field 'wpWebview'", WebProgress.class);
        zs[2] = true;
        target.llWebviewError = Utils.findRequiredViewAsType(source, R.id.ll_webview_error, "field 'llWebviewError'", LinearLayout.class);
        zs[3] = true;
    }

    @Override
    @CallSuper
    public void unbind() {
        boolean[] zs = $jacocoInit();
        VisitorCreateFragment target = this.target;
        zs[4] = true;
        // A second unbind is rejected, so each binding must be unbound exactly once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            zs[5] = true;
            throw illegalStateException;
        }
        this.target = null;

        target.wvVisitorCreate = null;
        target.wpWebview = null;
        target.llWebviewError = null;
        zs[6] = true;
    }

    /**
     * The JaCoCo probe array is fetched once and cached in the static field, and every later call
     * returns that same array.
     */
    private static boolean[] $jacocoInit() {
        boolean[] $jacocoData = VisitorCreateFragment_ViewBinding.$jacocoData;
        if ($jacocoData != null) {
            return $jacocoData;
        }
        boolean[] zs = Offline.getProbes(2814554272409138558L, "cn/ralmevex/entranceguard/ui/fragment/mine/visitor/VisitorCreateFragment_ViewBinding", 7);
        VisitorCreateFragment_ViewBinding.$jacocoData = zs;
        return zs;
    }
}
