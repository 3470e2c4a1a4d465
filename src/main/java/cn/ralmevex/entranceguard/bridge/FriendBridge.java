/*
 * Serves friend pages. It opens the second add-friend step for a user id sent by the page, and
 * shows a toast and closes the fragment when an application is submitted. It also returns the
 * current user id, and returns the device contact list as JSON.
 */
package cn.ralmevex.entranceguard.bridge;

import android.webkit.JavascriptInterface;

import cn.ralmevex.entranceguard.base.entity.LocalContact;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.im.AddFriendStep2Fragment;
import cn.ralmevex.entranceguard.utils.ContactUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class FriendBridge extends BaseBridge {

    private Long mUserId;

    public FriendBridge(BaseSwipeFragment fragment) {
        super(fragment);
    }

    public FriendBridge(BaseSwipeFragment fragment, Long userId) {
        super(fragment);
        this.mUserId = userId;
    }

    @JavascriptInterface
    public void gotoAddFriendStep2(Object msg) {
        // The page sends the id as text, which is parsed into mUserId. A later getUserId therefore
        // returns this value instead of the constructor's, and non-numeric text throws
        // NumberFormatException.
        mUserId = Long.valueOf(msg.toString());
        fragment.start(AddFriendStep2Fragment.newInstance(mUserId));
    }

    @JavascriptInterface
    public void submitApplySuccess(Object msg) {
        ToastUtils.showShort(msg.toString());
        fragment.pop();
    }

    @JavascriptInterface
    public Long getUserId(Object msg) {
        return mUserId;
    }

    @JavascriptInterface
    public String getContactList(Object msg) {
        LogUtils.d("获取通讯录");
        List<LocalContact> contactList = ContactUtil.readAll(fragment.getContext());
        return GsonUtils.toJson(contactList);
    }
}
