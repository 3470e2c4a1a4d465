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

public class PasswordUpdateFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null here means the bindings are already released.
     */
    private PasswordUpdateFragment target;

    @UiThread
    public PasswordUpdateFragment_ViewBinding(PasswordUpdateFragment target, View source) {
        this.target = target;

        target.wvPasswordUpdate = Utils.findRequiredViewAsType(source, R.id.wv_password_update, "field 'wvPasswordUpdate'", DWebView.class);
        target.wpWebview = Utils.findRequiredViewAsType(source, R.id.wp_webview, "field 'wpWebview'", WebProgress.class);
        target.llWebviewError = Utils.findRequiredViewAsType(source, R.id.ll_webview_error, "field 'llWebviewError'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordUpdateFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the guard above catches any repeated call.
        this.target = null;

        target.wvPasswordUpdate = null;
        target.wpWebview = null;
        target.llWebviewError = null;
    }
}
