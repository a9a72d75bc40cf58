/*
 * Builds the subscription analytics events under the "Subscription" category. Methods that take a
 * label pass it through. The no-argument ones fix their label, which is "Subscription" for all of
 * them except logOut.
 */
package com.welnovio.tceverywhere.global.analytics.events;

import com.welnovio.tceverywhere.global.analytics.AnalyticsEvent;

public class SubscriptionEvents {

    public static AnalyticsEvent abandon(String label) {
        return new AnalyticsEvent("Subscription", "Abandon", label);
    }

    public static AnalyticsEvent authFail(String label) {
        return new AnalyticsEvent("Subscription", "Auth-Fail", label);
    }

    public static AnalyticsEvent cancel() {
        return new AnalyticsEvent("Subscription", "Cancel", "Subscription");
    }

    /**
     * Unlike the other no-argument methods here, this one labels the event "Settings" rather than
     * "Subscription".
     */
    public static AnalyticsEvent logOut() {
        return new AnalyticsEvent("Subscription", "Log-out", "Settings");
    }

    public static AnalyticsEvent purchase() {
        return new AnalyticsEvent("Subscription", "Purchase", "Subscription");
    }

    public static AnalyticsEvent signIn(String label) {
        return new AnalyticsEvent("Subscription", "Sign-In", label);
    }

    public static AnalyticsEvent subscribe() {
        return new AnalyticsEvent("Subscription", "Subscribe", "Subscription");
    }
}
