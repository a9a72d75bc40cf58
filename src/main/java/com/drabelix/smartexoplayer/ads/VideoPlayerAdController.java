/*
 * Runs IMA SDK ads around a VideoPlayerWithAdPlayback. The constructor builds the display
 * container and AdsLoader. requestAndPlayAds either hands an AdBundle to a new
 * ManualAdBreakController or sends a tag URL request through requestAd. The inner AdListener
 * receives the resulting AdsManager, and its events pause and resume content and are relayed to
 * registered listeners. currentAdType and isAdPlaying are shared state that those events update
 * and that pause, resume and the callbacks read. release tears down the player, the manual break
 * controller and the AdsManager.
 */
package com.drabelix.smartexoplayer.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsLoader.AdsLoadedListener;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.drabelix.smartexoplayer.model.PlayerConfigurationModel;
import com.drabelix.smartexoplayer.model.PlayerSourceModel;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerAdController extends VideoPlayerAbsController {

    private AdDisplayContainer adDisplayContainer;
    private AdsLoader adsLoader;
    private AdsManager adsManager;
    private ImaSdkFactory sdkFactory;
    private CurrentAdType currentAdType;
    /**
     * Listeners are notified in insertion order; duplicates are not filtered, so a listener added
     * twice receives every callback twice.
     */
    private List<VideoPlayerAbsController.AdPlaybackListener> adPlaybackListeners = new ArrayList<>();
    /**
     * Set by pauseContent and cleared by resumeContent; CONTENT_PAUSE_REQUESTED reads it to show
     * the ad progress indicator only when no ad is already under way.
     */
    private boolean isAdPlaying;
    /**
     * Created only for bundle-driven breaks; while it is null, AdListener ignores every AdsManager
     * event and error.
     */
    private ManualAdBreakController manualAdBreakController;
    private String currentAdTagUrl;
    private VideoPlayerAbsController.Logger log;
    private VideoPlayerWithAdPlayback videoPlayerWithAdPlayback;

    public VideoPlayerAdController(
            Context context,
            VideoPlayerWithAdPlayback videoPlayer,
            String language,
            VideoPlayerAbsController.Logger logger
    ) {
        videoPlayerWithAdPlayback = videoPlayer;
        isAdPlaying = false;
        // Starts as content so listeners get a defined type even if an error arrives before any ad
        // has started.
        currentAdType = CurrentAdType.content();
        log = logger;

        sdkFactory = ImaSdkFactory.getInstance();
        ImaSdkSettings settings = sdkFactory.createImaSdkSettings();
        settings.setLanguage(language);

        // Create an AdDisplayContainer.
        adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(videoPlayerWithAdPlayback.getAdUiContainer(), videoPlayerWithAdPlayback.getVideoAdPlayer());

        // Create an AdsLoader.
        adsLoader = sdkFactory.createAdsLoader(context, settings, adDisplayContainer);
        // Loader-level failures are reported to every listener and content is resumed, so playback
        // continues without ads; unlike AdListener's handlers, this path is not gated on
        // manualAdBreakController.
        adsLoader.addAdErrorListener(new AdErrorListener() {
            @Override
            public void onAdError(AdErrorEvent event) {
                log(("Ad Error: " + event.getError().getMessage()));
                for (VideoPlayerAbsController.AdPlaybackListener listener : adPlaybackListeners) {
                    listener.onAdError(currentAdType, event.getError().getMessage());
                }
                resumeContent();
            }
        });

        // Add AdsLoadedListener to the AdsLoader to get notified when the ads are parsed.
        adsLoader.addAdsLoadedListener(new AdListener());

        // Content completion is forwarded to both the IMA loader and any manual break controller,
        // letting either schedule post-roll ads.
        videoPlayerWithAdPlayback.setOnContentCompleteListener(new VideoPlayerWithAdPlayback.OnContentCompleteListener() {
            @Override
            public void onContentComplete() {
                if (adsLoader != null) {
                    adsLoader.contentComplete();
                }

                if (manualAdBreakController != null) {
                    manualAdBreakController.onContentComplete();
                }
            }
        });
    }

    /**
     * Appends a newline to each message and does nothing when no Logger was supplied.
     */
    private void log(String message) {
        if (log != null) {
            log.log(message + "\n");
        }
    }

    @Override
    public void addAdPlaybackListener(VideoPlayerAbsController.AdPlaybackListener adPlaybackListener) {
        adPlaybackListeners.add(adPlaybackListener);
    }

    public String getAdTagUrl() {
        return currentAdTagUrl;
    }

    @Override
    public CurrentAdType getCurrentAdType() {
        return this.currentAdType;
    }

    public long getCurrentProgress() {
        return videoPlayerWithAdPlayback.getCurrentProgress();
    }

    public boolean isAdPlaying() {
        return isAdPlaying;
    }

    @Override
    public void pause() {
        // Position is saved on every pause, and resume restores it before playing.
        videoPlayerWithAdPlayback.savePosition();

        // The pause goes to the AdsManager only when an ad is on screen; otherwise it goes to the
        // content player.
        if (adsManager != null && videoPlayerWithAdPlayback.getIsAdDisplayed()) {
            adsManager.pause();
        } else {
            videoPlayerWithAdPlayback.pause();
        }
    }

    /**
     * Stops content for an ad and marks an ad as playing; counterpart of resumeContent.
     */
    void pauseContent() {
        videoPlayerWithAdPlayback.pauseContentForAdPlayback();
        isAdPlaying = true;
    }

    @Override
    public void release() {
        // Teardown order: player first, then the manual break controller, then the loader is told
        // content finished, then the AdsManager is destroyed.
        if (videoPlayerWithAdPlayback != null) {
            videoPlayerWithAdPlayback.release();
        }

        if (manualAdBreakController != null) {
            manualAdBreakController.destroy();
        }

        manualAdBreakController = null;

        if (adsLoader != null) {
            adsLoader.contentComplete();
        }

        if (adsManager != null) {
            adsManager.destroy();
        }

        // With the manager cleared, later pause and resume calls always go to the content player.
        adsManager = null;
    }

    @Override
    public void removeAdPlaybackListener(VideoPlayerAbsController.AdPlaybackListener adPlaybackListener) {
        adPlaybackListeners.remove(adPlaybackListener);
    }

    /**
     * Tells the loader the previous content is complete before building the new request. The
     * content progress provider lets the SDK time cue points against the content position. The
     * result arrives in AdListener.onAdsManagerLoaded or in the loader error listener.
     */
    void requestAd() {
        adsLoader.contentComplete();
        AdsRequest request = sdkFactory.createAdsRequest();
        request.setAdTagUrl(currentAdTagUrl);
        request.setContentProgressProvider(videoPlayerWithAdPlayback.getContentProgressProvider());
        adsLoader.requestAds(request);
    }

    @Override
    public void requestAndPlayAds() {
        // Passing null means a tag URL must already be set, or content simply resumes.
        requestAndPlayAds(null);
    }

    @Override
    public void resume() {
        videoPlayerWithAdPlayback.restorePosition();

        if (adsManager != null && videoPlayerWithAdPlayback.getIsAdDisplayed()) {
            adsManager.resume();
        } else {
            videoPlayerWithAdPlayback.play();
        }
    }

    void resumeContent() {
        videoPlayerWithAdPlayback.resumeContentAfterAdPlayback();
        isAdPlaying = false;
    }

    /**
     * Seek the player to the given time in seconds
     *
     * @param seekTo the position of video to seek to in seconds
     */
    public void seek(double seekTo) {
        // Converts seconds to milliseconds with truncation, e.g. 12.5 becomes 12500 and 1.0005
        // becomes 1000; values above roughly 2147483 seconds overflow the int.
        videoPlayerWithAdPlayback.seek((int) (seekTo * 1000));
    }

    @Override
    public void setAdTagUrl(String adTagUrl) {
        currentAdTagUrl = adTagUrl;
    }

    @Override
    public void setContentVideo(PlayerSourceModel playerSourceModel, PlayerConfigurationModel mainConfigurationModel) {
        videoPlayerWithAdPlayback.setPlayerSourceModel(playerSourceModel, mainConfigurationModel);
    }

    @Override
    public void requestAndPlayAds(ManualAdBreakController.AdBundle adBundle) {
        // A missing or empty URL aborts only when there is also no bundle; with an empty URL and a
        // bundle, the manual path still runs.
        if (currentAdTagUrl == null || currentAdTagUrl.equals("")) {
            if (adBundle == null) {
                log(("No VAST ad tag URL specified"));
                resumeContent();
                return;
            }
        }

        // Tears down any previous ad session before a new one begins, so two sessions never drive
        // the player at once.
        if (adsManager != null) {
            adsManager.destroy();
        }

        if (manualAdBreakController != null) {
            manualAdBreakController.destroy();
        }

        // A bundle wins over a tag URL when both are present.
        if (adBundle != null) {
            manualAdBreakController = new ManualAdBreakController(this);
            manualAdBreakController.init(adBundle, videoPlayerWithAdPlayback.getContentProgressProvider());
        } else {
            requestAd();
        }
    }

    @Override
    public void requestAndPlayDaiAds(DaiVideoItem videoItem) {
        // Not implemented for IMA implementation
    }

    /**
     * One object serves as the loader's loaded listener and as the AdsManager's event and error
     * listener.
     */
    private class AdListener implements
            AdsLoadedListener,
            AdEventListener,
            AdErrorListener {

        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            Log.e(AdListener.class.getSimpleName(), adErrorEvent.getError().getMessage());
            // AdsManager errors reach listeners, and content resumes, only while both the manager
            // and a manual break controller exist.
            if (adsManager != null && manualAdBreakController != null) {
                for (AdPlaybackListener listener : adPlaybackListeners) {
                    listener.onAdError(currentAdType, adErrorEvent.getError().getMessage());
                }
                resumeContent();
            }
        }

        @Override
        public void onAdEvent(AdEvent event) {
            Log.i("AdController", "onAdEvent: " + event.getType());
            // All AdsManager events are dropped unless a manual break controller is active.
            if (adsManager != null && manualAdBreakController != null) {
                switch (event.getType()) {
                    case LOADED:
                        // AdEventType.LOADED will be fired when ads are ready to be played and
                        // AdsManager.start() is called.
                        adsManager.start();
                        // Hides the ad progress indicator once the ads have been started.
                        videoPlayerWithAdPlayback.setAdProgressVisibility(View.GONE);
                        break;
                    case CONTENT_PAUSE_REQUESTED:
                        // AdEventType.CONTENT_PAUSE_REQUESTED will be fired immediately before
                        // playback of an ad and you should pause your content now.
                        if (!isAdPlaying) videoPlayerWithAdPlayback.setAdProgressVisibility(View.VISIBLE);
                        pauseContent();
                        for (AdPlaybackListener listener : adPlaybackListeners) {
                            listener.contentPauseRequest();
                        }
                        break;
                    case CONTENT_RESUME_REQUESTED:
                        // AdEventType.CONTENT_RESUME_REQUESTED will be fired when playback of an
                        // ad completes and you should resume playback of your content now.
                        currentAdType = CurrentAdType.content();
                        videoPlayerWithAdPlayback.setAdProgressVisibility(View.GONE);
                        resumeContent();
                        break;
                    case STARTED:
                        for (AdPlaybackListener listener : adPlaybackListeners) {
                            // onAdLoaded is fired on STARTED, with the pod's time offset, before
                            // the type is recomputed.
                            listener.onAdLoaded(event.getAd().getAdPodInfo().getTimeOffset());
                        }
                        videoPlayerWithAdPlayback.setAdProgressVisibility(View.GONE);
                        // currentAdType is updated before onAdStarted, so the started callback and
                        // later COMPLETED, PAUSED, RESUMED and SKIPPED callbacks all report this
                        // ad's type.
                        currentAdType = getAdType(event);
                        for (AdPlaybackListener listener : adPlaybackListeners) {
                            listener.onAdStarted(currentAdType);
                        }
                        break;
                    case COMPLETED:
                        for (AdPlaybackListener listener : adPlaybackListeners) {
                            listener.onAdEnded(currentAdType);
                        }
                        break;
                    case PAUSED:
                        for (AdPlaybackListener listener : adPlaybackListeners) {
                            listener.onAdPause(currentAdType);
                        }
                        break;
                    case RESUMED:
                        videoPlayerWithAdPlayback.setAdProgressVisibility(View.GONE);
                        for (AdPlaybackListener listener : adPlaybackListeners) {
                            listener.onAdResume(currentAdType);
                        }
                        break;
                    case SKIPPED:
                        videoPlayerWithAdPlayback.setAdProgressVisibility(View.GONE);
                        for (AdPlaybackListener listener : adPlaybackListeners) {
                            listener.onAdSkipped(currentAdType);
                        }
                        break;
                    case ALL_ADS_COMPLETED:
                        for (AdPlaybackListener listener : adPlaybackListeners) {
                            listener.onAllAdsEnded(currentAdType);
                        }
                        break;
                    case LOG:
                        Log.i("AdController", "LOG: " + event.getAdData().toString());
                        // A LOG event carrying errorCode is reported as a load failure, with the
                        // content player's current progress as the offset and the event's
                        // errorMessage as the text.
                        if (event.getAdData().containsKey("errorCode")) {
                            for (AdPlaybackListener listener : adPlaybackListeners) {
                                listener.onAdLoadFailed(getAdType(event), videoPlayerWithAdPlayback.getCurrentProgress(), event.getAdData().get("errorMessage"));
                            }
                        }
                        break;
                }
            }
        }

        @Override
        public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
            // Cue points are widened from float to double for the listener API, and listeners
            // receive them before the manager is stored and initialised.
            List<Float> cuePointFloats = adsManagerLoadedEvent
                    .getAdsManager()
                    .getAdCuePoints();

            // Convert all cue points to double values
            List<Double> cuePoints = new ArrayList<>();
            for (float cuePoint : cuePointFloats) {
                cuePoints.add((double) cuePoint);
            }

            for (AdPlaybackListener listener : adPlaybackListeners) {
                listener.onCuePointsAvailable(cuePoints);
            }

            // Get AdsManager from adsManagerLoadedEvent and set the adsManager in this class
            adsManager = adsManagerLoadedEvent.getAdsManager();
            // Add Error and Event listeners
            adsManager.addAdErrorListener(this);
            adsManager.addAdEventListener(this);
            // Initialize the ads manager
            adsManager.init();
        }

        private CurrentAdType getAdType(AdEvent event) {
            // Defaults to midRoll(0) when the event has no ad or pod info. A pod index of 0 means
            // pre-roll, -1 means post-roll, and any other index, e.g. 2, gives midRoll(2).
            CurrentAdType type = CurrentAdType.midRoll(0);
            if (event != null && event.getAd() != null && event.getAd().getAdPodInfo() != null) {
                AdPodInfo podInfo = event.getAd().getAdPodInfo();
                if (podInfo.getPodIndex() == 0) {
                    type = CurrentAdType.preRoll();
                } else if (podInfo.getPodIndex() == -1) {
                    type = CurrentAdType.postRoll();
                } else {
                    type = CurrentAdType.midRoll(podInfo.getPodIndex());
                }
            }
            return type;
        }
    }
}
