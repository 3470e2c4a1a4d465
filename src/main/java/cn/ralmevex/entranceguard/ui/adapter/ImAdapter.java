/*
 * Adapter for a list of Message items: convert casts each item to Message and passes it, with the
 * row holder, to bindMessage. The two-argument constructor also creates a NoticeFetch tied to the
 * given fragment.
 */
package cn.ralmevex.entranceguard.ui.adapter;

import androidx.annotation.NonNull;

import cn.ralmevex.entranceguard.base.entity.Message;
import cn.ralmevex.entranceguard.fetch.NoticeFetch;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ImAdapter extends BaseQuickAdapter {
    public ImAdapter(int layoutResId) {
        super(layoutResId);
    }

    private NoticeFetch mNoticeFetch;

    public ImAdapter(int layoutResId, BaseSwipeFragment baseSwipeFragment) {
        super(layoutResId);
        mNoticeFetch = new NoticeFetch(baseSwipeFragment);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // A non-Message item makes this cast throw ClassCastException.
        bindMessage(helper, (Message) item);
    }

    protected void bindMessage(@NonNull BaseViewHolder helper, Message item) {
    }
}
