/*
 * Plays one piece of video content: it reads a teaser model or a teaser link from the launching
 * intent, decides whether playback is allowed under subscription, pay-TV provider and geo rules,
 * and hands the stream, ad tags and restrictions to the injected presenter. onCreate injects
 * dependencies, builds the layout helper and loads the first teaser. loadTeaser and
 * onTeaserSelected then rebuild the playback view, the footer, the guide or detail fragment and
 * the up-next panel. From there they refetch the document, validate DRM, or start playback locally
 * or through a cast session. The current teaser, the stored DRM response and the selected guide
 * channel are shared state. Presenter callbacks, the inner guide listener, activity results and
 * cast session events all read and replace it. Pause, resume, back and the orientation helpers
 * toggle orientation locks and two application-wide flags.
 */
package com.welnovio.tceverywhere.video.ui.view;

import android.animation.Animator;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.mediarouter.app.MediaRouteButton;

import javax.inject.Inject;

import butterknife.BindBool;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import app.ui.databinding.ProgressBindingBase;
import app.core.common.data.mvpd.AuthManager;
import app.common.core.mvpd.auth.MvpdUtils;
import cast.queue.CastQueueManager;
import cast.queue.VideoPlayerLayoutHelper;
import app.common.core.player.mapper.EpgChannelMapper;
import app.player.controller.VideoPlayerPresenter;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.adobepass.ui.view.MvpdProviderSelectionActivity;
import com.welnovio.tceverywhere.adobepass.ui.view.MvpdWebViewActivity;
import com.welnovio.tceverywhere.bingewatch.ui.view.UpNextFragment;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraInappActivity;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraLoginActivity;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraSubscribeActivity;
import com.welnovio.tceverywhere.global.AppConfig;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.events.EpgEvents;
import com.welnovio.tceverywhere.global.analytics.events.VideoEvents;
import com.welnovio.tceverywhere.global.analytics.model.Screen;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity;
import com.welnovio.tceverywhere.global.ui.view.MainActivity;
import com.welnovio.tceverywhere.global.ui.view.ProgressFragment;
import com.welnovio.tceverywhere.global.utils.BorderedTextView;
import com.welnovio.tceverywhere.global.utils.ChromecastMediaFactory;
import com.welnovio.tceverywhere.global.utils.ClickDebouncer;
import com.welnovio.tceverywhere.global.utils.OrientationHandler;
import com.welnovio.tceverywhere.guide.ui.view.GuideFragment;
import com.welnovio.tceverywhere.guide.ui.view.GuideListener;
import com.welnovio.tceverywhere.videodetail.ui.view.VideoDetailListener;
import com.welnovio.tceverywhere.videodetail.ui.view.VideoVideoDetailFragment;
import com.drabelix.androidcore.chromecast.ChromecastMediaHandler;
import com.drabelix.androidcore.chromecast.ChromecastMediaItem;
import com.drabelix.androidcore.chromecast.ChromecastPresenter;
import com.drabelix.androidcore.epg.model.EpgChannel;
import com.drabelix.androidcore.epg.model.EpgEvent;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.firebase.SubscriptionModel;
import com.drabelix.dal.model.pagelayout.PageLayoutCategory;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserRestrictionModel;
import com.drabelix.dal.model.teaser.TeaserStatusModel;
import com.drabelix.dal.model.teaser.UpNextModel;
import com.drabelix.sinclairapi.data.response.drm.DrmValidateResponse;
import com.drabelix.smartexoplayer.ads.VideoPlayerWithAdPlayback;
import com.drabelix.smartexoplayer.ui.SmartExoPlayerView;
import com.drabelix.smartexoplayer.utils.EndAnimatorListener;
import com.drabelix.smartexoplayer.utils.StartAnimatorListener;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Several callback methods do something other than their names suggest: showControls leaves the
 * screen, hideControls flips orientation, and togglePlayPause only dismisses up-next. Read each
 * body before relying on a name.
 */
public class VideoPlayerActivity extends BaseActivity implements
        PlayerControlsView,
        TeaserCallback, AuthManager.VideoPlayerCallbacks, UpNextFragment.DismissListener {
    private static final String TAG = VideoPlayerActivity.class.getSimpleName();

    /**
     * The same presenter instance is handed to the base class through createObservable, so the
     * screen and the base class share one controller.
     */
    @Inject VideoPlayerPresenter playbackController;
    @Inject AuthManager authManager;
    @Inject AnalyticsManager analytics;
    @Inject SinclairDal dal;

    @BindView(R.id.smart_exo_player) SmartExoPlayerView smartExoPlayerView;

    @BindView(R.id.player_holder) AspectRatioFrameLayout playerHolder;
    @BindView(R.id.content_frame) FrameLayout contentFrame;
    @BindView(R.id.recommended_frame) FrameLayout bingeWatchFrame;
    @BindView(R.id.slide_in_frame) LinearLayout slideInLayout;
    @BindView(R.id.up_next_frame) FrameLayout upNextFrame;

    @BindView(R.id.video_toolbar_exit_button) View videoExitButton;
    @BindView(R.id.media_route_button_video_activity) ViewGroup mediaRouteButtonInActivity;
    @BindView(R.id.video_footer) ViewGroup videoFooter;
    @BindView(R.id.video_footer_guide_btn) BorderedTextView guideToggleButton;
    @BindView(R.id.video_footer_pause) ImageView footerPauseButton;

    @BindView(R.id.x_button) TextView exitSign;
    @BindView(R.id.activity_root_layout) ViewGroup rootLayout;

    /**
     * Read from resources. It switches between phone behaviour (orientation changes, guide hidden
     * after a channel pick) and tablet behaviour (sliding guide panel).
     */
    @BindBool(R.bool.smart_phone) boolean smartPhone;

    /**
     * Rebuilt on every setupPlayer call and null until the first one. releasePlaybackView checks
     * for null, but onDismiss and the end of onTeaserSelected use it directly.
     */
    private VideoPlayerPlaybackView playbackView;
    @BindView(R.id.videoPlayerWithAdPlayback)
    VideoPlayerWithAdPlayback videoPlayerWithAdPlayback;

    @BindDrawable(R.drawable.pause_circle_outline) Drawable pauseDrawable;
    @BindDrawable(R.drawable.icon_ios_music_play) Drawable startDrawable;

    @BindString(R.string.extra_teaser_model) String extraTeaserModel;
    @BindString(R.string.extra_elrara_subscription_model) String extraElraraSubscriptionModel;
    @BindString(R.string.extra_media_title) String extraMediaTitle;
    @BindString(R.string.extra_media_item_id) String extraMediaId;
    @BindString(R.string.extra_previous_page) String extraPreviousPage;
    @BindString(R.string.extra_version_set_uuid) String extraVersionSetUuid;
    /**
     * Last DRM validation result. While it is non-null, onTeaserSelected skips validation.
     * playDrmFallback consumes its fallback URLs, and selecting a new guide channel clears it.
     */
    private DrmValidateResponse drmResponse;
    private VideoVideoDetailFragment detailFragment;
    /**
     * Current content. It is null for link launches until loadTeaserData fills it, and it is set
     * back to null when a different guide channel is chosen. isLiveContent treats null as live.
     */
    private ApiTeaserModel teaser;
    private List<UpNextModel> upNextModels;
    /**
     * Candidate for the next item. showVideoInfo sets it, onTeaserSelected clears it, and
     * onPlaybackCompleted uses it to decide where to go next.
     */
    private ApiTeaserModel upNextTeaser;

    private GuideFragment guideFragment;
    private String teaserLink;
    private UpNextFragment upNextFragment;
    private OrientationHandler orientationController;
    private VideoPlayerLayoutHelper guideController;
    /**
     * Records that toggleSound revealed the up-next frame, so showUpNextFrame only restores the
     * frame in that case. hideUpNext clears it.
     */
    private boolean upNextVisible;
    /**
     * Starts true and becomes false after any explicit portrait or landscape switch. After that,
     * setupPlayer no longer restores user-controlled rotation.
     */
    private boolean autoRotateEnabled = true;
    private GuideChannelListener guideListener = new GuideChannelListener();
    private EpgChannel epgChannel;
    /**
     * Set by loadTeaser for live content so that the next guide channel callback does not reload a
     * channel that the teaser already started. onChannelSelected resets it after one callback.
     */
    private boolean skipNextGuideUpdate = false;
    /**
     * Set in onPause so that onResume reloads the teaser only after a real pause, not on the first
     * resume after creation.
     */
    private boolean wasPaused = false;
    private VideoDetailCallbacks detailListener = new VideoDetailCallbacks();
    private ProgressFragment progressFragment;
    private BaseApplication baseApplication;

    /**
     * The extra key comes from a string resource, and setupViews reads it back with the same
     * resource.
     */
    public static Intent createIntent(Context context, ApiTeaserModel teaser) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(context.getString(R.string.extra_teaser_model), teaser);
        return intent;
    }

    public static Intent createLinkIntent(Context context, String teaserLink) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(context.getString(R.string.extra_teaser_link), teaserLink);
        return intent;
    }

    /**
     * True only when a teaser exists and has both a DRM URL and DRM metadata.
     */
    private boolean hasDrmInfo() {
        return teaser != null && teaser.getDrmUrl() != null && teaser.getDrmMetdata() != null;
    }

    /**
     * Only hides the controls. The view object is kept and reused until the next setupPlayer.
     */
    private void releasePlaybackView() {
        if (playbackView != null) {
            playbackView.hidePlayControls();
            playbackView.hideControls();
        }
    }

    /**
     * Creates a new detail fragment each time. It receives the teaser, the serializable detail
     * listener and the shared player view. showContentFragment then replaces whatever is in the
     * content frame with it.
     */
    private void createDetailFragment() {
        detailFragment = new VideoVideoDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(extraTeaserModel, teaser);
        arguments.putSerializable("KEY_ARGUMENTS_VIDEO_DETAIL_LISTENER", detailListener);
        detailFragment.setArguments(arguments);
        detailFragment.setPlayerView(smartExoPlayerView);
    }

    /**
     * The channel id argument is added only when a teaser is known. After a guide channel pick the
     * teaser is null, so the guide gets an empty bundle.
     */
    private void createGuideFragment() {
        guideFragment = new GuideFragment(guideListener);
        Bundle arguments = new Bundle();
        if (teaser != null) {
            arguments.putString("KEY_ARGUMENTS_GUIDE_CHANNEL_ID", teaser.getChannelIdent());
        }
        guideFragment.setArguments(arguments);
    }

    /**
     * For live content, the footer pause button toggles the presenter's ad pause or resume, the
     * guide fills the content frame, and exitFullScreen sets the button icon. For on-demand
     * content, the button is hidden and the detail fragment is shown. The up-next panel is rebuilt
     * in both cases.
     */
    private void setupFooterControls() {
        guideController.applyConfiguration(null, isPreviewAvailable());
        if (isLiveContent()) {
            if (footerPauseButton != null) {
                footerPauseButton.setVisibility(View.VISIBLE);
                footerPauseButton.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        if (playbackController.isPlaying()) {
                            playbackController.pauseAd(true);
                        } else {
                            playbackController.resumeAd(true);
                        }
                    }
                });
            }

            showGuideFragment();
            exitFullScreen();
        } else {
            if (footerPauseButton != null) {
                footerPauseButton.setVisibility(View.GONE);
            }

            showContentFragment();
        }

        showUpNext();
    }

    /**
     * Hides the frame first, so a newly built panel stays invisible until toggleSound reveals it.
     * Each call replaces the fragment in the frame, so only one panel exists at a time. With no
     * candidate, it just hides.
     */
    private void showUpNext() {
        hideUpNext();

        if (upNextTeaser == null) return;

        upNextFragment = new UpNextFragment();
        upNextFragment.setDismissListener(this);
        upNextFragment.setPlayer(this);
        upNextFragment.setTeaser(upNextTeaser);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.up_next_frame, upNextFragment);
        transaction.commit();
    }

    /**
     * A teaser from the intent is loaded directly. Otherwise the presenter fetches the content
     * from the link stored by setupViews.
     */
    private void loadInitialTeaser() {
        if (teaser != null) {
            loadTeaser(teaser);
        } else {
            playbackController.loadVodTeaser(teaserLink);
        }
    }

    /**
     * Order matters here. The new playback view must be bound to the layout helper before footer
     * setup reads guide state. The presenter must be bound before the footer click listener can
     * query isPlaying. The button colour comes from the styling model, and Color.parseColor throws
     * IllegalArgumentException on a malformed string.
     */
    private void setupPlayer() {
        prepareForPlayerSetup();

        playbackView = new VideoPlayerPlaybackView(this);
        guideController.bindViews(contentFrame, playbackView, videoExitButton, mediaRouteButtonInActivity, guideToggleButton, playerHolder, videoFooter);
        playbackView.setCloseBtnColor(Color.parseColor(getStylingModel().getNavigation().getButtonColor()));
        playbackView.setLiveContent(isLiveContent());

        if (isCastingEnabled()) {
            playbackView.setupCastButton();
        }

        // The ad progress bar is inflated through data binding so it takes the navigation button
        // colour. It is then handed to the ad playback view before the presenter binds to it.
        ProgressBindingBase binding = (ProgressBindingBase)DataBindingUtil.inflate(getLayoutInflater(), R.layout.video_ads_progress_bar, null, false);
        binding.setProgress(Color.parseColor(getStylingModel().getNavigation().getButtonColor()));
        videoPlayerWithAdPlayback.setAdProgressBar((ProgressBar)binding.getRoot());
        playbackController.bindViews(smartExoPlayerView, playbackView, videoPlayerWithAdPlayback, this, smartPhone);

        setupFooterControls();

        refreshDetailFragment();

        // Phones get user-controlled rotation back only while no explicit orientation switch has
        // happened.
        if (autoRotateEnabled && smartPhone) {
            enableUserOrientation();
        }
    }

    /**
     * Clears the headline, then branches. When a guide exists and no event is passed, it labels
     * the headline now-playing and looks up the current event. A passed event gets that label only
     * if it is live at the current time. The eyebrow shows the event's time range and the subtitle
     * its title. Without a guide or an event, the subtitle falls back to the teaser title. If the
     * lookup finds nothing, the now-playing headline stays set.
     */
    private void updateNowPlaying(EpgEvent event) {
        playbackController.setHeadline("");

        if (guideFragment != null) {
            if (event == null) {
                playbackController.setHeadline(getString(R.string.guide_now_playing));
                event = currentEpgEvent();
            }

            if (event != null) {
                if (event.isLive(System.currentTimeMillis())) {
                    playbackController.setHeadline(getString(R.string.guide_now_playing));
                }

                playbackController.setEyebrow(formatTimeRange(event.getStartTime(), event.getEndTime()));
                playbackController.setSubtitle(event.getTitle());
                return;
            }
        }

        if (teaser != null) {
            playbackController.setSubtitle(teaser.getTitle());
        }
    }

    /**
     * The layout helper recomputes layout and system UI from the new configuration.
     * isPreviewAvailable is passed because the layout depends on whether a preview exists.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        guideController.applyConfiguration(newConfig, isPreviewAvailable());
        guideController.applySystemUi(newConfig);
    }

    /**
     * Locks to sensor landscape, stops setupPlayer from restoring user rotation, sets the
     * application flags (phone mode off, data loaded on), and tells the orientation handler.
     */
    private void switchToLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        autoRotateEnabled = false;
        baseApplication.setSmartPhoneMode(false);
        baseApplication.setDataLoaded(true);
        orientationController.setLandscapeFlag(true);
    }

    /**
     * Mirrors switchToLandscape with a portrait lock, except that the data-loaded flag is set to
     * false.
     */
    private void switchToPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoRotateEnabled = false;
        baseApplication.setSmartPhoneMode(false);
        baseApplication.setDataLoaded(false);
        orientationController.setPortraitFlag(true);
    }

    /**
     * Sends the teaser's restriction list to the presenter together with the status and preview
     * flag. checkAccess first calls this with a null status to reset the display before
     * evaluating.
     */
    private void updateStatus(TeaserStatusModel status, boolean isPreview) {
        playbackController.setRestrictions(getTeaserRestrictions(), status, isPreview);
    }

    /**
     * Returns an empty list when there is no teaser. Otherwise it returns whatever the teaser
     * holds.
     */
    protected List<TeaserRestrictionModel> getTeaserRestrictions() {
        List<TeaserRestrictionModel> models = new ArrayList<>();

        if (teaser != null) {
            models = teaser.getTeaserRestrictionModels();
        }

        return models;
    }

    protected TeaserStatusModel getTeaserStatus() {
        return teaser != null ? teaser.getStatus() : null;
    }

    /**
     * Blue border and text while the guide is visible, white otherwise. Call it after every change
     * to guide visibility.
     */
    private void updateGuideButton() {
        if (guideToggleButton != null) {
            if (guideController.isGuideVisible()) {
                guideToggleButton.setBackgroundAndTextColor(getResources().getDrawable(R.drawable.border_guide_blue), getResources().getColor(R.color.video_footer_guide_blue));
            } else {
                guideToggleButton.setBackgroundAndTextColor(getResources().getDrawable(R.drawable.border_white), getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Prefers the channel picked in the guide and falls back to the teaser's channel id.
     * guideFragment must be non-null whenever either source exists; updateNowPlaying checks this
     * before calling.
     */
    private EpgEvent currentEpgEvent() {
        EpgEvent event = null;

        if (epgChannel != null) {
            event = guideFragment.getCurrentEventForChannel(epgChannel);
        } else if (teaser != null && teaser.getChannelIdent() != null) {
            event = guideFragment.getCurrentEventForChannelId(teaser.getChannelIdent());
        }

        return event;
    }

    /**
     * Returns null when the panel is already in the requested state, so callers skip the listener.
     * A visible panel asked to show, or a hidden panel asked to hide, gives null. Otherwise it
     * returns a 350 ms alpha fade. The visibility flag itself is changed by the listeners in
     * slideIn and hideSlideIn.
     */
    private ViewPropertyAnimator slideInAnimator(boolean show) {
        if (slideInLayout != null) {
            if (slideInLayout.getVisibility() == View.VISIBLE) {
                if (show) {
                    return null;
                } else {
                    return slideInLayout.animate().alpha(0.0f).setDuration(350);
                }
            } else {
                if (!show) {
                    return null;
                } else {
                    return slideInLayout.animate().alpha(1.0f).setDuration(350);
                }
            }
        }

        return null;
    }

    /**
     * The pattern gives the hour without padding and the minutes padded, in the default locale and
     * the default Joda time zone. For example, 9:05 to 10:30 prints "9:05 - 10:30".
     */
    private String formatTimeRange(long millisStart, long millisEnd) {
        DateTimeFormatter dtf = DateTimeFormat.forPattern("H':'mm").withLocale(Locale.getDefault());
        return dtf.print(millisStart) + " - " + dtf.print(millisEnd);
    }

    protected boolean checkAccess(boolean isPreview, boolean isPauseNeeded) {
        boolean result = true;
        updateStatus(null, true);
        TeaserStatusModel status = getTeaserStatus();

        if (status != null && status.getState().equals("blocked")) {
            result = false;

            if (status.getReason().startsWith("elrara+")) {
                if (isPreview) {
                    result = true;
                } else {
                    updateStatus(status, false);
                }
            } else if (status.getReason().startsWith("mvpd://")) {
                if (isPreview) {
                    updateStatus(null, isPreview);
                    result = true;
                } else {
                    updateStatus(status, false);
                }

                if (isPauseNeeded) {
                    if (authManager.isMvpdAuthenticated()) {
                        String authUrl = MvpdUtils.buildAuthUrl(status.getReason().substring(7), teaser.getTitle());
                        authManager.startMvpdAuth(authUrl);
                    } else {
                        authManager.showProviderSelection();
                    }
                }
            } else if (status.getReason().startsWith("geo")) {
                if (isPreview) {
                    result = true;
                } else {
                    updateStatus(status, false);
                }
            } else {
                updateStatus(status, false);
            }
        }

        return result;
    }

    /**
     * Leaves the player through onBackPressed and shows a short toast with the missing-stream
     * message.
     */
    @Override public void showControls() {
        onBackPressed();
        Toast.makeText(this, getString(R.string.no_stream_url), Toast.LENGTH_SHORT).show();
    }

    @Override protected BasisObservable createObservable() {
        return playbackController;
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_video_player;
    }

    protected boolean isPreviewAvailable() {
        if (teaser != null) {
            return teaser.hasPreview();
        } else {
            return false;
        }
    }

    /**
     * After the fade ends, it marks the panel invisible and reapplies system UI. Nothing happens
     * when the panel is already hidden.
     */
    public void hideSlideIn() {
        ViewPropertyAnimator animator = slideInAnimator(false);

        if (slideInLayout != null && animator != null) {
            animator.setListener(new EndAnimatorListener() {
                @Override public void onAnimationEnd(Animator animation) {
                    if (slideInLayout != null) {
                        slideInLayout.setVisibility(View.INVISIBLE);
                    }

                    guideController.applySystemUi(null);
                }
            });
        }
    }

    /**
     * Clears the flag only when the frame is bound. The fragment itself stays in place.
     */
    public void hideUpNext() {
        if (upNextFrame != null) {
            upNextVisible = false;
            upNextFrame.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Flips the requested orientation based on the current configuration. Either branch disables
     * the later restore of user rotation.
     */
    @Override public void hideControls() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switchToPortrait();
        } else {
            switchToLandscape();
        }
    }

    /**
     * Tablets only. It slides the guide panel in, marks the guide visible, logs the EPG screen and
     * reapplies the layout. loadTeaser calls it for live content.
     */
    @Override public void showLoading() {
        if (!smartPhone) {
            slideIn();
            guideController.setGuideVisible(true);
            analytics.trackScreen(this, Screen.EPG);
            guideController.applyConfiguration(null, isPreviewAvailable());
        }
    }

    /**
     * The exit button is debounced and then goes back. The guide toggle flips visibility and
     * tracks a screen view or a hide event. The toggle is wired and styled but left GONE.
     */
    public void setupVideoControls() {
        if (videoExitButton != null) {
            videoExitButton.setVisibility(View.VISIBLE);
            videoExitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickDebouncer.debounceClick(view);
                    onBackPressed();
                }
            });
        }

        if (mediaRouteButtonInActivity != null) {
            mediaRouteButtonInActivity.setVisibility(View.VISIBLE);
        }

        if (guideToggleButton != null) {
            guideToggleButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    guideController.setGuideVisible(!guideController.isGuideVisible());

                    if (guideController.isGuideVisible()) {
                        analytics.trackScreen(VideoPlayerActivity.this, Screen.EPG);
                    } else {
                        analytics.trackEvent(EpgEvents.hideEpg());
                    }

                    updateGuideButton();
                    guideController.applyConfiguration(null, isPreviewAvailable());
                }
            });

            updateGuideButton();
            guideToggleButton.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only for "elrara+" reasons. It shows progress and opens the subscribe screen with
     * request code 5; the result comes back in onActivityResult.
     */
    @Override public void showPlayButton() {
        TeaserStatusModel status = getTeaserStatus();

        if (status != null) {
            teaser.getTitle();
            teaser.getId();

            if (status.getReason().startsWith("elrara+")) {
                playbackController.setProgressVisibility(View.VISIBLE);

                Intent intent = ElraraSubscribeActivity.createIntent(this, status.getReason(), "Subscription");
                startActivityForResult(intent, 5);
            }
        }
    }

    @Override public void hideLoading() {
        TeaserStatusModel status = getTeaserStatus();

        if (status != null) {
            String title = teaser.getTitle();
            String id = teaser.getId();

            if (status.getReason().startsWith("elrara+")) {
                Intent intent = new Intent(this, ElraraLoginActivity.class);
                intent.putExtra(extraMediaTitle, title);
                intent.putExtra(extraMediaId, id);
                intent.putExtra(extraPreviousPage, "Subscription");
                startActivityForResult(intent, 4);
            } else if (status.getReason().startsWith("mvpd://")) {
                authManager.startMvpdLogin();
            }
        }
    }

    /**
     * True when no teaser is loaded, as after a guide channel pick, or when the content type
     * equals the Feed category type.
     */
    public boolean isLiveContent() {
        return teaser == null || (teaser.getContentType() != null && teaser.getContentType().equals(PageLayoutCategory.Feed.getType()));
    }

    /**
     * Acts only on a provider block. The preview flag passed on is true when a provider URL
     * arrived or a preview exists. With a URL, the document is refetched for that provider.
     * Without one, the block message is shown through onMvpdBlocked.
     */
    @Override public void onMvpdSelected(String mvpdHomeUrl) {
        TeaserStatusModel status = getTeaserStatus();

        if (status != null && status.getReason().startsWith("mvpd://")) {
            boolean isMvpd = mvpdHomeUrl != null || isPreviewAvailable();
            updateStatus(status, isMvpd);

            if (mvpdHomeUrl != null) {
                loadTeaserByLink(mvpdHomeUrl, false);
            } else {
                onMvpdBlocked(null);
            }
        }
    }

    /**
     * Returns the layout helper's auto-rotate state.
     */
    public boolean isGuideShown() {
        return guideController.isAutoRotate();
    }

    /**
     * Reads both the link and the serialized teaser from the intent. A shrunk up-next stream is
     * expanded through the data layer before the local list is read, so upNextModels sees the full
     * stream.
     */
    @Override protected void setupViews(Bundle savedInstanceState) {
        teaserLink = getIntent().getStringExtra(getString(R.string.extra_teaser_link));
        teaser = (ApiTeaserModel)getIntent().getSerializableExtra(getString(R.string.extra_teaser_model));

        if(teaser != null && teaser.isUpNextModelStreamShrunk()){
            teaser.expandUpNextModelStream(dal);
        }

        if(teaser != null && teaser.getLocalStreamOfUpNextModels() != null){
            upNextModels = teaser.getLocalStreamOfUpNextModels();
        }
    }

    /**
     * Uses fallbacks in order, the generic one first and then the MP4 one, clearing each as it is
     * taken. Successive retries therefore move down the list and finish the screen when both are
     * empty. Example: the first retry plays the generic URL, the second plays the MP4 URL, the
     * third finishes. drmResponse must be non-null; retryDrm checks this.
     */
    public void playDrmFallback() {
        String fallback = drmResponse.getDrmfail();
        drmResponse.setDrmfail(null);

        if (TextUtils.isEmpty(fallback)) {
            fallback = drmResponse.getDrmfailMP4();
            drmResponse.setDrmfailMP4(null);

            if (TextUtils.isEmpty(fallback)) {
                finish();
                return;
            }
        }

        if (teaser != null) {
            teaser.setVideoUrl(fallback);
            onTeaserSelected(teaser);
        } else {
            finish();
        }
    }

    /**
     * The queue manager loads the teasers, then reports to castCallback, which casts the list or
     * shows an alert.
     */
    public void castVideo() {
        CastQueueManager.getInstance().castTeaser(castCallback, teaser);
    }

    @Override public void hidePlayButton() {
        VideoEvents.VideoTracker analyticsState = playbackController.getAnalyticsState();
        analyticsState.subscriptionPreview();
        analytics.trackEvent(analyticsState.skip());
        playbackController.releasePlayer();
        TeaserStatusModel status = getTeaserStatus();

        if (status != null) {
            updateStatus(status, false);

            if (status.getReason().startsWith("elrara+")) {
                showPlayButton();
            } else if (status.getReason().startsWith("mvpd://")) {
                hideLoading();
            }
        }
    }

    /**
     * Converts the loaded teasers to cast items and plays them as a queue, using the queue
     * manager's remote callback and status listener.
     */
    public void castToChromecast(List<ApiTeaserModel> teasers) {
        ChromecastMediaHandler mediaHandler = chromecastPresenter.getMediaHandler();
        List<ChromecastMediaItem> mediaItems = ChromecastMediaFactory.createMediaItems(teasers);

        mediaHandler.createMediaQueue(CastQueueManager.getInstance().getRemoteCallback(), CastQueueManager.getInstance().getStatusListener(), null).play(mediaItems);
    }

    public void refreshDetailFragment() {
        if (detailFragment != null) {
            detailFragment.showTeaser(teaser);
        }
    }

    /**
     * The presenter's flag parameter arrives as loadTeaserData's isPreview argument.
     */
    @Override public void playTeaser(ApiTeaserModel item, String mvpdId, boolean isMvpd) {
        loadTeaserData(item, mvpdId, isMvpd);
    }

    /**
     * Request codes: 1 is provider selection, 2 is MVPD web login, 4 is Elrara login or in-app
     * purchase, 5 is the Elrara subscribe screen, 6 reloads on success. A cancelled web login also
     * resets the provider choice.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // On OK, data must carry a "mvpd" extra. A cancel passes a null provider to
                    // the auth manager.
                    Mvpd mvpd = (Mvpd)data.getSerializableExtra("mvpd");
                    Log.d(TAG, "Selected: " + mvpd.getDisplayName());
                    authManager.onProviderSelected(mvpd);
                } else if (resultCode == RESULT_CANCELED) {
                    Log.d(TAG, "Selection canceled.");
                    authManager.onProviderSelected(null);
                } else {
                    Log.d(TAG, "Cannot handle activity result.");
                }

                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    authManager.onMvpdLoginSuccess();
                } else if (resultCode == RESULT_CANCELED) {
                    Log.d(TAG, "Login canceled.");
                    authManager.onProviderSelected(null);
                } else {
                    Log.d(TAG, "Cannot handle activity result.");
                }

                break;
            // After a successful subscribe, access is rechecked without starting login. The chosen
            // subscription is then forwarded to the in-app purchase screen under request code 4,
            // so the purchase result lands in case 4.
            case 5:
                if (resultCode == RESULT_OK) {
                    checkAccess(false, false);
                    Intent intent = new Intent(this, ElraraInappActivity.class);
                    SubscriptionModel subscription = (SubscriptionModel)data.getSerializableExtra(extraElraraSubscriptionModel);
                    intent.putExtra(extraElraraSubscriptionModel, subscription);

                    if (teaser != null) {
                        intent.putExtra(extraMediaTitle, teaser.getTitle());
                    }

                    startActivityForResult(intent, 4);
                } else if (resultCode == RESULT_CANCELED) {
                    // A cancelled subscribe carrying the "sign-in" extra goes on to login through
                    // hideLoading. Otherwise only the progress indicator is hidden.
                    boolean signInNeeded = false;

                    if (data != null) {
                        signInNeeded = data.getBooleanExtra("sign-in", false);
                    }

                    if (signInNeeded) {
                        hideLoading();
                    } else {
                        playbackController.setProgressVisibility(View.GONE);
                    }
                }

                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    loadTeaserByLink(null, false);
                } else if (resultCode == RESULT_CANCELED) {
                    // A cancelled login or purchase with the "subscribe" extra reopens the
                    // subscribe screen. Success refetches the document with no provider.
                    boolean subscribe = false;

                    if (data != null) {
                        subscribe = data.getBooleanExtra("subscribe", false);
                    }

                    if (subscribe) {
                        showPlayButton();
                    }
                }

                break;
            case 6:
                if (resultCode == RESULT_OK) {
                    loadTeaserByLink(null, false);
                }

                break;
        }
    }

    @Override public ViewGroup getContainerView() {
        return rootLayout;
    }

    /**
     * A null response finishes the screen. When a dash URL is present, the response object itself
     * is kept, so its fallback URLs stay available to playDrmFallback. Otherwise a new object
     * carries only the URL chosen here. The first non-empty of dash, generic fallback and MP4
     * fallback becomes the teaser's video URL. Because drmResponse is now non-null,
     * onTeaserSelected plays the URL instead of validating again. teaser must be non-null here.
     */
    @Override public void onDrmValidated(DrmValidateResponse validateResponse) {
        playbackController.setProgressVisibility(View.GONE);

        if (validateResponse == null) {
            finish();
            return;
        }

        if (validateResponse.getDashUrl() != null) {
            drmResponse = validateResponse;
        }

        String videoUrl = null;

        if (validateResponse != null) {
            if (drmResponse == null || validateResponse.getDashUrl() == null) {
                drmResponse = new DrmValidateResponse();
            }

            drmResponse.setWVserver(validateResponse.getWVserver());
            drmResponse.setAuthXML(validateResponse.getAuthXML());

            if (!TextUtils.isEmpty(validateResponse.getDashUrl())) {
                videoUrl = validateResponse.getDashUrl();
                drmResponse.setDashUrl(videoUrl);
            } else if (!TextUtils.isEmpty(validateResponse.getDrmfail())) {
                videoUrl = validateResponse.getDrmfail();
                drmResponse.setDrmfail(videoUrl);
            } else if (!TextUtils.isEmpty(validateResponse.getDrmfailMP4())) {
                videoUrl = validateResponse.getDrmfailMP4();
                drmResponse.setDrmfailMP4(videoUrl);
            }

            teaser.setVideoUrl(videoUrl);
            onTeaserSelected(teaser);
        }
    }

    /**
     * Marks the panel visible when the fade-in starts so that the fade can be seen. Nothing
     * happens when the panel is already visible.
     */
    public void slideIn() {
        ViewPropertyAnimator animator = slideInAnimator(true);

        if (slideInLayout != null && animator != null) {
            animator.setListener(new StartAnimatorListener() {
                @Override public void onAnimationStart(Animator animation) {
                    if (slideInLayout != null) {
                        slideInLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public void onAdStateChanged(boolean isAdPlaying) {

    }

    public void onPlayerResized(boolean resized) {

    }

    /**
     * Hands rotation back to the user and sets the application flags to phone mode on, data loaded
     * off.
     */
    public void enableUserOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        baseApplication.setSmartPhoneMode(true);
        baseApplication.setDataLoaded(false);
    }

    @Override public void onVideoReady() {

    }

    @Override public void prepareForPlayerSetup() {

    }

    @Override public void hideSpinner() {
        playbackController.setProgressVisibility(View.GONE);
    }

    /**
     * Tablets only. It slides the guide panel out, marks the guide hidden, tracks the hide event
     * and reapplies the layout. The guide listener uses it after a channel pick.
     */
    @Override public void showPauseButton() {
        if (!smartPhone) {
            hideSlideIn();
            guideController.setGuideVisible(false);
            analytics.trackEvent(EpgEvents.hideEpg());
            guideController.applyConfiguration(null, isPreviewAvailable());
        }
    }

    /**
     * Setting upNextRequested keeps onPause from logging a pause. Playback counts as valid when
     * there is no status or the state is "allow"; otherwise the restriction is shown. An
     * "OTTEpisode" candidate plays in place. A Show or Page candidate opens the main screen with
     * clear-top and single-top. Otherwise the screen closes only when the presenter reports the
     * up-next UI as GONE.
     */
    @Override public void onPlaybackCompleted() {
        upNextRequested = true;
        boolean isValid = false;
        boolean isEpisode = false;
        boolean isMainItem = false;

        TeaserStatusModel status = getTeaserStatus();

        if (status == null || status.getState() == null || status.getState().equals("allow")) {
            isValid = true;
        } else {
            updateStatus(status, false);
        }

        if (isValid && upNextTeaser != null && upNextTeaser.getContentType().equals("OTTEpisode")) {
            isEpisode = true;
        } else if (isValid && upNextTeaser != null && (upNextTeaser.getContentType().equals(PageLayoutCategory.Show.getType()) || upNextTeaser.getContentType().equals(PageLayoutCategory.Page.getType()))) {
            isMainItem = true;
        }

        if (isEpisode) {
            onTeaserSelected(upNextTeaser);
        } else if (isMainItem) {
            getContext();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("selected_teaser_item", upNextTeaser);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (playbackController.getUpNextVisibility() == View.GONE) {
            onBackPressed();
        }
    }

    /**
     * Reset at the end of every onTeaserSelected call, so it covers only the item that just
     * completed.
     */
    boolean upNextRequested = false;

    /**
     * Not a playback position: it returns the configured up-next delay in milliseconds. For
     * example, a delay of 5 seconds returns 5000.
     */
    @Override public long getPosition() {
        return AppConfig.upNextDelaySeconds * 1000;
    }

    /**
     * Forwards the time to the up-next panel, if one exists, instead of seeking the player.
     */
    @Override public void seekTo(long timeMillis) {
        if (upNextFragment != null) {
            upNextFragment.updateCurrentTime(timeMillis);
        }
    }

    @Override public void showSpinner() {
        playbackController.setProgressVisibility(View.VISIBLE);
    }

    /**
     * Stores the item as the up-next candidate and rebuilds the hidden panel.
     */
    @Override public void showVideoInfo(ApiTeaserModel item) {
        upNextTeaser = item;
        showUpNext();
    }

    @Override public boolean isCastingEnabled() {
        return getResources().getBoolean(R.bool.casting_enabled);
    }

    /**
     * Instrumentation's synchronous key injection cannot run on the main thread, so it runs on a
     * new background thread.
     */
    @Override public void resume() {
        // Simulates a volume-up key press
        new Thread(() -> {
            Instrumentation instrumentation = new Instrumentation();
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_VOLUME_UP);
        }).start();
    }

    /**
     * Retries only when the teaser carries DRM data and a validation response is stored, since
     * playDrmFallback reads that response.
     */
    @Override public void retryDrm() {
        if (hasDrmInfo() && drmResponse != null) {
            playDrmFallback();
        }
    }

    /**
     * Releases any current player first, so local playback and casting do not overlap.
     */
    protected void startPlayback() {
        playbackController.releasePlayer();

        if (isChromecastActive()) {
            castVideo();
        } else {
            playbackController.startPlayer();
        }
    }

    /**
     * Request code 1; the chosen provider returns in onActivityResult.
     */
    @Override public void openMvpdProviderSelection(ArrayList<String> list) {
        String id = teaser != null ? teaser.getId() : null;
        Intent intent = new Intent(this, MvpdProviderSelectionActivity.class);
        intent.putExtra(extraMediaId, id);
        intent.putExtra(getString(R.string.extra_mvpd_list), list);
        startActivityForResult(intent, 1);
    }

    /**
     * Request code 2; success or cancel returns in onActivityResult.
     */
    @Override public void openMvpdWebView(String url) {
        String title = teaser != null ? teaser.getTitle() : null;
        String id = teaser != null ? teaser.getId() : null;
        Intent intent = new Intent(this, MvpdWebViewActivity.class);
        intent.putExtra(getString(R.string.extra_mvpd_url), url);
        intent.putExtra(extraMediaTitle, title);
        intent.putExtra(extraMediaId, id);
        startActivityForResult(intent, 2);
    }

    @Override public void onMvpdAuthResult(boolean authorized) {
        TeaserStatusModel status = getTeaserStatus();

        if (status != null && status.getReason().startsWith("mvpd://")) {
            if (authorized) {
                String authUrl = MvpdUtils.buildAuthUrl(status.getReason().substring(7), teaser.getTitle());
                authManager.startMvpdAuth(authUrl);
            } else if (!isPreviewAvailable()) {
                updateStatus(status, false);
            }
        }
    }

    @Override public void onMvpdAuthFailed(String errorDetails) {
        Toast.makeText(this, "MVPD authentication failed. " + errorDetails, Toast.LENGTH_SHORT).show();
    }

    /**
     * Rewrites the reason to "not-correct-mvpd" so that checkAccess takes its generic blocked
     * branch and shows this message. The default text is used when no description arrives.
     */
    @Override public void onMvpdBlocked(String errorDesc) {
        String message = TextUtils.isEmpty(errorDesc) ? getString(R.string.mvpd_logged_provider_blocked) : errorDesc;

        if (getTeaserStatus() != null) {
            getTeaserStatus().setReason("not-correct-mvpd");
            getTeaserStatus().setDisplayText(message);
        }

        checkAccess(false, false);
    }

    /**
     * Releases the player before the base class tears down.
     */
    @Override protected void onDestroy() {
        playbackController.releasePlayer();
        super.onDestroy();
    }

    /**
     * Injection runs before super.onCreate so the injected members exist before the base class
     * runs. Annotation-bound views are used right after super returns.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        getAppComponent().injectVideoPlayer(this);
        super.onCreate(savedInstanceState);
        smartExoPlayerView.hideControls();
        smartExoPlayerView.setCantHideControls(true);

        guideController = new VideoPlayerLayoutHelper(VideoPlayerActivity.this, playbackController, analytics);
        playbackController.attachView(VideoPlayerActivity.this, getStylingModel().getNavigation().getButtonColor());

        // A false result ends onCreate here, leaving the progress fragment, orientation handler
        // and application reference unset.
        if (!redirectToSplashIfNeeded()) {
            return;
        }

        progressFragment = (ProgressFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_progress_layer);
        progressFragment.show();

        guideController.updateAutoRotate();

        orientationController = new OrientationHandler(VideoPlayerActivity.this);

        guideController.applySystemUi(null);
        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        baseApplication = (BaseApplication)getApplication();

        setupVideoControls();
        // Runs after baseApplication is assigned, because onTeaserSelected reads custom ad
        // parameters and advertising id from it.
        loadInitialTeaser();

        exitSign.setTextColor(Color.parseColor(getStylingModel().getNavigation().getButtonColor()));

        // Any exception during cast button setup is ignored, and the screen continues without the
        // button.
        if (isCastingEnabled()) {
            try {
                if (mediaRouteButtonInActivity != null) {
                    MediaRouteButton mediaRouteButton = (MediaRouteButton)mediaRouteButtonInActivity.findViewById(R.id.media_route_button);

                    if (mediaRouteButton != null) {
                        mediaRouteButton.setVisibility(View.VISIBLE);
                        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mediaRouteButton);
                    }
                }
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Receives the queue manager's asynchronous result from castVideo. A load casts the teasers;
     * an error shows an alert.
     */
    private CastQueueManager.QueueCallback castCallback = new CastQueueManager.QueueCallback() {
        @Override
        public void onLoaded(List<ApiTeaserModel> teasers) {
            castToChromecast(teasers);
        }

        @Override
        public void onError(Throwable error) {
            showAlert(VideoPlayerActivity.this, "Casting Error", "We could not cast your video.");
        }
    };

    /**
     * Detaches from the auth manager so login results are not delivered while paused. A pause
     * event is logged unless playback just completed. Ad playback is then paused and orientation
     * listening stops.
     */
    @Override protected void onPause() {
        authManager.setActivity(null);

        if (!upNextRequested) {
            analytics.trackEvent(playbackController.getAnalyticsState().pause());
        }

        analytics.setTeaserContext(null);
        super.onPause();
        playbackController.pauseAd(false);
        orientationController.stopListening();
        baseApplication.setSmartPhoneMode(false);
        baseApplication.setDataLoaded(false);

        if (isCastingEnabled()) {
            // The cast listener is removed in onPause and added again in onResume, so session
            // events reach only the visible activity. Without Google Play services there is no
            // cast context, as in ChromecastPresenter.init, and the player plays locally.
            try {
                CastContext.getSharedInstance(getApplicationContext()).getSessionManager().removeSessionManagerListener(castSessionListener, CastSession.class);
            } catch (Exception exception) {
            }
        }

        wasPaused = true;
    }

    /**
     * Restores the analytics context, resumes ads and reattaches to the auth manager. When casting
     * is enabled, it also reloads the teaser if the screen was paused, no player exists and no
     * cast device is connected.
     */
    @Override public void onResume() {
        super.onResume();
        analytics.setTeaserContext(teaser);
        playbackController.resumeAd(false);
        baseApplication.setSmartPhoneMode(true);
        baseApplication.setDataLoaded(false);
        authManager.setActivity(this);

        if (isCastingEnabled()) {
            try {
                CastContext.getSharedInstance(getApplicationContext()).getSessionManager().addSessionManagerListener(castSessionListener, CastSession.class);
            } catch (Exception exception) {
            }

            if (!ChromecastPresenter.getInstance().isChromecastConnected() && !playbackController.hasPlayer() && teaser != null && wasPaused) {
                onTeaserSelected(teaser);
            }
        }
    }

    @Override protected void onStart() {
        super.onStart();
    }

    /**
     * A started or resumed session releases the local player and reloads the teaser so playback
     * moves to the cast device. Start failures, resume failures and session end reload the teaser
     * locally. Each reload is posted 250 ms later on the current thread's looper, and the screen
     * finishes when no teaser exists.
     */
    private SessionManagerListener<CastSession> castSessionListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            releaseAndReload(session);
        }

        @Override
        public void onSessionStartFailed(CastSession session, int i) {
            reloadOrFinish(i);
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            releaseAndReload(session);
        }

        @Override
        public void onSessionSuspended(CastSession session, int i) {
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            reloadOrFinish(error);
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int i) {
            reloadOrFinish(i);
        }

        private void reloadOrFinish(int i) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (teaser != null) {
                        onTeaserSelected(teaser);
                    } else {
                        finish();
                    }
                }
            }, 250);
        }

        private void releaseAndReload(CastSession session) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playbackController.releasePlayer();

                    if (teaser != null) {
                        onTeaserSelected(teaser);
                    } else {
                        finish();
                    }
                }
            }, 250);
        }
    };

    /**
     * Despite the name, this reveals the up-next frame, and only when a panel exists and the
     * teaser is not blocked.
     */
    @Override public void toggleSound() {
        TeaserStatusModel status = getTeaserStatus();
        boolean isShowed = true;

        if (status != null && status.getState().equals("blocked")) {
            isShowed = false;
        }

        if (upNextFragment != null && isShowed) {
            upNextVisible = true;
            upNextFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Phones are forced back to portrait before leaving, and the presenter records viewing
     * progress before the base class finishes.
     */
    @Override public void onBackPressed() {
        if (smartPhone) {
            switchToPortrait();
        }

        playbackController.trackProgress();
        super.onBackPressed();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Merges fresh data into the current teaser; with no current teaser, the new one is adopted.
     * On the first load of a document, or when its URL changed, it stores URL and status,
     * refetches by link and stops. Reloading the same document marks it final so onTeaserSelected
     * will not refetch it. When a provider is given and the user is authenticated, a remaining
     * provider block is rewritten to "not-correct-mvpd". Playback fields are copied and playback
     * starts only when checkAccess allows it.
     */
    @Override public void loadTeaserData(ApiTeaserModel teaser, String mvpd, boolean isPreview) {
        playbackController.setProgressVisibility(View.GONE);

        if (teaser == null) {
            finish();
            return;
        }

        boolean newDoc = this.teaser == null ? true : false;

        if (this.teaser == null) {
            this.teaser = teaser;
        }

        this.teaser.setFinalDocument(teaser.isFinalDocument());
        this.teaser.setTitle(teaser.getTitle());
        this.teaser.setDurationSec(teaser.getDurationSec());
        this.teaser.setAttribution(teaser.getAttribution());
        this.teaser.setSummary(teaser.getSummary());
        this.teaser.setPublished(teaser.getPublished());

        if (teaser.getContentMedium().equals("document")) {
            if (newDoc || !teaser.getDocumentUrl().equals(this.teaser.getDocumentUrl())) {
                this.teaser.setDocumentUrl(teaser.getDocumentUrl());
                this.teaser.setStatus(teaser.getStatus());
                loadTeaserByLink(mvpd, isPreview);
                return;
            } else {
                if (mvpd != null && authManager.isMvpdAuthenticated()) {
                    // This branch needs the incoming teaser's status to be non-null.
                    teaser.getStatus().setState("blocked");
                    teaser.getStatus().setReason("not-correct-mvpd");
                    teaser.getStatus().setDisplayText(getString(R.string.mvpd_logged_provider_blocked));
                }

                this.teaser.setFinalDocument(true);
            }
        }

        if (mvpd != null && authManager.isMvpdAuthenticated() && teaser.getStatus() != null) {
            if (teaser.getStatus().getState() != null && !teaser.getStatus().getState().equals("allow")) {
                if (teaser.getStatus().getReason().startsWith("mvpd://")) {
                    teaser.getStatus().setState("blocked");
                    teaser.getStatus().setReason("not-correct-mvpd");
                    teaser.getStatus().setDisplayText(getString(R.string.mvpd_logged_provider_blocked));
                }
            }
        }

        this.teaser.setStatus(teaser.getStatus());

        boolean hasPreview = teaser.hasPreview();
        // Login is started only when no preview exists. For example, hasPreview false with
        // isPreview true gives true, while hasPreview true gives false.
        boolean isPauseNeeded = hasPreview ? false : isPreview;
        boolean isPlayAllowed = checkAccess(hasPreview, isPauseNeeded);

        if (isPlayAllowed) {
            this.teaser.setContentMedium(teaser.getContentMedium());
            this.teaser.setStatus(teaser.getStatus());
            this.teaser.setVideoUrl(teaser.getVideoUrl());
            this.teaser.setVideoDaiUrl(teaser.getVideoDaiUrl());
            this.teaser.setAdPrerollLink(teaser.getAdPrerollLink());
            this.teaser.setAdPostrollLink(teaser.getAdPostrollLink());
            this.teaser.setAdMidrollLink(teaser.getAdMidrollLink());
            this.teaser.setAdMidrollBreaks(teaser.getAdMidrollBreaks());
            this.teaser.setDrmMetdata(teaser.getDrmMetdata());
            this.teaser.setDrmUrl(teaser.getDrmUrl());

            onTeaserSelected(this.teaser);
        }
    }

    /**
     * Refetches the current teaser's document or, without a teaser, the selected guide channel.
     * With neither, only the progress indicator appears.
     */
    protected void loadTeaserByLink(String mvpd, boolean isDeferredLoading) {
        playbackController.setProgressVisibility(View.VISIBLE);

        if (teaser != null) {
            playbackController.loadVodWithMvpd(teaser.getDocumentUrl(), mvpd, isDeferredLoading);
        } else if (epgChannel != null) {
            playbackController.loadChannel(EpgChannelMapper.map(epgChannel), mvpd, isDeferredLoading);
        }
    }

    protected void loadDrmContent(String id, String drmMetadata, String drmUrl) {
        playbackController.setProgressVisibility(View.VISIBLE);
        playbackController.validateDrm(id, drmMetadata, drmUrl);
    }

    /**
     * Central entry for playing an item. It resets play state and the up-next candidate, then
     * rebuilds the player view before any early return. A non-final document is refetched and the
     * method stops. A non-blocked item with DRM data and no stored response goes to validation
     * first. Otherwise it sets stream data, adds ad tags unless the item is blocked, and starts
     * playback with up-next when checkAccess allows it.
     */
    @Override public void onTeaserSelected(ApiTeaserModel item) {
        teaser = item;
        playbackController.setPlayStarted(false);
        upNextTeaser = null;

        analytics.setTeaserContext(item);
        boolean hasPreview = item.hasPreview();
        playbackController.setContent(isLiveContent(), item.getTitle(), item.getId(), hasPreview);

        updateNowPlaying(null);
        setupPlayer();

        if (!item.isFinalDocument() && item.getContentMedium().equals("document")) {
            loadTeaserByLink(null, true);
            return;
        }

        TeaserStatusModel status = item.getStatus();

        if (hasDrmInfo() && drmResponse == null && (status == null || !"blocked".equals(status.getState()))) {
            loadDrmContent(item.getId(), item.getDrmMetdata(), item.getDrmUrl());
            return;
        }

        String videoUrl = item.getVideoUrl();
        // The ad query built here is what turns the teaser's pre-roll, mid-roll and post-roll
        // links into final ad URLs.
        String adQuery = playbackController.buildAdQuery(item, baseApplication.getCustParams(), isLiveContent(), baseApplication.getAdvertisingId(), baseApplication.isLimitAdTracking(), playbackController.getMvpdId());

        playbackController.setTeaserData(videoUrl, item.getTeaserThumbnails(), isLiveContent(), item.getTitle(), item.getSummary(), hasPreview, item.getId());
        String customParams = playbackController.buildCustomParams(item, baseApplication.getCustParams(), isLiveContent(), playbackController.getMvpdId());

        if (getTeaserStatus() == null || !(getTeaserStatus().getState().equals("blocked"))) {
            playbackController.setAdTags(item.getVideoDaiUrl(), item.getAdPrerollLink(adQuery), item.getAdMidrollLink(adQuery), item.getAdPostrollLink(adQuery), item.getAdMidrollBreaks(), customParams);
        }

        if (checkAccess(hasPreview, true)) {
            playbackController.loadUpNext(item, upNextModels);
            startPlayback();
        }

        // Cleared after every selection so the next completion starts a fresh up-next flow.
        upNextRequested = false;
        playbackView.clearCuePoints();
    }

    /**
     * Reapplies system UI when the dialog is dismissed, because the dialog can change it.
     */
    @Override public void showAlert(Context context, String title, String message) {
        super.showAlertWithListener(context, title, message, new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                guideController.applySystemUi(null);
            }
        });
    }

    /**
     * Showing only restores the frame if toggleSound revealed it earlier; otherwise the frame is
     * set GONE.
     */
    public void showUpNextFrame(boolean show) {
        if (show && upNextVisible) {
            upNextFrame.setVisibility(View.VISIBLE);
        } else {
            upNextFrame.setVisibility(View.GONE);
        }
    }

    @Override public void showError(String drmErrorMessage) {
        showAlert(this, getString(R.string.player_error), drmErrorMessage);
    }

    public void showContentFragment() {
        createDetailFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, detailFragment);
        transaction.commit();
    }

    /**
     * The guide fragment is created once and reused. It is added to the content frame only when
     * not already added, and the play controls are hidden at that point.
     */
    public void showGuideFragment() {
        if (guideFragment == null) {
            createGuideFragment();
        }

        if (!guideFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, guideFragment);
            transaction.commit();
            playbackView.hidePlayControls();
        }
    }

    /**
     * Only dismisses a visible up-next panel; playback is not paused or resumed here.
     */
    @Override public void togglePlayPause() {
        boolean cancelAutoHide = upNextFragment != null && upNextFrame != null && upNextFrame.getVisibility() == View.VISIBLE;

        if (cancelAutoHide) {
            hideUpNext();
        }
    }

    @Override public void showMessage(String message) {
        showAlert(this, getString(R.string.api_conflict), message);
        playbackController.setProgressVisibility(View.GONE);
    }

    /**
     * Waits for the controls' hide animation, using the player view's duration, before refreshing
     * the detail fragment.
     */
    @Override public void onDismiss() {
        hideUpNext();
        playbackView.hideControls();

        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                refreshDetailFragment();
            }
        }, smartExoPlayerView.getControlsAnimationDuration());
    }

    @Override public boolean isActive() {
        return active;
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise.
     */
    @Override public void exitFullScreen() {
        if (footerPauseButton != null) {
            footerPauseButton.setImageDrawable(playbackController.isPlaying() ? pauseDrawable : startDrawable);
        }
    }

    /**
     * Analytics uses the teaser id as a screen label for live content and as a screen key
     * otherwise. For live content, the skip flag keeps the guide's first channel callback from
     * reloading. setupPlayer runs a second time, and showLoading opens the guide panel on tablets.
     */
    @Override public void loadTeaser(ApiTeaserModel item) {
        teaser = item;

        if (progressFragment != null) {
            progressFragment.reset();
        }

        Screen screen = isLiveContent() ? Screen.fromLabel(item.getId()) : Screen.fromKey(item.getId());
        analytics.trackScreen(this, screen);

        if (!isLiveContent()) {
            onTeaserSelected(item);
        } else {
            skipNextGuideUpdate = true;
            onTeaserSelected(item);
            setupPlayer();
        }

        if (isLiveContent()) {
            showLoading();
        }
    }

    /**
     * The guide holds this listener, which is also marked Serializable. Each callback receives the
     * activity as a parameter and casts it rather than relying only on the enclosing instance.
     */
    private class GuideChannelListener implements GuideListener, Serializable {
        /**
         * Tablets only. The received value becomes the content frame's height.
         */
        @Override public void onInitialChannelIndex(int height) {
            if (getResources().getBoolean(R.bool.smart_phone)) return;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)contentFrame.getLayoutParams();
            params.height = height;
            contentFrame.setLayoutParams(params);
            contentFrame.requestLayout();
        }

        /**
         * With exactly one channel there may be no channel pick to trigger an update, so the
         * now-playing text is refreshed here.
         */
        @Override public void onChannelCountLoaded(Activity context, int channelCount) {
            if (channelCount == 1) {
                ((VideoPlayerActivity)context).updateNowPlaying(null);
            }
        }

        /**
         * A different channel object, compared by reference, drops the teaser and DRM state and
         * loads the channel with deferred loading. Phones then hide the guide and the play
         * controls; tablets slide the guide out. The skip flag is always reset. Afterwards, the
         * now-playing text and the guide's selected event are refreshed unless the activity is
         * destroyed.
         */
        @Override public void onChannelSelected(Activity context, EpgChannel channel) {
            VideoPlayerActivity activity = (VideoPlayerActivity)context;

            if (!activity.skipNextGuideUpdate && channel != activity.epgChannel) {
                activity.teaser = null;
                activity.drmResponse = null;
                activity.playbackController.setProgressVisibility(View.VISIBLE);

                activity.epgChannel = channel;
                activity.playbackController.loadChannel(EpgChannelMapper.map(channel), null, true);

                if (activity.smartPhone) {
                    activity.guideController.setGuideVisible(false);
                    activity.analytics.trackEvent(EpgEvents.hideEpg());

                    activity.updateGuideButton();
                    activity.guideController.applyConfiguration(null, activity.isPreviewAvailable());
                    activity.releasePlaybackView();
                } else {
                    activity.showPauseButton();
                }
            }

            activity.skipNextGuideUpdate = false;
            if (activity.isDestroyed()) return;
            EpgEvent currentEvent = activity.currentEpgEvent();
            activity.updateNowPlaying(currentEvent);
            activity.guideFragment.selectEvent(currentEvent);
        }

        /**
         * A live event behaves like picking its channel. A past or future event only changes the
         * header text and does not change playback.
         */
        @Override public void onEventSelected(Activity activity, EpgChannel channel, EpgEvent event) {
            if (event.isLive(System.currentTimeMillis())) {
                onChannelSelected(activity, channel);
            } else {
                VideoPlayerActivity videoActivity = (VideoPlayerActivity)activity;
                videoActivity.updateNowPlaying(event);
            }
        }
    }

    /**
     * Holds no behaviour. It exists so that a serializable listener can go into the detail
     * fragment's arguments.
     */
    private static class VideoDetailCallbacks implements VideoDetailListener, Serializable {
    }
}
