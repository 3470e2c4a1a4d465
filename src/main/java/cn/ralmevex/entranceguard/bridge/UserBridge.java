/*
 * Lets script in a web page hosted by a fragment update the signed-in user's profile and leave the
 * page. Name, mobile and avatar are written to SPStaticUtils preferences and announced with the
 * cn.ralmevex.entranceguard.UPDATE_USER broadcast so other screens can reload them, and most
 * methods then pop the hosting fragment.
 */
package cn.ralmevex.entranceguard.bridge;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.settings.MobileUpdateStep2Fragment;

import com.blankj.utilcode.util.SPStaticUtils;

import org.apache.commons.lang3.StringUtils;

public class UserBridge extends BaseBridge {
    public UserBridge(BaseSwipeFragment fragment) {
        super(fragment);
    }

    @JavascriptInterface
    public void gotoMine(Object msg) {
        fragment.pop();
    }

    @JavascriptInterface
    public void gotoMineWithName(Object msg) {
        // The preference is written before the broadcast so receivers that read "userName" on
        // UPDATE_USER see the new value; the message is stored as given, even when it is an empty
        // string.
        SPStaticUtils.put("userName", msg.toString());
        fragment.getContext().sendBroadcast(new Intent("cn.ralmevex.entranceguard.UPDATE_USER"));
        fragment.pop();
    }

    @JavascriptInterface
    public void gotoMineWithMobile(Object msg) {
        SPStaticUtils.put("mobile", msg.toString());
        fragment.getContext().sendBroadcast(new Intent("cn.ralmevex.entranceguard.UPDATE_USER"));
        fragment.pop();
    }

    @JavascriptInterface
    public void gotoUpdateMobileStep2(Object msg) {
        String code = msg.toString();
        // Step 2 takes the place of step 1, so gotoMineWithMobile's pop returns to the settings.
        fragment.startWithPop(MobileUpdateStep2Fragment.newInstance(code));
    }

    @JavascriptInterface
    public void updateAvatar(Object msg) {
        String path = msg.toString();
        // An empty path leaves the stored avatar alone and sends no broadcast; unlike the other
        // methods the page is never popped, so it stays open after either outcome.
        if (StringUtils.isNotEmpty(path)) {
            SPStaticUtils.put("avatar", path);
            fragment.getContext().sendBroadcast(new Intent("cn.ralmevex.entranceguard.UPDATE_USER"));
        }
    }
}
