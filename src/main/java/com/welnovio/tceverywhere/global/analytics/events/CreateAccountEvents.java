/*
 * Builds the account-creation analytics events; neither method takes input, and both use the fixed
 * label "Subscription", so each call returns an event with the same values for its action.
 */
package com.welnovio.tceverywhere.global.analytics.events;

import com.welnovio.tceverywhere.global.analytics.AnalyticsEvent;

public class CreateAccountEvents {

    public static AnalyticsEvent abandon() {
        return new AnalyticsEvent("Create Account", "Abandon", "Subscription");
    }

    public static AnalyticsEvent success() {
        return new AnalyticsEvent("Create Account", "Success", "Subscription");
    }
}
