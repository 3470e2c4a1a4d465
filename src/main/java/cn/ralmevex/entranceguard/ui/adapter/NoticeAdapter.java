/*
 * Binds notice Messages into card rows with title, plain-text content, author name, relative
 * creation time and an unread marker. It also wires a tap handler and a long-press delete menu on
 * the card. Taps are reported through the adapter's child-click mechanism, while deletion goes
 * through NoticeFetch by topic id.
 */
package cn.ralmevex.entranceguard.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.Message;
import cn.ralmevex.entranceguard.fetch.NoticeFetch;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class NoticeAdapter extends BaseQuickAdapter {
    public NoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    private NoticeFetch mNoticeFetch;

    public NoticeAdapter(int layoutResId, BaseSwipeFragment baseSwipeFragment) {
        super(layoutResId);
        mNoticeFetch = new NoticeFetch(baseSwipeFragment);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindNotice(helper, (Message) item);
    }

    protected void bindNotice(@NonNull BaseViewHolder helper, Message item) {
        helper.setText(R.id.tv_notice_title, item.getTitle());
        // Tags are stripped first, then all whitespace is removed, so "<p>Gate A open</p>" becomes
        // "GateAopen".
        helper.setText(R.id.tv_notice_content, item.getContent().replaceAll("</?[^>]+>","").replaceAll("\\s*",""));
        helper.setText(R.id.tv_notice_member_name, item.getMemberName());
        // getFriendlyTimeSpanByNow renders the creation time relative to now rather than as a
        // date.
        helper.setText(R.id.tv_notice_create_time, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));
        // Registers the card so a child-click listener set on the adapter receives taps on it.
        helper.addOnClickListener(R.id.cv_notice);
        // Status 1 hides the unread dot and any other status shows it; both branches set
        // visibility, so a recycled row never keeps the previous item's state.
        if (item.getStatus()==1){
            helper.setVisible(R.id.iv_notice_unread, false);
        }else {
            helper.setVisible(R.id.iv_notice_unread, true);
        }
        final XPopup.Builder builder = new XPopup.Builder(mContext).watchView(helper.getView(R.id.cv_notice));
        helper.getView(R.id.cv_notice).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String[] menu = {"删除公告"};
                builder.asAttachList(menu, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 0) {
                            mNoticeFetch.delete(item.getTopicId());
                        }
                    }
                }).show();
                return true;
            }
        });
    }
}
