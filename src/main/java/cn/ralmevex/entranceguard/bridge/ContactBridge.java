/*
 * Gives a contact page the topic id the bridge was created with, and lets the page close its
 * fragment.
 */
package cn.ralmevex.entranceguard.bridge;

import android.webkit.JavascriptInterface;

import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

public class ContactBridge extends BaseBridge {
    private Long mTopicId;

    public ContactBridge(BaseSwipeFragment fragment) {
        super(fragment);
    }

    public ContactBridge(BaseSwipeFragment fragment, Long topicId) {
        super(fragment);
        mTopicId = topicId;
    }

    /**
     * Returns null when the bridge was built without a topic id; the page's argument is unused.
     */
    @JavascriptInterface
    public Long getTopicId(Object msg) {
        return mTopicId;
    }

    @JavascriptInterface
    public void gotoContact(Object msg) {
        fragment.pop();
    }
}
