package cn.ralmevex.entranceguard.ui.fragment.mine.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.UserBridge;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.SPStaticUtils;

import me.jingbin.progress.WebProgress;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

import wendu.dsbridge.DWebView;

/**
 * Password change page that shows a web form in a DWebView, with a progress bar and a tap-to-retry
 * error view.
 */
public class PasswordUpdateFragment extends BaseSwipeFragment {
    private static transient boolean[] $jacocoData;

    @BindView(R.id.wv_password_update)
    DWebView wvPasswordUpdate;

    @BindView(R.id.wp_webview)
    WebProgress wpWebview;

    @BindView(R.id.ll_webview_error)
    LinearLayout llWebviewError;


    private String url;


    public PasswordUpdateFragment() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
        // The token is read once, when the fragment is constructed; a token stored later only
        // reaches this URL through a new instance.
        url = "https://portal.example/#/user/password/update?token=" + SPStaticUtils.getString("userToken");
        $jacocoInit[1] = true;
    }

    /**
     * Arguments are an empty Bundle; the page needs no input besides the stored token.
     */
    public static PasswordUpdateFragment newInstance() {
        boolean[] $jacocoInit = $jacocoInit();
        Bundle args = new Bundle();

        $jacocoInit[2] = true;
        PasswordUpdateFragment fragment = new PasswordUpdateFragment();
        $jacocoInit[3] = true;
        fragment.setArguments(args);
        $jacocoInit[4] = true;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        $jacocoInit()[5] = true;
        return R.layout.fragment_password_update;
    }

    @Override
    protected void initSwipeAndLoading() {
        boolean[] $jacocoInit = $jacocoInit();
        super.initSwipeAndLoading();
        $jacocoInit[6] = true;
        initToolbar(getString(R.string.password_update_title), true);
        $jacocoInit[7] = true;
        // The bridge object is registered before the first loadUrl, so the page can call it as
        // soon as its scripts run.
        wvPasswordUpdate.addJavascriptObject(new UserBridge(this), null);
        $jacocoInit[8] = true;
        wvPasswordUpdate.setWebChromeClient(new PasswordUpdateWebChromeClient(this));
        $jacocoInit[9] = true;
        wvPasswordUpdate.setWebViewClient(new PasswordUpdateWebViewClient(this));
        $jacocoInit[10] = true;
        // Tapping the error view reloads the same URL; onPageStarted then shows the web view again
        // and hides this view.
        llWebviewError.setOnClickListener(new View.OnClickListener() {
            private transient boolean[] $jacocoData;
            final PasswordUpdateFragment fragment = PasswordUpdateFragment.this;

            {
                boolean[] $jacocoInit = $jacocoInit();

                $jacocoInit[0] = true;
            }

            @Override
            public void onClick(View v) {
                boolean[] $jacocoInit = $jacocoInit();
                this.fragment.wvPasswordUpdate.loadUrl(this.fragment.url);
                $jacocoInit[1] = true;
            }

            private boolean[] $jacocoInit() {
                boolean[] data = this.$jacocoData;
                if (data == null) {
                    boolean[] probes = Offline.getProbes(-3669950673043317443L, "cn/ralmevex/entranceguard/ui/fragment/mine/settings/PasswordUpdateFragment$3", 2);
                    this.$jacocoData = probes;
                    return probes;
                }
                return data;
            }
        });
        $jacocoInit[11] = true;
        wvPasswordUpdate.loadUrl(url);
        $jacocoInit[12] = true;
        // The bar is shown here and hidden in onPageFinished, with progress updates in between
        // coming from the chrome client.
        wpWebview.show();
        $jacocoInit[13] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data == null) {
            boolean[] probes = Offline.getProbes(6479515575479456276L, "cn/ralmevex/entranceguard/ui/fragment/mine/settings/PasswordUpdateFragment", 15);
            $jacocoData = probes;
            return probes;
        }
        return data;
    }
}
