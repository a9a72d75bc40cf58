/*
 * A FrameLayout that, given a positive aspect ratio (width divided by height), takes the full
 * width offered, derives its height from it and then forces every child to exactly that size. The
 * ratio comes from the viewAspectRatio attribute or from setAspectRatio. With a ratio of zero or
 * less, ordinary FrameLayout measuring applies.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AspectRatioFrameView extends FrameLayout {

    private float aspectRatio;

    public AspectRatioFrameView(@NotNull Context context) {
        this(context, null);
    }

    public AspectRatioFrameView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioFrameView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameView, defStyle, 0);
        // The fraction is read with base and parent base 1 and defaults to 0 when the attribute is
        // absent, which leaves the view in plain FrameLayout mode.
        setAspectRatio(attributes.getFraction(R.styleable.AspectRatioFrameView_viewAspectRatio, 1, 1, 0.0f));
        attributes.recycle();
    }

    public final float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            // For a width of 300 and a ratio of 1.5, the height is 200, and the cast drops any
            // fractional part.
            int computedHeight = (int) (measuredWidth / aspectRatio);
            setMeasuredDimension(
                    measuredWidth,
                    heightMode == View.MeasureSpec.AT_MOST ? Math.min(computedHeight, measuredHeight) : computedHeight
            );

            int childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            int childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.EXACTLY);
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                getChildAt(i).measure(childWidthMeasureSpec, childHeightMeasureSpec);
            }
        }
    }

    public final void setAspectRatio(float value) {
        aspectRatio = value;
        // Requesting layout makes the new ratio take effect on the next measure pass.
        requestLayout();
    }
}
