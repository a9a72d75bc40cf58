/*
 * A swipe-to-refresh layout that stops intercepting a touch gesture once it has moved sideways
 * past the system touch slop, leaving the rest of that gesture to its children. The down event
 * records the starting X and clears the flag, and each move event compares against that start.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SlowSwipeRefreshLayout extends SwipeRefreshLayout {

    private float mPrevX;
    private final int mTouchSlop;
    private boolean mDeclined;

    public SlowSwipeRefreshLayout(@NotNull Context context) {
        this(context, null);
    }

    public SlowSwipeRefreshLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                MotionEvent t = MotionEvent.obtain(event);
                mPrevX = t.getX();
                mDeclined = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float eventX = event.getX();

                float xDiff = Math.abs(eventX - mPrevX);

                // Once set, the flag holds until the next down event, so a gesture that drifts
                // back toward its start is still declined.
                if (mDeclined || xDiff > mTouchSlop) {
                    mDeclined = true;
                    return false;
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
