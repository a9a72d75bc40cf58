/*
 * Builds the two app-launch analytics events, both under the "App Open" category, differing only
 * in action and carrying no label.
 */
package com.welnovio.tceverywhere.global.analytics.events;

import com.welnovio.tceverywhere.global.analytics.AnalyticsEvent;

public class AppOpenEvents {

    public static AnalyticsEvent open() {
        return new AnalyticsEvent("App Open", "Open");
    }

    public static AnalyticsEvent reopen() {
        return new AnalyticsEvent("App Open", "Reopen");
    }
}
