/*
 * Stand-in for the unserved fragmentation_swipeback library: a SupportFragment that could be
 * closed by swiping. Swiping is a gesture this host can't make, so the view is handed back as it
 * is and the settings are only kept.
 */
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {

    private boolean mSwipeBackEnable;
    private float mParallaxOffset;

    protected View attachToSwipeBack(View view) {
        return view;
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    public void setParallaxOffset(float offset) {
        mParallaxOffset = offset;
    }
}
