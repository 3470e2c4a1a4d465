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

import wendu.dsbridge.DWebView;

public class PasswordUpdateFragment extends BaseSwipeFragment {
    @BindView(R.id.wv_password_update)
    DWebView wvPasswordUpdate;

    @BindView(R.id.wp_webview)
    WebProgress wpWebview;

    @BindView(R.id.ll_webview_error)
    LinearLayout llWebviewError;

    /**
     * Fixed when the fragment is constructed, so a token saved later is not picked up by this
     * instance.
     */
    private String url;

    public PasswordUpdateFragment() {
        url = "https://portal.example/#/user/password/update?token=" + SPStaticUtils.getString("userToken");
    }

    public static PasswordUpdateFragment newInstance() {
        Bundle args = new Bundle();

        PasswordUpdateFragment fragment = new PasswordUpdateFragment();
        // The bundle is empty because the fragment takes no arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_update;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.password_update_title), true);
        // Registered before the first load so the page's scripts can reach the bridge from the
        // start. It uses a null namespace.
        wvPasswordUpdate.addJavascriptObject(new UserBridge(this), null);
        wvPasswordUpdate.setWebChromeClient(new PasswordUpdateWebChromeClient(this));
        wvPasswordUpdate.setWebViewClient(new PasswordUpdateWebViewClient(this));
        // Retries by reloading the same URL. The view client's onPageStarted then shows the web
        // view again and hides this error layout.
        llWebviewError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wvPasswordUpdate.loadUrl(url);
            }
        });
        wvPasswordUpdate.loadUrl(url);
        // The bar is shown after loadUrl. The chrome client feeds it progress, and the view client
        // hides it when the page finishes.
        wpWebview.show();
    }
}
