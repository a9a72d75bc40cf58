package com.drabelix.smartexoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.i;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.r_2;
import com.google.android.exoplayer2.upstream.t_2;
import com.google.android.exoplayer2.upstream.v;
import com.google.android.exoplayer2.upstream.z;
import com.drabelix.smartexoplayer.ads.AdListenerImpl;
import com.drabelix.smartexoplayer.ads.SmartAdListener;
import com.drabelix.smartexoplayer.httpoverrides.HttpDataSourceFactoryProvider;
import com.drabelix.smartexoplayer.httpoverrides.HttpOverride;
import com.drabelix.smartexoplayer.httpoverrides.HttpOverrideDataSourceFactory;
import com.drabelix.smartexoplayer.model.DrmConfiguration;
import com.drabelix.smartexoplayer.model.PlayerConfigurationModel;
import com.drabelix.smartexoplayer.model.PlayerSourceModel;
import com.drabelix.smartexoplayer.model.SmartHttpMediaDrmCallback;
import com.drabelix.smartexoplayer.model.SmartMediaDrmCallback;
import com.drabelix.smartexoplayer.model.SubtitlesModel;
import com.drabelix.smartexoplayer.model.TrackInfo;
import com.drabelix.smartexoplayer.model.TrackPreference;
import com.drabelix.smartexoplayer.model.TrackPreferences;
import com.drabelix.smartexoplayer.ui.SmartExoPlayerView;
import com.drabelix.smartexoplayer.utils.SmartTrackSelector;
import com.drabelix.smartexoplayer.utils.TrackSelector;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import n.b.a.b.a1;
import n.b.a.b.b1;
import n.b.a.b.b2.c0;
import n.b.a.b.b2.t0;
import n.b.a.b.b2.v0;
import n.b.a.b.b2.x0.g;
import n.b.a.b.b2.x0.h;
import n.b.a.b.b2.x0.j;
import n.b.a.b.c1;
import n.b.a.b.e2.e;
import n.b.a.b.f0;
import n.b.a.b.h0;
import n.b.a.b.l1;
import n.b.a.b.m1;
import n.b.a.b.n0;
import n.b.a.b.o1;
import n.b.a.b.r0;
import n.b.a.b.r1.a;
import n.b.a.b.s1.m_2;
import n.b.a.b.v1.d0;
import n.b.a.b.v1.i0;
import n.b.a.b.v1.x;
import n.b.a.b.w1.a.b;
import n.b.a.b.y1.p_2;
import n.b.a.b.z1.f;

/**
 * Facade that owns one player instance at a time plus its track selector, bandwidth meter and ad
 * loader. It receives player events (b1.b) and metadata (f) directly, and keeps wall-clock
 * counters for load time and playback time.
 */
public class SmartPlayer implements
        b1.b,
        f {
    private r_2 BANDWIDTH_METER;
    private String userAgent;
    private com.google.android.exoplayer2.upstream.m_2.a mediaDataSourceFactory;
    private Handler mainHandler;
    private n.b.a.b.m1 player;
    private com.drabelix.smartexoplayer.utils.SmartTrackSelector trackSelector;
    private TrackSelector trackSelectionDialog;
    private EventLogger eventLogger;
    private boolean shouldAutoPlay;
    private boolean shouldRestorePosition;
    private int playerWindow;
    private long playerPosition;
    private com.drabelix.smartexoplayer.ui.SmartExoPlayerView view;
    private boolean playerNeedsSource;
    private Context context;
    private boolean allowCrossProtocolRedirects;
    private HttpDataSourceFactoryProvider httpDataSourceFactoryProvider;
    private TrackPreferences trackPreferences;
    private SmartExoPlayerListener.PlayerListener playerListener;
    private AdListenerImpl adListener;
    private n.c.a.a.h.b valnoraAdapter;
    private b imaAdsLoader;
    private List<SmartAdListener> smartAdListeners = new ArrayList<>();
    private m_2 audioAttributes;
    private DaiVideoPlayerCallback daiVideoPlayerCallback;
    private boolean valnoraEnabled = false;
    private n.c.a.a.j.b valnoraPlugin;
    private long initializeTime;
    private long overallPlaybackTime;
    private long lastOnPlayerPlay;
    private AnalyticsPlayerCallback analyticsPlayerCallback;

    public interface DaiVideoPlayerCallback {

        void onDaiUserTextReceived(String message);

        void onDaiSeek(int windowIndex, long positionMs);
    }

    public interface AnalyticsPlayerCallback {

        void onLoadTimeReport(long milliseconds);

        void onBitrateData(long bitrate);
    }

    public SmartPlayer(Context context, SmartExoPlayerListener.PlayerListener playerListener) {
        this(context, playerListener, null, null, false);
    }

    public SmartPlayer(Context context, SmartExoPlayerListener.PlayerListener playerListener, HttpOverride httpOverrideProvider) {
        this(context, playerListener, HttpOverrideDataSourceFactory.getFactoryProvider(httpOverrideProvider), null, false);
    }

    public SmartPlayer(Context context, SmartExoPlayerListener.PlayerListener playerListener, n.c.a.a.j.a analyticsConfig) {
        this(context, playerListener, null, analyticsConfig, false);
    }

    public SmartPlayer(Context context, SmartExoPlayerListener.PlayerListener playerListener, HttpOverride httpOverrideProvider, n.c.a.a.j.a analyticsConfig) {
        this(context, playerListener, HttpOverrideDataSourceFactory.getFactoryProvider(httpOverrideProvider), analyticsConfig, false);
    }

    public SmartPlayer(Context context, SmartExoPlayerListener.PlayerListener playerListener, HttpDataSourceFactoryProvider httpDataSourceFactoryProvider, n.c.a.a.j.a analyticsConfig, boolean allowCrossProtocolRedirects) {
        this.context = context;
        this.playerListener = playerListener;
        this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;

        // Report the bandwidth meter's bitrate estimate to the analytics callback on every sample.
        BANDWIDTH_METER = new r_2.b(context).a();
        // Each sample triggers a read of the meter's current overall estimate, not the raw sample.
        // The callback is looked up at call time, so it can be set after construction.
        BANDWIDTH_METER.g(new Handler(), (elapsedMs, bytesTransferred, bitrateSample) -> {
            long bitrate = BANDWIDTH_METER.e();

            if(analyticsPlayerCallback != null)
                analyticsPlayerCallback.onBitrateData(bitrate);
        });

        // The library builds a user-agent string from the app name and the "smartexoplayer" label.
        userAgent = n.b.a.b.e2.i0.c0(context, "smartexoplayer");
        mediaDataSourceFactory = buildDataSourceFactory(true, allowCrossProtocolRedirects);
        mainHandler = new Handler();
        n.b.a.b.d2.b.d trackSelectionFactory = new n.b.a.b.d2.b.d();
        trackSelector = new SmartTrackSelector(trackSelectionFactory);
        eventLogger = new EventLogger(trackSelector);

        if(analyticsConfig != null) {
            valnoraEnabled = true;
            valnoraPlugin = new n.c.a.a.j.b(analyticsConfig);
        }
    }

    public void setDaiVideoPlayerCallback(DaiVideoPlayerCallback daiVideoPlayerCallback) {
        this.daiVideoPlayerCallback = daiVideoPlayerCallback;
    }

    public DaiVideoPlayerCallback getDaiVideoPlayerCallback() {
        return daiVideoPlayerCallback;
    }

    public void setAnalyticsPlayerCallback(AnalyticsPlayerCallback analyticsPlayerCallback) {
        this.analyticsPlayerCallback = analyticsPlayerCallback;
    }

    public void addSmartAdListener(SmartAdListener smartAdListener) {
        smartAdListeners.add(smartAdListener);
    }
    public void removeSmartAdListener(SmartAdListener smartAdListener) { smartAdListeners.remove(smartAdListener); }
    public void clearSmartAdListeners() {
        smartAdListeners.clear();
    }
    public List<SmartAdListener> getSmartAdListeners() { return smartAdListeners; }
    public void setAudioAttributes(m_2 audioAttributes, boolean handleAudioFocus) {
        this.audioAttributes = audioAttributes;
        if (player != null) {
            player.B0(audioAttributes, handleAudioFocus);
        }
    }

    public void initializePlayer(PlayerConfigurationModel playerConfigurationModel, PlayerSourceModel playerSourceModel, SmartExoPlayerView view) {
        this.view = view;
        x drmSessionManager = null;
        if (player == null) {

            if (playerConfigurationModel.getDrm() != null) {
                try {
                    drmSessionManager = buildDrmSessionManager(playerConfigurationModel.getDrm());
                } catch (i0 e) {
                    // On API 18 and above the failure reason is read but not used. Either way the
                    // error message goes to the listener, and no player is created.
                    if (n.b.a.b.e2.i0.a_4 >= 18) {
                        int reason = e.b;
                    }
                    // Return without initializing a player instance.
                    playerListener.onPlayerError(e.getMessage());
                    // player stays null, so every later public call on this object is a no-op
                    // until initialization succeeds.
                    return;
                }
            }

            trackPreferences = playerConfigurationModel.getTrackPreferences();
            if (trackPreferences == null) {
                // Defaults
                trackPreferences = new TrackPreferences();
            }
            trackSelector.setPreferences(trackPreferences);
            trackSelector.setTrackTranslator(playerConfigurationModel.getTrackTranslator());

            trackSelectionDialog = new TrackSelector(context);
            trackSelectionDialog.setTrackPreferences(trackPreferences);
            view.setTrackSelector(trackSelectionDialog);

            h0 renderersFactory = new h0(context);
            // Extension renderer mode 0: only the built-in renderers are used.
            renderersFactory.i(0);

            m1.b playerBuilder =  new m1.b(
                    context,
                    renderersFactory,
                    trackSelector,
                    null,
                    new f0(),
                    BANDWIDTH_METER,
                    new a(e.a)
            );

            // The track selector is applied again on the builder after being passed to its
            // constructor.
            playerBuilder.v(trackSelector);

            player = playerBuilder.u();

            long seekTolerance = playerConfigurationModel.getSeekTolerance();

            // The same tolerance before and after the target lets seeks snap to nearby sync points
            // within that window.
            l1 seekParameters = new l1(seekTolerance, seekTolerance);

            player.D0(seekParameters);
            // This object and the event logger are each registered on several listener channels of
            // the new player, so every re-created player needs these calls again.
            player.l(this);
            player.l(eventLogger);
            player.g0(eventLogger);
            player.j0(eventLogger);
            player.h0(this);
            view.setPlayer(player, trackSelector);

            if (shouldRestorePosition) {
                // This constant is Long.MIN_VALUE + 1, the "time unset" marker. With no stored
                // position, only the window is restored, and playback starts at that window's
                // default position.
                if (playerPosition == -9223372036854775807L) {
                    player.s(playerWindow);
                } else {
                    player.e(
                            playerWindow,
                            playerPosition);
                }
            }

            // A stored audio attribute set is reapplied to each new player, always with audio
            // focus handling on.
            if (audioAttributes != null) {
                player.B0(audioAttributes, true);
            }

            // The play state saved by releasePlayer or pause carries over into the new player.
            player.r(shouldAutoPlay);
            playerNeedsSource = true;
        }

        // playerNeedsSource stays true after onPlayerError. Calling initializePlayer again on an
        // existing player then reloads the source without rebuilding the player, but
        // drmSessionManager is null on that path.
        if (playerNeedsSource) {
            playSource(playerSourceModel, drmSessionManager);
        }

        if (valnoraEnabled) {
            initValnoraPlugin(player);
        }
    }


    private x buildDrmSessionManager(DrmConfiguration drmConfiguration) throws i0 {
        if (n.b.a.b.e2.i0.a_4 < 18 || drmConfiguration == null || drmConfiguration.getDrmSchemeUuid() == null) {
            return null;
        }

        SmartMediaDrmCallback drmCallback = new SmartHttpMediaDrmCallback(
                drmConfiguration.getDrmLicenseUrl(),
                true,
                buildHttpDataSourceFactory(false, allowCrossProtocolRedirects));

        if (drmConfiguration.getMediaDrmCallback() != null) {
            drmCallback = drmConfiguration.getMediaDrmCallback();
        }

        if (drmConfiguration.getKeyRequestProperties() != null) {
            for (Map.Entry<String, String> entry : drmConfiguration.getKeyRequestProperties().entrySet()) {
                drmCallback.setKeyRequestProperty(entry.getKey(), entry.getValue());
            }
        }

        return new n.b.a.b.v1.r_2(
                drmConfiguration.getDrmSchemeUuid(),
                d0.y(drmConfiguration.getDrmSchemeUuid()),
                drmCallback,
                null);
    }

    public boolean isCurrentWindowDynamic() {
        if (player == null) {
            return false;
        }

        return player.n();
    }

    public boolean isAdPlaying() {
        if (player == null) {
            return false;
        }

        return player.b();
    }

    public void changeAudioTrack(TrackInfo trackInfo) {
        // update track preferences
        trackPreferences.setAudio(TrackPreference.forTrackInfo(trackInfo));
    }

    public void changeSubtitleTrack(TrackInfo trackInfo) {
        // update track preferences
        TrackPreference trackPreference;
        String trackLang = trackInfo.getLanguage();
        // The language "off" is the sentinel for turning subtitles off. A null language throws
        // here.
        if (trackLang.equals("off")) {
            trackPreference = TrackPreference.DISABLED;
        } else {
            trackPreference = TrackPreference.forTrackInfo(trackInfo);
        }

        trackPreferences.setSubtitles(trackPreference);
    }

    public boolean isPlaying() {
        if (player == null) {
            return false;
        }

        return (player.f());
    }

    public m1 getPlayer() {
        return player;
    }
    public AnalyticsPlayerCallback getAnalyticsPlayerCallback() {
        return analyticsPlayerCallback;
    }
    public long getCurrentPosition() {
        // With no player, this returns the last value stored by seekTo or stop, or by
        // releasePlayer for a restorable window.
        if (player == null) {
            return playerPosition;
        }

        return player.getCurrentPosition();
    }

    public long getCurrentPositionPeriod() {
        if (player == null) {
            return -1L;
        }

        long contentPosition = player.getCurrentPosition();
        o1 timeline = player.w();
        if (timeline.q()) {
            return contentPosition;
        }

        o1.b period = timeline.f(player.i(),
                new o1.b());
        // Subtracting the period's offset within its window gives a position relative to the
        // period. An empty timeline returns the window position unchanged.
        return contentPosition - period.k();
    }

    public long getDuration() {
        if (player == null) {
            return 0;
        }

        return player.getDuration();
    }

    public long getLastPlaybackTime() {
        // The result is in whole seconds, while getOverallPlaybackTime returns milliseconds.
        if (lastOnPlayerPlay == 0) {
            return 0;
        }

        return TimeUnit.MILLISECONDS.toSeconds(new Date().getTime() - lastOnPlayerPlay);
    }

    public long getOverallPlaybackTime() {
        long extraTime = 0;
        // An open play interval is included up to now without being closed.
        if (lastOnPlayerPlay > 0) {
            extraTime = new Date().getTime() - lastOnPlayerPlay;
        }
        return overallPlaybackTime + extraTime;
    }

    private void initValnoraPlugin(m1 player) {
        // A previous adapter is stopped before a new one is bound to the current player, so
        // repeated initialization does not leave two adapters attached.
        if (valnoraAdapter != null) {
            valnoraAdapter.u();
        }
        valnoraAdapter = new n.c.a.a.h.b(player);
        valnoraAdapter.s();
        valnoraAdapter.h0(BANDWIDTH_METER);
        valnoraPlugin.Q1(valnoraAdapter);
    }

    private void playSource(PlayerSourceModel playerSourceModel, x drmSessionManager) {
        List<c0> subtitleMediaSources = new ArrayList<>();
        c0 videoSource = buildMediaSource(
                playerSourceModel.getUri(),
                playerSourceModel.getExtensionOverride(),
                drmSessionManager);

        subtitleMediaSources.add(videoSource);

        for (SubtitlesModel subtitlesModel : playerSourceModel.getSubtitles()) {
            // The duration is in milliseconds, so multiplying by 1000 gives microseconds. While
            // the source is still unprepared, the value comes from whatever getDuration reports at
            // that moment.
            long duration = (player.getDuration() * 1000L);

            n0 textFormat = n0.c(
                    subtitlesModel.getName(),
                    subtitlesModel.getMimeType(),
                    -1,
                    subtitlesModel.getLanguage());

            c0 source = new t0.b(mediaDataSourceFactory)
                    .a(subtitlesModel.getUri(),
                            textFormat,
                            duration);

            subtitleMediaSources.add(source);
        }

        c0 mediaSource = null;

        // With no subtitles the video source is used on its own. Otherwise every source is merged,
        // with the video always at index 0.
        if (subtitleMediaSources.size() == 1) {
            mediaSource = subtitleMediaSources.get(0);
        } else {
            c0[] mediaSourceArray = new c0[subtitleMediaSources.size()];
            mediaSourceArray = subtitleMediaSources.toArray(mediaSourceArray);
            mediaSource = new n.b.a.b.b2.i0(mediaSourceArray);
        }

        // The ad wrapper goes outermost, so ads apply to the merged video-plus-subtitles source.
        if (!TextUtils.isEmpty(playerSourceModel.getAdUrl())) {
            mediaSource = getAdMediaSource(mediaSource, playerSourceModel.getAdUrl());
        }

        initializeTime = new Date().getTime();
        // Passed as the reset-position flag. When a position is being restored, the seek already
        // applied in initializePlayer must survive preparing the new source, so no reset is
        // requested.
        boolean haveStartPosition = !shouldRestorePosition;
        player.u0(mediaSource, haveStartPosition, false);
        playerNeedsSource = false;
    }

    private c0 buildMediaSource(
            Uri uri,
            String overrideExtension,
            x drmSessionManager) {

        // An extension override gets a leading dot so it parses like a path segment. For example,
        // "mpd" is checked as ".mpd". The cases below are the library content types: 0 DASH, 1
        // SmoothStreaming, 2 HLS, 3 other progressive media.
        int type = n.b.a.b.e2.i0.e0(!TextUtils.isEmpty(overrideExtension) ? "." + overrideExtension
                : uri.getLastPathSegment());

        switch (type) {
            case 1:
                com.google.android.exoplayer2.source.smoothstreaming.b.a chunkSourceFactory =
                        new com.google.android.exoplayer2.source.smoothstreaming.b.a(mediaDataSourceFactory);
                // The manifest factory is built without the bandwidth meter, so manifest downloads
                // don't skew the bitrate estimate. Chunks use mediaDataSourceFactory, which
                // includes the meter.
                com.google.android.exoplayer2.upstream.m_2.a manifestDataSourceFactory =
                        buildDataSourceFactory(false, allowCrossProtocolRedirects);

                SsMediaSource.Factory ssMediaSourceFactory =
                        new SsMediaSource.Factory(chunkSourceFactory, manifestDataSourceFactory);
                ssMediaSourceFactory.f(drmSessionManager);
                return ssMediaSourceFactory.d(uri, mainHandler, eventLogger);
            case 0:
                i.a chunkSourceFactory2 = new i.a(mediaDataSourceFactory);
                manifestDataSourceFactory =
                        buildDataSourceFactory(false, allowCrossProtocolRedirects);

                com.google.android.exoplayer2.source.dash.DashMediaSource.Factory dashMediaSourceFactory =
                        new com.google.android.exoplayer2.source.dash.DashMediaSource.Factory(chunkSourceFactory2, manifestDataSourceFactory);
                dashMediaSourceFactory.f(drmSessionManager);
                return dashMediaSourceFactory.d(uri, mainHandler, eventLogger);
            case 2:
                HlsMediaSource.Factory hlsMediaSourceFactory = new com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory(mediaDataSourceFactory);
                hlsMediaSourceFactory.f(drmSessionManager);
                return hlsMediaSourceFactory.d(uri, mainHandler, eventLogger);
            case 3:
                return new n.b.a.b.b2.t_2.b(mediaDataSourceFactory)
                        .d(uri, mainHandler, eventLogger);
            // Any other type code reaches here and throws. The exception is not caught in
            // playSource or initializePlayer.
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    private c0 getAdMediaSource(c0 source, String adTagUrl) {
        imaAdsLoader = new b(context, Uri.parse(adTagUrl));
        adListener = new AdListenerImpl(this, view);

        // Listeners are removed through the new loader, but adListener has already been replaced.
        // The previous loader and listener pair is never unregistered here.
        removeAdListeners();

        imaAdsLoader.J().addAdsLoadedListener(adListener);
        imaAdsLoader.J().addAdErrorListener(adListener);

        c0 adsMediaSource = new j(
                source,
                mediaDataSourceFactory,
                imaAdsLoader,
                new h.a() {
                    @Override
                    public ViewGroup getAdViewGroup() {
                        return view.getAdOverlay();
                    }

                    @Override
                    public View[] getAdOverlayViews() {
                        // No extra overlay views are registered with the ad loader.
                        return new View[0];
                    }

                    @Override
                    public List<h.c> getAdOverlayInfos() {
                        return g.a(this);
                    }
                });

        return adsMediaSource;
    }

    private void removeAdListeners() {
        if (imaAdsLoader != null) {
            imaAdsLoader.J().removeAdsLoadedListener(adListener);
            imaAdsLoader.J().removeAdErrorListener(adListener);
        }
    }

    /**
     * Returns a new DataSource factory.
     *
     * @param useBandwidthMeter Whether to set {@link #BANDWIDTH_METER} as a listener to the new
     *     DataSource factory.
     * @return A new DataSource factory.
     */
    private com.google.android.exoplayer2.upstream.m_2.a buildDataSourceFactory(boolean useBandwidthMeter, boolean allowCrossProtocolRedirects) {
        return new t_2(
                context, useBandwidthMeter ? BANDWIDTH_METER : null,
                buildHttpDataSourceFactory(useBandwidthMeter, allowCrossProtocolRedirects));
    }

    /** Returns a new HttpDataSource factory. */
    private z.c buildHttpDataSourceFactory(boolean useBandwidthMeter, boolean allowCrossProtocolRedirects) {

        // The HTTP layer shares the same meter as the caching factory, so it is passed only when
        // the meter is wanted.
        r_2 bandwidthMeter = useBandwidthMeter ? BANDWIDTH_METER : null;

        if (httpDataSourceFactoryProvider == null) {
            // Without an override provider, a plain HTTP factory is built with 8000 ms connect and
            // read timeouts.
            return new v(userAgent, bandwidthMeter, 8000,
                    8000,
                    allowCrossProtocolRedirects);
        }

        // An override provider receives no timeout or redirect settings.
        return httpDataSourceFactoryProvider
                .getHttpDataSourceFactory(userAgent, bandwidthMeter);
    }

    public void pause() {
        if (player == null) {
            return;
        }

        // Clearing auto-play keeps a later re-initialization paused.
        shouldAutoPlay = false;
        player.r(false);
    }


    public void releasePlayer() {
        if (player == null) {
            return;
        }

        // The surface view is re-created before the player is released, so the next player gets a
        // fresh surface.
        view.recreateSurfaceView(context);
        shouldAutoPlay = player.f();
        shouldRestorePosition = false;
        o1 timeline = player.w();
        if (timeline != null) {
            try {
                int windowIndex = player.p();
                playerWindow = windowIndex;
                o1.c window = new o1.c();
                // Only a window whose flag i is false gets a restore. Its position is stored as 0,
                // so a re-created player starts that window from its beginning rather than from
                // where it stopped.
                if (!timeline.m(windowIndex, window).i) {
                    shouldRestorePosition = true;
                    playerPosition = 0L;
                }
            } catch (Exception ignored) {
                // The position is simply not restored.
            }
        }

        removeAdListeners();

        if (valnoraAdapter != null) {
            valnoraAdapter.u();
        }

        player.v0();
        player = null;
        trackSelectionDialog = null;

        // reset timers
        initializeTime = 0;
        overallPlaybackTime = 0;
        lastOnPlayerPlay = 0;
    }


    @Override
    public void onTracksChanged(v0 trackGroups, n.b.a.b.d2.i trackSelections) {

        n.b.a.b.d2.f.a mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            // A renderer-type support value of 1 for video (2) or audio (1) is reported as an
            // error. Playback is not stopped here.
            if (mappedTrackInfo.i(2) == 1) {
                debugTracksBroken(mappedTrackInfo);
                playerListener.onPlayerError(context.getString(n.d.a.g.error_unsupported_video));
            }
            // Both checks can fire for the same change, giving two error callbacks.
            if (mappedTrackInfo.i(1) == 1) {
                debugTracksBroken(mappedTrackInfo);
                playerListener.onPlayerError(context.getString(n.d.a.g.error_unsupported_audio));
            }
        }
    }

    private void debugTracksBroken(n.b.a.b.d2.f.a mappedTrackInfo) {
        Log.e("SmartPlayer", "debugTracksBroken");

        for (int i = 0; i < mappedTrackInfo.c(); i++){
            // The returned value is discarded; only the nested per-track support logging has an
            // effect.
            mappedTrackInfo.e(i);

            for (int x = 0; x < mappedTrackInfo.g(i).b; x++) {
                for (int z = 0; z < mappedTrackInfo.g(i).a(x).b; z++) {
                    Log.e("SmartPlayer", "getTrackSupport i="+i+" x="+x+" z=" + z + " trackSupport="+mappedTrackInfo.h(i, x, z) );
                }
            }
        }
    }

    // Player event listener implementation

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playerListener != null) {
            // ended
            if (playbackState == 4) {
                internalOnPlayStop();
                playerListener.onPlayerEnded();
            }

            // ready
            if (playbackState == 3) {

                long currentPosition = getCurrentPosition();
                if (playWhenReady) {
                    // Positions of 0 and 1 ms count as a fresh start, so onPlayerResume is skipped
                    // for them.
                    if (currentPosition > 1) {
                        playerListener.onPlayerResume(currentPosition);
                    }
                    playerListener.onPlayerPlay();
                    view.updateProgress();

                    // Load time is reported once per source. It runs from playSource to the first
                    // ready-and-playing event, and is then cleared to 0.
                    if (initializeTime > 0) {
                        long loadTime = new Date().getTime() - initializeTime;
                        initializeTime = 0;
                        if (analyticsPlayerCallback != null) {
                            analyticsPlayerCallback.onLoadTimeReport(loadTime);
                        }
                    }
                } else {
                    playerListener.onPlayerPause(currentPosition);
                    view.removeTimeUpdateCallback();
                }

                lastOnPlayerPlay = new Date().getTime();
            }

            // buffering
            if (playbackState == 2) {
                internalOnPlayStop();
            }
        }
    }

    /**
     * Adds the open interval to the total and closes it. A zero timestamp means no interval is
     * open, so repeated calls add nothing.
     */
    private void internalOnPlayStop() {
        if (lastOnPlayerPlay > 0) {
            long playTime = new Date().getTime() - lastOnPlayerPlay;
            overallPlaybackTime += playTime;
            lastOnPlayerPlay = 0;
        }
    }

    @Override
    public void onMetadata(n.b.a.b.z1.a metadata) {
        for (int i = 0; i < metadata.d(); i++) {
            n.b.a.b.z1.a.b entry = metadata.c(i);
            if (entry instanceof n.b.a.b.z1.m.m_2) {
                n.b.a.b.z1.m.m_2 textFrame = (n.b.a.b.z1.m.m_2) entry;
                // Only ID3 user-defined text frames ("TXXX") are passed to the DAI callback, and
                // only their value.
                if ("TXXX".equals(textFrame.b_3)) {
                    if (daiVideoPlayerCallback != null) {
                        daiVideoPlayerCallback.onDaiUserTextReceived(textFrame.d);
                    }
                }
            }
        }
    }

    @Override
    public void onPlayerError(n.b.a.b.i0 e) {
        String errorString = null;
        // renderer error
        if (e.b == 1) {
            Exception cause = e.h();
            if (cause instanceof p_2.a) {
                p_2.a decoderInitializationException =
                        (p_2.a) cause;
                if (decoderInitializationException.d == null) {
                    if (decoderInitializationException.getCause() instanceof n.b.a.b.y1.r_2.c) {
                        errorString = context.getString(n.d.a.g.error_querying_decoders);
                    } else if (decoderInitializationException.c) {
                        errorString = context.getString(n.d.a.g.error_no_secure_decoder,
                                decoderInitializationException.b);
                    } else {
                        errorString = context.getString(n.d.a.g.error_no_decoder,
                                decoderInitializationException.b);
                    }
                } else {
                    errorString = context.getString(n.d.a.g.error_instantiating_decoder,
                            decoderInitializationException.d.a);
                }
            }
        }
        if (errorString == null) {
            errorString = buildErrorMessage(e);
        }

        // The next initializePlayer call reattaches a source to the existing player.
        playerNeedsSource = true;
        playerListener.onPlayerError(errorString);
    }

    /**
     * Walks the cause chain and returns the first non-null message. It stops on a self-referencing
     * cause and returns null if no message exists.
     */
    private String buildErrorMessage(Throwable e) {
        Throwable iteratingError = e;
        while (iteratingError != null) {
            String message = iteratingError.getMessage();
            if (message != null) {
                return message;
            }
            Throwable cause = iteratingError.getCause();
            if (cause == null || cause == iteratingError) {
                break;
            }
            iteratingError = cause;
        }
        return null;
    }

    @Override
    public void onSeekProcessed() {

    }

    public void start() {
        if (player == null) {
            return;
        }

        player.r(true);
    }

    public void stop() {
        // Any remembered position is cleared even when no player exists.
        playerPosition = 0;
        if (player == null) {
            return;
        }

        player.A();
    }

    public void seekToWindowIndex(long positionMs) {
        if (player == null) {
            return;
        }

        seekToWindowIndex(player.p(), positionMs);
    }

    public void seekToWindowIndex(int index, long positionMs) {
        if (player == null) {
            return;
        }

        player.e(index, positionMs);
    }

    public void seekTo(long positionMs) {
        // Stored first so the position is still known when no player exists.
        playerPosition = positionMs;
        if (player == null) {
            return;
        }

        player.c(positionMs);
    }

    @Override
    public void onExperimentalOffloadSchedulingEnabledChanged(boolean offloadSchedulingEnabled) {
        c1.a(this, offloadSchedulingEnabled);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        c1.b(this, isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        c1.c(this, isPlaying);
    }

    @Override
    public void onMediaItemTransition(r0 mediaItem, int reason) {
        c1.e(this, mediaItem, reason);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        c1.f(this, playWhenReady, reason);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        c1.h(this, playbackState);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        c1.i(this, reason);
    }

    @Override
    public void onTimelineChanged(o1 timeline, int reason) {
        c1.n(this, timeline, reason);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onTimelineChanged(o1 timeline, Object manifest, int reason) {

    }

    public void onRepeatModeChanged(int repeatMode) {

    }

    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(a1 playbackParameters) {

    }
}
