/*
 * Shows Menu entries as single text rows: the entry's name, its own icon on the left and a shared
 * right arrow on the right, all drawn on one TextView.
 */
package cn.ralmevex.entranceguard.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.Menu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 菜单适配器
 */
public class MenuAdapter extends BaseQuickAdapter {
    public MenuAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindMenu(helper, (Menu) item);
    }

    protected void bindMenu(@NonNull BaseViewHolder helper, Menu item) {
        helper.setText(R.id.tv_menu_name, item.getName());
        TextView tv_menu_name = helper.getView(R.id.tv_menu_name);
        Drawable drawableLeft = mContext.getResources().getDrawable(item.getResourceId());
        Drawable drawableRight = mContext.getResources().getDrawable(R.mipmap.ic_right);
        // setCompoundDrawables draws only within the bounds already set on each drawable, so both
        // get bounds at their minimum size; without this, the icons would not appear.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tv_menu_name.setCompoundDrawables(drawableLeft, null, drawableRight, null);
    }
}
