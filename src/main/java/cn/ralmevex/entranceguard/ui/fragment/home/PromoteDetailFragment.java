/*
 * Shows a promote's detail page in a web view, loading the URL passed to newInstance. The URL is
 * set on the fragment directly, so the argument bundle stays empty.
 */
package cn.ralmevex.entranceguard.ui.fragment.home;

import android.os.Bundle;

import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

import com.blankj.utilcode.util.LogUtils;

public class PromoteDetailFragment extends BaseWebViewFragment {
    public PromoteDetailFragment() {
    }

    public static PromoteDetailFragment newInstance(String url) {
        Bundle args = new Bundle();
        PromoteDetailFragment fragment = new PromoteDetailFragment();
        fragment.setUrl(url);
        LogUtils.d("url>>>" + url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        // The toolbar is set up with an empty title before the base setup runs.
        initToolbar("", true);
        super.initSwipeAndLoading();
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
    }

    @Override
    protected void onPageLoaded() {
        super.onPageLoaded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
