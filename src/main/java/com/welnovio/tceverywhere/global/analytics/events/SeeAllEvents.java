/*
 * Builds the single "See All" selection analytics event, with the caller's label passed through
 * unchanged.
 */
package com.welnovio.tceverywhere.global.analytics.events;

import com.welnovio.tceverywhere.global.analytics.AnalyticsEvent;

public class SeeAllEvents {

    public static AnalyticsEvent select(String label) {
        return new AnalyticsEvent("See All", "Select", label);
    }
}
