/*
 * Builds the settings analytics events under the "Settings" category, each with a caller-supplied
 * label and a fixed action.
 */
package com.welnovio.tceverywhere.global.analytics.events;

import com.welnovio.tceverywhere.global.analytics.AnalyticsEvent;

public class SettingsEvents {

    public static AnalyticsEvent pwReset(String label) {
        return new AnalyticsEvent("Settings", "PW-Reset", label);
    }

    public static AnalyticsEvent view(String label) {
        return new AnalyticsEvent("Settings", "View", label);
    }
}
