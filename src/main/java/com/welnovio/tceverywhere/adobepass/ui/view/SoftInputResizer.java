/*
 * Watches every global layout of the activity's first content child and resizes that child. When
 * the keyboard hides more than a quarter of the root view, the child gets the visible window
 * height; otherwise it gets the full root height. install builds an instance that is held only by
 * the registered listener, which calls adjustContentHeight on each layout pass.
 */
package com.welnovio.tceverywhere.adobepass.ui.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Shrinks the activity content to the visible window frame while the soft keyboard covers a large part of it.
 */
public class SoftInputResizer {
    private View contentView;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    private SoftInputResizer(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustContentHeight();
            }
        });

        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void install(Activity activity) {
        new SoftInputResizer(activity);
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private void adjustContentHeight() {
        int visibleHeight = computeVisibleHeight();

        // Skips work when the visible height has not changed; lastVisibleHeight starts at 0, so
        // the first pass runs for any nonzero frame.
        if (visibleHeight == lastVisibleHeight) {
            return;
        }

        int rootViewHeight = contentView.getRootView().getHeight();
        int heightDifference = rootViewHeight - visibleHeight;

        // A difference above a quarter of the screen is taken as an open keyboard
        if (heightDifference > (rootViewHeight / 4)) {
            // This equals visibleHeight: with a root of 2000 and a visible frame of 1200, the
            // difference 800 exceeds 500, so the height becomes 1200; a visible frame of 1900
            // gives 100, so the height goes back to 2000.
            contentLayoutParams.height = rootViewHeight - heightDifference;
        } else {
            contentLayoutParams.height = rootViewHeight;
        }

        contentView.requestLayout();
        lastVisibleHeight = visibleHeight;
    }

}
