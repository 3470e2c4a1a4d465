/*
 * Caches the friend list in the app's local database. The page sends a JSON array, which is parsed
 * into Friend objects and inserted or replaced in one transaction. The page can later read every
 * cached friend back as a JSON array.
 */
package cn.ralmevex.entranceguard.bridge;

import android.webkit.JavascriptInterface;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.base.entity.Friend;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

/**
 * Desc: 即时通讯Bridge
 */

public class ImBridge extends BaseBridge {

    public ImBridge(BaseSwipeFragment fragment) {
        super(fragment);
    }

    @JavascriptInterface
    public void saveFriendList(Object msg) {
        LogUtils.d("将好友列表保存至缓存中");
        List<Friend> friendList = GsonUtils.fromJson(msg.toString(), GsonUtils.getListType(Friend.class));
        // With insertOrReplace, a friend already stored under the same key is overwritten rather
        // than duplicated.
        BaseApplication.getInstance().getDaoSession().getFriendDao().insertOrReplaceInTx(friendList);
    }

    @JavascriptInterface
    public String getFriendList(Object msg) {
        LogUtils.d("从缓存中获取好友");
        List<Friend> friendList = BaseApplication.getInstance().getDaoSession().getFriendDao().loadAll();
        return GsonUtils.toJson(friendList);
    }


}
