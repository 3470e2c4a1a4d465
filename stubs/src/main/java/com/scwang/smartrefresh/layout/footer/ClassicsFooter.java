/*
 * Stand-in for the unserved SmartRefreshLayout 1.x: a plain load-more footer for the served
 * kernel, an optional arrow and a line of text that follows the loading state.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Shows a title that follows the load state, with an arrow hidden until setArrowResource gives it
 * an image; once setNoMoreData(true) is called, later state and finish calls leave the text alone.
 */
public class ClassicsFooter extends SimpleComponent implements RefreshFooter {

    private static final String PULL_UP = "上拉加载更多";

    private final ImageView mArrow;
    private final TextView mTitle;
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, padding, 0, padding);
        mArrow = new ImageView(context);
        mArrow.setVisibility(GONE);
        mTitle = new TextView(context);
        mTitle.setText(PULL_UP);
        row.addView(mArrow);
        row.addView(mTitle);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(row, params);
    }

    public ClassicsFooter setTextSizeTitle(float size) {
        mTitle.setTextSize(size);
        return this;
    }

    public ClassicsFooter setArrowResource(@DrawableRes int resId) {
        mArrow.setImageResource(resId);
        mArrow.setVisibility(VISIBLE);
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitle.setText(PULL_UP);
                mArrow.setRotation(0);
                break;
            case ReleaseToLoad:
                mTitle.setText("释放立即加载");
                mArrow.setRotation(180);
                break;
            case LoadReleased:
            case Loading:
                mTitle.setText("正在加载...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!mNoMoreData) {
            mTitle.setText(success ? "加载完成" : "加载失败");
        }
        // This stub ends at once, unlike the library's footer, which keeps its finished text shown
        // for a delay before closing.
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitle.setText(noMoreData ? "没有更多数据了" : PULL_UP);
        return true;
    }
}
