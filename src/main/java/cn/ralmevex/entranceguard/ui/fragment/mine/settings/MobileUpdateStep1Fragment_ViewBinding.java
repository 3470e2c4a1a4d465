/*
 * Binds the step-one fragment's views. The constructor looks each of the three views up by id in
 * the inflated source view and assigns it to the fragment's package-level field, throwing if one
 * is missing or of the wrong type. unbind nulls those fields and drops the target. The fragment's
 * callbacks rely on this nulling when they skip work after teardown.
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

public class MobileUpdateStep1Fragment_ViewBinding implements Unbinder {
    private MobileUpdateStep1Fragment target;

    @UiThread
    public MobileUpdateStep1Fragment_ViewBinding(MobileUpdateStep1Fragment target, View source) {
        this.target = target;

        target.wvMobileUpdateStep1 = Utils.findRequiredViewAsType(source, R.id.wv_mobile_update_step1, "field 'wvMobileUpdateStep1'", DWebView.class);
        target.wpWebview = Utils.findRequiredViewAsType(source, R.id.wp_webview, "field 'wpWebview'", WebProgress.class);
        target.llWebviewError = Utils.findRequiredViewAsType(source, R.id.ll_webview_error, "field 'llWebviewError'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileUpdateStep1Fragment target = this.target;
        // Because target is cleared on the first call, any second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvMobileUpdateStep1 = null;
        target.wpWebview = null;
        target.llWebviewError = null;
    }
}
