// Stand-in for ExoPlayer's IMA extension (com.google.android.exoplayer2:extension-ima, class
// ImaAdsLoader), which no registry serves at any version. Only the members SmartPlayer calls, built
// on the real IMA SDK: the ads of the tag are requested through IMA's AdsLoader and played by IMA's
// own player in the player's ad overlay; the content plays straight away (no ad groups in ExoPlayer's
// timeline), and the IMA listeners added to getAdsLoader() hold and resume it around the ads.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {

    private final Context context;
    private final Uri adTagUri;
    private final ImaSdkFactory sdkFactory;
    private final AdDisplayContainer adDisplayContainer;
    private final com.google.ads.interactivemedia.v3.api.AdsLoader adsLoader;
    private Player player;

    public ImaAdsLoader(Context context, Uri adTagUri) {
        this.context = context;
        this.adTagUri = adTagUri;
        sdkFactory = ImaSdkFactory.getInstance();
        adDisplayContainer = sdkFactory.createAdDisplayContainer();
        adsLoader = sdkFactory.createAdsLoader(context, sdkFactory.createImaSdkSettings(), adDisplayContainer);
    }

    /** The IMA ads loader, for adding ads-loaded and ad-error listeners. */
    public com.google.ads.interactivemedia.v3.api.AdsLoader getAdsLoader() {
        return adsLoader;
    }

    @Override
    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        adsLoader.release();
    }

    /**
     * Ignores the given content types, which the real ImaAdsLoader keeps.
     */
    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId, AdViewProvider adViewProvider, EventListener eventListener) {
        // This state has no ad groups, so ExoPlayer plays only content; the real ImaAdsLoader
        // fills the ad groups from the ads' cue points.
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
        ViewGroup adViewGroup = adViewProvider.getAdViewGroup();
        if (adViewGroup == null) {
            return;
        }
        adDisplayContainer.setAdContainer(adViewGroup);
        adDisplayContainer.setPlayer(ImaSdkFactory.createSdkOwnedPlayer(context, adViewGroup));
        AdsRequest request = sdkFactory.createAdsRequest();
        request.setAdTagUrl(adTagUri.toString());
        request.setContentProgressProvider(() -> {
            if (player == null || player.getDuration() == C.TIME_UNSET || player.isPlayingAd()) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            return new VideoProgressUpdate(player.getCurrentPosition(), player.getDuration());
        });
        adsLoader.requestAds(request);
    }

    /**
     * Tells IMA that the content is complete whenever the ads source stops, where the real loader
     * does so only when the content reaches its end.
     */
    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        adsLoader.contentComplete();
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    /**
     * Does nothing with an ad that failed to prepare, where the real loader marks that ad as
     * failed so that playback skips it.
     */
    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
    }
}
