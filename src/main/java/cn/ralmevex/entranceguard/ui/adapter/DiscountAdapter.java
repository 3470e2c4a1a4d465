/*
 * Binds Discount entries into list rows, showing the name, comment, an amount with a unit chosen
 * by type, and the validity period. Items arrive as Object and are cast, so the list must hold
 * only Discount instances.
 */
package cn.ralmevex.entranceguard.ui.adapter;

import androidx.annotation.NonNull;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.Discount;
import cn.ralmevex.entranceguard.fetch.UserFetch;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

public class DiscountAdapter extends BaseQuickAdapter {
    public DiscountAdapter(int layoutResId) {
        super(layoutResId);
    }

    private UserFetch mUserFetch;

    public DiscountAdapter(int layoutResId, BaseSwipeFragment baseSwipeFragment) {
        super(layoutResId);
        mUserFetch = new UserFetch(baseSwipeFragment);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindDiscount(helper, (Discount) item);
    }

    protected void bindDiscount(@NonNull BaseViewHolder helper, Discount item) {
        helper.setText(R.id.tv_discount_name, item.getDiscountName());
        helper.setText(R.id.tv_discount_comment, item.getComment());
        // The stored amount is divided by 100 and printed with two decimals; type 1 appends 元,
        // type 2 appends 折, and any other type appends ?. For example, 850 with type 2 shows
        // 8.50折.
        helper.setText(R.id.tv_discount_desc, new DecimalFormat("0.00").format(((float) item.getDiscount()) / 100) + (item.getType() == 1 ? "元" : (item.getType() == 2 ? "折" : "?")));
        // Start and end strings are parsed by TimeUtils.string2Date and reprinted as yyyy.MM.dd,
        // joined by a dash.
        helper.setText(R.id.tv_discount_time, TimeUtils.date2String(TimeUtils.string2Date(item.getStartTime()), "yyyy.MM.dd") + " - " +TimeUtils.date2String(TimeUtils.string2Date(item.getEndTime()),"yyyy.MM.dd"));
    }
}
