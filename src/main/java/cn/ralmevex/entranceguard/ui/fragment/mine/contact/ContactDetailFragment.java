/*
 * Shows one feedback topic as an H5 page in the shared web view screen. The topic id reaches the
 * page through a ContactBridge object added to the web view.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.contact;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.ContactBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

/**
 * 反馈详情（H5），页面通过ContactBridge取得topicId，gotoContact返回列表
 */
public class ContactDetailFragment extends BaseWebViewFragment {

    private static final String ARG_TOPIC_ID = "topicId";

    public ContactDetailFragment() {
    }

    /**
     * pagePath is static on the base class and keeps the value from the latest newInstance call.
     */
    public static ContactDetailFragment newInstance(Long topicId) {
        BaseWebViewFragment.pagePath = "contact/detail";
        Bundle args = new Bundle();
        // Stored as Serializable, so a null topicId is kept and the Long is cast back in
        // prepareWebView.
        args.putSerializable(ARG_TOPIC_ID, topicId);
        ContactDetailFragment fragment = new ContactDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        initToolbar(getString(R.string.contact_detail_title), true);
        super.initSwipeAndLoading();
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
        // Added after the base class prepares the web view; the bridge receives this fragment and
        // the id read back from the arguments.
        mWvCommon.addJavascriptObject(new ContactBridge(this, (Long) args.getSerializable(ARG_TOPIC_ID)), null);
    }
}
