package cn.ralmevex.entranceguard.ui.fragment.mine.settings;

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
 * Binds the three views of the second mobile-update page into MobileUpdateStep2Fragment fields and
 * clears them again on unbind.
 */
public class MobileUpdateStep2Fragment_ViewBinding implements Unbinder {
    private static transient boolean[] $jacocoData;

    private MobileUpdateStep2Fragment target;

    @UiThread
    public MobileUpdateStep2Fragment_ViewBinding(MobileUpdateStep2Fragment target, View source) {
        boolean[] $jacocoInit = $jacocoInit();
        this.target = target;


        $jacocoInit[0] = true;
        // Each lookup throws if the id is missing from the inflated layout or the view has another
        // type, so the layout must contain all three views.
        target.wvMobileUpdateStep2 = Utils.findRequiredViewAsType(source, R.id.wv_mobile_update_step2, "field 'wvMobileUpdateStep2'", DWebView.class);
        $jacocoInit[1] = true;
        target.wpWebview = Utils.findRequiredViewAsType(source, R.id.wp_webview, "field 'wpWebview'", WebProgress.class);
        $jacocoInit[2] = true;
        target.llWebviewError = Utils.findRequiredViewAsType(source, R.id.ll_webview_error, "field 'llWebviewError'", LinearLayout.class);
        $jacocoInit[3] = true;
    }

    @Override
    @CallSuper
    public void unbind() {
        boolean[] $jacocoInit = $jacocoInit();
        MobileUpdateStep2Fragment target = this.target;
        $jacocoInit[4] = true;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            $jacocoInit[5] = true;
            throw illegalStateException;
        }
        this.target = null;

        target.wvMobileUpdateStep2 = null;
        target.wpWebview = null;
        target.llWebviewError = null;
        $jacocoInit[6] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data == null) {
            // The probe array is created once and then cached; its size of 7 must cover indexes 0
            // to 6 used above.
            boolean[] probes = Offline.getProbes(-3736719022398197166L, "cn/ralmevex/entranceguard/ui/fragment/mine/settings/MobileUpdateStep2Fragment_ViewBinding", 7);
            $jacocoData = probes;
            return probes;
        }
        return data;
    }
}
