/*
 * Drives one video playback screen: it holds the current playback session, builds and releases the
 * player, chooses between client-side ad playback and dynamic ad insertion (DAI), keeps analytics
 * in step with player and ad events, and exposes visibility, text and style values to data
 * binding. The expected order is construct, attachView, bindViews, fill the session through
 * setContent or setTeaserData (optionally with setAdTags, buildAdQuery and validateDrm), then
 * startPlayer and finally releasePlayer. Player and ad callbacks arrive through the implemented
 * listener interfaces. They change shared flags such as the post-roll cue, the pending ad
 * hand-over and the subtitle state, and the binding getters read those flags after
 * notifyPropertyChanged.
 */
package app.player.controller;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.welnovio.tceverywhere.global.AppConfig;
import com.welnovio.tceverywhere.global.SessionToken;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.events.VideoEvents;
import com.welnovio.tceverywhere.global.utils.ClickDebouncer;
import com.welnovio.tceverywhere.global.utils.FontLoader;
import com.welnovio.tceverywhere.global.utils.SessionTokenStore;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;
import com.welnovio.tceverywhere.global.utils.UserPreferences;
import com.welnovio.tceverywhere.video.ui.view.PlayerControlsView;
import com.welnovio.tceverywhere.video.ui.view.VideoPlayerActivity;
import com.welnovio.tceverywhere.video.ui.view.VideoPlayerPlaybackView;
import com.drabelix.androidcore.chromecast.ChromecastPresenter;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.androidcore.utils.ColorHelper;
import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.epg.EpgChannelModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserRestrictionModel;
import com.drabelix.dal.model.teaser.TeaserStatusModel;
import com.drabelix.dal.model.teaser.TeaserThumbnail;
import com.drabelix.dal.model.teaser.UpNextModel;
import com.drabelix.dal.model.theme.StylingModel;
import com.drabelix.dal.model.theme.styling.StylingButton;
import com.drabelix.sinclairapi.data.response.drm.DrmValidateResponse;
import com.drabelix.sinclairapi.data.response.geo.CustParamsResponse;
import com.drabelix.smartexoplayer.SmartExoPlayerListener;
import com.drabelix.smartexoplayer.SmartPlayer;
import com.drabelix.smartexoplayer.ads.CurrentAdType;
import com.drabelix.smartexoplayer.ads.DaiVideoItem;
import com.drabelix.smartexoplayer.ads.ManualAdBreakController;
import com.drabelix.smartexoplayer.ads.VideoPlayerAbsController;
import com.drabelix.smartexoplayer.ads.VideoPlayerAdController;
import com.drabelix.smartexoplayer.ads.VideoPlayerDaiController;
import com.drabelix.smartexoplayer.ads.VideoPlayerWithAdPlayback;
import com.drabelix.smartexoplayer.model.DrmConfiguration;
import com.drabelix.smartexoplayer.model.PlayerConfigurationModel;
import com.drabelix.smartexoplayer.model.PlayerSourceModel;
import com.drabelix.smartexoplayer.model.TrackInfo;
import com.drabelix.smartexoplayer.model.TrackPreference;
import com.drabelix.smartexoplayer.model.TrackPreferences;
import com.drabelix.smartexoplayer.ui.SmartExoPlayerView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.plugin.PlayerFactoryConfig;
import app.valnora.config.PlayerFactory;
import app.core.common.data.mvpd.AuthManager;
import app.player.mapper.StatusMapper;
import app.core.binding.player.session.model.PlaybackSession;

/**
 * One instance listens to its playback control view, the player, the player's controls and the ad
 * controller, so every callback for one screen lands here. Most members dereference
 * playbackSession, view, context or the bound views without checks, so they rely on that call
 * order.
 */
public class VideoPlayerPresenter extends BasisObservable implements VideoPlayerPlaybackView.PlaybackControlListener, SmartExoPlayerListener.PlayerListener, SmartExoPlayerListener.StateListener, SmartExoPlayerListener.ControlsClickListener, SmartExoPlayerListener.ControlsSeekListener, VideoPlayerAbsController.AdPlaybackListener {

    private String headline;
    private String eyebrow;
    private String subtitle;
    /**
     * Shared by setControlsVisibility and getBitrateVisibility; holds a View visibility constant.
     */
    private int controlsVisibility;
    /**
     * Returned by getImageHeight and replaced through setProgressVisibility.
     */
    private int imageHeight = 8;
    /**
     * Supplied by attachView and read by bindViews, by applySeekBarColors when no styling model
     * exists, and by getProgressBarColor, which parses it with Color.parseColor.
     */
    private String seekBarColor;
    /**
     * Set by bindViews; true selects the live-stream layout rules in updateControlsVisibility and
     * canShowControls.
     */
    private boolean isLiveStream;
    /**
     * Query string built by buildAdQuery; requestDaiAds appends it to the video URL to form the
     * fallback stream address.
     */
    private String fallbackUrl;
    private StyledButtonModel loginButtonStyle, subscribeButtonStyle;
    /**
     * Handler and runnable of the one-second progress loop; stopProgressUpdates removes this
     * runnable from this handler.
     */
    private Handler hideHandler;
    private Runnable hideRunnable;
    /**
     * Becomes true once any reported track list contains a subtitle track; nothing in this class
     * sets it back to false.
     */
    private boolean hasSubtitles = false;
    /**
     * Flipped by the caption button; while true the MVPD ad overlay stays hidden.
     */
    private boolean subtitlesEnabled = false;
    /**
     * Starts true so the up-next element stays hidden until setRestrictions reports otherwise.
     */
    private boolean isSubscribed = true;
    /**
     * True when the ad controller reported a post-roll cue; onPlayerEnded then leaves the
     * completion report to the post-roll callbacks.
     */
    private boolean hasPostRollCue = false;
    /**
     * Content being played; created by setContent or setTeaserData and read by almost every
     * method.
     */
    private PlaybackSession playbackSession;
    private Context context;
    private SmartPlayer player;
    private DrmConfiguration drmConfig;
    private List<TeaserRestrictionModel> restrictions;
    private TeaserStatusModel teaserStatus;
    private PlayerControlsView view;
    private ApiTeaserModel upNextTeaser;
    private SinclairDal dataService;
    private SessionTokenStore sessionTokenStore;
    private AnalyticsManager analyticsTracker;
    private AuthManager authService;
    private SmartExoPlayerView playerView;
    private VideoPlayerPlaybackView playbackControlView;
    /**
     * Either the ad-bundle controller or the DAI controller; replaced on each ad request and
     * released by releasePlayer.
     */
    private VideoPlayerAbsController adController;
    private VideoPlayerWithAdPlayback adPlayback;
    private VideoPlayerAbsController.Logger adLogger;
    private final String deviceId;
    /**
     * Time left from the current position to the end of the content; shouldShowUpNext recomputes
     * it and updateProgress passes it on.
     */
    private long adRemainingTime;
    /**
     * Reused across starts: startPlayer overwrites its DRM and track preferences each time, and
     * the ad controllers receive this same instance.
     */
    private PlayerConfigurationModel playerConfig = new PlayerConfigurationModel();
    /**
     * Makes the play analytics event fire once per playback; setPlayStarted lets the caller re-arm
     * it.
     */
    private boolean playStarted = false;
    /**
     * Keeps the complete event from being sent twice; onPlayerPlay clears it again.
     */
    boolean playbackEnded = false;
    /**
     * Holds the hasPreview flag from setTeaserData and drives the cast-button visibility and the
     * canShowControls decision.
     */
    private MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();
    /**
     * Parameters handed to the DAI controller; each buildAdQuery call rebuilds them.
     */
    private Map<String, String> adTagParams;
    /**
     * When true, the end or failure of the current bundle ads triggers a follow-up DAI request
     * through resumeAfterAds.
     */
    private boolean pendingAdResume;
    /**
     * Raised when controls may show and cleared when they hide; gates the MVPD ad overlay.
     */
    private boolean isMvpdAdShown;
    /**
     * Ad currently running, or null between ads; trackProgress sends an ad abandon event while it
     * is set.
     */
    private CurrentAdType currentAdType;
    private final UserPreferences userPreferences;
    private List<TeaserThumbnail> thumbnails;

    private StylingModel styling;

    /**
     * Stores collaborators only; views, context and session come later. The live data starts at
     * false so the Boolean reads in canShowControls and getChromecastVisibility never unbox a
     * null.
     */
    public VideoPlayerPresenter(SinclairDal dataService,
                                SessionTokenStore sessionTokenStore,
                                AnalyticsManager analyticsTracker,
                                AuthManager authService,
                                String deviceId,
                                UserPreferences userPreferences,
                                StylingModel stylingModel) {
        this.dataService = dataService;
        this.sessionTokenStore = sessionTokenStore;
        this.analyticsTracker = analyticsTracker;
        this.authService = authService;
        this.deviceId = deviceId;
        this.userPreferences = userPreferences;
        this.styling = stylingModel;
        visibleLiveData.setValue(false);
    }

    /**
     * Wires the playback control overlay into the player view and makes this presenter its
     * listener. attachView should run first, because the progress bar color comes from the seek
     * color it stores. The context is later cast to VideoPlayerActivity by buildAdQuery, and it is
     * also used for player creation and token storage.
     */
    public void bindViews(SmartExoPlayerView playerView,
                          VideoPlayerPlaybackView playbackControlView,
                          VideoPlayerWithAdPlayback adPlayback,
                          Context context,
                          boolean isLiveStream) {
        this.playerView = playerView;
        this.playbackControlView = playbackControlView;
        this.adPlayback = adPlayback;
        this.context = context;
        this.isLiveStream = isLiveStream;

        playerView.setPlaybackControlUI(playbackControlView);
        this.playerView.setProgressBarColor(seekBarColor);
        this.playbackControlView.setPlaybackListener(this);
    }

    /**
     * With a non-empty video URL this creates the player if needed and initializes it with the
     * current DRM config and subtitles disabled. It then hooks up the control listeners and starts
     * one of three ad paths; without a URL it only shows the view's controls.
     */
    public void startPlayer() {
        // playbackSession must be set through setContent or setTeaserData first; it is dereferenced
        // here before the null check below.
        if (playbackSession.getVideoUrl() != null && !playbackSession.getVideoUrl().isEmpty()) {
            // The player is created once and kept until releasePlayer. Its analytics callback
            // writes bitrate and load time into the shared analytics context as strings.
            if (player == null) {
                PlayerFactoryConfig cfg = PlayerFactory.Companion.getInstance().loadConfig(context);
                if (cfg != null) {
                    cfg.setContentTitle(playbackSession.getTitle());
                    player = new SmartPlayer(context, this, cfg);
                    player.setAnalyticsPlayerCallback(new SmartPlayer.AnalyticsPlayerCallback() {
                        @Override
                        public void onBitrateData(long bitrate) {
                            analyticsTracker.getAnalyticsContext().playbackQuality = "" + bitrate;
                        }

                        @Override
                        public void onLoadTimeReport(long loadTime) {
                            analyticsTracker.getAnalyticsContext().loadTime = "" + loadTime;
                        }
                    });
                }
            }

            // The logger is recreated on every start and goes to whichever ad controller is
            // created next.
            adLogger = message -> Log.i("ImaExample", message);
            adPlayback.setPlayer(player);

            // Applied on every start; playerConfig is reused across starts, so a null drmConfig
            // here clears a DRM setting from an earlier start.
            playerConfig.setDrm(drmConfig);

            // Subtitles start disabled on every start, which also drops a caption choice made
            // through onCcToggleClicked during the previous playback.
            TrackPreferences preferences = new TrackPreferences();
            preferences.setSubtitles(TrackPreference.DISABLED);
            playerConfig.setTrackPreferences(preferences);

            Log.d("videoUrl", "will parse Uri of"  + playbackSession.getVideoUrl());
            PlayerSourceModel playerSource = new PlayerSourceModel(Uri.parse(playbackSession.getVideoUrl()), null);
            player.initializePlayer(playerConfig, playerSource, playerView);

            playerView.setVideoTitle(playbackSession.getTitle());
            playerView.setControlsAnimationDuration(190);

            applySeekBarColors();
            playerView.setControlClickListener(this);
            playerView.setControlSeekListener(this);
            playerView.setStateListener(this);

            // The ad source and ad bundle choose the path. A source plus a bundle plays the bundle
            // first with pendingAdResume set, so the DAI stream is requested once those ads
            // finish. A source without a bundle goes straight to DAI. No source plays the bundle,
            // which may be null, with no follow-up.
            if (playbackSession != null) {
                if (!TextUtils.isEmpty(playbackSession.getAdSource())) {
                    if (playbackSession.getAdBundle() != null) {
                        requestAds(playerSource, true);
                    } else {
                        requestDaiAds();
                    }
                } else {
                    requestAds(playerSource, false);
                }
            }
        } else {
            view.showControls();
        }
    }

    /**
     * Stops the progress loop, detaches the control listeners, releases and drops the player so
     * the next startPlayer builds a new one, and releases the ad controller. The post-roll flag is
     * cleared so an old cue cannot hold back completion of the next playback.
     */
    public void releasePlayer() {
        stopProgressUpdates();
        hasPostRollCue = false;
        if (playerView != null) {
            playerView.setControlClickListener(null);
            playerView.setControlSeekListener(null);
            playerView.setStateListener(null);
        }

        if (player != null) {
            final long OFFSET = 100;
            long endThreshold = player.getDuration() - OFFSET;
            if (!playbackSession.isLive() && player.getDuration() > endThreshold) {
                analyticsTracker.trackEvent(getAnalyticsState().stop());
                analyticsTracker.resetPlaybackState();
            }
            player.releasePlayer();
            player = null;
        }

        if (adController != null) {
            adController.release();
        }
    }

    // Presenter Methods
    public void attachView(PlayerControlsView view, String seekColor) {
        // Stores the view and seek color, then builds both styled button models from string
        // resources and the styling model, each with its click listener; the button getters return
        // null until this runs.
        this.view = view;
        this.seekBarColor = seekColor;

        this.loginButtonStyle = StyledButtonModel.create(view.getContext(), view.getContext().getString(com.sbgtv.marqueesports.R.string.mvpd_requested_button_subscribe), styling);
        this.loginButtonStyle.setClickListener(getLoginClickListener());

        this.subscribeButtonStyle = StyledButtonModel.create(view.getContext(), view.getContext().getString(com.sbgtv.marqueesports.R.string.mvpd_requested_button_sign), styling);
        this.subscribeButtonStyle.setClickListener(getSubscribeClickListener());
    }

    /**
     * Builds the ad query that is appended to stream URLs. As side effects it resets adTagParams
     * to a single cust_params entry and stores the result in fallbackUrl. Example: a 1280x720
     * screen with no logged-in user and no advertising id gives the correlator, an, msid, is_lat
     * and idtype pairs followed by &w=1280&h=720.
     */
    public String buildAdQuery(ApiTeaserModel videoModel, CustParamsResponse custParams, boolean isLive, String advId, boolean limitAdTracking, String mvpd) {
        StringBuilder builder = new StringBuilder();
        adTagParams = new HashMap<>();
        String customParams = buildCustomParams(videoModel, custParams, isLive, mvpd);

        Point size = new Point();
        // Requires the bound context to be the player activity; any other context fails this cast.
        VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) context;
        videoPlayerActivity.getWindowManager().getDefaultDisplay().getSize(size);
        String screenMetrics = buildScreenSizeParams(size.x, size.y);

        // The ppid pair is added only when the data service reports a logged-in user.
        if (dataService.isFireBaseLoggedIn()) {
            builder.append("&ppid=");
            builder.append(dataService.getFireBaseToken());
        }

        builder.append("&correlator=");
        // The session token is seeded with the device id before it is read as the correlator
        // value.
        SessionToken.getInstance().setTokenSeed(deviceId);
        builder.append(SessionToken.getInstance().getToken());

        if (advId != null) {
            builder.append("&rdid=");
            builder.append(advId);
        }

        builder
                .append("&an=")
                .append(context.getString(com.drabelix.dal.R.string.app_name))
                .append("&msid=")
                .append(context.getPackageName())
                .append("&is_lat=")
                .append(limitAdTracking ? "1" : "0")
                .append("&idtype=")
                .append("adid")
                .append(screenMetrics);

        // The same screen-size pair goes into both the returned query and the custom parameters.
        customParams += screenMetrics;
        adTagParams.put("cust_params", customParams);
        fallbackUrl = builder.toString();
        return fallbackUrl;
    }

    /**
     * Joins platform, model, channel, video type, the optional MVPD id and any server-provided
     * pairs into one ampersand-separated string, without URL-encoding the values. For VOD the
     * channel pair is present but empty, as in "&channel=&video_type=".
     */
    public String buildCustomParams(ApiTeaserModel videoModel, CustParamsResponse custParams, boolean isLive, String mvpdId) {
        StringBuilder builder = new StringBuilder();
        builder.append("platform=");
        builder.append(dataService.getApiConfig().appPlatform);

        builder.append("&model=");
        builder.append(dataService.getApiConfig().appModel);

        builder.append("&channel=");
        // The channel value stays empty unless the content is live.
        String channelIdent = isLive ? videoModel.getChannelIdent() : "";
        builder.append(channelIdent);

        builder.append("&video_type=");
        builder.append(videoModel.getContentType());

        // A null or empty MVPD id leaves the MVPD pair out entirely.
        if (mvpdId != null && !mvpdId.isEmpty()) {
            builder.append("&MVPD=");
            builder.append(mvpdId);
        }

        // Extra pairs follow the map's iteration order; a null response or a null map adds
        // nothing.
        if (custParams != null && custParams.getCustParams() != null) {
            for (Map.Entry<String, String> entry : custParams.getCustParams().entrySet()) {
                builder.append("&" + entry.getKey() + "=");
                builder.append(entry.getValue());
            }
        }

        return builder.toString();
    }

    /**
     * When an ad-break service URL is configured, wraps the preroll, midroll and postroll tags
     * into one service request; otherwise the raw adTag is used. Either way the tag becomes the
     * session's ad bundle and the ad source is recorded, so a session must already exist.
     */
    public void setAdTags(String adSource, String adTag, String midrollTag, String postrollTag, String breaks, String custParams) {
        String serviceUrl = AppConfig.adBreakServiceUrl;
        if (!TextUtils.isEmpty(serviceUrl)) {
            String prerollUrl = serviceUrl + "/?preroll=";
            // Example: with service URL S and adTag "x?ad_rule=1", the preroll part becomes
            // "S/?preroll=" plus the encoded "x?ad_rule=0". A null adTag leaves the preroll value
            // empty. The encoded midroll tag follows.
            String midrollUrl = (adTag != null ? prerollUrl + Uri.encode(adTag.replace("ad_rule=1", "ad_rule=0")) : prerollUrl)
                    + "&midroll=" + Uri.encode(midrollTag);
            String postrollUrl = midrollUrl + "&postroll=" + Uri.encode(postrollTag);
            // The breaks value is appended as given, while cust_params is encoded.
            String breaksUrl = postrollUrl + "&breaks=" + breaks;
            adTag = breaksUrl + "&cust_params=" + Uri.encode(custParams);
        }
        ManualAdBreakController.AdBundle bundle = new ManualAdBreakController.AdBundle(adTag, null, null);
        playbackSession.setAdBundle(bundle);
        playbackSession.setAdSource(adSource);
    }

    /**
     * Creates a new ad-bundle controller for the current source and config, registers this
     * presenter for ad events and starts the bundle's ads. isDynamic goes into pendingAdResume, so
     * the first end, error or all-ended callback hands over to the DAI request.
     */
    private void requestAds(PlayerSourceModel playerSource, boolean isDynamic) {
        adController = new VideoPlayerAdController(context, adPlayback, "", adLogger);
        adController.addAdPlaybackListener(this);
        adController.setContentVideo(playerSource, playerConfig);
        this.pendingAdResume = isDynamic;
        adController.requestAndPlayAds(playbackSession.getAdBundle());
    }

    private void requestDaiAds() {
        // Usage of DAI Controller
        String contentSourceId = playbackSession.getAdSource().replace("dai://", "");
        String videoId = playbackSession.getTitle();
        // The fallback stream is the video URL plus the query from buildAdQuery when one was
        // built, otherwise the bare video URL.
        String fallbackUrl = this.fallbackUrl;
        if (fallbackUrl != null) {
            fallbackUrl = playbackSession.getVideoUrl() + this.fallbackUrl;
        } else {
            fallbackUrl = playbackSession.getVideoUrl();
        }

        DaiVideoItem videoItem = new DaiVideoItem(videoId, contentSourceId, null, null, null);

        // Replaces any earlier controller. Before the request, the DAI controller also receives
        // the shared player config, the ad tag parameters and the fallback URL.
        adController = new VideoPlayerDaiController(context, adPlayback, "", adLogger, playerConfig);
        adController.addAdPlaybackListener(this);
        ((VideoPlayerDaiController) adController).setAdTagParams(adTagParams);
        ((VideoPlayerDaiController) adController).setFallbackUrl(fallbackUrl);

        adController.requestAndPlayDaiAds(videoItem);
    }

    /**
     * Runs the DAI request after the bundle ads. The flag is cleared afterwards, so of the several
     * ad callbacks that check it, only the first triggers a request. Live content shown outside
     * the live-stream screen also goes through onGuideShown, which shows the loading state.
     */
    private void resumeAfterAds() {
        requestDaiAds();
        if (playbackSession.isLive() && !isLiveStream) {
            onGuideShown();
        }
        pendingAdResume = false;
    }

    /**
     * Colors from the styling model take precedence over the seek color from attachView; the
     * middle argument is always the white color resource.
     */
    private void applySeekBarColors() {
        String dimmedColor = ColorHelper.colorToString(androidx.core.content.ContextCompat.getColor(context, com.sbgtv.marqueesports.R.color.white));
        if (styling != null) {
            playerView.setSeekBarColor(styling.getPlayer().getScrubberBarColor(), dimmedColor, styling.getPlayer().getScrubberBarColor());
        } else {
            playerView.setSeekBarColor(seekBarColor, dimmedColor, seekBarColor);
        }
    }

    // Checks the up-next countdown once per second
    private void startProgressUpdates() {
        // Cancels any running loop first, so repeated ready events never stack callbacks. The
        // handler is bound to the looper of the calling thread, and the runnable re-posts itself
        // every 1000 ms until stopProgressUpdates removes it.
        stopProgressUpdates();
        hideHandler = new Handler();
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                updateProgress();
                hideHandler.postDelayed(this, 1000);
            }
        };

        hideHandler.postDelayed(hideRunnable, 1000);
    }

    /**
     * Does nothing before the first loop has started; the handler object is kept, and a later
     * start replaces it.
     */
    private void stopProgressUpdates() {
        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }
    }

    /**
     * On each tick, if the countdown condition holds and an up-next teaser is loaded, calls the
     * view's toggleSound and seekTo with the remaining time, skipping both when that time is
     * negative. In every other case it calls togglePlayPause. The countdown check runs first, so
     * adRemainingTime is fresh when it is read.
     */
    private void updateProgress() {
        if (player != null && shouldShowUpNext(player.getCurrentPosition()) && upNextTeaser != null) {
            if (adRemainingTime >= 0) {
                view.toggleSound();
                view.seekTo(adRemainingTime);
            }
        } else {
            view.togglePlayPause();
        }
    }

    /**
     * Returns false while the ad-bundle controller is playing an ad. Otherwise it compares the
     * time left with the threshold from view.getPosition(). Example: duration 600000 and position
     * 590000 leave 10000, which is within a threshold of 15000, so the countdown shows. A
     * non-positive duration never shows it.
     */
    private boolean shouldShowUpNext(long position) {
        // Only the ad-bundle controller is asked whether an ad is playing; a DAI controller or
        // null is skipped.
        if (adController instanceof VideoPlayerAdController && ((VideoPlayerAdController) adController).isAdPlaying()) {
            return false;
        }
        boolean showCountdown = false;
        if (player != null) {
            long duration = player.getDuration();
            long finalCountdownSecs = view.getPosition();
            // Stored in the field even when the countdown does not show, so updateProgress reads
            // the value from this call.
            adRemainingTime = duration - position;
            if (duration > 0 && adRemainingTime <= finalCountdownSecs) {
                showCountdown = true;
            }
        }
        return showCountdown;
    }

    /**
     * Reapplies the visibility rules using the overlay's current visibility.
     */
    public void refreshControlsVisibility() {
        updateControlsVisibility(playbackControlView.isVisible());
    }

    /**
     * On the live-stream screen with live content, landscape hides the bound controls while
     * forcing the overlay visible, and portrait shows them. Non-live content on that screen
     * changes nothing. On other screens the controls show only for live content.
     */
    public void updateControlsVisibility(boolean visible) {
        if (isLiveStream) {
            if (playbackSession != null && playbackSession.isLive()) {
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setControlsVisibility(View.GONE);
                    playbackControlView.setVisibility(View.VISIBLE);
                } else {
                    setControlsVisibility(View.VISIBLE);
                }
            }
        } else {
            if (playbackSession != null && playbackSession.isLive()) {
                setControlsVisibility(View.VISIBLE);
            } else {
                setControlsVisibility(View.GONE);
            }
        }
    }

    /**
     * Besides updating visibility, clears the MVPD ad flag and notifies bound observers.
     */
    @Override
    public void onControlsHidden() {
        updateControlsVisibility(false);
        isMvpdAdShown = false;
        notifyPropertyChanged(80);
    }

    /**
     * Decides whether the overlay may appear. Without the preview flag it always allows it; with
     * the flag, only live content outside the live-stream screen is allowed. Each allowed case
     * refreshes control visibility and raises the MVPD ad flag.
     */
    @Override
    public boolean canShowControls() {
        if (visibleLiveData.getValue()) {
            if (isLiveStream || playbackSession.isLive()) {
                if (isLiveStream) {
                    return false;
                } else {
                    updateControlsVisibility(true);
                    isMvpdAdShown = true;
                    notifyPropertyChanged(80);
                    return true;
                }
            } else {
                return false;
            }
        } else {
            updateControlsVisibility(true);
            isMvpdAdShown = true;
            notifyPropertyChanged(80);
            return true;
        }
    }

    @Override
    public void onCloseClicked() {
        view.onBackPressed();
    }

    /**
     * Flips the caption state and stores English or disabled subtitles in the shared config's
     * track preferences, then updates the toggle and notifies observers. The MVPD ad overlay stays
     * hidden while captions are on.
     */
    @Override
    public void onCcToggleClicked() {
        subtitlesEnabled = !subtitlesEnabled;
        if (subtitlesEnabled) {
            playerConfig.getTrackPreferences().setSubtitles(TrackPreference.forLanguage("en"));
        } else {
            playerConfig.getTrackPreferences().setSubtitles(TrackPreference.DISABLED);
        }

        playbackControlView.setCcToggleState(subtitlesEnabled);
        notifyPropertyChanged(41);
        notifyPropertyChanged(80);
    }

    @Override
    public void onSoundToggled() {
        view.resume();
    }

    @Override
    public void onGuideShown() {
        view.showLoading();
    }

    @Override
    public void onGuideHidden() {
        view.showPauseButton();
    }

    @Override
    public void onScreenSizeToggled() {
        view.hideControls();
    }

    /**
     * Restarts the overlay hide timer; the resume event carries the current progress that
     * getAnalyticsState writes into the analytics context.
     */
    @Override
    public boolean onPlayerControlClickPlay() {
        playbackControlView.resetHideTimer();
        analyticsTracker.trackEvent(getAnalyticsState().resume());

        return false;
    }

    @Override
    public boolean onPlayerControlClickPause() {
        playbackControlView.resetHideTimer();
        analyticsTracker.trackEvent(getAnalyticsState().pause());

        return false;
    }

    @Override
    public void onPlayerControlStartSeeking(long position, int speedup) {
        playbackControlView.resetHideTimer();
    }

    /**
     * Clears the seeking flag that onPlayerControlSeeking raises while the user drags.
     */
    @Override
    public void onPlayerControlStopSeeking(long position, int speedup) {
        playbackControlView.setSeeking(false);
        playbackControlView.resetHideTimer();
    }

    /**
     * The spinner is hidden for the whole drag.
     */
    @Override
    public void onPlayerControlSeeking(long position, int speedup) {
        playbackControlView.resetHideTimer();
        playbackControlView.setSeeking(true);
        view.hideSpinner();
    }

    @Override
    public boolean onPlayerControlClickTracks() {
        return false;
    }

    @Override
    public boolean onPlayerControlClickVolume() {
        return false;
    }

    @Override
    public void onPlayerControlClickBack() {
        analyticsTracker.trackEvent(getAnalyticsState().abandon());
    }

    // PlayerListener implementation methods

    public boolean hasPlayer() {
        return (player != null);
    }

    /**
     * The countdown loop runs only for non-live content, and each ready event restarts it.
     */
    @Override
    public void playerStateReady() {
        if (playbackSession != null) {
            if (!playbackSession.isLive()) {
                startProgressUpdates();
            }
        }
    }

    @Override
    public void playerStateBuffering() {
        view.showSpinner();
    }

    /**
     * Stops the loop at the end of content; releasePlayer also stops it.
     */
    @Override
    public void playerStateEnded() {
        stopProgressUpdates();
    }

    /**
     * Sends the play event only on the first play after playStarted was cleared, with preview
     * content marked as a subscription preview. The local variable shadows the field, so the event
     * goes out through this.analyticsTracker. Every play also clears the ended flag and the
     * finished state.
     */
    @Override
    public void onPlayerPlay() {
        playbackEnded = false;
        if (!playStarted) {
            playStarted = true;
            if (playbackSession.isPreview()) {
                VideoEvents.VideoTracker analyticsTracker = getAnalyticsState();
                analyticsTracker.subscriptionPreview();
                this.analyticsTracker.trackEvent(analyticsTracker.play());
            } else {
                analyticsTracker.trackEvent(getAnalyticsState().play());
            }
        }
        playbackControlView.setVideoFinished(false);
        view.exitFullScreen();
    }

    @Override
    public void onPlayerPause(long playbackPosition) {
        view.exitFullScreen();
    }

    @Override
    public void onPlayerResume(long playbackPosition) {
        view.exitFullScreen();
    }

    /**
     * Sends complete once per ended state and forgets the up-next teaser. It reports completion to
     * the view unless a post-roll cue is pending; in that case onAdEnded or onAdLoadFailed for the
     * post-roll reports it.
     */
    @Override
    public void onPlayerEnded() {
        adPlayback.onCompletion();
        playbackControlView.setVideoFinished(true);

        if (!playbackEnded) {
            if (playbackSession.isPreview()) {
                VideoEvents.VideoTracker analyticsTracker = getAnalyticsState();
                analyticsTracker.subscriptionPreview();
                this.analyticsTracker.trackEvent(analyticsTracker.complete());
            } else {
                analyticsTracker.trackEvent(getAnalyticsState().complete());
            }
        }
        playbackEnded = true;
        upNextTeaser = null;

        if (!hasPostRoll()) {
            view.onPlaybackCompleted();
        }
    }

    /**
     * A null message is ignored; any other error asks the view to retry DRM, then the message is
     * logged.
     */
    @Override
    public void onPlayerError(String errorMessage) {
        if (errorMessage != null) {
            view.retryDrm();
            Log.d("SMART_EXO_PLAYER_ERROR", errorMessage);
        }
    }

    /**
     * Once any track list has had a subtitle track, the caption toggle stays visible for the life
     * of the presenter. A null list only re-publishes the current state.
     */
    @Override
    public void playerTracksChanged(List<TrackInfo> tracksList) {
        if (tracksList != null) {
            for (TrackInfo track : tracksList) {
                if (track.getType().equals("subtitles")) {
                    hasSubtitles = true;
                }
            }
        }
        playbackControlView.setCcToggleVisible(hasSubtitles);
        notifyPropertyChanged(43);
        notifyPropertyChanged(41);
    }

    private boolean hasPostRoll() {
        return hasPostRollCue;
    }

    // AdPlaybackListener implementation methods

    @Override
    public void onAdError(CurrentAdType currentAdType, String errorMessage) {
        // Records the error against the ad's position and clears the current ad; a pending DAI
        // hand-over still runs after an error.
        analyticsTracker.trackEvent(getAdAnalyticsState(currentAdType).adError(errorMessage));
        this.currentAdType = null;
        if (pendingAdResume) {
            resumeAfterAds();
        }
    }

    @Override
    public void onAdStarted(CurrentAdType currentAdType) {
        this.currentAdType = currentAdType;
        analyticsTracker.trackEvent(getAdAnalyticsState(currentAdType).play());
    }

    /**
     * Hands over to DAI when pending, then reports completion. A finished post-roll clears the cue
     * and reports the playback completion that onPlayerEnded deferred.
     */
    @Override
    public void onAdEnded(CurrentAdType currentAdType) {
        this.currentAdType = null;
        if (pendingAdResume) {
            resumeAfterAds();
        }
        analyticsTracker.trackEvent(getAdAnalyticsState(currentAdType).complete());

        if (currentAdType.isPostRoll()) {
            hasPostRollCue = false;
            view.onPlaybackCompleted();
        }
    }

    @Override
    public void onAdSkipped(CurrentAdType currentAdType) {
        this.currentAdType = null;
        analyticsTracker.trackEvent(getAdAnalyticsState(currentAdType).skip());
    }

    /**
     * A content pause requested by the ad controller is tracked as a content pause event.
     */
    @Override
    public void contentPauseRequest() {
        analyticsTracker.trackEvent(getAnalyticsState().pause());
    }

    @Override
    public void onAdPause(CurrentAdType currentAdType) {
        this.currentAdType = currentAdType;
        analyticsTracker.trackEvent(getAdAnalyticsState(currentAdType).pause());
    }

    @Override
    public void onAdResume(CurrentAdType currentAdType) {
        this.currentAdType = currentAdType;
        analyticsTracker.trackEvent(getAdAnalyticsState(currentAdType).resume());
    }

    @Override
    public void onCuePointsAvailable(List<Double> cuepoints) {
        // A cue point of -1 marks a post-roll. Finding one sets the flag that makes onPlayerEnded
        // wait for the post-roll callbacks. Example: cues [0.0, 300.0, -1.0] set it, [0.0, 300.0]
        // leave it false. The full list still goes to the overlay as markers.
        hasPostRollCue = false;
        Iterator<Double> it;
        for (it = cuepoints.iterator(); it.hasNext(); ) {
            Double cuepoint = it.next();
            if (cuepoint == -1) {
                hasPostRollCue = true;
                break;
            }
        }

        playbackControlView.setCuePoints(cuepoints);
    }

    /**
     * Clears all markers once every ad has ended, then runs a pending DAI hand-over.
     */
    @Override
    public void onAllAdsEnded(CurrentAdType currentAdType) {
        this.currentAdType = null;
        playbackControlView.clearCuePoints();
        if (pendingAdResume) {
            resumeAfterAds();
        }
    }

    /**
     * Starts from the content tracker and marks it as pre-roll, post-roll or mid-roll, checked in
     * that order; an ad type that matches none disables the tracker.
     */
    private VideoEvents.VideoTracker getAdAnalyticsState(CurrentAdType currentAdType) {
        VideoEvents.VideoTracker videoTracker = getAnalyticsState();
        if (currentAdType.isPreRoll()) {
            videoTracker.preRoll();
        } else if (currentAdType.isPostRoll()) {
            videoTracker.postRoll();
        } else if (currentAdType.isMidRoll()) {
            videoTracker.midRoll();
        } else {
            videoTracker.disable();
        }
        return videoTracker;
    }

    /**
     * A loaded ad's marker is removed from the overlay.
     */
    @Override
    public void onAdLoaded(double cuepoint) {
        playbackControlView.removeCuePoint(cuepoint);
    }

    /**
     * A failed load also removes its marker. For a post-roll it clears the cue and reports the
     * completion that onPlayerEnded deferred.
     */
    @Override
    public void onAdLoadFailed(CurrentAdType currentAdType, double cuepoint, String errorMessage) {
        analyticsTracker.trackEvent(getAdAnalyticsState(currentAdType).adRetrieveFailure(errorMessage));
        playbackControlView.removeCuePoint(cuepoint);
        if (currentAdType.isPostRoll()) {
            hasPostRollCue = false;
            view.onPlaybackCompleted();
        }
    }

    /**
     * Sends exit analytics: an abandon for any running ad first. Then it sends exit for live
     * content, or abandon for non-preview VOD watched less than 90 percent. Example: duration
     * 600000 gives a limit of 540000, so position 500000 sends abandon and 560000 sends nothing.
     * Does nothing without a session.
     */
    public void trackProgress() {
        if (playbackSession == null) {
            return;
        }

        if (this.currentAdType != null) {
            analyticsTracker.trackEvent(getAdAnalyticsState(currentAdType).abandon());
        }

        if (playbackSession.isLive()) {
            analyticsTracker.trackEvent(getAnalyticsState().exit());
        } else if (player != null && !playbackSession.isPreview()) {
            if (player.getCurrentPosition() < player.getDuration() * 90 / 100) {
                analyticsTracker.trackEvent(getAnalyticsState().abandon());
            }
        }
    }

    /**
     * Refreshes the shared analytics context from the player before building the tracker. Live
     * content records overall playback time; VOD records duration, progress percent, session id
     * and last playback time. Example: position 150000 of 600000 gives 25 percent, and a zero
     * duration gives 0 instead of dividing by zero. Requires a session.
     */
    public VideoEvents.VideoTracker getAnalyticsState() {
        if (playbackSession.isLive()) {
            if (player != null) {
                analyticsTracker.getAnalyticsContext().livePlaybackTime = "" + player.getOverallPlaybackTime();
            }
            return VideoEvents.livestream(playbackSession.getContentId());
        } else {
            if (player != null) {
                analyticsTracker.getAnalyticsContext().duration = "" + player.getDuration();
                long playbackPercentage = player.getDuration() > 0 ? player.getCurrentPosition() * 100 / player.getDuration() : 0;
                analyticsTracker.getAnalyticsContext().progressPercent = "" + playbackPercentage;
                analyticsTracker.getAnalyticsContext().sessionId = "" + player.getOverallPlaybackTime();
                analyticsTracker.getAnalyticsContext().lastPlaybackTime = "" + player.getLastPlaybackTime();
            }
            return VideoEvents.onDemand(playbackSession.getContentId());
        }
    }

    /* Getters and setters for data binding */

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Visible only for non-preview content with captions off, an MVPD restriction in the list and
     * controls currently shown.
     */
    public int getMvpdAdVisibility() {
        if (playbackSession == null) {
            return View.GONE;
        } else if (playbackSession.isPreview() || this.subtitlesEnabled) {
            return View.GONE;
        } else if (hasMvpdRestriction() && isMvpdAdShown) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Follows the preview flag stored by setTeaserData.
     */
    public int getChromecastVisibility() {
        if (this.visibleLiveData.getValue()) {
            return View.VISIBLE;
        }
        return View.GONE;
    }


    /**
     * True when any restriction is an MVPD one; a null list counts as none.
     */
    private boolean hasMvpdRestriction() {
        if (restrictions == null)
            return false;
        for (TeaserRestrictionModel restriction : restrictions) {
            if (restriction.isMvpdRestriction()) {
                return true;
            }
        }
        return false;
    }

    public int getMvpdRestrictionVisibility() {
        if (this.teaserStatus == null) {
            return View.GONE;
        }
        if (this.teaserStatus.getReason().startsWith("mvpd://")) {
            return View.VISIBLE;
        }
        return this.teaserStatus.getReason().startsWith("elrara+") && !dataService.isFireBaseLoggedIn() ? View.VISIBLE : View.GONE;
    }

    public int getElraraVisibility() {
        if (this.teaserStatus == null) {
            return View.GONE;
        }
        return this.teaserStatus.getReason().startsWith("elrara+") && !dataService.isFireBaseLoggedIn() ? View.VISIBLE : View.GONE;
    }

    /**
     * Unlike getElraraVisibility, shows the text regardless of login state.
     */
    public int getElraraTextVisibility() {
        if (this.teaserStatus == null) {
            return View.GONE;
        }
        return this.teaserStatus.getReason().startsWith("elrara+") ? View.VISIBLE : View.GONE;
    }

    public StyledButtonModel getLoginButtonStyle() {
        return loginButtonStyle;
    }

    public StyledButtonModel getSubscribeButtonStyle() {
        return subscribeButtonStyle;
    }

    /**
     * Visible when there is no session or the content is not live.
     */
    public int getPlaybackControlsVisibility() {
        return playbackSession == null || !playbackSession.isLive() ? View.VISIBLE : View.GONE;
    }

    public int getCcIcon() {
        return subtitlesEnabled ? com.sbgtv.marqueesports.R.drawable.cc_copy_on : com.sbgtv.marqueesports.R.drawable.cc_copy_off;
    }

    /**
     * Depends on subtitle presence, not on the controlsVisibility field.
     */
    public int getControlsVisibility() {
        return hasSubtitles ? View.VISIBLE : View.GONE;
    }

    /**
     * Requires the styling model and an attached view; neither is checked here.
     */
    public Typeface getHeadlineTypeface() {
        return FontLoader.loadTypeface(view.getContext(), styling.getEpg().getHeadlineFontFace());
    }

    public int getHeadlineColor() {
        return Color.parseColor(styling.getEpg().getHeroHeadlineTextColor());
    }

    /**
     * The local variable shadows the styling field. The drawable combines the on-state gradient
     * with the off-state color, border color and border size.
     */
    public Drawable getButtonBackground() {
        StylingButton styling = this.styling.getButton();
        return StyledButtonModel.buildStateDrawable(
                styling.getColorOn().getGradientDrawable(),
                styling.getColorOff(),
                styling.getBorderColorOff(),
                styling.getBorderSize());
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
     */
    public int getProgressBarColor() {
        return Color.parseColor(seekBarColor);
    }

    /**
     * Null when no MVPD is selected.
     */
    public String getMvpdId() {
        Mvpd mvpd = authService.getCurrentMvpd();
        if (mvpd != null) {
            return mvpd.getId();
        }
        return null;
    }

    /**
     * Empty string when no MVPD is selected.
     */
    public String getMvpdLabel() {
        if (authService.getCurrentMvpd() != null) {
            return AppConfig.configTexts.mvpdLabel;
        }
        return "";
    }

    public int getUpNextVisibility() {
        return isSubscribed ? View.GONE : View.VISIBLE;
    }

    /**
     * Returns the value last set by setControlsVisibility.
     */
    public int getBitrateVisibility() {
        return controlsVisibility;
    }

    public String getHeadline() {
        return headline;
    }

    public String getEyebrow() {
        return eyebrow;
    }

    public void setEyebrow(String eyebrow) {
        this.eyebrow = eyebrow;
        notifyPropertyChanged(45);
    }

    public void setHeadline(String headline) {
        this.headline = headline;
        notifyPropertyChanged(44);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(28);
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * Updates the value returned by getImageHeight and notifies observers.
     */
    public void setProgressVisibility(int imageHeight) {
        this.imageHeight = imageHeight;
        notifyPropertyChanged(97);
    }

    public void setControlsVisibility(int controlsVisibility) {
        this.controlsVisibility = controlsVisibility;
        notifyPropertyChanged(48);
    }

    /**
     * Lets the caller re-arm the one-time play event in onPlayerPlay.
     */
    public void setPlayStarted(boolean playStarted) {
        this.playStarted = playStarted;
    }

    /**
     * Fixed width-to-height ratio, about 16:9.
     */
    public float getAspectRatio() {
        return 1.77f;
    }

    /**
     * Replaces the session with a new one holding only these four values, so an earlier video URL,
     * ad bundle or eyebrow is dropped. setTeaserData and setAdTags should therefore run after it,
     * not before.
     */
    public void setContent(boolean isLive, String title, String contentId, boolean isPreview) {
        playbackSession = new PlaybackSession();
        playbackSession.setLive(isLive);
        playbackSession.setTitle(title);
        playbackSession.setContentId(contentId);
        playbackSession.setPreview(isPreview);
    }

    /**
     * Fills the existing session, or a new one if none exists, keeping its preview flag and ad
     * data. It needs bindViews first, because the titles go straight to the overlay. It also
     * stores the thumbnails and the hasPreview flag, then notifies observers.
     */
    public void setTeaserData(String videoUrl, List<TeaserThumbnail> thumbnails, boolean isLive, String title, String eyebrow, boolean hasPreview, String contentId) {
        if (playbackSession == null) {
            playbackSession = new PlaybackSession();
        }
        playbackSession.setVideoUrl(videoUrl);
        playbackSession.setLive(isLive);
        playbackSession.setTitle(title);
        playbackSession.setEyebrow(eyebrow);
        playbackSession.setContentId(contentId);
        notifyPropertyChanged(48);
        this.thumbnails = thumbnails;
        visibleLiveData.setValue(hasPreview);
        notifyPropertyChanged(57);
        notifyPropertyChanged(116);
        notifyPropertyChanged(94);
        playbackControlView.setTitles(playbackSession.getTitle(), playbackSession.getEyebrow());
    }

    /**
     * Stores the restrictions, status and subscription state read by the visibility and
     * restriction-text getters, then notifies each dependent property.
     */
    public void setRestrictions(List<TeaserRestrictionModel> restrictions, TeaserStatusModel status, boolean isSubscribed) {
        this.restrictions = restrictions;
        this.teaserStatus = status;
        this.isSubscribed = isSubscribed;
        notifyPropertyChanged(107);
        notifyPropertyChanged(106);
        notifyPropertyChanged(102);
        notifyPropertyChanged(103);
        notifyPropertyChanged(104);
        notifyPropertyChanged(80);
        notifyPropertyChanged(79);
        notifyPropertyChanged(16);
    }

    public int getCastVisibility() {
        if (ChromecastPresenter.getInstance().isChromecastConnected()) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public int getPlaceholderIcon() {
        return com.sbgtv.marqueesports.R.drawable.placeholder;
    }

    /**
     * Prefix rules match getMvpdRestrictionVisibility; any other reason falls back to the status
     * display text.
     */
    public String getRestrictionText() {
        if (this.teaserStatus == null) {
            return "";
        }
        if (this.teaserStatus.getReason().startsWith("mvpd://")) {
            return AppConfig.configTexts.mvpdRestrictionText;
        } else if (this.teaserStatus.getReason().startsWith("elrara+")) {
            return AppConfig.configTexts.elraraRestrictionText;
        }
        return this.teaserStatus.getDisplayText();
    }

    /**
     * Toggles the overlay based on its current visibility; does nothing before bindViews.
     */
    public View.OnClickListener getControlsToggleListener() {
        return view -> {
            if (playerView != null) {
                if (playbackControlView.isVisible()) {
                    this.playerView.hideControls();
                } else {
                    this.playerView.showControls(true);
                }
            }
        };
    }

    /**
     * Each of these click listeners debounces the clicked view before forwarding to the attached
     * screen view. The lambda parameter shadows the view field, so this.view is the screen.
     */
    public View.OnClickListener getBackClickListener() {
        return view -> {
            ClickDebouncer.debounceClick(view);
            this.view.onBackPressed();
        };
    }

    public View.OnClickListener getSubscribeClickListener() {
        return view -> {
            ClickDebouncer.debounceClick(view);
            this.view.hideLoading();
        };
    }

    public View.OnClickListener getLoginClickListener() {
        return view -> {
            ClickDebouncer.debounceClick(view);
            this.view.showPlayButton();
        };
    }

    public View.OnClickListener getReplayClickListener() {
        return view -> {
            ClickDebouncer.debounceClick(view);
            this.view.hidePlayButton();
        };
    }

    public View.OnClickListener getCcClickListener() {
        return view -> onCcToggleClicked();
    }

    public List<TeaserThumbnail> getThumbnails() {
        return thumbnails;
    }

    /**
     * Puts the token in the data service cache and persists it through the token store; this uses
     * the bound context, so bindViews must have run.
     */
    public void setMvpdToken(String token) {
        dataService.setMvpdCacheToken(token);
        sessionTokenStore.saveMvpdToken(context, token);
    }

    /**
     * Does nothing without an ad controller; the visible flag decides whether a content pause
     * event is also tracked.
     */
    public void pauseAd(boolean visible) {
        if (adController != null) {
            adController.pause();
            if (visible) {
                analyticsTracker.trackEvent(getAnalyticsState().pause());
            }
        }
    }

    /**
     * Mirrors pauseAd, with a resume event when visible.
     */
    public void resumeAd(boolean visible) {
        if (adController != null) {
            adController.resume();
            if (visible) {
                analyticsTracker.trackEvent(getAnalyticsState().resume());
            }
        }
    }

    /**
     * Rounds each dimension down to a fixed bracket: widths 320, 640, 1280 or 1920, and heights
     * 240, 480, 720 or 1080. Example: 1080x1920 gives "&w=640&h=1080". If either side is below its
     * smallest bracket, such as width 300, nothing is added.
     */
    private String buildScreenSizeParams(int width, int height) {
        String widthBracket = null;
        String heightBracket = null;
        if (width >= 320 && width < 640)
            widthBracket = "320";
        else if (width >= 640 && width < 1280)
            widthBracket = "640";
        else if (width >= 1280 && width < 1920)
            widthBracket = "1280";
        else if (width >= 1920)
            widthBracket = "1920";

        if (height >= 240 && height < 480)
            heightBracket = "240";
        else if (height >= 480 && height < 720)
            heightBracket = "480";
        else if (height >= 720 && height < 1080)
            heightBracket = "720";
        else if (height >= 1080)
            heightBracket = "1080";

        if (widthBracket != null && heightBracket != null)
            return "&w=" + widthBracket + "&h=" + heightBracket;
        else
            return "";
    }

    /**
     * Fetches the VOD document and drops the response when the view is no longer active. A
     * non-null status updates the member type through StatusMapper before the teaser goes to the
     * view, and a null response shows a message. Failures show the error without the active check.
     */
    public void loadVodTeaser(String identity) {
        dataService.getVodDocument(identity, new ApiCallback<ApiTeaserModel>() {
            @Override
            public void onResponse(ApiTeaserModel response) {
                if (!view.isActive()) return;
                if (response != null) {
                    if (response.getStatus() != null) {
                        userPreferences.setMemberType(StatusMapper.fromState(response.getStatus().getState()));
                    }
                    view.loadTeaser(response);
                } else {
                    view.showMessage("Cannot load the content!");
                }
            }

            @Override
            public void onFailure(Throwable error) {
                view.showError(error.getMessage());
            }
        });
    }

    /**
     * Stores the result as the up-next teaser that the countdown loop checks; a failure gives the
     * view null info.
     */
    public void loadUpNext(ApiTeaserModel teaser, List<UpNextModel> restrictions) {
        dataService.getUpNextTeaser(AppConfig.upNextServiceUrl, teaser, restrictions, new ApiCallback<ApiTeaserModel>() {
            @Override
            public void onResponse(ApiTeaserModel response) {
                if (!view.isActive()) return;
                upNextTeaser = response;
                view.showVideoInfo(response);
            }

            @Override
            public void onFailure(Throwable error) {
                view.showVideoInfo(null);
            }
        });
    }

    /**
     * Saves a non-null MVPD token before fetching; unlike loadVodTeaser, a null response is
     * ignored.
     */
    public void loadVodWithMvpd(String identity, String mvpdToken, boolean isSubscribed) {
        if (mvpdToken != null) {
            this.setMvpdToken(mvpdToken);
        }
        dataService.getVodDocument(identity, new ApiCallback<ApiTeaserModel>() {
            @Override
            public void onResponse(ApiTeaserModel response) {
                if (!view.isActive()) return;
                if (response != null) {
                    if (response.getStatus() != null) {
                        userPreferences.setMemberType(StatusMapper.fromState(response.getStatus().getState()));
                    }
                    view.loadTeaserData(response, mvpdToken, isSubscribed);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                view.showError(error.getMessage());
            }
        });
    }

    /**
     * Requests live channel status by channel title and passes a non-null result to playTeaser
     * with the token and subscription state.
     */
    public void loadChannel(EpgChannelModel channel, String mvpdToken, boolean isSubscribed) {
        if (mvpdToken != null) {
            this.setMvpdToken(mvpdToken);
        }
        dataService.getChannelStatus(AppConfig.epgStatusUrl, channel.getTitle(), new ApiCallback<ApiTeaserModel>() {
            @Override
            public void onResponse(ApiTeaserModel response) {
                if (!view.isActive()) return;
                if (response != null) {
                    view.playTeaser(response, mvpdToken, isSubscribed);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                view.showError(error.getMessage());
                Log.e("TestLog", String.valueOf(error.getMessage()));
            }
        });
    }

    /**
     * Every non-null response clears the previous DRM config, and a new one is built only when a
     * DASH URL is present. Without that URL the next startPlayer plays without DRM. The view is
     * notified in both cases.
     */
    public void validateDrm(String teaserId, String drmRequestor, String sessionToken) {
        dataService.getDrmValidate(teaserId, drmRequestor, sessionToken, new ApiCallback<DrmValidateResponse>() {
            @Override
            public void onResponse(DrmValidateResponse response) {
                if (!view.isActive()) return;
                if (response != null) {
                    drmConfig = null;
                    if (response.getDashUrl() != null) {
                        configureDrm(response);
                    }
                    view.onDrmValidated(response);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                view.showError(error.getMessage());
            }
        });
    }

    /**
     * Builds a DRM config from the response's license server URL, a fixed scheme UUID and a
     * "customdata" key request property that carries the response's auth XML. A null response
     * leaves the current config unchanged; startPlayer applies the config on the next start.
     */
    public void configureDrm(DrmValidateResponse response) {
        if (response != null) {
            drmConfig = new DrmConfiguration();
            Map<String, String> customData = new HashMap<>();
            customData.put("customdata", response.getAuthXML());
            drmConfig.setDrmLicenseUrl(response.getWVserver());
            drmConfig.setDrmSchemeUuid(UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"));
            drmConfig.setKeyRequestProperties(customData);
        }
    }
}
