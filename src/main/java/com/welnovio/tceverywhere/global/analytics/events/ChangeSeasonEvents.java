/*
 * Builds the season-selection analytics event and passes the chosen season through unchanged as
 * its label.
 */
package com.welnovio.tceverywhere.global.analytics.events;

import com.welnovio.tceverywhere.global.analytics.AnalyticsEvent;

public class ChangeSeasonEvents {

    public static AnalyticsEvent select(String season) {
        return new AnalyticsEvent("Change Season", "Select", season);
    }
}
