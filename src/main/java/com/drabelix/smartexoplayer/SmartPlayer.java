/*
 * Plays a URI in a SmartExoPlayerView by building an ExoPlayer once and preparing it with a source
 * put together from a PlayerSourceModel. initializePlayer creates and configures the player when
 * none exists, then calls playSource while a source is pending. playSource picks a MediaSource
 * type from the URI or extension override, merges side-loaded subtitles and can wrap the result
 * for IMA ads before preparing. Player callbacks return here and are turned into PlayerListener
 * calls, DAI text callbacks and wall-clock load and playing-time counts. releasePlayer saves the
 * play state and window for the next initializePlayer, then frees the player, while the bandwidth
 * meter, track selector and event logger stay and are reused.
 */
package com.drabelix.smartexoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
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

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.ui.AdOverlayInfo;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.metadata.MetadataOutput;

import app.video.analytics.sdk.AnalyticsOptions;
import app.video.analytics.sdk.ExoPlayerAnalyticsAdapter;
import app.video.analytics.sdk.AnalyticsSessionPlugin;

/**
 * Facade that owns one player instance at a time plus its track selector, bandwidth meter and ad
 * loader. It receives player events (Player.EventListener) and metadata (MetadataOutput) directly, and keeps wall-clock
 * counters for load time and playback time.
 */
public class SmartPlayer implements
        Player.EventListener,
        MetadataOutput {
    /**
     * Shared by the media data source factory, the player builder and the analytics adapter, so
     * their downloads feed one bitrate estimate; manifest and license requests are built without
     * it.
     */
    private DefaultBandwidthMeter BANDWIDTH_METER;
    private String userAgent;
    /**
     * Built once in the constructor with the bandwidth meter attached, and reused for segments,
     * progressive files, subtitle files and ad media.
     */
    private com.google.android.exoplayer2.upstream.DataSource.Factory mediaDataSourceFactory;
    private Handler mainHandler;
    private com.google.android.exoplayer2.SimpleExoPlayer player;
    private com.drabelix.smartexoplayer.utils.SmartTrackSelector trackSelector;
    private TrackSelector trackSelectionDialog;
    private EventLogger eventLogger;
    private boolean shouldAutoPlay;
    /**
     * Set by releasePlayer only when the stopped window was not dynamic; initializePlayer then
     * seeks the new player to playerWindow and playerPosition, and playSource passes its inverse
     * to prepare as the reset-position flag.
     */
    private boolean shouldRestorePosition;
    private int playerWindow;
    /**
     * Also the value getCurrentPosition returns while no player exists; seekTo writes it and stop
     * sets it to 0.
     */
    private long playerPosition;
    private com.drabelix.smartexoplayer.ui.SmartExoPlayerView view;
    /**
     * Becomes true when a player is created or a playback error arrives, and false once playSource
     * has prepared a source; initializePlayer prepares only while it is true.
     */
    private boolean playerNeedsSource;
    private Context context;
    private boolean allowCrossProtocolRedirects;
    private HttpDataSourceFactoryProvider httpDataSourceFactoryProvider;
    private TrackPreferences trackPreferences;
    private SmartExoPlayerListener.PlayerListener playerListener;
    private AdListenerImpl adListener;
    private ExoPlayerAnalyticsAdapter valnoraAdapter;
    private ImaAdsLoader imaAdsLoader;
    private List<SmartAdListener> smartAdListeners = new ArrayList<>();
    private AudioAttributes audioAttributes;
    private DaiVideoPlayerCallback daiVideoPlayerCallback;
    private boolean valnoraEnabled = false;
    private AnalyticsSessionPlugin valnoraPlugin;
    /**
     * Wall-clock ms at the last prepare; cleared once the load time is reported, so each prepare
     * yields at most one report.
     */
    private long initializeTime;
    /**
     * Sum in ms of closed playing intervals since the last release.
     */
    private long overallPlaybackTime;
    /**
     * Wall-clock start in ms of the open playing interval, or 0 when none is open; every counter
     * method treats 0 as no interval.
     */
    private long lastOnPlayerPlay;
    private AnalyticsPlayerCallback analyticsPlayerCallback;

    /**
     * onDaiUserTextReceived is fed by onMetadata with the value of each ID3 TXXX text frame.
     */
    public interface DaiVideoPlayerCallback {

        void onDaiUserTextReceived(String message);

        void onDaiSeek(int windowIndex, long positionMs);
    }

    /**
     * onLoadTimeReport gets the ms from prepare to the first ready state with play-when-ready set;
     * onBitrateData gets the bandwidth meter's estimate, in bits per second, after each bandwidth
     * sample.
     */
    public interface AnalyticsPlayerCallback {

        void onLoadTimeReport(long milliseconds);

        void onBitrateData(long bitrate);
    }

    /**
     * Uses the default HTTP stack, no analytics and cross-protocol redirects off.
     */
    public SmartPlayer(Context context, SmartExoPlayerListener.PlayerListener playerListener) {
        this(context, playerListener, null, null, false);
    }

    /**
     * The HttpOverride becomes a factory provider, so each HTTP data source built later comes from
     * it instead of DefaultHttpDataSourceFactory.
     */
    public SmartPlayer(Context context, SmartExoPlayerListener.PlayerListener playerListener, HttpOverride httpOverrideProvider) {
        this(context, playerListener, HttpOverrideDataSourceFactory.getFactoryProvider(httpOverrideProvider), null, false);
    }

    public SmartPlayer(Context context, SmartExoPlayerListener.PlayerListener playerListener, AnalyticsOptions analyticsConfig) {
        this(context, playerListener, null, analyticsConfig, false);
    }

    public SmartPlayer(Context context, SmartExoPlayerListener.PlayerListener playerListener, HttpOverride httpOverrideProvider, AnalyticsOptions analyticsConfig) {
        this(context, playerListener, HttpOverrideDataSourceFactory.getFactoryProvider(httpOverrideProvider), analyticsConfig, false);
    }

    /**
     * The order matters: the bandwidth meter and userAgent must both exist before
     * buildDataSourceFactory runs, because the HTTP factory reads both.
     */
    public SmartPlayer(Context context, SmartExoPlayerListener.PlayerListener playerListener, HttpDataSourceFactoryProvider httpDataSourceFactoryProvider, AnalyticsOptions analyticsConfig, boolean allowCrossProtocolRedirects) {
        this.context = context;
        this.playerListener = playerListener;
        this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;

        // Report the bandwidth meter's bitrate estimate to the analytics callback on every sample.
        BANDWIDTH_METER = new DefaultBandwidthMeter.Builder(context).build();
        // The Handler binds to the Looper of the constructing thread, so construction needs a
        // Looper thread. The lambda reads analyticsPlayerCallback at each sample, so a callback
        // set later still receives data.
        BANDWIDTH_METER.addEventListener(new Handler(), (elapsedMs, bytesTransferred, bitrateSample) -> {
            long bitrate = BANDWIDTH_METER.getBitrateEstimate();

            if(analyticsPlayerCallback != null)
                analyticsPlayerCallback.onBitrateData(bitrate);
        });

        userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(context, "smartexoplayer");
        mediaDataSourceFactory = buildDataSourceFactory(true, allowCrossProtocolRedirects);
        mainHandler = new Handler();
        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
        // The track selector and event logger are made once and handed to every player that
        // initializePlayer builds.
        trackSelector = new SmartTrackSelector(trackSelectionFactory);
        eventLogger = new EventLogger(trackSelector);

        // A non-null config enables analytics for the whole life of this object; the adapter is
        // attached to a player only in initializePlayer.
        if(analyticsConfig != null) {
            valnoraEnabled = true;
            valnoraPlugin = new AnalyticsSessionPlugin(analyticsConfig);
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

    /**
     * The list is kept as given, duplicates included, and getSmartAdListeners returns this same
     * list rather than a copy.
     */
    public void addSmartAdListener(SmartAdListener smartAdListener) {
        smartAdListeners.add(smartAdListener);
    }
    public void removeSmartAdListener(SmartAdListener smartAdListener) { smartAdListeners.remove(smartAdListener); }
    public void clearSmartAdListeners() {
        smartAdListeners.clear();
    }
    public List<SmartAdListener> getSmartAdListeners() { return smartAdListeners; }
    /**
     * Kept so a player created later gets them too; such a player always has audio-focus handling
     * turned on, whatever flag was passed here.
     */
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        this.audioAttributes = audioAttributes;
        if (player != null) {
            player.setAudioAttributes(audioAttributes, handleAudioFocus);
        }
    }

    /**
     * On a call where a player already exists, only the source step and the analytics binding run,
     * so the configuration model is ignored then.
     */
    public void initializePlayer(PlayerConfigurationModel playerConfigurationModel, PlayerSourceModel playerSourceModel, SmartExoPlayerView view) {
        this.view = view;
        DrmSessionManager drmSessionManager = null;
        if (player == null) {

            // If the DRM scheme is unsupported the error goes to the listener and the method
            // returns before a player is built, so player stays null and the null-guarded methods
            // do nothing.
            if (playerConfigurationModel.getDrm() != null) {
                try {
                    drmSessionManager = buildDrmSessionManager(playerConfigurationModel.getDrm());
                } catch (UnsupportedDrmException e) {
                    if (com.google.android.exoplayer2.util.Util.SDK_INT >= 18) {
                        int reason = e.reason;
                    }
                    // Return without initializing a player instance.
                    playerListener.onPlayerError(e.getMessage());
                    return;
                }
            }

            // The same TrackPreferences object goes to both the track selector and the dialog, and
            // changeAudioTrack and changeSubtitleTrack later update it.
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

            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
            renderersFactory.setExtensionRendererMode(0);

            // Passing the shared bandwidth meter here means bitrate samples from playback reach
            // the listener set in the constructor.
            SimpleExoPlayer.Builder playerBuilder =  new SimpleExoPlayer.Builder(
                    context,
                    renderersFactory,
                    trackSelector,
                    null,
                    new DefaultLoadControl(),
                    BANDWIDTH_METER,
                    new AnalyticsCollector(Clock.DEFAULT)
            );

            playerBuilder.setTrackSelector(trackSelector);

            player = playerBuilder.build();

            // One tolerance is used before and after the target; in microseconds, for example 0
            // requests exact seeks, while 2000000 lets the player snap to a sync point up to 2 s
            // either side.
            long seekTolerance = playerConfigurationModel.getSeekTolerance();

            SeekParameters seekParameters = new SeekParameters(seekTolerance, seekTolerance);

            player.setSeekParameters(seekParameters);
            // Registering this object routes state changes, track changes and errors back here,
            // and the metadata output sends ID3 frames to onMetadata.
            player.addListener(this);
            player.addListener(eventLogger);
            player.addAnalyticsListener(eventLogger);
            player.addMetadataOutput(this);
            view.setPlayer(player, trackSelector);

            // A saved position equal to the library's unset-time value means the window's default
            // position is used instead of a fixed offset.
            if (shouldRestorePosition) {
                if (playerPosition == -9223372036854775807L) {
                    player.seekToDefaultPosition(playerWindow);
                } else {
                    player.seekTo(
                            playerWindow,
                            playerPosition);
                }
            }

            if (audioAttributes != null) {
                player.setAudioAttributes(audioAttributes, true);
            }

            // shouldAutoPlay is false until releasePlayer copies the old player's state into it,
            // so the first player starts paused unless start is called.
            player.setPlayWhenReady(shouldAutoPlay);
            playerNeedsSource = true;
        }

        // True right after creating a player, or when an error has flagged the source for
        // rebuilding.
        if (playerNeedsSource) {
            playSource(playerSourceModel, drmSessionManager);
        }

        // Runs on every call, so the analytics adapter is rebuilt and bound to whichever player is
        // current.
        if (valnoraEnabled) {
            initValnoraPlugin(player);
        }
    }


    /**
     * Returns null for API levels below 18, a missing configuration or a missing scheme UUID, and
     * the media sources then get a null DRM session manager.
     */
    private DrmSessionManager buildDrmSessionManager(DrmConfiguration drmConfiguration) throws UnsupportedDrmException {
        if (com.google.android.exoplayer2.util.Util.SDK_INT < 18 || drmConfiguration == null || drmConfiguration.getDrmSchemeUuid() == null) {
            return null;
        }

        // The license HTTP factory is built without the bandwidth meter, so license traffic does
        // not move the bitrate estimate.
        SmartMediaDrmCallback drmCallback = new SmartHttpMediaDrmCallback(
                drmConfiguration.getDrmLicenseUrl(),
                true,
                buildHttpDataSourceFactory(false, allowCrossProtocolRedirects));

        // A callback from the configuration replaces the default one entirely; the key request
        // properties below then go to whichever callback is kept.
        if (drmConfiguration.getMediaDrmCallback() != null) {
            drmCallback = drmConfiguration.getMediaDrmCallback();
        }

        if (drmConfiguration.getKeyRequestProperties() != null) {
            for (Map.Entry<String, String> entry : drmConfiguration.getKeyRequestProperties().entrySet()) {
                drmCallback.setKeyRequestProperty(entry.getKey(), entry.getValue());
            }
        }

        return new com.google.android.exoplayer2.drm.DefaultDrmSessionManager(
                drmConfiguration.getDrmSchemeUuid(),
                FrameworkMediaDrm.newInstance(drmConfiguration.getDrmSchemeUuid()),
                drmCallback,
                null);
    }

    public boolean isCurrentWindowDynamic() {
        if (player == null) {
            return false;
        }

        return player.isCurrentWindowDynamic();
    }

    public boolean isAdPlaying() {
        if (player == null) {
            return false;
        }

        return player.isPlayingAd();
    }

    /**
     * Only updates the shared preferences object, which stays null until initializePlayer has run
     * once.
     */
    public void changeAudioTrack(TrackInfo trackInfo) {
        // update track preferences
        trackPreferences.setAudio(TrackPreference.forTrackInfo(trackInfo));
    }

    /**
     * A track whose language is the literal "off" turns subtitles off instead of selecting that
     * track.
     */
    public void changeSubtitleTrack(TrackInfo trackInfo) {
        // update track preferences
        TrackPreference trackPreference;
        String trackLang = trackInfo.getLanguage();
        if (trackLang.equals("off")) {
            trackPreference = TrackPreference.DISABLED;
        } else {
            trackPreference = TrackPreference.forTrackInfo(trackInfo);
        }

        trackPreferences.setSubtitles(trackPreference);
    }

    /**
     * Reports play-when-ready, so it is true while buffering, before the player is ready and
     * during ads as well.
     */
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }

        return (player.getPlayWhenReady());
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }
    public AnalyticsPlayerCallback getAnalyticsPlayerCallback() {
        return analyticsPlayerCallback;
    }
    /**
     * Without a player the position stored by seekTo or stop is returned, so a seek made before
     * initialization can still be read back.
     */
    public long getCurrentPosition() {
        if (player == null) {
            return playerPosition;
        }

        return player.getCurrentPosition();
    }

    /**
     * Gives the position relative to the current period's start. For example, a window position of
     * 10000 ms in a period that starts 4000 ms into the window gives 6000; with an empty timeline
     * the window position is returned unchanged, and -1 means no player.
     */
    public long getCurrentPositionPeriod() {
        if (player == null) {
            return -1L;
        }

        long contentPosition = player.getCurrentPosition();
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            return contentPosition;
        }

        Timeline.Period period = timeline.getPeriod(player.getCurrentPeriodIndex(),
                new Timeline.Period());
        return contentPosition - period.getPositionInWindowMs();
    }

    public long getDuration() {
        if (player == null) {
            return 0;
        }

        return player.getDuration();
    }

    /**
     * Whole seconds since the open playing interval began, truncated: 2500 ms gives 2. It is 0
     * when no interval is open.
     */
    public long getLastPlaybackTime() {
        if (lastOnPlayerPlay == 0) {
            return 0;
        }

        return TimeUnit.MILLISECONDS.toSeconds(new Date().getTime() - lastOnPlayerPlay);
    }

    /**
     * Milliseconds, counting the open interval too: 30000 stored plus a 4000 ms open interval
     * gives 34000.
     */
    public long getOverallPlaybackTime() {
        long extraTime = 0;
        if (lastOnPlayerPlay > 0) {
            extraTime = new Date().getTime() - lastOnPlayerPlay;
        }
        return overallPlaybackTime + extraTime;
    }

    /**
     * Unregisters the previous adapter first, so repeated initializePlayer calls leave only one
     * adapter listening.
     */
    private void initValnoraPlugin(SimpleExoPlayer player) {
        if (valnoraAdapter != null) {
            valnoraAdapter.unregisterListeners();
        }
        valnoraAdapter = new ExoPlayerAnalyticsAdapter(player);
        valnoraAdapter.registerListeners();
        valnoraAdapter.setBandwidthMeter(BANDWIDTH_METER);
        valnoraPlugin.setAdapter(valnoraAdapter);
    }

    /**
     * Each call also stamps initializeTime, so the next ready state with play-when-ready set
     * measures load time from this prepare.
     */
    private void playSource(PlayerSourceModel playerSourceModel, DrmSessionManager drmSessionManager) {
        List<MediaSource> subtitleMediaSources = new ArrayList<>();
        MediaSource videoSource = buildMediaSource(
                playerSourceModel.getUri(),
                playerSourceModel.getExtensionOverride(),
                drmSessionManager);

        // The main source sits at index 0, and subtitle sources follow in model order.
        subtitleMediaSources.add(videoSource);

        for (SubtitlesModel subtitlesModel : playerSourceModel.getSubtitles()) {
            long duration = (player.getDuration() * 1000L);

            Format textFormat = Format.createTextSampleFormat(
                    subtitlesModel.getName(),
                    subtitlesModel.getMimeType(),
                    -1,
                    subtitlesModel.getLanguage());

            MediaSource source = new SingleSampleMediaSource.Factory(mediaDataSourceFactory)
                    .createMediaSource(subtitlesModel.getUri(),
                            textFormat,
                            duration);

            subtitleMediaSources.add(source);
        }

        MediaSource mediaSource = null;

        // With no subtitles the main source is used directly, without a MergingMediaSource around
        // it.
        if (subtitleMediaSources.size() == 1) {
            mediaSource = subtitleMediaSources.get(0);
        } else {
            MediaSource[] mediaSourceArray = new MediaSource[subtitleMediaSources.size()];
            mediaSourceArray = subtitleMediaSources.toArray(mediaSourceArray);
            mediaSource = new com.google.android.exoplayer2.source.MergingMediaSource(mediaSourceArray);
        }

        // The ad wrapper goes around the merged source, so subtitles stay attached to the content
        // between ad breaks.
        if (!TextUtils.isEmpty(playerSourceModel.getAdUrl())) {
            mediaSource = getAdMediaSource(mediaSource, playerSourceModel.getAdUrl());
        }

        initializeTime = new Date().getTime();
        // When a restore is pending, prepare is told not to reset the position, which keeps the
        // seek made in initializePlayer; otherwise playback starts from the default position.
        boolean haveStartPosition = !shouldRestorePosition;
        player.prepare(mediaSource, haveStartPosition, false);
        playerNeedsSource = false;
    }

    /**
     * For example, an override of "m3u8" becomes ".m3u8" and chooses HLS; without one the last
     * path segment of the URI, such as "master.mpd", decides.
     */
    private MediaSource buildMediaSource(
            Uri uri,
            String overrideExtension,
            DrmSessionManager drmSessionManager) {

        // An extension override gets a leading dot so it parses like a path segment. For example,
        // "mpd" is checked as ".mpd".
        int type = com.google.android.exoplayer2.util.Util.inferContentType(!TextUtils.isEmpty(overrideExtension) ? "." + overrideExtension
                : uri.getLastPathSegment());

        switch (type) {
            // Smooth Streaming and DASH load chunks through the metered factory but manifests
            // through an unmetered one, so only chunk downloads feed the bitrate estimate.
            case com.google.android.exoplayer2.C.TYPE_SS:
                com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource.Factory chunkSourceFactory =
                        new com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource.Factory(mediaDataSourceFactory);
                com.google.android.exoplayer2.upstream.DataSource.Factory manifestDataSourceFactory =
                        buildDataSourceFactory(false, allowCrossProtocolRedirects);

                SsMediaSource.Factory ssMediaSourceFactory =
                        new SsMediaSource.Factory(chunkSourceFactory, manifestDataSourceFactory);
                ssMediaSourceFactory.setDrmSessionManager(drmSessionManager);
                return ssMediaSourceFactory.createMediaSource(MediaItem.fromUri(uri));
            case com.google.android.exoplayer2.C.TYPE_DASH:
                DefaultDashChunkSource.Factory dashChunkSourceFactory = new DefaultDashChunkSource.Factory(mediaDataSourceFactory);
                manifestDataSourceFactory =
                        buildDataSourceFactory(false, allowCrossProtocolRedirects);

                com.google.android.exoplayer2.source.dash.DashMediaSource.Factory dashMediaSourceFactory =
                        new com.google.android.exoplayer2.source.dash.DashMediaSource.Factory(dashChunkSourceFactory, manifestDataSourceFactory);
                dashMediaSourceFactory.setDrmSessionManager(drmSessionManager);
                return dashMediaSourceFactory.createMediaSource(MediaItem.fromUri(uri));
            // HLS uses one factory for playlists and segments, so both pass through the bandwidth
            // meter.
            case com.google.android.exoplayer2.C.TYPE_HLS:
                HlsMediaSource.Factory hlsMediaSourceFactory = new com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory(mediaDataSourceFactory);
                hlsMediaSourceFactory.setDrmSessionManager(drmSessionManager);
                return hlsMediaSourceFactory.createMediaSource(MediaItem.fromUri(uri));
            case com.google.android.exoplayer2.C.TYPE_OTHER:
                return new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            // Any other inferred type throws, and the exception reaches the caller of
            // initializePlayer since nothing here catches it.
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * A new ImaAdsLoader and AdListenerImpl are created on every ad source, replacing the fields
     * that removeAdListeners and releasePlayer later use.
     */
    private MediaSource getAdMediaSource(MediaSource source, String adTagUrl) {
        imaAdsLoader = new ImaAdsLoader(context, Uri.parse(adTagUrl));
        adListener = new AdListenerImpl(this, view);

        removeAdListeners();

        imaAdsLoader.getAdsLoader().addAdsLoadedListener(adListener);
        imaAdsLoader.getAdsLoader().addAdErrorListener(adListener);

        // Ad media is loaded through the same metered data source factory as the content, and the
        // ad UI is placed in the view's ad overlay.
        MediaSource adsMediaSource = new AdsMediaSource(
                source,
                new DataSpec(Uri.parse(adTagUrl)), adTagUrl,
                new DefaultMediaSourceFactory(mediaDataSourceFactory),
                imaAdsLoader,
                new AdViewProvider() {
                    @Override
                    public ViewGroup getAdViewGroup() {
                        return view.getAdOverlay();
                    }

                    public View[] getAdOverlayViews() {
                        return new View[0];
                    }

                    @Override
                    public List<AdOverlayInfo> getAdOverlayInfos() {
                        return AdViewProvider.super.getAdOverlayInfos();
                    }
                });

        return adsMediaSource;
    }

    /**
     * Does nothing before any ad source has been built; otherwise it detaches the current listener
     * from the current loader.
     */
    private void removeAdListeners() {
        if (imaAdsLoader != null) {
            imaAdsLoader.getAdsLoader().removeAdsLoadedListener(adListener);
            imaAdsLoader.getAdsLoader().removeAdErrorListener(adListener);
        }
    }

    /**
     * Returns a new DataSource factory.
     *
     * @param useBandwidthMeter Whether to set {@link #BANDWIDTH_METER} as a listener to the new
     *     DataSource factory.
     * @return A new DataSource factory.
     */
    private com.google.android.exoplayer2.upstream.DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter, boolean allowCrossProtocolRedirects) {
        // DefaultDataSourceFactory serves file, asset and content URIs itself and passes http and
        // https URIs to the HTTP factory.
        return new DefaultDataSourceFactory(
                context, useBandwidthMeter ? BANDWIDTH_METER : null,
                buildHttpDataSourceFactory(useBandwidthMeter, allowCrossProtocolRedirects));
    }

    /** Returns a new HttpDataSource factory. */
    private HttpDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter, boolean allowCrossProtocolRedirects) {

        // With no provider, requests get 8000 ms connect and read timeouts and the redirect flag;
        // with a provider, it alone decides, and the redirect flag is not passed to it.
        DefaultBandwidthMeter bandwidthMeter = useBandwidthMeter ? BANDWIDTH_METER : null;

        if (httpDataSourceFactoryProvider == null) {
            return new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter, 8000,
                    8000,
                    allowCrossProtocolRedirects);
        }

        return httpDataSourceFactoryProvider
                .getHttpDataSourceFactory(userAgent, bandwidthMeter);
    }

    /**
     * Clears shouldAutoPlay as well as play-when-ready; does nothing without a player.
     */
    public void pause() {
        if (player == null) {
            return;
        }

        shouldAutoPlay = false;
        player.setPlayWhenReady(false);
    }


    /**
     * Order matters: the play state and window are read from the player before player.release, and
     * the ad and analytics listeners are detached before it.
     */
    public void releasePlayer() {
        if (player == null) {
            return;
        }

        view.recreateSurfaceView(context);
        // Carries the current play-when-ready into the next initializePlayer, so a player that was
        // playing resumes playing.
        shouldAutoPlay = player.getPlayWhenReady();
        shouldRestorePosition = false;
        Timeline timeline = player.getCurrentTimeline();
        if (timeline != null) {
            try {
                int windowIndex = player.getCurrentWindowIndex();
                playerWindow = windowIndex;
                Timeline.Window window = new Timeline.Window();
                // Only a window whose flag isDynamic is false gets a restore. Its position is stored as 0,
                // so a re-created player starts that window from its beginning rather than from
                // where it stopped.
                if (!timeline.getWindow(windowIndex, window).isDynamic) {
                    shouldRestorePosition = true;
                    playerPosition = 0L;
                }
            } catch (Exception ignored) {
                // The position is simply not restored.
            }
        }

        removeAdListeners();

        if (valnoraAdapter != null) {
            valnoraAdapter.unregisterListeners();
        }

        player.release();
        player = null;
        trackSelectionDialog = null;

        // reset timers
        initializeTime = 0;
        overallPlaybackTime = 0;
        lastOnPlayerPlay = 0;
    }


    /**
     * The video and audio checks are independent, so one track change can report two errors, each
     * preceded by a log dump.
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

        com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            if (mappedTrackInfo.getTypeSupport(2) == 1) {
                debugTracksBroken(mappedTrackInfo);
                playerListener.onPlayerError(context.getString(R.string.error_unsupported_video));
            }
            if (mappedTrackInfo.getTypeSupport(1) == 1) {
                debugTracksBroken(mappedTrackInfo);
                playerListener.onPlayerError(context.getString(R.string.error_unsupported_audio));
            }
        }
    }

    /**
     * Logs the support level of every track, indexed by renderer i, group x and track z.
     */
    private void debugTracksBroken(com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        Log.e("SmartPlayer", "debugTracksBroken");

        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++){
            mappedTrackInfo.getRendererType(i);

            for (int x = 0; x < mappedTrackInfo.getTrackGroups(i).length; x++) {
                for (int z = 0; z < mappedTrackInfo.getTrackGroups(i).get(x).length; z++) {
                    Log.e("SmartPlayer", "getTrackSupport i="+i+" x="+x+" z=" + z + " trackSupport="+mappedTrackInfo.getTrackSupport(i, x, z) );
                }
            }
        }
    }

    // Player event listener implementation

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // With no listener nothing is reported, and the playing-time counters are not updated
        // either.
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
                    // Only a position above 1 ms counts as a resume, so starting from 0 gives
                    // onPlayerPlay alone.
                    if (currentPosition > 1) {
                        playerListener.onPlayerResume(currentPosition);
                    }
                    playerListener.onPlayerPlay();
                    view.updateProgress();

                    // For example, prepare at 1000 ms and this ready state at 2350 ms report 1350
                    // ms; clearing initializeTime stops later ready states from reporting again.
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

                // The open interval is closed before a new one starts, so repeated ready states
                // are not counted twice: plays marked at 1000 and 3000 add 2000 and restart the
                // interval at 3000.
                internalOnPlayStop();
                if (playWhenReady) {
                    lastOnPlayerPlay = new Date().getTime();
                }
            }

            // buffering
            if (playbackState == 2) {
                internalOnPlayStop();
            }
        }
    }

    /**
     * Adds the open interval to the total and closes it; calling it with no interval open changes
     * nothing.
     */
    private void internalOnPlayStop() {
        if (lastOnPlayerPlay > 0) {
            long playTime = new Date().getTime() - lastOnPlayerPlay;
            overallPlaybackTime += playTime;
            lastOnPlayerPlay = 0;
        }
    }

    /**
     * Only ID3 text frames with the TXXX id are forwarded, and they are dropped when no DAI
     * callback is set.
     */
    @Override
    public void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {
        for (int i = 0; i < metadata.length(); i++) {
            com.google.android.exoplayer2.metadata.Metadata.Entry entry = metadata.get(i);
            if (entry instanceof com.google.android.exoplayer2.metadata.id3.TextInformationFrame) {
                com.google.android.exoplayer2.metadata.id3.TextInformationFrame textFrame = (com.google.android.exoplayer2.metadata.id3.TextInformationFrame) entry;
                if ("TXXX".equals(textFrame.id)) {
                    if (daiVideoPlayerCallback != null) {
                        daiVideoPlayerCallback.onDaiUserTextReceived(textFrame.value);
                    }
                }
            }
        }
    }

    /**
     * Renderer errors from failed decoder setup get a localized message; any other error falls
     * back to the first non-null message in its cause chain, which may itself be null.
     */
    @Override
    public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException e) {
        String errorString = null;
        // renderer error
        if (e.type == 1) {
            Exception cause = e.getRendererException();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                        (MediaCodecRenderer.DecoderInitializationException) cause;
                if (decoderInitializationException.codecInfo == null) {
                    if (decoderInitializationException.getCause() instanceof com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException) {
                        errorString = context.getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString = context.getString(R.string.error_no_secure_decoder,
                                decoderInitializationException.mimeType);
                    } else {
                        errorString = context.getString(R.string.error_no_decoder,
                                decoderInitializationException.mimeType);
                    }
                } else {
                    errorString = context.getString(R.string.error_instantiating_decoder,
                            decoderInitializationException.codecInfo.name);
                }
            }
        }
        if (errorString == null) {
            errorString = buildErrorMessage(e);
        }

        // Marks the source for rebuilding, so the next initializePlayer prepares the existing
        // player again.
        playerNeedsSource = true;
        playerListener.onPlayerError(errorString);
    }

    /**
     * For example, a wrapper with no message whose cause says "timeout" yields "timeout"; a cause
     * that points to itself ends the walk.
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

    /**
     * Sets play-when-ready but not shouldAutoPlay; releasePlayer reads the state from the player,
     * so both paths stay consistent.
     */
    public void start() {
        if (player == null) {
            return;
        }

        player.setPlayWhenReady(true);
    }

    /**
     * The stored position is zeroed even when there is no player.
     */
    public void stop() {
        playerPosition = 0;
        if (player == null) {
            return;
        }

        player.stop();
    }

    /**
     * Seeks within the current window.
     */
    public void seekToWindowIndex(long positionMs) {
        if (player == null) {
            return;
        }

        seekToWindowIndex(player.getCurrentWindowIndex(), positionMs);
    }

    public void seekToWindowIndex(int index, long positionMs) {
        if (player == null) {
            return;
        }

        player.seekTo(index, positionMs);
    }

    /**
     * The position is stored before the null check, so getCurrentPosition returns it even when no
     * player exists.
     */
    public void seekTo(long positionMs) {
        playerPosition = positionMs;
        if (player == null) {
            return;
        }

        player.seekTo(positionMs);
    }

    public void onExperimentalOffloadSchedulingEnabledChanged(boolean offloadSchedulingEnabled) {
    }

    /**
     * These overrides only call the interface defaults and add no behaviour.
     */
    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.EventListener.super.onPlaybackStateChanged(playbackState);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    /**
     * The overrides below are empty, so these events are ignored here.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    public void onRepeatModeChanged(int repeatMode) {

    }

    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }
}
