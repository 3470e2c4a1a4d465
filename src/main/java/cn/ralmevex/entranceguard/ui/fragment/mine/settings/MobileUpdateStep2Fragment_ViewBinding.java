/*
 * Binds the three views of the mobile-update step-two fragment into its fields and clears them
 * again. The constructor looks each view up by id in the given root view and casts it, and it
 * throws if a view is missing. Unbind nulls the fields and works once per binding.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;

public class MobileUpdateStep2Fragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. After that it is null, which marks the binding as cleared.
     */
    private MobileUpdateStep2Fragment target;

    @UiThread
    public MobileUpdateStep2Fragment_ViewBinding(MobileUpdateStep2Fragment target, View source) {
        this.target = target;

        target.wvMobileUpdateStep2 = Utils.findRequiredViewAsType(source, R.id.wv_mobile_update_step2, "field 'wvMobileUpdateStep2'", DWebView.class);
        target.wpWebview = Utils.findRequiredViewAsType(source, R.id.wp_webview, "field 'wpWebview'", WebProgress.class);
        target.llWebviewError = Utils.findRequiredViewAsType(source, R.id.ll_webview_error, "field 'llWebviewError'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileUpdateStep2Fragment target = this.target;
        // A second unbind call lands here and throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wvMobileUpdateStep2 = null;
        target.wpWebview = null;
        target.llWebviewError = null;
    }
}
