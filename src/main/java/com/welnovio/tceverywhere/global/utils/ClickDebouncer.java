/*
 * Briefly disables clicks on a view to drop rapid repeat taps.
 */
package com.welnovio.tceverywhere.global.utils;

import android.view.View;

public class ClickDebouncer {

    // Makes the view unclickable for 500 ms.
    static public void debounceClick( final View view) {
        // A view that is already unclickable is left alone, so repeat calls queue no extra
        // re-enable and a view disabled elsewhere is not switched back on here.
        if (!view.isClickable()) {
            return;
        }

        view.setClickable(false);

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                //enable
                view.setClickable(true);
            }
        }, 500);
    }

}
