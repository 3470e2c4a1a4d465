/*
 * Connects the visitor-detail fragment to its layout. The constructor fills the fragment's view
 * fields and routes clicks on the share row to the fragment's onClick; unbind reverses both.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.visitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

public class VisitorDetailFragment_ViewBinding implements Unbinder {
    private VisitorDetailFragment target;

    /**
     * Kept only so unbind can detach the click listener from the share row.
     */
    private View llVisitorDetailShare;

    @UiThread
    public VisitorDetailFragment_ViewBinding(final VisitorDetailFragment target, View source) {
        this.target = target;

        target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_visitor_detail_qr, "field 'ivQr'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_visitor_detail_title, "field 'tvTitle'", TextView.class);
        target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_visitor_detail_member_name, "field 'tvMemberName'", TextView.class);
        target.ivDisable = Utils.findRequiredViewAsType(source, R.id.iv_visitor_detail_disable, "field 'ivDisable'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_visitor_detail_time, "field 'tvTime'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_visitor_detail_share, "method 'onClick'");
        llVisitorDetailShare = view;
        // The debouncing listener drops repeat clicks until the main thread has run the reset it
        // posts after the first, so a double tap cannot open two share sheets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitorDetailFragment target = this.target;
        // Unbinding twice throws instead of clearing fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivQr = null;
        target.tvTitle = null;
        target.tvMemberName = null;
        target.ivDisable = null;
        target.tvTime = null;

        // Removing the listener drops the row's reference to the fragment, so the view stops
        // holding it once unbound.
        llVisitorDetailShare.setOnClickListener(null);
        llVisitorDetailShare = null;
    }
}
