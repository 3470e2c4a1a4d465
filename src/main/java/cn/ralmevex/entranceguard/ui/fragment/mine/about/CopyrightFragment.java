package cn.ralmevex.entranceguard.ui.fragment.mine.about;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

/**
 * 用户协议（H5），由登录页和关于页打开
 */
public class CopyrightFragment extends BaseWebViewFragment {

    public CopyrightFragment() {
    }

    public static CopyrightFragment newInstance() {
        // pagePath is static, so this value lasts only until another web view fragment's
        // newInstance sets its own.
        BaseWebViewFragment.pagePath = "copyright";
        Bundle args = new Bundle();
        CopyrightFragment fragment = new CopyrightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        initToolbar(getString(R.string.copyright_title), true);
        super.initSwipeAndLoading();
    }
}
