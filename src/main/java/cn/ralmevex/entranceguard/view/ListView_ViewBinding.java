/*
 * Copies five child views of a ListView's layout into the ListView's package-visible fields and
 * clears them again on unbind. The one-argument constructor uses the ListView itself as the place
 * to search. The two-argument constructor looks up each id under the given source and checks its
 * type. A missing view or a view of the wrong class therefore fails when binding, not later.
 */
package cn.ralmevex.entranceguard.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ListView_ViewBinding implements Unbinder {
    private ListView target;

    @UiThread
    public ListView_ViewBinding(ListView target) {
        // The target is its own source, so the ids must be found among the ListView's own
        // descendants.
        this(target, target);
    }

    @UiThread
    public ListView_ViewBinding(ListView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under the source or the view found is not of the
        // requested class; the quoted text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_view_layout_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.list_view_layout_recycler, "field 'recycler'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.list_view_layout_header, "field 'header'", WaterDropHeader.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.list_view_layout_footer, "field 'footer'", ClassicsFooter.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.list_view_layout_loading, "field 'loadingView'", QMUIEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListView target = this.target;
        // Unbinding is allowed once: the target reference is dropped before the fields are nulled,
        // so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recycler = null;
        target.header = null;
        target.footer = null;
        target.loadingView = null;
    }
}
