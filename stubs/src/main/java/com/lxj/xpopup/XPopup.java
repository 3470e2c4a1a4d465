/*
 * Stand-in for the unserved XPopup library: builds the attached item list that rows show on a
 * long press (see BasePopupView).
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context mContext;
        private View mWatchView;

        public Builder(Context context) {
            mContext = context;
        }

        /** The view the list is attached to. */
        public Builder watchView(View view) {
            mWatchView = view;
            return this;
        }

        /** A list of the given items (icons may be null) attached to the watched view. */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            return new BasePopupView(mContext, mWatchView, data, iconIds, selectListener);
        }
    }
}
