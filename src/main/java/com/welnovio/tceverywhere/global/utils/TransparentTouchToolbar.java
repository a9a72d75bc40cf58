/*
 * A toolbar that runs its normal touch handling but reports every touch as unhandled.
 */
package com.welnovio.tceverywhere.global.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.Toolbar;

public class TransparentTouchToolbar extends Toolbar {
    public TransparentTouchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);

        // Returning false leaves the event unconsumed, so it can reach views behind the toolbar.
        return false;
    }
}
