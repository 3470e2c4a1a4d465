/*
 * Renders friend rows with name, mobile number and avatar thumbnail, and attaches a long-press
 * menu whose one entry deletes that friend through ImFetch. The ImFetch is created only by the
 * two-argument constructor; the one-argument constructor leaves it unset. Each bind replaces the
 * row's listener and captures the current item, so the menu acts on the friend currently shown in
 * a recycled row.
 */
package cn.ralmevex.entranceguard.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.Friend;
import cn.ralmevex.entranceguard.fetch.ImFetch;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.utils.FormatUtil;
import cn.ralmevex.entranceguard.utils.FrescoUtil;
import cn.ralmevex.entranceguard.utils.OssUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * 好友列表适配器
 */
public class FriendAdapter extends BaseQuickAdapter {
    public FriendAdapter(int layoutResId) {
        super(layoutResId);
    }

    private ImFetch mImFetch;

    public FriendAdapter(int layoutResId, BaseSwipeFragment baseSwipeFragment) {
        super(layoutResId);
        mImFetch = new ImFetch(baseSwipeFragment);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindFriend(helper, (Friend) item);
    }

    protected void bindFriend(@NonNull BaseViewHolder helper, Friend item) {
        helper.setText(R.id.tv_friend_user_name, FormatUtil.nullString2String(item.getUserName()));
        helper.setText(R.id.tv_friend_mobile, FormatUtil.nullString2String(item.getMobile()));
        // The thumbnail URL comes from OssUtil.getAvatarThumb; if loading fails, the listener
        // swaps in the bundled default avatar on the same view.
        FrescoUtil.displayUrl(helper.getView(R.id.sd_friend_avatar), OssUtil.getAvatarThumb(item.getAvatar()), new FrescoUtil.FrescoListener() {
            @Override
            public void failed() {
                FrescoUtil.displayImage(helper.getView(R.id.sd_friend_avatar), R.mipmap.ic_friend_avatar);
            }
        });

        // A new builder is made on each bind and watches the row view, so the attached list popup
        // is placed relative to that row.
        final XPopup.Builder builder = new XPopup.Builder(mContext).watchView(helper.getView(R.id.ll_friend));
        helper.getView(R.id.ll_friend).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String[] menu = {"删除好友"};
                builder.asAttachList(menu, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Index 0 is the only menu entry, and it deletes by the friend's user id.
                        if (position == 0) {
                            mImFetch.deleteFriend(item.getUserId());
                        }
                    }
                }).show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }
}
