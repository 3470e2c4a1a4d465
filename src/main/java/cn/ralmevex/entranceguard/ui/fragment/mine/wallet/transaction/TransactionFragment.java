/*
 * Hosts the wallet transaction page in the shared web view fragment. newInstance sets the page
 * path in a static field of BaseWebViewFragment, and initSwipeAndLoading sets the titled toolbar
 * before the base setup runs. prepareWebView adds a WalletBridge to the web view once the base
 * preparation is done.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.transaction;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

public class TransactionFragment extends BaseWebViewFragment {
    public TransactionFragment() {
    }

    public static TransactionFragment newInstance(String pagePath) {
        // The path is static rather than an argument, so the latest newInstance call of any such
        // fragment decides it; the Bundle stays empty.
        BaseWebViewFragment.pagePath = pagePath;
        Bundle args = new Bundle();

        TransactionFragment fragment = new TransactionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        // 初始化标题栏
        initToolbar(getString(R.string.wallet_transaction_title), true);
        super.initSwipeAndLoading();
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
        mWvCommon.addJavascriptObject(new WalletBridge(this), null);
    }
}
