/*
 * Stand-in for the unserved SmartRefreshHeader 1.x WaterDropHeader (the served kernel has none):
 * a plain pull-to-refresh header for the served kernel. A drop grows with the pull, and a spinner
 * turns while refreshing.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Draws a grey circle at the centre that grows with the pull percent, capped at a sixth of the
 * shorter side, and hides it while a platform spinner turns during refresh; the library's header
 * stretches a drop shape instead.
 */
public class WaterDropHeader extends SimpleComponent implements RefreshHeader {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ProgressBar mProgress;
    private float mPercent;
    private boolean mRefreshing;

    public WaterDropHeader(Context context) {
        this(context, null);
    }

    public WaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        setWillNotDraw(false);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        mPaint.setColor(Color.rgb(0x9E, 0x9E, 0x9E));
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(mProgress, params);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        mPercent = percent;
        invalidate();
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        mRefreshing = newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased;
        mProgress.setVisibility(mRefreshing ? VISIBLE : GONE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mRefreshing && mPercent > 0) {
            float radius = Math.min(getWidth(), getHeight()) / 6f * Math.min(mPercent, 1f);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        }
    }
}
