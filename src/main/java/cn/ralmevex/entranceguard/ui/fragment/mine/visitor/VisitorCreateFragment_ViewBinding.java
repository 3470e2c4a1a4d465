/*
 * Connects the visitor-creation fragment to its inflated layout: the constructor looks up the web
 * view, its progress bar and the error panel by id and stores them in the fragment's fields.
 * unbind clears those fields again so the fragment stops holding views after they are discarded.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.visitor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import me.jingbin.progress.WebProgress;

import wendu.dsbridge.DWebView;

public class VisitorCreateFragment_ViewBinding implements Unbinder {
    private VisitorCreateFragment target;

    @UiThread
    public VisitorCreateFragment_ViewBinding(VisitorCreateFragment target, View source) {
        this.target = target;

        target.wvVisitorCreate = Utils.findRequiredViewAsType(source, R.id.wv_visitor_create, "field 'wvVisitorCreate'", DWebView.class);
        target.wpWebview = Utils.findRequiredViewAsType(source, R.id.wp_webview, "field 'wpWebview'", WebProgress.class);
        target.llWebviewError = Utils.findRequiredViewAsType(source, R.id.ll_webview_error, "field 'llWebviewError'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitorCreateFragment target = this.target;
        // A second unbind call finds the target already nulled and fails loudly rather than doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wvVisitorCreate = null;
        target.wpWebview = null;
        target.llWebviewError = null;
    }
}
