/*
 * Binds each access pass to a card row showing names, a validity window, a background and use
 * limit chosen by type, and a marker icon. QRCodeUtil decides whether the pass is usable. For a
 * usable pass, the marker shows only when it matches the pass saved as JSON under "accessSelected"
 * in shared preferences.
 */
package cn.ralmevex.entranceguard.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.Access;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.utils.FormatUtil;
import cn.ralmevex.entranceguard.utils.QRCodeUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AccessAdapter extends BaseQuickAdapter<Access, BaseViewHolder> {

    public AccessAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AccessAdapter(int layoutResId, BaseSwipeFragment fragment) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Access item) {
        bindAccessItem(helper, item);
    }

    protected void bindAccessItem(@NonNull BaseViewHolder helper, Access item) {
        helper.setText(R.id.tv_access_member_name,
                FormatUtil.nullString2String(item.getMemberName()));
        helper.setText(R.id.tv_access_parent_name,
                FormatUtil.nullString2String(item.getParentName()));
        // The start and end strings are parsed to dates by TimeUtils and formatted together into
        // one time range.
        helper.setText(R.id.tv_access_time,
                FormatUtil.getTimeString(TimeUtils.string2Date(item.getStartTime()),
                        TimeUtils.string2Date(item.getEndTime())));
        if (item.getType() == 1) {
            //职员
            helper.setText(R.id.tv_access_limit_num, "不限次数");
            helper.setBackgroundRes(R.id.cv_access, R.drawable.access_staff_sharp);
        } else if (item.getType() == 3) {
            //住户
            helper.setText(R.id.tv_access_limit_num, "不限次数");
            helper.setBackgroundRes(R.id.cv_access, R.drawable.access_resident_sharp);
        } else {
            //访客
            helper.setText(R.id.tv_access_limit_num, item.getLimitNum() + "次");
            helper.setBackgroundRes(R.id.cv_access, R.drawable.access_visitor_sharp);
        }

        // List rows are recycled, so alpha and row background are reset on every bind to keep
        // state from an earlier item from lingering.
        helper.setAlpha(R.id.tv_access_limit_num, 1f);
        helper.setAlpha(R.id.tv_access_member_name, 1f);
        helper.setAlpha(R.id.tv_access_parent_name, 1f);
        helper.setAlpha(R.id.tv_access_time, 1f);
        helper.setBackgroundColor(R.id.ll_access, Color.TRANSPARENT);

        // Availability depends on the type, the remaining limit and the parsed start and end
        // dates.
        if (QRCodeUtil.isAvailable(item.getType(), item.getLimitNum(),
                TimeUtils.string2Date(item.getStartTime()), TimeUtils.string2Date(item.getEndTime()))) {
            //可用
            helper.setImageResource(R.id.iv_access_selected, R.mipmap.select);
            // The selected icon is set but hidden first; it becomes visible only for the saved
            // selection.
            helper.setVisible(R.id.iv_access_selected, false);
            //判断是否是选中状态的通行证,非null情况下进入
            String strSelectedAccess = SPStaticUtils.getString("accessSelected", "");
            if (!StringUtils.isEmpty(strSelectedAccess)) {
                // The saved selection is parsed from JSON again on each bind and matched to this
                // item by accessId.
                Access selectedAccess = GsonUtils.fromJson(strSelectedAccess, Access.class);
                if (selectedAccess.getAccessId().equals(item.getAccessId())) {
                    helper.setVisible(R.id.iv_access_selected, true);
                }
            }
        } else {
            //不可用
            helper.setVisible(R.id.iv_access_selected, true);
            helper.setImageResource(R.id.iv_access_selected, R.mipmap.ic_disabled_white);
        }


    }

}
