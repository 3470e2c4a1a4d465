/*
 * Shows the help index as a web page: newInstance selects the "help" page path with empty
 * arguments, and prepareWebView adds a HelpBridge, built without a topic id, for the page to call.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.help;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.HelpBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

/**
 * 使用帮助（H5），页面通过HelpBridge.gotoHelpDetail打开帮助详情
 */
public class HelpFragment extends BaseWebViewFragment {

    public HelpFragment() {
    }

    public static HelpFragment newInstance() {
        // The static path is shared by all BaseWebViewFragment subclasses;
        // HelpDetailFragment.newInstance writes "help/detail" to the same field.
        BaseWebViewFragment.pagePath = "help";
        Bundle args = new Bundle();
        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        initToolbar(getString(R.string.mine_help), true);
        super.initSwipeAndLoading();
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
        mWvCommon.addJavascriptObject(new HelpBridge(this), null);
    }
}
