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

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Binds HomeFragment's views and click handlers from the source view. unbind() reverses every
 * assignment made here.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private static transient boolean[] $jacocoData;
    private HomeFragment target;
    private View ivPromoteView;
    private View llQrTitleView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        boolean[] $jacocoInit = $jacocoInit();
        this.target = target;
        $jacocoInit[0] = true;
        // Each required lookup fails if its id is absent from the source. The quoted text names
        // the field for that failure message.
        target.qcvQr = Utils.findRequiredViewAsType(source, R.id.qcv_home_qr, "field 'qcvQr'", QRCodeView.class);
        $jacocoInit[1] = true;
        target.tvQrTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_qr_title, "field 'tvQrTitle'", TextView.class);
        $jacocoInit[2] = true;
        // This view is kept in ivPromoteView so unbind() can later detach its listener.
        View view = Utils.findRequiredView(source, R.id.iv_home_promote, "field 'ivPromote' and method 'onClick'");
        $jacocoInit[3] = true;
        target.ivPromote = Utils.castView(view, R.id.iv_home_promote, "field 'ivPromote'", ImageView.class);
        this.ivPromoteView = view;
        $jacocoInit[4] = true;
        // Both click targets route to the same target.onClick. HomeFragment has to tell them apart
        // by the clicked view.
        DebouncingOnClickListener debouncingOnClickListener = new DebouncingOnClickListener() {
            private transient boolean[] $jacocoData;

            {
                boolean[] $jacocoInit = $jacocoInit();
                $jacocoInit[0] = true;
            }

            @Override
            public void doClick(View p0) {
                boolean[] $jacocoInit = $jacocoInit();
                target.onClick(p0);
                $jacocoInit[1] = true;
            }

            private boolean[] $jacocoInit() {
                boolean[] zArr = $jacocoData;
                if (zArr == null) {
                    zArr = Offline.getProbes(-3973071315668602143L,
                            "cn/ralmevex/entranceguard/ui/fragment/home/HomeFragment_ViewBinding$1", 2);
                    $jacocoData = zArr;
                }
                return zArr;
            }
        };
        view.setOnClickListener(debouncingOnClickListener);
        $jacocoInit[5] = true;
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        $jacocoInit[6] = true;
        target.home_frameLayout = Utils.findRequiredViewAsType(source, R.id.home_frameLayout, "field 'home_frameLayout'", FrameLayout.class);
        $jacocoInit[7] = true;
        target.home_lineLayout = Utils.findRequiredViewAsType(source, R.id.home_lineLayout, "field 'home_lineLayout'", LinearLayout.class);
        $jacocoInit[8] = true;
        target.drag_view = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'drag_view'", DragFloatActionButton.class);
        $jacocoInit[9] = true;
        target.img_red_packet = Utils.findRequiredViewAsType(source, R.id.img_red_packet, "field 'img_red_packet'", ImageView.class);
        $jacocoInit[10] = true;
        // ll_home_qr_title has no field on the fragment, only a click handler. It is still held so
        // its listener can be removed.
        view = Utils.findRequiredView(source, R.id.ll_home_qr_title, "method 'onClick'");
        this.llQrTitleView = view;
        $jacocoInit[11] = true;
        debouncingOnClickListener = new DebouncingOnClickListener() {
            private transient boolean[] $jacocoData;

            {
                boolean[] $jacocoInit = $jacocoInit();
                $jacocoInit[0] = true;
            }

            @Override
            public void doClick(View p0) {
                boolean[] $jacocoInit = $jacocoInit();
                target.onClick(p0);
                $jacocoInit[1] = true;
            }

            private boolean[] $jacocoInit() {
                boolean[] zArr = $jacocoData;
                if (zArr == null) {
                    zArr = Offline.getProbes(1021206064705228570L,
                            "cn/ralmevex/entranceguard/ui/fragment/home/HomeFragment_ViewBinding$2", 2);
                    $jacocoData = zArr;
                }
                return zArr;
            }
        };
        view.setOnClickListener(debouncingOnClickListener);
        $jacocoInit[12] = true;
    }

    /**
     * Valid once per binding. target is cleared first, so a second call throws "Bindings already
     * cleared."
     */
    @Override
    @CallSuper
    public void unbind() {
        boolean[] $jacocoInit = $jacocoInit();
        HomeFragment homeFragment = this.target;
        $jacocoInit[13] = true;
        if (homeFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            $jacocoInit[14] = true;
            throw illegalStateException;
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
        $jacocoInit[15] = true;
        // Clearing the listeners drops the views' references to the fragment, which the anonymous
        // listeners capture.
        this.ivPromoteView.setOnClickListener(null);
        this.ivPromoteView = null;
        $jacocoInit[16] = true;
        this.llQrTitleView.setOnClickListener(null);
        this.llQrTitleView = null;
        $jacocoInit[17] = true;
    }

    /**
     * The probe array is fetched on first use and cached in the static field. Its length (18) must
     * cover every index used above, 0 to 17.
     */
    private static boolean[] $jacocoInit() {
        boolean[] zArr = $jacocoData;
        if (zArr == null) {
            zArr = Offline.getProbes(6069813894367436722L,
                    "cn/ralmevex/entranceguard/ui/fragment/home/HomeFragment_ViewBinding", 18);
            $jacocoData = zArr;
        }
        return zArr;
    }
}
