/*
 * Binds Contact records to list rows, showing title, content, member name and creation time, with
 * an icon chosen by type and a status label chosen by progress.
 */
package cn.ralmevex.entranceguard.ui.adapter;

import androidx.annotation.NonNull;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.Contact;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.utils.FormatUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ContactAdapter extends BaseQuickAdapter<Contact, BaseViewHolder> {

    public ContactAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ContactAdapter(int layoutResId, BaseSwipeFragment fragment) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Contact item) {
        bindContactItem(helper, item);
    }

    protected void bindContactItem(@NonNull BaseViewHolder helper, Contact item) {
        helper.setText(R.id.tv_contact_title,
                FormatUtil.nullString2String(item.getTitle()));
        helper.setText(R.id.tv_contact_content,
                FormatUtil.nullString2String(item.getContent()));
        helper.setText(R.id.tv_contact_member_name, FormatUtil.nullString2String(
                item.getMemberName()));
        // The creation time is shown as the stored string, without any date parsing.
        helper.setText(R.id.tv_contact_time, FormatUtil.nullString2String(item.getCreateTime()));
        // Type 1 gets the repair icon; every other value, including unexpected ones, gets the
        // other icon.
        if (item.getType() == 1) {
            //报修
            helper.setImageResource(R.id.iv_contact_icon, R.mipmap.ic_repair);
        } else {
            //其他
            helper.setImageResource(R.id.iv_contact_icon, R.mipmap.ic_other);
        }

        // Progress values 1 to 4 map to pending, in progress, completed and rejected; any other
        // value sets no status text on this bind.
        switch (item.getCurrent()) {
            case 1:
                helper.setText(R.id.tv_contact_status, "待受理");
                break;
            case 2:
                helper.setText(R.id.tv_contact_status, "受理中");
                break;
            case 3:
                helper.setText(R.id.tv_contact_status, "受理完成");
                break;
            case 4:
                helper.setText(R.id.tv_contact_status, "驳回");
                break;
            default:
                break;
        }
    }

}
