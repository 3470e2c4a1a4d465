/*
 * Shows one help topic as a web page. newInstance stores the topic id in the arguments and selects
 * the "help/detail" page path, and prepareWebView hands that id to the page through a HelpBridge.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.help;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.HelpBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

/**
 * 帮助详情（H5），页面通过HelpBridge.getTopicId取得帮助条目
 */
public class HelpDetailFragment extends BaseWebViewFragment {

    private static final String ARG_TOPIC_ID = "topicId";

    public HelpDetailFragment() {
    }

    public static HelpDetailFragment newInstance(int topicId) {
        // pagePath is static on BaseWebViewFragment, so it holds whatever the latest newInstance
        // of any subclass wrote; HelpFragment.newInstance writes "help" to the same field.
        BaseWebViewFragment.pagePath = "help/detail";
        Bundle args = new Bundle();
        args.putInt(ARG_TOPIC_ID, topicId);
        HelpDetailFragment fragment = new HelpDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        initToolbar(getString(R.string.help_detail_title), true);
        super.initSwipeAndLoading();
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
        // The bridge is registered after the base preparation, with the topic id read back from
        // the arguments that newInstance stored.
        mWvCommon.addJavascriptObject(new HelpBridge(this, args.getInt(ARG_TOPIC_ID)), null);
    }
}
