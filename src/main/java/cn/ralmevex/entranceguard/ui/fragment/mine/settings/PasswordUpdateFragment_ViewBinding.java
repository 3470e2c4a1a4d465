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
 * Binds the web view, progress bar and error view of the password page into PasswordUpdateFragment
 * fields.
 */
public class PasswordUpdateFragment_ViewBinding implements Unbinder {
    private static transient boolean[] $jacocoData;

    private PasswordUpdateFragment target;

    @UiThread
    public PasswordUpdateFragment_ViewBinding(PasswordUpdateFragment target, View source) {
        boolean[] $jacocoInit = $jacocoInit();
        this.target = target;


        $jacocoInit[0] = true;
        // A missing id or a wrong view type throws at bind time, so the layout must keep all three
        // views.
        target.wvPasswordUpdate = Utils.findRequiredViewAsType(source, R.id.wv_password_update, "field 'wvPasswordUpdate'", DWebView.class);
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
        PasswordUpdateFragment target = this.target;
        $jacocoInit[4] = true;
        // Unbinding twice is rejected; the first call drops the target so the binding no longer
        // holds the fragment.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            $jacocoInit[5] = true;
            throw illegalStateException;
        }
        this.target = null;

        // The web clients check wpWebview for null because of this step.
        target.wvPasswordUpdate = null;
        target.wpWebview = null;
        target.llWebviewError = null;
        $jacocoInit[6] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data == null) {
            boolean[] probes = Offline.getProbes(-4569573691886916929L, "cn/ralmevex/entranceguard/ui/fragment/mine/settings/PasswordUpdateFragment_ViewBinding", 7);
            $jacocoData = probes;
            return probes;
        }
        return data;
    }
}
