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

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Binds the five detail views and the share click of VisitorDetailFragment. unbind() clears both.
 */
public class VisitorDetailFragment_ViewBinding implements Unbinder {

    private static transient boolean[] $jacocoData;
    private VisitorDetailFragment target;

    /**
     * Kept so unbind can detach the click listener installed below.
     */
    private View llVisitorDetailShare;

    @UiThread
    public VisitorDetailFragment_ViewBinding(final VisitorDetailFragment target, View source) {
        boolean[] zs = $jacocoInit();
        this.target = target;
        zs[0] = true;

        target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_visitor_detail_qr, "field 'ivQr'", ImageView.class);
        zs[1] = true;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_visitor_detail_title, "field 'tvTitle'", TextView.class);
        zs[2] = true;
        target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_visitor_detail_member_name, "field 'tvMemberName'", TextView.class);
        zs[3] = true;
        target.ivDisable = Utils.findRequiredViewAsType(source, R.id.iv_visitor_detail_disable, "field 'ivDisable'", ImageView.class);
        zs[4] = true;
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_visitor_detail_time, "field 'tvTime'", TextView.class);
        zs[5] = true;
        // The view is required, so a layout without the share id fails at bind time.
        View view = Utils.findRequiredView(source, R.id.ll_visitor_detail_share, "method 'onClick'");
        llVisitorDetailShare = view;
        zs[6] = true;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
        // open two share sheets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            private transient boolean[] $jacocoData;

            {
                $jacocoInit()[0] = true;
            }

            private boolean[] $jacocoInit() {
                boolean[] $jacocoData = this.$jacocoData;
                if ($jacocoData != null) {
                    return $jacocoData;
                }
                boolean[] zs = Offline.getProbes(-8986488692947896747L, "cn/ralmevex/entranceguard/ui/fragment/mine/visitor/VisitorDetailFragment_ViewBinding$1", 2);
                this.$jacocoData = zs;
                return zs;
            }

            @Override
            public void doClick(View v) {
                boolean[] zs = $jacocoInit();
                target.onClick(v);
                zs[1] = true;
            }
        });
        zs[7] = true;
    }

    @Override
    @CallSuper
    public void unbind() {
        boolean[] zs = $jacocoInit();
        VisitorDetailFragment target = this.target;
        zs[8] = true;
        // A second unbind is rejected, so each binding must be unbound exactly once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            zs[9] = true;
            throw illegalStateException;
        }
        this.target = null;

        target.ivQr = null;
        target.tvTitle = null;
        target.tvMemberName = null;
        target.ivDisable = null;
        target.tvTime = null;
        zs[10] = true;

        // Removing the listener keeps the view from holding the fragment through the anonymous
        // listener after unbind.
        llVisitorDetailShare.setOnClickListener(null);
        llVisitorDetailShare = null;
        zs[11] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] $jacocoData = VisitorDetailFragment_ViewBinding.$jacocoData;
        if ($jacocoData != null) {
            return $jacocoData;
        }
        boolean[] zs = Offline.getProbes(-741531483599253441L, "cn/ralmevex/entranceguard/ui/fragment/mine/visitor/VisitorDetailFragment_ViewBinding", 12);
        VisitorDetailFragment_ViewBinding.$jacocoData = zs;
        return zs;
    }
}
