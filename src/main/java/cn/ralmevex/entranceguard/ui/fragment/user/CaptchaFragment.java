/*
 * Shows the captcha page in the shared web-view base fragment, with a toolbar title and a
 * JavaScript bridge back to this fragment.
 */
package cn.ralmevex.entranceguard.ui.fragment.user;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.CaptchaBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

/**
 * 验证码界面
 */

public class CaptchaFragment extends BaseWebViewFragment {
    public CaptchaFragment() {
    }

    /**
     * 获取一个新实例
     *
     * @return CaptchaFragment
     */
    public static CaptchaFragment newInstance(String url) {
        // The page address goes into the static pagePath before the fragment exists, so the last
        // newInstance call decides which page every such fragment loads. The argument bundle stays
        // empty.
        pagePath = url;
        Bundle args = new Bundle();

        CaptchaFragment fragment = new CaptchaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        initToolbar(getString(R.string.captcha_title), true);
        // The web view is prepared before the base setup runs, so the bridge is registered before
        // any page work in super.
        prepareWebView();
        super.initSwipeAndLoading();
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
        // The bridge is built with this fragment and added under a null namespace.
        mWvCommon.addJavascriptObject(new CaptchaBridge(this), null);
    }
}
