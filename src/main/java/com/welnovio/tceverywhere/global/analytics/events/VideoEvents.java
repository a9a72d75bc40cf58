/*
 * Creates per-video trackers that turn player actions into analytics events. A caller picks
 * livestream or on-demand once, may switch the tracker's category through the chained pre-roll,
 * mid-roll, post-roll or preview methods, and then asks it for each event. Playback events use the
 * tracker's current category and the video title as label. Ad error events use their own category
 * and the error text. Once disabled, a tracker returns AnalyticsEvent.EMPTY for every event.
 */
package com.welnovio.tceverywhere.global.analytics.events;

import android.text.TextUtils;

import com.welnovio.tceverywhere.global.analytics.AnalyticsEvent;

public class VideoEvents {

    /**
     * For example, livestream("News").preRoll().play() yields category "Livestream Pre-Roll",
     * action "Play", label "News".
     */
    public static VideoTracker livestream(String title) {
        return new VideoTracker(true, title);
    }

    public static VideoTracker onDemand(String title) {
        return new VideoTracker(false, title);
    }

    /**
     * One instance per video; its category and disabled state change in place, so every later
     * event from the same tracker reflects earlier chained calls.
     */
    public static class VideoTracker {

        private final boolean live;
        private final String title;
        /**
         * Starts as "Livestream" or "On Demand" and is overwritten by preRoll, midRoll, postRoll
         * or subscriptionPreview; there is no method that restores the initial value.
         */
        private String category;
        /**
         * Once set by disable() it stays true for the tracker's lifetime, so all playback and ad
         * events become EMPTY.
         */
        private boolean disabled;

        public VideoTracker(boolean live, String title) {
            this.live = live;
            this.title = title;
            this.category = live ? "Livestream" : "On Demand";
        }

        public AnalyticsEvent abandon() {
            if (disabled) return AnalyticsEvent.EMPTY;
            return new AnalyticsEvent(category, "Abandon", title);
        }

        public AnalyticsEvent adError(String errorMessage) {
            // TextUtils.isEmpty is true for null as well as a zero-length string, so a null
            // message becomes an empty label; this runs before the disabled check.
            if (TextUtils.isEmpty(errorMessage)) errorMessage = "";
            if (disabled) return AnalyticsEvent.EMPTY;
            // This local category shadows the field, so ad error events ignore preRoll, midRoll,
            // postRoll and subscriptionPreview and depend only on whether the video is live.
            String category = live ? "Livestream Ad Error" : "On Demand Ad Error";
            return new AnalyticsEvent(category, "Ad failed to play'", errorMessage);
        }

        public AnalyticsEvent adRetrieveFailure(String errorMessage) {
            if (TextUtils.isEmpty(errorMessage)) errorMessage = "";
            if (disabled) return AnalyticsEvent.EMPTY;
            String category = live ? "Livestream Ad Error" : "On Demand Ad Error";
            return new AnalyticsEvent(category, "Failed to retrieve ads", errorMessage);
        }

        public AnalyticsEvent complete() {
            if (disabled) return AnalyticsEvent.EMPTY;
            return new AnalyticsEvent(category, "Complete", title);
        }

        public AnalyticsEvent exit() {
            if (disabled) return AnalyticsEvent.EMPTY;
            return new AnalyticsEvent(category, "Exit", title);
        }

        public AnalyticsEvent fullScreen() {
            if (disabled) return AnalyticsEvent.EMPTY;
            return new AnalyticsEvent(category, "Full Screen", title);
        }

        /**
         * Returns this so it can be chained at creation, for example onDemand(t).disable(),
         * yielding a tracker whose events are all EMPTY.
         */
        public VideoTracker disable() {
            disabled = true;
            return this;
        }

        /**
         * Changes the category for all later events from this tracker, not just the next one.
         */
        public VideoTracker midRoll() {
            category = live ? "Livestream Mid-Roll" : "On Demand Mid-Roll";
            return this;
        }

        public AnalyticsEvent pause() {
            if (disabled) return AnalyticsEvent.EMPTY;
            return new AnalyticsEvent(category, "Pause", title);
        }

        public AnalyticsEvent play() {
            if (disabled) return AnalyticsEvent.EMPTY;
            return new AnalyticsEvent(category, "Play", title);
        }

        public VideoTracker postRoll() {
            category = live ? "Livestream Post-Roll" : "On Demand Post-Roll";
            return this;
        }

        public VideoTracker preRoll() {
            category = live ? "Livestream Pre-Roll" : "On Demand Pre-Roll";
            return this;
        }

        public AnalyticsEvent resume() {
            if (disabled) return AnalyticsEvent.EMPTY;
            return new AnalyticsEvent(category, "Resume", title);
        }

        public AnalyticsEvent skip() {
            if (disabled) return AnalyticsEvent.EMPTY;
            return new AnalyticsEvent(category, "Skip", title);
        }

        public AnalyticsEvent stop() {
            if (disabled) return AnalyticsEvent.EMPTY;
            return new AnalyticsEvent(category, "Stop", title);
        }

        /**
         * Unlike the other category switches, this ignores live, so live and on-demand previews
         * report the same category.
         */
        public VideoTracker subscriptionPreview() {
            this.category = "Subscription Preview";
            return this;
        }
    }
}
