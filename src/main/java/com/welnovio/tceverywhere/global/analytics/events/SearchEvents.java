/*
 * Builds the search analytics events under the "Search" category, each taking a caller-supplied
 * label and fixing only the action.
 */
package com.welnovio.tceverywhere.global.analytics.events;

import com.welnovio.tceverywhere.global.analytics.AnalyticsEvent;

public class SearchEvents {

    public static AnalyticsEvent abandon(String label) {
        return new AnalyticsEvent("Search", "Abandon", label);
    }

    public static AnalyticsEvent initiate(String label) {
        return new AnalyticsEvent("Search", "Initiate", label);
    }

    public static AnalyticsEvent reenter(String label) {
        return new AnalyticsEvent("Search", "Re-enter", label);
    }

    /**
     * The action text is "Refines", not the method name, so reports must filter on that exact
     * string.
     */
    public static AnalyticsEvent refine(String label) {
        return new AnalyticsEvent("Search", "Refines", label);
    }
}
