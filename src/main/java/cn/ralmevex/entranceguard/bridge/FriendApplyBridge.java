/*
 * Adds nothing to BaseBridge beyond binding it to a fragment.
 */
package cn.ralmevex.entranceguard.bridge;

import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

public class FriendApplyBridge extends BaseBridge {
    public FriendApplyBridge(BaseSwipeFragment fragment) {
        super(fragment);
    }
}
