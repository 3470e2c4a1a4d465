/*
 * Stand-in for the unserved XPopup library: an item list attached to a view, shown here as the
 * platform PopupMenu anchored to it. The chosen item goes to OnSelectListener.onSelect with its
 * position and text.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class BasePopupView {

    private final Context mContext;
    private final View mAnchor;
    private final String[] mData;
    private final int[] mIconIds;
    private final OnSelectListener mSelectListener;

    public BasePopupView(Context context, View anchor, String[] data, int[] iconIds, OnSelectListener selectListener) {
        mContext = context;
        mAnchor = anchor;
        mData = data;
        mIconIds = iconIds;
        mSelectListener = selectListener;
    }

    public BasePopupView show() {
        PopupMenu popupMenu = new PopupMenu(mContext, mAnchor);
        for (int i = 0; i < mData.length; i++) {
            MenuItem item = popupMenu.getMenu().add(Menu.NONE, i, i, mData[i]);
            if (mIconIds != null && i < mIconIds.length && mIconIds[i] != 0) {
                item.setIcon(mIconIds[i]);
            }
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            if (mSelectListener != null) {
                mSelectListener.onSelect(item.getItemId(), mData[item.getItemId()]);
            }
            return true;
        });
        popupMenu.show();
        return this;
    }
}
