/*
 * Binds the home screen's views to a HomeFragment's fields and sends taps on the promote icon and
 * the QR title row to its onClick. The constructor looks up each view in source by id and fails if
 * a required one is absent. Later, unbind clears every field and listener, and it may run only
 * once per binding.
 */
package cn.ralmevex.entranceguard.ui.fragment.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.utils.DragFloatActionButton;
import cn.ralmevex.entranceguard.view.QRCodeView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;
    /**
     * Kept so unbind can detach the listeners, because the fragment's ivPromote field is cleared
     * first and the title row has no field at all.
     */
    private View ivPromoteView;
    private View llQrTitleView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        target.qcvQr = Utils.findRequiredViewAsType(source, R.id.qcv_home_qr, "field 'qcvQr'", QRCodeView.class);
        target.tvQrTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_qr_title, "field 'tvQrTitle'", TextView.class);
        // The promote icon is both a field and a click source, so it is found as a plain View
        // first and then cast for the field.
        View view = Utils.findRequiredView(source, R.id.iv_home_promote, "field 'ivPromote' and method 'onClick'");
        target.ivPromote = Utils.castView(view, R.id.iv_home_promote, "field 'ivPromote'", ImageView.class);
        this.ivPromoteView = view;
        // Debouncing turns a burst of quick taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.home_frameLayout = Utils.findRequiredViewAsType(source, R.id.home_frameLayout, "field 'home_frameLayout'", FrameLayout.class);
        target.home_lineLayout = Utils.findRequiredViewAsType(source, R.id.home_lineLayout, "field 'home_lineLayout'", LinearLayout.class);
        target.drag_view = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'drag_view'", DragFloatActionButton.class);
        target.img_red_packet = Utils.findRequiredViewAsType(source, R.id.img_red_packet, "field 'img_red_packet'", ImageView.class);
        // Both listeners call the same onClick with the tapped view, so that method is where the
        // two sources are told apart.
        view = Utils.findRequiredView(source, R.id.ll_home_qr_title, "method 'onClick'");
        this.llQrTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment homeFragment = this.target;
        if (homeFragment == null) {
            // The first unbind sets target to null, so a second call ends up here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        homeFragment.qcvQr = null;
        homeFragment.tvQrTitle = null;
        homeFragment.ivPromote = null;
        homeFragment.frameLayout = null;
        homeFragment.home_frameLayout = null;
        homeFragment.home_lineLayout = null;
        homeFragment.drag_view = null;
        homeFragment.img_red_packet = null;
        // Removing the listeners drops their hold on the fragment, which each anonymous listener
        // keeps through target.
        this.ivPromoteView.setOnClickListener(null);
        this.ivPromoteView = null;
        this.llQrTitleView.setOnClickListener(null);
        this.llQrTitleView = null;
    }
}
