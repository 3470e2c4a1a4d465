/*
 * Stand-in for the unserved SmartRefreshLayout 1.x: the served kernel's SmartRefreshLayout under
 * the 1.x name, so that layouts and the 1.x listener types reach it.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
