/*
 * A floating image button that follows the finger inside its parent once a touch has moved past
 * the system touch slop, and treats a touch that never moved that far as a click. onTouchEvent
 * records the finger and button positions on down, moves the button on each move once dragging,
 * and clicks on up only when no drag began.
 */
package cn.ralmevex.entranceguard.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating button that can be dragged about inside its parent. Letting go after a drag only
 * moves it; a tap without a drag is a click.
 */
public class DragFloatActionButton extends AppCompatImageView {

    /**
     * Distance in pixels, taken from ViewConfiguration, that the finger must move before a touch
     * counts as a drag.
     */
    private final int touchSlop;
    /**
     * Screen (raw) coordinates of the finger at ACTION_DOWN, so the offsets do not shift as the
     * view itself moves under the finger.
     */
    private float downRawX;
    private float downRawY;
    /**
     * The button's position in its parent at ACTION_DOWN; a drag adds the finger's offset to it.
     */
    private float downX;
    private float downY;
    /**
     * Set once the finger passes the slop and kept until the next down, so a drag never ends in a
     * click.
     */
    private boolean dragging;

    public interface OnClickListener {
        void onClick();
    }

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * A no-argument callback wrapped as a View.OnClickListener, so the performClick in
     * onTouchEvent reaches it; null removes the listener.
     */
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Compares squared lengths to avoid a square root: with a slop of 16, dx 10 and dy
                // 13 give 269 > 256, which starts the drag.
                if (!dragging && dx * dx + dy * dy > touchSlop * touchSlop) {
                    dragging = true;
                    // Clears the pressed look, since this touch will not end in a click.
                    setPressed(false);
                }
                if (dragging) {
                    View parent = (View) getParent();
                    setX(clamp(downX + dx, parent.getWidth() - getWidth()));
                    setY(clamp(downY + dy, parent.getHeight() - getHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    // Goes through performClick, so the click listener set above runs.
                    performClick();
                }
                return true;
            // A cancelled touch only clears the pressed look and never clicks.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // keeps the button inside its parent: 0 .. max
    private static float clamp(float value, int max) {
        // The inner max keeps the upper bound at 0 when the button is larger than its parent; with
        // max 300, a value of 320 gives 300 and -5 gives 0.
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
