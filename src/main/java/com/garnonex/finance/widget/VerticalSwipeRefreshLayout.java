/*
 * Swipe-to-refresh container that classifies each gesture once. A gesture judged horizontal is
 * never intercepted, so the child keeps the whole touch stream.
 */
package com.garnonex.finance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 只响应竖直方向的下拉刷新，横向滑动（轮播图等）交给子 view
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX, mStartY;
    private boolean mIsHorizontal;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The distance a finger must travel before it counts as a drag, scaled to the device's
        // density.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // Every new gesture starts out undecided.
                mIsHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once judged horizontal, the gesture stays with the child until it ends, even if
                // it later turns vertical.
                if (mIsHorizontal) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX), dy = Math.abs(ev.getY() - mStartY);
                // Horizontal wins only past the slop and when x movement exceeds y movement. With
                // a slop of 8, dx 20 and dy 10 is horizontal, while dx 20 and dy 25 falls through
                // to the normal refresh check.
                if (dx > mTouchSlop && dx > dy) {
                    mIsHorizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsHorizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
