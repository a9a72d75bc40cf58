/*
 * Holds one Activity and exposes it both as Activity and as Context for the activity-level graph.
 */
package com.welnovio.tceverywhere.global.component;

import android.app.Activity;
import android.content.Context;

public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Activity activity() {
        return activity;
    }

    /**
     * Returns the activity itself, so this Context carries the activity's lifecycle and theme.
     */
    Context context() {
        return activity;
    }
}
