/*
 * Builds the favorite-setting analytics events; all three share one static category and differ
 * only in action.
 */
package com.welnovio.tceverywhere.global.analytics.events;

import com.welnovio.tceverywhere.global.analytics.AnalyticsEvent;

public class SetFavoriteEvents {

    /**
     * The category is a non-final static, so reassigning it would change the category of every
     * event built afterwards.
     */
    private static String category = "Set Favorite";

    public static AnalyticsEvent abandon(String label) {
        return new AnalyticsEvent(category, "Abandon", label);
    }

    public static AnalyticsEvent confirm(String label) {
        return new AnalyticsEvent(category, "Confirm", label);
    }

    public static AnalyticsEvent select(String label) {
        return new AnalyticsEvent(category, "Select", label);
    }
}
