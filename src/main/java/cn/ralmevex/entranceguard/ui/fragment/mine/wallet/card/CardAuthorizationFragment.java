/*
 * Hosts the card authorization page in a web view under its own toolbar title, and passes the user
 * name to the page's JavaScript through a WalletBridge.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.card;

import android.os.Bundle;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.bridge.WalletBridge;
import cn.ralmevex.entranceguard.ui.base.BaseWebViewFragment;

public class CardAuthorizationFragment extends BaseWebViewFragment {

    private static final String ARG_USER_NAME = "userName";

    public CardAuthorizationFragment() {

    }

    public static CardAuthorizationFragment newInstance(String pagePath, String userName) {
        BaseWebViewFragment.pagePath = pagePath;
        Bundle args = new Bundle();
        // The name is stored with putSerializable but read back with getString in prepareWebView,
        // which works because a String is Serializable and getString returns any stored String
        // value.
        args.putSerializable(ARG_USER_NAME, userName);
        CardAuthorizationFragment fragment = new CardAuthorizationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSwipeAndLoading() {
        initToolbar(getString(R.string.wallet_card_authorization_title), true);
        super.initSwipeAndLoading();
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
        mWvCommon.addJavascriptObject(new WalletBridge(this).setUserName(args.getString(ARG_USER_NAME)), null);
    }
}
