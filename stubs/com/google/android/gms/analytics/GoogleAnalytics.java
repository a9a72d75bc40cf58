/*
 * Stand-in for Google Analytics for Android (com.google.android.gms.analytics, whose served
 * artifact needs play-services-analytics-impl, which no registry serves). Only the members the app
 * calls; hits are written to the log instead of being sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private boolean dryRun;
    private int dispatchPeriodSeconds;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    /**
     * The period is only stored; hits are logged at once, not held and sent in batches.
     */
    public void setLocalDispatchPeriod(int seconds) {
        this.dispatchPeriodSeconds = seconds;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, dryRun);
    }
}
