/*
 * Binds friend requests to rows showing name, comment and avatar, with an agree button and a
 * long-press menu. Agree taps go to the adapter's child-click listener. The menu's single entry
 * deletes the request through ImFetch, which exists only when the adapter was built with a
 * fragment.
 */
package cn.ralmevex.entranceguard.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.FriendApply;
import cn.ralmevex.entranceguard.fetch.ImFetch;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.utils.FormatUtil;
import cn.ralmevex.entranceguard.utils.FrescoUtil;
import cn.ralmevex.entranceguard.utils.OssUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class ApplyAdapter extends BaseQuickAdapter<FriendApply, BaseViewHolder> {

    /**
     * Set only by the constructor that takes a fragment; the delete menu action calls it.
     */
    private ImFetch mImFetch;

    public ApplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ApplyAdapter(int layoutResId, BaseSwipeFragment fragment) {
        super(layoutResId);
        mImFetch = new ImFetch(fragment);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FriendApply item) {
        bindApplyItem(helper, item);
    }

    protected void bindApplyItem(@NonNull BaseViewHolder helper, FriendApply item) {
        helper.setText(R.id.tv_friend_apply_user_name, FormatUtil.nullString2String(item.getUserName()));
        helper.setText(R.id.tv_friend_apply_comment, FormatUtil.nullString2String(item.getComment()));
        // Loads the avatar thumbnail URL built by OssUtil; if loading fails, the bundled default
        // avatar is shown instead.
        FrescoUtil.displayUrl(helper.getView(R.id.sd_friend_apply_avatar),
                OssUtil.getAvatarThumb(item.getAvatar()), new FrescoUtil.FrescoListener() {

                    @Override
                    public void failed() {
                        FrescoUtil.displayImage(helper.getView(R.id.sd_friend_apply_avatar),
                                R.mipmap.ic_friend_avatar);
                    }

                });

        // Registers the agree button so that its taps reach whichever item-child click listener
        // the owner has set on the adapter.
        helper.addOnClickListener(R.id.btn_friend_apply_agree);

        // A new popup builder is made on each bind and tied to this row, so the menu attaches to
        // the pressed row.
        XPopup.Builder builder = new XPopup.Builder(mContext).watchView(helper.getView(R.id.ll_friend_apply));
        helper.getView(R.id.ll_friend_apply).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String[] menus = new String[]{"删除申请"};
                // Position 0 is the only entry, so choosing it deletes the request by its applyId;
                // any other position does nothing.
                BasePopupView view = builder.asAttachList(menus, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                mImFetch.deleteApply(item.getApplyId());
                                break;
                            default:
                                break;
                        }
                    }
                });
                view.show();
                // Returning true consumes the long press, so the row's normal click does not also
                // fire.
                return true;
            }
        });
    }


}
