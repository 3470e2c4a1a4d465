/*
 * Opens a promotion detail fragment for the text the page sends. startWithPop removes the current
 * fragment from the stack as the detail fragment opens.
 */
package cn.ralmevex.entranceguard.bridge;

import android.webkit.JavascriptInterface;

import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.home.PromoteDetailFragment;

public class PromoteBridge extends BaseBridge {

    public PromoteBridge(BaseSwipeFragment fragment) {
        super(fragment);
    }

    @JavascriptInterface
    public void toPromoteDetail(Object msg) {
        fragment.startWithPop(PromoteDetailFragment.newInstance(msg.toString()));
    }

}
