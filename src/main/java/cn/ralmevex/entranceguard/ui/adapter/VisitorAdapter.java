/*
 * Binds each VisitorMix to a list row in one of two shapes: items with an apply id show the
 * request icon, comment and creation time, while other items show the QR icon, member name, limit
 * count, a start–end window and a disabled marker when QRCodeUtil.isAvailable rejects them. Every
 * row also gets a long-press popup with a single delete entry. That entry calls
 * VisitorFetch.deleteApply with the apply id or VisitorFetch.delete with the access id. The
 * VisitorFetch is built from the hosting BaseSwipeFragment by the two-argument constructor.
 */
package cn.ralmevex.entranceguard.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.VisitorMix;
import cn.ralmevex.entranceguard.fetch.VisitorFetch;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.utils.FormatUtil;
import cn.ralmevex.entranceguard.utils.QRCodeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class VisitorAdapter extends BaseQuickAdapter<VisitorMix, BaseViewHolder> {

    /**
     * Only the two-argument constructor assigns this; the one-argument constructor leaves it null,
     * and it is read only by the long-press delete action.
     */
    private VisitorFetch mVisitorFetch;

    public VisitorAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VisitorAdapter(int layoutResId, BaseSwipeFragment fragment) {
        super(layoutResId);
        mVisitorFetch = new VisitorFetch(fragment);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final VisitorMix item) {
        // isTrimEmpty counts null, empty and whitespace-only numbers as unset, so those rows show
        // the placeholder text instead of a formatted number.
        if (StringUtils.isTrimEmpty(item.getMobile())) {
            helper.setText(R.id.tv_visitor_title, item.getUserName() + "   (未设置手机号）");
        } else {
            helper.setText(R.id.tv_visitor_title, item.getUserName() + "   (" + FormatUtil.mobile2Split(item.getMobile()) + "）");
        }
        // A non-null apply id selects the request layout, and the same test later picks the menu
        // label and which delete call runs, so all three checks must stay consistent.
        if (item.getApplyId() != null) {
            helper.setImageResource(R.id.iv_visitor_icon, R.mipmap.ic_guest_request);
            helper.setText(R.id.tv_visitor_member_name, FormatUtil.nullString2String(item.getComment()));
            helper.setVisible(R.id.tv_visitor_limit_num, false);
            // createTime is parsed with TimeUtils' default pattern and then reformatted to minute
            // precision, so any seconds are dropped from the display.
            helper.setText(R.id.tv_visitor_time, TimeUtils.date2String(TimeUtils.string2Date(item.getCreateTime()), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));
            helper.setVisible(R.id.iv_visitor_disable, false);
        } else {
            helper.setImageResource(R.id.iv_visitor_icon, R.mipmap.ic_guest_qrcode);
            helper.setText(R.id.tv_visitor_member_name, FormatUtil.nullString2String(item.getMemberName()));
            helper.setVisible(R.id.tv_visitor_limit_num, true);
            // limitNum is unboxed through toString here, so QR-style items must carry a non-null
            // limit.
            helper.setText(R.id.tv_visitor_limit_num, item.getLimitNum().toString());
            helper.setText(R.id.tv_visitor_time, FormatUtil.getTimeString(TimeUtils.string2Date(item.getStartTime()), TimeUtils.string2Date(item.getEndTime())));
            // The availability check gets the same parsed start and end times as the displayed
            // window; a false result shows the disabled overlay, and true hides it.
            if (QRCodeUtil.isAvailable(2, item.getLimitNum(), TimeUtils.string2Date(item.getStartTime()), TimeUtils.string2Date(item.getEndTime()))) {
                helper.setVisible(R.id.iv_visitor_disable, false);
            } else {
                helper.setVisible(R.id.iv_visitor_disable, true);
            }
        }

        // A new builder is made on every bind, and watchView ties it to this row's container so
        // the attached list is positioned relative to the pressed row.
        final XPopup.Builder builder = new XPopup.Builder(mContext).watchView(helper.getView(R.id.ll_visitor));
        helper.getView(R.id.ll_visitor).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The menu array always has exactly one entry, so position 0 is the only selection
                // that can arrive.
                final BasePopupView popupView = builder.asAttachList(
                        item.getApplyId() != null ? new String[]{"删除申请"} : new String[]{"删除授权"},
                        null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        if (item.getApplyId() != null) {
                                            mVisitorFetch.deleteApply(item.getApplyId());
                                        } else {
                                            mVisitorFetch.delete(item.getAccessId());
                                        }
                                        break;
                                }
                            }
                        });
                popupView.show();
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            }
        });
    }
}
