/*
 * Defines the ad controller API a player drives. Callers register AdPlaybackListener objects,
 * supply content through setContentVideo and an ad source through setAdTagUrl, then call a
 * requestAndPlayAds variant and use pause, resume and release around playback. The listener
 * callbacks report each step of the ad lifecycle, tagged with a CurrentAdType, back to the caller.
 */
package com.drabelix.smartexoplayer.ads;

import com.drabelix.smartexoplayer.model.PlayerConfigurationModel;
import com.drabelix.smartexoplayer.model.PlayerSourceModel;

import java.util.List;

public abstract class VideoPlayerAbsController {

    /**
     * Lifecycle callbacks for ad playback; the ad-related callbacks carry the CurrentAdType of the
     * break they concern, so receivers can tell pre-roll, mid-roll and post-roll apart.
     */
    public interface AdPlaybackListener {

        void contentPauseRequest();

        void onAdEnded(CurrentAdType currentAdType);

        void onAdError(CurrentAdType currentAdType, String errorMessage);

        void onAdLoadFailed(CurrentAdType currentAdType, double offsetInSec, String errorMessage);

        void onAdLoaded(double offsetInSec);

        void onAdPause(CurrentAdType currentAdType);

        void onAdResume(CurrentAdType currentAdType);

        void onAdSkipped(CurrentAdType currentAdType);

        void onAdStarted(CurrentAdType currentAdType);

        void onAllAdsEnded(CurrentAdType currentAdType);

        void onCuePointsAvailable(List<Double> cuePointsInSec);
    }

    public interface Logger {

        void log(String message);
    }

    public abstract void addAdPlaybackListener(VideoPlayerAbsController.AdPlaybackListener adPlaybackListener);

    public abstract CurrentAdType getCurrentAdType();

    public abstract void pause();

    public abstract void release();

    public abstract void removeAdPlaybackListener(VideoPlayerAbsController.AdPlaybackListener adPlaybackListener);

    public abstract void requestAndPlayAds();

    public abstract void setAdTagUrl(String adTagUrl);

    public abstract void setContentVideo(PlayerSourceModel playerSourceModel, PlayerConfigurationModel configurationModel);

    /**
     * Overload that plays a manually scheduled break described by the bundle instead of issuing a
     * tag URL request.
     */
    public abstract void requestAndPlayAds(ManualAdBreakController.AdBundle adBundle);

    public abstract void requestAndPlayDaiAds(DaiVideoItem videoItem);

    public abstract void resume();
}
