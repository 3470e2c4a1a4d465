/*
 * Opens a help detail fragment for an id sent by the page, and hands the page the topic id given
 * at construction.
 */
package cn.ralmevex.entranceguard.bridge;

import android.webkit.JavascriptInterface;

import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.help.HelpDetailFragment;

public class HelpBridge extends BaseBridge {

    private Integer mTopicId;

    public HelpBridge(BaseSwipeFragment fragment) {
        super(fragment);
    }

    public HelpBridge(BaseSwipeFragment fragment, Integer topicId) {
        super(fragment);
        mTopicId = topicId;
    }

    @JavascriptInterface
    public void gotoHelpDetail(Object msg) {
        // The id is parsed as a double first, so text such as "12.0" from a JavaScript number
        // becomes 12 instead of failing integer parsing.
        fragment.start(HelpDetailFragment.newInstance(Double.valueOf(msg.toString()).intValue()));
    }

    @JavascriptInterface
    public Integer getTopicId(Object msg) {
        return mTopicId;
    }
}
