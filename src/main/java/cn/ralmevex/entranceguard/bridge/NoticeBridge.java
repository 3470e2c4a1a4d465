/*
 * Hands a notice page the topic id passed at construction; the getter returns null if the
 * one-argument constructor was used.
 */
package cn.ralmevex.entranceguard.bridge;

import android.webkit.JavascriptInterface;

import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

public class NoticeBridge extends BaseBridge {

    private Long mTopicId;

    public NoticeBridge(BaseSwipeFragment fragment) {
        super(fragment);
    }

    public NoticeBridge(BaseSwipeFragment fragment, Long topicId) {
        super(fragment);
        mTopicId = topicId;
    }

    @JavascriptInterface
    public Long getTopicId(Object msg) {
        return mTopicId;
    }

}
