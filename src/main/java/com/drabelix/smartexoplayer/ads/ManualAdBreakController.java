/*
 * Drives client-side ad breaks from an AdBundle through a VideoPlayerAdController. init requests
 * the main tag at once and, if cue points exist, polls content progress once a second on the main
 * thread. The first poll that finds passed cue points requests the main tag again, and
 * onContentComplete requests the post-roll. Once destroy is called, no later break is requested.
 */
package com.drabelix.smartexoplayer.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the ad breaks of an AdBundle through a VideoPlayerAdController: the bundle's ad tag at
 * start, again at each mid-roll cue point the content passes (polled from the content progress),
 * and the post-roll tag when the content completes.
 */
public class ManualAdBreakController {

    /**
     * Cue points are checked once a second, so a break can start up to a second after its cue
     * point.
     */
    private static final long PROGRESS_POLL_MS = 1000;

    /**
     * The ad tags of one playback: the main tag (pre-roll or ad rules), optional mid-roll cue
     * points in seconds of content time, and an optional post-roll tag.
     */
    public static class AdBundle {

        private final String adTagUrl;
        private final List<Double> midRollCuePoints;
        private final String postRollAdTagUrl;

        public AdBundle(String adTagUrl, List<Double> midRollCuePoints, String postRollAdTagUrl) {
            this.adTagUrl = adTagUrl;
            this.midRollCuePoints = midRollCuePoints;
            this.postRollAdTagUrl = postRollAdTagUrl;
        }

        public String getAdTagUrl() {
            return adTagUrl;
        }

        public List<Double> getMidRollCuePoints() {
            return midRollCuePoints;
        }

        public String getPostRollAdTagUrl() {
            return postRollAdTagUrl;
        }
    }

    private final VideoPlayerAdController adController;
    /**
     * Bound to the main looper, so polling and the ad requests it makes run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cue points not reached yet, in seconds. An entry is removed once passed, so each cue point
     * fires at most once.
     */
    private final List<Double> pendingCuePoints = new ArrayList<>();
    private AdBundle adBundle;
    private ContentProgressProvider contentProgressProvider;
    /**
     * Set by destroy and never cleared, so an instance cannot be reused.
     */
    private boolean destroyed;

    /**
     * Reschedules itself only while cue points remain, so polling stops once the last one has
     * fired.
     */
    private final Runnable progressCheck = new Runnable() {
        @Override
        public void run() {
            checkCuePoints();
            if (!destroyed && !pendingCuePoints.isEmpty()) {
                handler.postDelayed(this, PROGRESS_POLL_MS);
            }
        }
    };

    public ManualAdBreakController(VideoPlayerAdController adController) {
        this.adController = adController;
    }

    /**
     * Appends to pendingCuePoints without clearing it, so a second init would queue the cue points
     * twice. Must be called before onContentComplete does anything.
     */
    public void init(AdBundle adBundle, ContentProgressProvider contentProgressProvider) {
        this.adBundle = adBundle;
        this.contentProgressProvider = contentProgressProvider;
        if (adBundle.getMidRollCuePoints() != null) {
            pendingCuePoints.addAll(adBundle.getMidRollCuePoints());
        }
        // The main tag is requested immediately, which covers the pre-roll or ad rules.
        requestBreak(adBundle.getAdTagUrl());
        // With no cue points there is no polling at all.
        if (!pendingCuePoints.isEmpty()) {
            handler.postDelayed(progressCheck, PROGRESS_POLL_MS);
        }
    }

    /**
     * The content has ended: the post-roll tag, if the bundle has one, is requested.
     */
    public void onContentComplete() {
        // Nothing happens before init or after destroy, and a missing post-roll tag is skipped
        // inside requestBreak.
        if (!destroyed && adBundle != null) {
            requestBreak(adBundle.getPostRollAdTagUrl());
        }
    }

    public void destroy() {
        destroyed = true;
        pendingCuePoints.clear();
        // Removing the pending callback stops polling at once, rather than waiting for the next
        // run to see the flag.
        handler.removeCallbacks(progressCheck);
    }

    private void checkCuePoints() {
        // Also guards a poll that was already queued when destroy ran.
        if (destroyed || contentProgressProvider == null) {
            return;
        }
        VideoProgressUpdate progress = contentProgressProvider.getContentProgress();
        // Progress is not ready while an ad plays or before the duration is known, so cue points
        // cannot fire mid-ad.
        if (progress == null || progress.equals(VideoProgressUpdate.VIDEO_TIME_NOT_READY)) {
            return;
        }
        // Every cue point the content has passed is dropped, but one break is requested at most.
        boolean reached = false;
        // Walking backwards keeps the remaining indexes valid as items are removed. With cue
        // points [30, 60] and content at 65 s, both are removed and only one break is requested.
        for (int i = pendingCuePoints.size() - 1; i >= 0; i--) {
            if (pendingCuePoints.get(i) <= progress.getCurrentTime()) {
                pendingCuePoints.remove(i);
                reached = true;
            }
        }
        if (reached) {
            // Mid-rolls reuse the main ad tag. No separate mid-roll tag exists in the bundle.
            requestBreak(adBundle.getAdTagUrl());
        }
    }

    private void requestBreak(String adTagUrl) {
        // Null or empty tags are ignored, which makes the pre-roll and post-roll parts of the
        // bundle optional.
        if (adTagUrl == null || adTagUrl.isEmpty()) {
            return;
        }
        adController.setAdTagUrl(adTagUrl);
        adController.requestAd();
    }
}
