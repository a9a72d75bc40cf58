/*
 * Plays streams that have ads stitched in on the server (IMA dynamic ad insertion) in a player
 * view through the IMA SDK. The constructor builds SDK settings, a VideoStreamPlayer adapter and a
 * stream display container, then an AdsLoader whose listener receives the StreamManager after
 * requestAndPlayDaiAds asks for a VOD or live stream. The SDK then hands the stream URL to the
 * adapter's loadUrl, polls its progress and signals ad breaks, which become control locking and
 * AdPlaybackListener notifications. Seeks from the player return through a callback that can snap
 * back to an unplayed break before the target and resume at the target once that break ends.
 */
package com.drabelix.smartexoplayer.ads;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.drabelix.smartexoplayer.SmartPlayer;
import com.drabelix.smartexoplayer.model.PlayerConfigurationModel;
import com.drabelix.smartexoplayer.model.PlayerSourceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills the shared controller contract for server-stitched streams, so the client-side ad tag and
 * ad request methods do nothing here.
 */
public class VideoPlayerDaiController extends VideoPlayerAbsController {
    private static final String LOG_TAG = "VideoPlayerDaiCtrl";
    private final Context context;
    /**
     * Assigned when the ads manager loads and cleared by release(); the time conversion methods
     * return 0 while it is null.
     */
    private StreamManager streamManager = null;
    // Factory class for creating SDK objects.
    private ImaSdkFactory sdkFactory;
    // The AdsLoader instance exposes the requestStream method.
    private AdsLoader adsLoader;
    // The container in which to render ad video.
    private StreamDisplayContainer displayContainer;
    /**
     * Callbacks the SDK registers through the adapter's addCallback; timed text from the player is
     * passed to each of them.
     */
    private List<VideoStreamPlayer.VideoStreamPlayerCallback> playerDAICallbacks = null;
    private boolean isAdPlaying;
    private Map<String, String> adTagParams;
    /**
     * Content position in seconds at which to resume once a stream URL arrives; 0 means start from
     * the beginning.
     */
    private double daiBookMarkContentTime;
    private Logger log;
    private VideoPlayerWithAdPlayback videoPlayerWithAdPlayback;
    private List<AdPlaybackListener> adPlaybackListeners = new ArrayList<>();
    /**
     * Requested seek target in seconds, saved when a seek is redirected to an ad break; a positive
     * value makes onAdBreakEnded jump there.
     */
    private float daiSnapBackTime;
    /**
     * Optional URL that is played directly when the SDK reports an error; with null, errors are
     * only logged.
     */
    private String fallbackUrl;
    private PlayerConfigurationModel playerConfigurationModel;
    /**
     * Starts true and is cleared by the constructor; once release() sets it again, the guarded
     * callbacks return at once.
     */
    boolean isReleased = true;

    public VideoPlayerDaiController(final Context context, VideoPlayerWithAdPlayback videoPlayerWithAdPlayback,
                                    String language, Logger log, final PlayerConfigurationModel model) {
        this.context = context;
        this.videoPlayerWithAdPlayback = videoPlayerWithAdPlayback;
        this.isAdPlaying = false;
        this.isReleased = false;
        this.log = log;
        this.playerConfigurationModel = model;
        this.sdkFactory = ImaSdkFactory.getInstance();
        playerDAICallbacks = new ArrayList<>();
        // Must run before the listener lines below, because it is what assigns adsLoader.
        createAdsLoader(language);
        this.adsLoader.addAdErrorListener(new AdListener());
        this.adsLoader.addAdsLoadedListener(new AdListener());
        this.videoPlayerWithAdPlayback.setOnContentCompleteListener(new VideoPlayerWithAdPlayback.OnContentCompleteListener() {
            @Override
            public void onContentComplete() {
                // Content video has completed.
            }
        });
    }

    @Override
    public void setAdTagUrl(String adTagUrl) {
        // no ads requested in DAI
    }

    @Override
    public void setContentVideo(PlayerSourceModel sourceModel, PlayerConfigurationModel model) {
        this.videoPlayerWithAdPlayback.setPlayerSourceModel(sourceModel, model);
    }

    @Override
    public void requestAndPlayAds() {
        // no ads requested in DAI
    }

    @Override
    public void requestAndPlayAds(ManualAdBreakController.AdBundle adBundle) {
        // no ads requested in DAI
    }

    @Override
    public void requestAndPlayDaiAds(DaiVideoItem dai) {
        // Clears any earlier bookmark so the new stream starts from its own beginning.
        daiBookMarkContentTime = 0;
        // Based on the type of content you can request a VOD stream or a live stream
        adsLoader.requestStream(buildStreamRequest(dai));
    }

    private StreamRequest buildStreamRequest(DaiVideoItem daiVideoItem) {
        StreamRequest request;
        // A VOD request needs the content source id and video id, while a live request needs the
        // asset key and API key.
        if (daiVideoItem.isVod()) {
            request = sdkFactory.createVodStreamRequest(daiVideoItem.getContentSourceId(),
                    daiVideoItem.getVideoId(), null);
        } else {
            request = sdkFactory.createLiveStreamRequest(daiVideoItem.getAssetKey(), daiVideoItem.getApiKey());
        }
        // Parameters are attached only when some are set, so a null or empty map leaves the
        // request unchanged.
        if (adTagParams != null && !adTagParams.isEmpty()) {
            request.setAdTagParameters(adTagParams);
        }
        return request;
    }

    @Override
    public void removeAdPlaybackListener(AdPlaybackListener listener) {
        this.adPlaybackListeners.remove(listener);
    }

    @Override
    public void addAdPlaybackListener(AdPlaybackListener listener) {
        this.adPlaybackListeners.add(listener);
    }

    @Override
    public void pause() {
        // Saving the position here lets resume() restore the same point before playing again.
        this.videoPlayerWithAdPlayback.savePosition();
        this.videoPlayerWithAdPlayback.pause();
    }

    @Override
    public void resume() {
        this.videoPlayerWithAdPlayback.restorePosition();
        this.videoPlayerWithAdPlayback.play();
    }

    @Override
    public CurrentAdType getCurrentAdType() {
        // Any ad is reported as a mid-roll with index 1; content is reported otherwise.
        return this.isAdPlaying ? CurrentAdType.midRoll(1) : CurrentAdType.content();
    }

    public void seek(double second) {
        // Seconds become milliseconds, truncated by the cast: 12.75 gives 12750.
        this.videoPlayerWithAdPlayback.seek((int) (second * 1000));
    }

    @Override
    public void release() {
        if (this.videoPlayerWithAdPlayback != null) {
            this.videoPlayerWithAdPlayback.release();
        }
        this.isReleased = true;
        if (this.streamManager != null) {
            this.streamManager.destroy();
        }
        this.streamManager = null;
    }

    /**
     * Maps a content time to a stream time that includes the stitched ad durations; the value is
     * passed to the stream manager unchanged, and 0 is returned before a stream loads.
     */
    public double getStreamTimeForContentTime(double contentTimeMseconds) {
        if (this.streamManager != null) {
            return this.streamManager.getStreamTimeForContentTime(contentTimeMseconds);
        }
        return 0;
    }

    public double getContentTime() {
        if (this.streamManager != null) {
            // The player position in milliseconds is turned into seconds before mapping, so 95000
            // becomes 95.0 of stream time, which the manager turns into content time without the
            // ads before it.
            double time = this.videoPlayerWithAdPlayback.getCurrentPositionPeriod();
            return this.streamManager.getContentTimeForStreamTime(time / 1000);
        }
        return 0;
    }

    public long getCurrentProgress() {
        return this.videoPlayerWithAdPlayback.getCurrentProgress();
    }

    public boolean isAdPlaying() {
        return this.isAdPlaying;
    }

    public Map<String, String> getAdTagParams() {
        return this.adTagParams;
    }

    public void setAdTagParams(Map<String, String> adTagParams) {
        this.adTagParams = adTagParams;
    }

    private void createAdsLoader(String language) {
        ImaSdkSettings settings = this.sdkFactory.createImaSdkSettings();
        settings.setLanguage(language);
        VideoStreamPlayer playerStream = this.createVideoStreamPlayer();
        // Binds the player view and the adapter so the SDK can drive playback and render ad UI in
        // that view.
        this.displayContainer = ImaSdkFactory.createStreamDisplayContainer(this.videoPlayerWithAdPlayback, playerStream);
        this.videoPlayerWithAdPlayback.setDaiVideoPlayerCallback(new SmartPlayer.DaiVideoPlayerCallback() {
            @Override
            public void onDaiSeek(int windowIndex, long positionMs) {
                if (isReleased) {
                    return;
                }
                float time = (float) positionMs;
                if (streamManager != null) {
                    // Long division drops the fraction, so 65432 ms is looked up as 65 s.
                    CuePoint cuePoint = streamManager.getPreviousCuePointForStreamTime(positionMs / 1000);
                    // Stream position of the bookmark; only a break ending after it can trigger a
                    // snap back.
                    double daiContentTime = streamManager.getStreamTimeForContentTime(daiBookMarkContentTime);
                    // Snap back to an unplayed ad break that was skipped over
                    if (cuePoint != null && !cuePoint.isPlayed() && cuePoint.getEndTime() > daiContentTime) {
                        // Keeps the requested target in seconds, e.g. 90000 ms becomes 90.0, so
                        // the end of the break can return the viewer there.
                        daiSnapBackTime = time / 1000;
                        // getStartTime is in seconds, so this value is in milliseconds. A start of
                        // 60.0 gives 60000.
                        float cuePointMs = (float) cuePoint.getStartTime() * 1000;
                        Log.i("IMA", "SnapBack to " + cuePointMs);
                        videoPlayerWithAdPlayback.seekToWindowIndex(windowIndex, Math.round(cuePointMs));
                        // Seeking stays locked during the break so it cannot be skipped again;
                        // onAdBreakEnded turns it back on.
                        videoPlayerWithAdPlayback.setControlsSeekEnabled(false);
                        return;
                    }
                }
                // With no unplayed break before the target, or no stream manager yet, the seek
                // goes exactly where it was asked.
                videoPlayerWithAdPlayback.seekToWindowIndex(windowIndex, Math.round(time));
            }

            @Override
            public void onDaiUserTextReceived(String userText) {
                if (isReleased) {
                    return;
                }
                for (VideoStreamPlayer.VideoStreamPlayerCallback callback : playerDAICallbacks) {
                    callback.onUserTextReceived(userText);
                }
            }
        });
        // Created last because it needs the settings and display container built above.
        this.adsLoader = this.sdkFactory.createAdsLoader(context, settings, this.displayContainer);
    }

    private VideoStreamPlayer createVideoStreamPlayer() {
        VideoStreamPlayer playerStream = new VideoStreamPlayer() {
            @Override
            public int getVolume() {
                // A fixed full volume is reported to the SDK.
                return 100;
            }

            @Override
            public VideoProgressUpdate getContentProgress() {
                if (isReleased) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                // A negative position means the player is not ready, so the SDK gets the not-ready
                // marker instead of a bogus time.
                if (videoPlayerWithAdPlayback == null || videoPlayerWithAdPlayback.getCurrentPositionPeriod() < 0) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                return new VideoProgressUpdate(videoPlayerWithAdPlayback.getCurrentPositionPeriod(), videoPlayerWithAdPlayback.getContentDuration());
            }

            @Override
            public void loadUrl(String url, List<HashMap<String, String>> subtitles) {
                if (isReleased) {
                    return;
                }
                //Prepare your media player with the provided URL.
                PlayerSourceModel sourceModel = new PlayerSourceModel(Uri.parse(url), null);
                // The stitched stream replaces the player's current source and playback starts
                // from its beginning.
                setContentVideo(sourceModel, playerConfigurationModel);
                videoPlayerWithAdPlayback.play();
                videoPlayerWithAdPlayback.resumeContentAfterAdPlayback();
                // A positive bookmark is mapped to stream time in seconds, then milliseconds: a 30
                // s bookmark with 15 s of ads before it gives 45 s, so the seek is to 45000.
                if (daiBookMarkContentTime > 0) {
                    double streamTime =
                            streamManager.getStreamTimeForContentTime(daiBookMarkContentTime);
                    videoPlayerWithAdPlayback.seek((int) (streamTime * 1000));
                }
            }

            @Override
            public void addCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
                playerDAICallbacks.add(videoStreamPlayerCallback);
            }

            @Override
            public void removeCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
                playerDAICallbacks.remove(videoStreamPlayerCallback);
            }

            @Override
            public void onAdBreakEnded() {
                // if released
                if (isReleased) {
                    return;
                }
                for (AdPlaybackListener adPlaybackListener : adPlaybackListeners) {
                    adPlaybackListener.onAdEnded(CurrentAdType.midRoll(1));
                }
                // Undoes the locks set in onAdBreakStarted so the viewer regains seeking and
                // controls.
                videoPlayerWithAdPlayback.setControlsSeekEnabled(true);
                videoPlayerWithAdPlayback.setControlsEnabled(true);
                //Resume your content.
                if (daiSnapBackTime > 0) {
                    Log.i("IMA", "SampleAdsWrapper seeking " + daiSnapBackTime);
                    // A saved target of 90.0 becomes a seek to 90000 ms.
                    videoPlayerWithAdPlayback.seekToWindowIndex(Math.round(daiSnapBackTime * 1000));
                }
                // Cleared so a later break that was not entered by a redirected seek does not jump
                // anywhere.
                daiSnapBackTime = 0;
                log("Ad Break Ended\n");
            }

            @Override
            public void onAdBreakStarted() {
                // if released
                if (isReleased) {
                    return;
                }
                // Seeking and controls are disabled and hidden for the length of the break.
                videoPlayerWithAdPlayback.setControlsSeekEnabled(false);
                videoPlayerWithAdPlayback.setControlsEnabled(false);
                videoPlayerWithAdPlayback.hideControls();
                log("Ad Break Started\n");
                for (AdPlaybackListener adPlaybackListener : adPlaybackListeners) {
                    adPlaybackListener.onAdStarted(CurrentAdType.midRoll(1));
                }
            }

            @Override
            public void onAdPeriodStarted() {
                log("Ad Period Started\n");
            }

            @Override
            public void onAdPeriodEnded() {
                log("Ad Period Ended\n");
            }

            @Override
            public void pause() {
                //Not used
            }

            @Override
            public void resume() {
                //Not used
            }

            @Override
            public void seek(long l) {
                // The SDK's long position is cast to int before seeking.
                videoPlayerWithAdPlayback.seek((int) l);
            }
        };
        return playerStream;
    }

    private void log(String msg) {
        if (this.log != null) {
            // A second newline is appended, so messages that already end in one are followed by a
            // blank line.
            this.log.log(msg + "\n");
        }
    }

    public void setFallbackUrl(String url) {
        this.fallbackUrl = url;
    }

    private class AdListener
            implements AdErrorEvent.AdErrorListener,
            AdsLoader.AdsLoadedListener,
            AdEvent.AdEventListener {
        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            // The error is always logged; when a fallback is set, it plays the same way loadUrl
            // does, but with no bookmark seek.
            VideoPlayerDaiController.this.log.log(adErrorEvent.getError().getMessage());
            if (fallbackUrl != null) {
                PlayerSourceModel sourceModel = new PlayerSourceModel(Uri.parse(fallbackUrl), null);
                setContentVideo(sourceModel, playerConfigurationModel);
                videoPlayerWithAdPlayback.play();
                videoPlayerWithAdPlayback.resumeContentAfterAdPlayback();
            }
        }

        @Override
        public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
            // Stored first so that time conversions and seek snap back work once the stream is
            // running.
            streamManager = adsManagerLoadedEvent.getStreamManager();
            Log.d(LOG_TAG, String.format("Stream ID: %s", streamManager.getStreamId()));
            streamManager.addAdErrorListener(this);
            streamManager.addAdEventListener(this);
            // Listeners are attached before init, so the events and errors that follow go to this
            // listener.
            streamManager.init();
        }

        @Override
        public void onAdEvent(AdEvent adEvent) {
            // Ad events are not handled.
            switch (adEvent.getType()) {
                case LOADED:
                    break;
                default:
                    break;
            }
        }
    }
}
