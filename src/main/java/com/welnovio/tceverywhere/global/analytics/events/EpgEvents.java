/*
 * Builds analytics events for the EPG screen, all under the "EPG" category with hyphenated action
 * names; the caller supplies the label for each event except the hide event.
 */
package com.welnovio.tceverywhere.global.analytics.events;

import com.welnovio.tceverywhere.global.analytics.AnalyticsEvent;

public class EpgEvents {

    public static AnalyticsEvent changeDay(String label) {
        return new AnalyticsEvent("EPG", "Change-Day", label);
    }

    /**
     * This is the only EPG event built with the two-argument constructor, so it has no label.
     */
    public static AnalyticsEvent hideEpg() {
        return new AnalyticsEvent("EPG", "Hide-EPG");
    }

    public static AnalyticsEvent linearSelect(String label) {
        return new AnalyticsEvent("EPG", "Linear-Select", label);
    }

    public static AnalyticsEvent scrollEnd(String label) {
        return new AnalyticsEvent("EPG", "Scroll-End", label);
    }

    public static AnalyticsEvent viewDescription(String label) {
        return new AnalyticsEvent("EPG", "View-Description", label);
    }
}
