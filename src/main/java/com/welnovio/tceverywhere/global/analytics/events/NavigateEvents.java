/*
 * Builds the navigation analytics events under the "Navigate" category, with the caller's label
 * passed straight through for both open and select.
 */
package com.welnovio.tceverywhere.global.analytics.events;

import com.welnovio.tceverywhere.global.analytics.AnalyticsEvent;

public class NavigateEvents {

    public static AnalyticsEvent open(String label) {
        return new AnalyticsEvent("Navigate", "Open", label);
    }

    public static AnalyticsEvent select(String label) {
        return new AnalyticsEvent("Navigate", "Select", label);
    }
}
