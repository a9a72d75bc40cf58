/*
 * Stand-in for Google Analytics for Android's Tracker (see GoogleAnalytics). Hits go to the log.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId;
    private final boolean dryRun;
    private String screenName;
    private boolean advertisingIdCollection;

    Tracker(String trackingId, boolean dryRun) {
        this.trackingId = trackingId;
        this.dryRun = dryRun;
    }

    /**
     * Only stores the flag; no advertising ID is read or added to any hit.
     */
    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("GoogleAnalytics", trackingId + (dryRun ? " (dry run) " : " ") + "screen=" + screenName + " " + hit);
    }
}
