/*
 * Fills a VisitorFragment's list and refresh-layout fields from an inflated view by id, then
 * releases them on unbind. Unbinding works only once; a second call throws.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.visitor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VisitorFragment_ViewBinding implements Unbinder {
    private VisitorFragment target;

    @UiThread
    public VisitorFragment_ViewBinding(VisitorFragment target, View source) {
        this.target = target;
        // Throws if the id is absent or the view is not the given type; the quoted text names the
        // field in that error.
        target.mRvVisitor = Utils.findRequiredViewAsType(source, R.id.rv_visitor, "field 'mRvVisitor'", RecyclerView.class);
        target.mSrlVisitor = Utils.findRequiredViewAsType(source, R.id.srl_visitor, "field 'mSrlVisitor'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitorFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated unbind fail the check above.
        this.target = null;
        target.mRvVisitor = null;
        target.mSrlVisitor = null;
    }
}
