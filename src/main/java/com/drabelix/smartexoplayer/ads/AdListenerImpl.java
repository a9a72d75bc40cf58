/*
 * Bridges IMA's ad lifecycle to SmartPlayer and its view. When the ads manager is loaded it
 * registers itself for its events and errors; it starts ads on LOADED, pauses the content on a
 * pause request and resumes it on a resume request or any error. After its own handling, every
 * event and error is forwarded to the player's listeners. The contentPausedForAd flag ties pause
 * and resume together.
 */
package com.drabelix.smartexoplayer.ads;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.drabelix.smartexoplayer.SmartPlayer;
import com.drabelix.smartexoplayer.ui.SmartExoPlayerView;

/**
 * Listens to the IMA ads loader of SmartPlayer's ad tag: starts the loaded ads, holds the content
 * (paused, controls hidden) while an ad plays and resumes it after, and passes every ad event and
 * error on to the player's SmartAdListeners.
 */
public class AdListenerImpl implements AdsLoader.AdsLoadedListener, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {

    private final SmartPlayer smartPlayer;
    private final SmartExoPlayerView view;
    /**
     * Null until onAdsManagerLoaded, so events before that would fail on adsManager use.
     */
    private AdsManager adsManager;
    /**
     * True only between a pause this class made and the matching resume. It keeps resumeContent
     * from starting content it never paused.
     */
    private boolean contentPausedForAd;

    public AdListenerImpl(SmartPlayer smartPlayer, SmartExoPlayerView view) {
        this.smartPlayer = smartPlayer;
        this.view = view;
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        // Listeners go on before init, so no event raised during initialization is missed.
        adsManager = adsManagerLoadedEvent.getAdsManager();
        adsManager.addAdErrorListener(this);
        adsManager.addAdEventListener(this);
        adsManager.init();
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()) {
            case LOADED:
                // The ads start as soon as IMA reports them loaded, with no extra gate.
                adsManager.start();
                break;
            case CONTENT_PAUSE_REQUESTED:
                // The flag is set before pausing, so an error raised meanwhile still resumes the
                // content.
                contentPausedForAd = true;
                smartPlayer.pause();
                view.hideControls();
                view.setControlsEnabled(false);
                break;
            case CONTENT_RESUME_REQUESTED:
                resumeContent();
                break;
            case ALL_ADS_COMPLETED:
                // The manager is destroyed once every ad has finished. Later events would need a
                // new onAdsManagerLoaded.
                adsManager.destroy();
                break;
            default:
                break;
        }
        // Listeners see every event type, including those handled above, and only after the
        // internal handling.
        for (SmartAdListener listener : smartPlayer.getSmartAdListeners()) {
            listener.onAdEvent(adEvent);
        }
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        // A failed ad never keeps the content on hold.
        resumeContent();
        for (SmartAdListener listener : smartPlayer.getSmartAdListeners()) {
            listener.onAdError(adErrorEvent);
        }
    }

    /**
     * Controls are enabled again but not shown, because hideControls from the pause is not
     * reversed here. Repeated resume requests or errors do nothing after the first.
     */
    private void resumeContent() {
        if (contentPausedForAd) {
            contentPausedForAd = false;
            view.setControlsEnabled(true);
            smartPlayer.start();
        }
    }
}
