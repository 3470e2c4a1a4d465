/*
 * Fills LoadingView's five view fields from a source view and attaches a click listener to the
 * no-data layout that calls LoadingView.onClick. The listener is ButterKnife's debouncing kind,
 * which drops rapid repeat clicks. Unbind clears the fields and removes that listener, and it may
 * run only once.
 */
package cn.ralmevex.entranceguard.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

public class LoadingView_ViewBinding implements Unbinder {
    private LoadingView target;

    /**
     * A private copy of the no-data layout, kept so unbind can still detach the listener after the
     * target's field has been nulled.
     */
    private View nodataView;

    @UiThread
    public LoadingView_ViewBinding(LoadingView target) {
        this(target, target);
    }

    @UiThread
    public LoadingView_ViewBinding(LoadingView target, View source) {
        this.target = target;

        target.availableLayout = Utils.findRequiredView(source, R.id.loading_view_network_available_layout, "field 'availableLayout'");
        target.loadingLayout = Utils.findRequiredView(source, R.id.loading_view_network_loading_layout, "field 'loadingLayout'");
        // One lookup serves both the field and the click handler, so the error text names both.
        View view = Utils.findRequiredView(source, R.id.loading_view_network_nodata_layout, "field 'nodataLayout' and method 'onClick'");
        target.nodataLayout = view;
        nodataView = view;
        // The anonymous listener holds the target, so it keeps the LoadingView reachable until
        // unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvText = Utils.findRequiredViewAsType(source, R.id.loading_view_network_null_text, "field 'tvText'", TextView.class);
        target.ivNullImg = Utils.findRequiredViewAsType(source, R.id.loading_view_network_null_img, "field 'ivNullImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LoadingView target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.availableLayout = null;
        target.loadingLayout = null;
        target.nodataLayout = null;
        target.tvText = null;
        target.ivNullImg = null;

        // Cleared through the private copy, because target.nodataLayout was set to null above.
        nodataView.setOnClickListener(null);
        nodataView = null;
    }
}
