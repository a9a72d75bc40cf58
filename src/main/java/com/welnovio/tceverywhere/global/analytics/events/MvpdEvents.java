/*
 * Builds analytics events for the MVPD sign-in flow, all under the "MVPD" category. Each factory
 * takes a caller-supplied label and differs only in its action string, so the caller decides what
 * context the label records.
 */
package com.welnovio.tceverywhere.global.analytics.events;

import com.welnovio.tceverywhere.global.analytics.AnalyticsEvent;

public class MvpdEvents {

    public static AnalyticsEvent abandon(String label) {
        return new AnalyticsEvent("MVPD", "Abandon", label);
    }

    public static AnalyticsEvent authFail(String label) {
        return new AnalyticsEvent("MVPD", "Auth-Fail", label);
    }

    public static AnalyticsEvent authenticate(String label) {
        return new AnalyticsEvent("MVPD", "Authenticate", label);
    }

    public static AnalyticsEvent logOut(String label) {
        return new AnalyticsEvent("MVPD", "Log-out", label);
    }
}
