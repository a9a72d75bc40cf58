/*
 * A FrameLayout that shows video from an ExoPlayer with subtitles, a buffering spinner, an overlay
 * and a swappable playback control view on top. The constructor reads flags from XML attributes,
 * inflates the layout, binds the child views, puts a SurfaceView at the bottom of the aspect-ratio
 * frame and adds the default controls. setPlayer points the player at that surface and registers
 * the inner ComponentListener. The listener resizes the frame to the video's aspect ratio, hides
 * the shutter on the first frame, forwards subtitle cues, toggles the spinner and passes state and
 * track changes to the listeners. Most public setters hand their values straight to the current
 * control view. Progress reports come from a Runnable that reposts itself every 200 ms once
 * updateProgress is first called.
 */
package com.drabelix.smartexoplayer.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.video.VideoListener;
import com.drabelix.smartexoplayer.SmartExoPlayerListener;
import com.drabelix.smartexoplayer.SmartPlayer;
import com.drabelix.smartexoplayer.exception.SmartExoPlayerPlaybackException;
import com.drabelix.smartexoplayer.model.TrackInfo;
import com.drabelix.smartexoplayer.style.SmartExoPlayerViewStyle;
import com.drabelix.smartexoplayer.style.TrackSelectorStyle;
import com.drabelix.smartexoplayer.utils.SmartTrackSelector;
import com.drabelix.smartexoplayer.utils.TrackSelector;

import java.util.List;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import app.databinding.ColorRes;
import app.databinding.LayoutIds;
import app.databinding.R2;
import app.databinding.StyleIds;

/**
 * Holds no player until setPlayer is called, but the child views, surface, control view and style
 * all exist once the constructor returns, so the delegating setters can be called before a player
 * is attached.
 */
@TargetApi(16)
public final class SmartExoPlayerView extends FrameLayout {
    //Delay between two progress updates
    private static final long timeUpdateDelayMs = 200;

    /**
     * These fields are filled by ButterKnife.bind in the constructor through
     * SmartExoPlayerView_ViewBinding, so they are null before that call, and each view must exist
     * in the inflated layout or the bind fails.
     */
    @BindView(R2.id.subtitles)
    SubtitleView subtitleLayout;
    @BindView(R2.id.ad_overlay)
    FrameLayout adOverlay;
    @BindView(R2.id.smart_exo_root)
    View rootView;
    @BindView(R2.id.shutter)
    View shutterView;
    @BindView(R2.id.video_frame)
    AspectRatioFrameLayout layout;
    @BindView(R2.id.progress)
    ProgressBar progressBar;
    @BindView(R2.id.overlay)
    View overlay;

    /**
     * Every customer can have different UI for controlling the playback
     * Our view will accept different controllers that extend BasePlaybackControlView
     */
    private BasePlaybackControlView baseControlView;

    /**
     * Set only when useTrackSelector is true. It receives the track list on every onTracksChanged
     * callback.
     */
    private TrackSelector trackSelector;
    /**
     * Applied only inside setTrackSelector, so the style must be set before the selector; a style
     * set afterwards does not reach an existing selector.
     */
    private TrackSelectorStyle trackSelectorStyle;

    /**
     * May be null; setPlayer(null) detaches it, and updateProgress reads it without a null check.
     */
    private SimpleExoPlayer player;
    /**
     * Used in onTracksChanged to build the TrackInfo list from the player, so it must be non-null
     * once the player can report track changes.
     */
    private SmartTrackSelector smartTrackSelector;

    /**
     * The same instance is used to add and to remove the player callbacks, which is why it is a
     * single final field.
     */
    private final ComponentListener componentListener;

    /**
     * All three default to true in initAttrs. useController and useProgress can be changed later;
     * useTrackSelector cannot.
     */
    private boolean useController;
    private boolean useProgress;
    private boolean useTrackSelector;

    /**
     * Come from the play_button and pause_button attributes and may be null. They are applied
     * again whenever the control view is replaced.
     */
    private Drawable playButton;
    private Drawable pauseButton;

    /**
     * Always a SurfaceView from createSurfaceView. setPlayer still checks for a TextureView before
     * binding it.
     */
    private View surfaceView;

    /**
     * Never null after construction, because setStyle replaces null with the default style.
     */
    private SmartExoPlayerViewStyle smartExoPlayerViewStyle;
    private SmartExoPlayerListener.StateListener stateListener;
    private SmartExoPlayerListener.PlayerProgressListener playerProgressListener;

    /**
     * When true, touch events don't show or hide the controls.
     */
    private boolean cantHideControls = false;

    public SmartExoPlayerView(Context context) {
        this(context, null);
    }

    /**
     * Runs on this view's message queue. updateProgress posts it again each time, so it repeats
     * until it is removed.
     */
    private final Runnable timeUpdateAction = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * @param context The context for the view.
     * @param attrs   A set of attributes.
     */
    public SmartExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Tints the spinner's indeterminate drawable using SRC_IN, which keeps the drawable's shape
     * and replaces its colour. Nothing happens while useProgress is false, and that includes the
     * call from applyStyle.
     */
    public void setProgressBarColor(int color) {
        if (useProgress) {
            progressBar.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public void setProgressBarColor(String color) {
        setProgressBarColor(Color.parseColor(color));
    }

    /**
     * Order matters here. The flags must be read before setStyle checks useProgress, and
     * ButterKnife.bind must run before subtitleLayout and layout are used.
     */
    public SmartExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);

        // Inflates with this view as parent and attaches the children directly to it.
        LayoutInflater.from(context).inflate(LayoutIds.smart_video_view, this);
        ButterKnife.bind(this);

        // Created here rather than where it is declared, because the field is final and must be
        // assigned in the constructor.
        componentListener = new ComponentListener();

        //init caption
        subtitleLayout.setUserDefaultStyle();
        // Sets the user's default text size and style first, then setCaptionStyle replaces the
        // style with a copy of the default caption style.
        subtitleLayout.setUserDefaultTextSize();
        setCaptionStyle(initCaptionStyle());

        surfaceView = createSurfaceView(context);
        // Index 0 puts the surface beneath the frame's other children, so they are drawn on top of
        // the video.
        layout.addView(surfaceView, 0);

        //init player view
        initPlayerUI(context);
        // Passing null selects DefaultSmartExoPlayerViewStyle and applies its backgrounds and
        // spinner tint.
        setStyle(null);
    }

    /**
     * Init the player UI and attach it to our parent hierarchy.
     * @param context The context for the view.
     */
    public void initPlayerUI(Context context){
        // Creates the default control view, adds it as a direct child above the video frame, and
        // lets it set up its own views.
        baseControlView = new SmartPlaybackControlView(context);
        addView(baseControlView);
        baseControlView.initViews();
    }

    /**
     * Ignored when no control view exists yet.
     */
    public void setDaiVideoPlayerCallback(SmartPlayer.DaiVideoPlayerCallback daiVideoPlayerCallback) {
        if (baseControlView != null)
            baseControlView.setDaiVideoPlayerCallback(daiVideoPlayerCallback);
    }

    /**
     * Fallback style with black root and shutter backgrounds. The overlay colour and spinner tint
     * come from colour resources, and each getter returns a new drawable.
     */
    public static class DefaultSmartExoPlayerViewStyle implements SmartExoPlayerViewStyle {

        private Resources resources;

        public DefaultSmartExoPlayerViewStyle(Resources resources) {
            this.resources = resources;
        }

        @Override
        public Drawable getBackgroundDrawable() {
            return new ColorDrawable(Color.BLACK);
        }

        @Override
        public Drawable getOverlayBackgroundDrawable() {
            return new ColorDrawable(resources.getColor(ColorRes.semi_black_2));
        }

        @Override
        public Drawable getShutterBackgroundDrawable() {
            return new ColorDrawable(Color.BLACK);
        }

        @Override
        public int getProgressBarTint() {
            return resources.getColor(ColorRes.accent);
        }
    }

    /**
     * Apply the assets of the assigned style
     */
    private void applyStyle() {
        // Relies on smartExoPlayerViewStyle being non-null, which setStyle ensures before it calls
        // this method.
        rootView.setBackground(smartExoPlayerViewStyle.getBackgroundDrawable());
        shutterView.setBackground(smartExoPlayerViewStyle.getShutterBackgroundDrawable());
        overlay.setBackground(smartExoPlayerViewStyle.getOverlayBackgroundDrawable());

        setProgressBarColor(smartExoPlayerViewStyle.getProgressBarTint());
    }

    public void setPlayer(SimpleExoPlayer player, SmartTrackSelector smartTrackSelector) {
        // Removes the old player's callbacks and surface first, so the old player stops rendering
        // into this view and stops calling back into it. Passing null only detaches.
        if (this.player != null) {
            this.player.removeTextOutput(componentListener);
            this.player.removeVideoListener(componentListener);
            this.player.removeListener(componentListener);
            this.player.setVideoSurface(null);
        }
        this.player = player;
        this.smartTrackSelector = smartTrackSelector;
        if (player != null) {
            // Picks the binding call that matches the surface's runtime type.
            if (surfaceView instanceof TextureView) {
                player.setVideoTextureView((TextureView) surfaceView);
            } else if (surfaceView instanceof SurfaceView) {
                player.setVideoSurfaceView((SurfaceView) surfaceView);
            }
            player.addVideoListener(componentListener);
            player.addListener(componentListener);
            player.addVideoListener(componentListener);
            player.addTextOutput(componentListener);
        }

        // Runs again so the control view gets the new player, or null when the controller is
        // disabled.
        setUseController(useController);
    }

    /**
     * Does nothing when the use_track_selector attribute was false. If a style was set earlier,
     * the argument must be non-null.
     */
    public void setTrackSelector(TrackSelector trackSelector) {
        if (useTrackSelector) {
            this.trackSelector = trackSelector;

            if (trackSelectorStyle != null) {
                trackSelector.setStyle(trackSelectorStyle);
            }
            //Init the dialog controller
            baseControlView.initTrackSelectionDialog(trackSelector);
        }
    }

    public void setPlayerProgressListener(SmartExoPlayerListener.PlayerProgressListener playerProgressListener) {
        this.playerProgressListener = playerProgressListener;
    }

    /**
     * Replaces the surface at the bottom of the frame. A player stays bound to the old surface
     * until setPlayer is called again.
     */
    public void recreateSurfaceView(Context context) {
        layout.removeView(surfaceView);
        surfaceView = createSurfaceView(context);
        layout.addView(surfaceView, 0);
    }

    private SurfaceView createSurfaceView(Context context) {
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return surfaceView;
    }

    /**
     * Only removes the callback when a progress listener is set. Without a listener,
     * updateProgress never posts anything.
     */
    public void removeTimeUpdateCallback() {
        if (playerProgressListener != null)
            this.removeCallbacks(timeUpdateAction);
    }

    /**
     * Removes any pending run first, so calling this repeatedly keeps a single 200 ms chain rather
     * than stacking several. For example, a first call at t=0 reports at 0, 200, 400 ms and so on,
     * passing the player's current position and duration. A player must be attached.
     */
    public void updateProgress() {
        if (playerProgressListener != null) {
            removeTimeUpdateCallback();
            playerProgressListener.onPlayerTimeUpdate(player.getCurrentPosition(), player.getDuration());
            this.postDelayed(timeUpdateAction, timeUpdateDelayMs);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the repeating update whether or not a listener is set. After the view is attached
        // again, updateProgress must be called to restart it.
        removeCallbacks(timeUpdateAction);
    }

    public long getControlsAnimationDuration() {
        return baseControlView.getControlsAnimationDuration();
    }

    public void setCantHideControls(boolean cantHideControls) {
        this.cantHideControls = cantHideControls;
    }

    /**
     * Set player UI pause button drawable
     */
    public void setPauseButtonDrawable(Drawable drawable) {
        // A null drawable is ignored. The playButton and pauseButton fields are not updated here.
        if (drawable != null) {
            baseControlView.setPauseButtonDrawable(drawable);
        }
    }

    /**
     * Set player UI play button drawable
     */
    public void setPlayButtonDrawable(Drawable drawable) {
        if (drawable != null) {
            this.baseControlView.setPlayButtonDrawable(drawable);
        }
    }

    /**
     * Set player UI
     */
    public void setPlaybackControlUI(BasePlaybackControlView controlView) {
        // The new control view must supply its inflated view through getControlView, otherwise the
        // exception is thrown.
        if (controlView == null || controlView.getControlView() == null) {
            throw new SmartExoPlayerPlaybackException("When calling: setPlaybackControlUI on the smartExoPlayer. " +
                    "You Must specify your own view that's extending BasePlaybackControlView and return your inflated xml view in method: getControlView");
        }
        removeView(this.baseControlView);
        this.baseControlView = controlView;
        // Adds the view returned by getControlView, not the controlView object itself.
        addView(this.baseControlView.getControlView());
        // After the views are set up, the XML drawables and the controller flag are applied again,
        // so the new controls get the player. Listeners and the track dialog passed to the old
        // control view are not carried over.
        this.baseControlView.initViews();
        //set the data again after init
        setPlayButtonDrawable(playButton);
        setPauseButtonDrawable(pauseButton);
        setUseController(useController);
    }

    /**
     * Set the style we want to apply to the view
     */
    public void setStyle(SmartExoPlayerViewStyle smartExoPlayerViewStyle) {
        this.smartExoPlayerViewStyle = smartExoPlayerViewStyle;
        // null means the default style, so applyStyle always has a style to read from.
        if (smartExoPlayerViewStyle == null) {
            this.smartExoPlayerViewStyle = new DefaultSmartExoPlayerViewStyle(getResources());
        }
        applyStyle();
    }

    /**
     * @param showTrackSelectorDialog The style applied to the track selector.
     */
    public void setTrackSelectorStyle(TrackSelectorStyle showTrackSelectorDialog) {
        this.trackSelectorStyle = showTrackSelectorDialog;
    }

    /**
     * @param captionStyle captionStyle
     */
    public void setCaptionStyle(CaptionStyleCompat captionStyle) {
        // Turning embedded styles off makes captionStyle govern the look of cues instead of
        // styling carried in the subtitle stream.
        subtitleLayout.setApplyEmbeddedStyles(false);
        subtitleLayout.setStyle(captionStyle);
    }

    /**
     * @param duration controls Show Duration In mili seconds
     */
    public void setControlShowDurationMs(int duration) {
        baseControlView.setShowDurationMs(duration);
    }

    /**
     * @param duration controls Animation Time DurationMs In mili seconds(ms)
     */
    public void setControlsAnimationDuration(long duration) {
        baseControlView.setControlsAnimationDuration(duration);
    }

    /**
     * @param listener The listener.
     */
    public void setControlsVisibilityListener(SmartExoPlayerListener.VisibilityListener listener) {
        baseControlView.setVisibilityListener(listener);
    }

    /**
     * Stops showing the buffering progress bar.
     */
    public void hideProgress() {
        // Only clears the flag. The bar's current visibility is left as it is, and later state
        // changes and colour calls no longer touch it.
        useProgress = false;
    }

    /**
     * @param drawable The drawable.
     */
    public void setProgressBarDrawable(Drawable drawable) {
        // A null drawable is ignored and the current one is kept.
        if (drawable != null) {
            progressBar.setIndeterminateDrawable(drawable);
        }
    }

    /**
     * @param listener The listener.
     */
    public void setControlClickListener(SmartExoPlayerListener.ControlsClickListener listener) {
        // This and the other listener and visibility setters below do nothing while useController
        // is false. Enabling the controller later does not apply them afterwards.
        if (useController) {
            baseControlView.setControlsClickListener(listener);
        }
    }

    /**
     * @param listener The listener.
     */
    public void setControlSeekListener(SmartExoPlayerListener.ControlsSeekListener listener) {
        if (useController) {
            baseControlView.setControlsSeekListener(listener);
        }
    }

    /**
     * @param listener The listener.
     */
    public void setDialogListener(SmartExoPlayerListener.DialogListener listener) {
        if (useController) {
            baseControlView.setDialogListener(listener);
        }
    }

    /**
     * @param visible True for making it visibile, false make it invisible.
     */
    public void setTrackSelectorVisible(boolean visible) {
        if (useController) {
            baseControlView.setTrackSelectorVisible(visible);
        }
    }

    /**
     * @param visible True for making it visibile, false make it invisible.
     */
    public void setVolumeButtonVisible(boolean visible) {
        if (useController) {
            baseControlView.setVolumeButtonVisible(visible);
        }
    }

    /**
     * @param visible True for making it visibile, false make it invisible.
     */
    public void setSubtitlesVisibility(boolean visible) {
        // GONE also removes the subtitle view from layout, rather than just hiding it.
        subtitleLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * @return height of the AspectRatioFrameLayout.
     */
    public int getVideoHeight() {
        // Returns the measured height in pixels, which is 0 before the first layout pass.
        return this.layout.getHeight();
    }

    /**
     * @param useController True to attach the player to the playback controls.
     */
    public void setUseController(boolean useController) {
        // Disabling hides the controls and detaches the player from them. Either way a control
        // view must already exist.
        this.useController = useController;
        if (useController) {
            this.baseControlView.setPlayer(player);
        } else {
            hideControls();
            this.baseControlView.setPlayer(null);
        }
    }

    /**
     * @param title The string.
     */
    public void setVideoTitle(String title) {
        baseControlView.setTitle(title);
    }

    /**
     * @param listener The listener.
     */
    public void setStateListener(SmartExoPlayerListener.StateListener listener) {
        this.stateListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns false when there is no control view. With the controller on, every key event
        // goes to the control view, not to this layout's children.
        return baseControlView != null && (useController ? baseControlView.dispatchKeyEvent(event) : super.dispatchKeyEvent(event));
    }

    /**
     * Called to process touch screen events. On a touch down this method will
     * hide/show the controller, unless hiding was disabled with
     * {@link #setCantHideControls(boolean)}.
     */
    @SuppressWarnings("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN toggles the controls, so one tap gives one toggle.
        if (!cantHideControls && useController && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (baseControlView.isVisible()) {
                hideControls();
            } else {
                showControls(true);
            }
        }
        // Returning true on every event consumes the whole gesture, so later move and up events
        // keep coming to this view.
        return true;
    }

    /**
     * Called to process trackball events. At the appropriate times this method
     * will show the controller.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        // A trackball event only shows the controls and never hides them, and it is consumed only
        // when controls are in use.
        if (useController && baseControlView != null) {
            showControls(true);
            return true;
        }
        return false;
    }

    /**
     * Shows the playback controls.
     */
    public void showControls(boolean scheduleHide) {
        // scheduleHide is passed through, so the control view decides whether it hides itself
        // later.
        baseControlView.show(scheduleHide);
    }

    /**
     * Hides the playback controls.
     */
    public void hideControls() {
        baseControlView.hide();
    }

    public void setRightTimeIndicator(String duration) {
        baseControlView.setRightTimeIndicator(duration);
    }

    public void setLeftTimeIndicator(String position) {
        baseControlView.setLeftTimeIndicator(position);
    }

    public void setSeekBarColor(String PlayerView, String BufferView, String TimeBar) {
        baseControlView.setSeekBarColor(PlayerView, BufferView, TimeBar);
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public void setProgress(int position) {
        baseControlView.setProgress(position);
    }

    public void setSecondaryProgress(int position) {
        baseControlView.setSecondaryProgress(position);
    }

    public int getSeekBarProgress() {
        return baseControlView.getProgress();
    }

    public int getSecondarySeekBarProgress() {
        return baseControlView.getSecondaryProgress();
    }

    public void setControlsEnabled(boolean value) {
        baseControlView.setEnabledControls(value);
    }

    public void setControlsSeekEnabled(boolean value) {
        baseControlView.setEnabledSeek(value);
    }

    public void disableSeekBarSeeking() {
        baseControlView.disableSeekBarSeeking();
    }

    public void enableAutoProgress() {
        baseControlView.enableAutoProgress();
    }

    public void disablePlayerOverLay() {
        overlay.setVisibility(GONE);
    }

    public void enablePlayerOverLay() {
        overlay.setVisibility(VISIBLE);
    }

    public MediaRouteButton getMediaRouterButton() {
        return baseControlView.getMediaRouteButton();
    }

    public void setFastForwardIncrementMs(int ms) {
        baseControlView.setFastForwardIncrementMs(ms);
    }

    public void setRewindIncrementMs(int ms) {
        baseControlView.setRewindIncrementMs(ms);
    }

    public void hideControlsDelayed() {
        // Resets the show duration to the default before asking for a deferred hide, so an earlier
        // custom duration or a doNotHideControls call does not hold the controls on screen.
        baseControlView.setShowDurationMs(BasePlaybackControlView.DEFAULT_SHOW_DURATION_MS);
        baseControlView.hideDeferred();
    }

    /** Keeps the controls from hiding */
    public void doNotHideControls() {
        baseControlView.showControls(0);
    }

    public void addViewToHide(View view) {
        if (baseControlView != null) {
            baseControlView.addViewsToHide(view);
        }
    }

    public void enableCastDiscovery() {
        // Shows the cast button when the control view provides one. It does nothing else to start
        // discovery.
        if (baseControlView.getMediaRouteButton() != null) {
            baseControlView.getMediaRouteButton().setVisibility(VISIBLE);
        }
    }

    public FrameLayout getAdOverlay() {
        return adOverlay;
    }

    /**
     * Receives video, text and player callbacks from the attached player and turns them into
     * changes to this view and calls to its listeners.
     */
    private final class ComponentListener
            implements VideoListener,
            TextOutput,
            Player.EventListener {

        @Override
        public void onCues(List<Cue> cues) {
            subtitleLayout.onCues(cues);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // These values match ExoPlayer's Player.STATE_BUFFERING, STATE_READY and STATE_ENDED.
            // The idle state, 1, falls through with no action.
            switch (playbackState) {
                case 2: { // buffering
                    if (useProgress) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    if (stateListener != null) {
                        stateListener.playerStateBuffering();
                    }
                }
                break;
                case 3: { // ready
                    if (useProgress) {
                        progressBar.setVisibility(View.GONE);
                    }
                    if (stateListener != null) {
                        stateListener.playerStateReady();
                    }
                }
                break;
                case 4: { // ended
                    if (useProgress) {
                        progressBar.setVisibility(View.GONE);
                    }
                    if (stateListener != null) {
                        stateListener.playerStateEnded();
                        // The progress loop is stopped at the end of playback only when a state
                        // listener is registered.
                        removeCallbacks(timeUpdateAction);
                    }
                }
                break;
            }
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object o, int i) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
            // The list is built on every track change even when no selector or listener is there
            // to consume it.
            final List<TrackInfo> trackInfos = smartTrackSelector.getTrackInfos(player);
            if (trackSelector != null) {
                trackSelector.onTrackOptions(trackInfos);
            }

            if (stateListener != null) {
                stateListener.playerTracksChanged(trackInfos);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            // The shutter hides the surface until real video appears. Nothing in this class shows
            // it again.
            shutterView.setVisibility(View.GONE);
        }

        // VideoListener implementation

        @Override
        public void onVideoSizeChanged(
                int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // The display ratio is the pixel width times the pixel aspect ratio, divided by the
            // height. For example, 1920x1080 at ratio 1 gives 1.777, and anamorphic 1440x1080 at
            // 1.333 also gives about 1.777. A height of 0 falls back to 1, which avoids dividing
            // by zero. The rotation value is ignored.
            float videoAspectRatio =
                    (height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);

            layout.setAspectRatio(videoAspectRatio);
        }

        @Override
        public void onSeekProcessed() {
            /* default method - do nothing */
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            /* default method - do nothing */
        }

        public void onRepeatModeChanged(int repeatMode) {
            /* default method - do nothing */
        }

        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            /* default method - do nothing */
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            /* default method - do nothing */
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            /* default method - do nothing */
        }
    }

    /**
     * Builds a fresh style from the fields of CaptionStyleCompat.DEFAULT so the subtitle view gets its own copy, not the
     * shared instance.
     */
    private CaptionStyleCompat initCaptionStyle() {
        CaptionStyleCompat captionStyleCompat = CaptionStyleCompat.DEFAULT;

        return new CaptionStyleCompat(captionStyleCompat.foregroundColor,
                captionStyleCompat.backgroundColor,
                captionStyleCompat.windowColor,
                captionStyleCompat.edgeType,
                captionStyleCompat.edgeColor,
                captionStyleCompat.typeface);
    }

    /**
     * Reads the attributes through the theme, so defStyleAttr can supply defaults. A missing
     * boolean attribute gives true and a missing drawable gives null.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleIds.SmartExoPlayerView, defStyleAttr, 0);
        useController = a.getBoolean(StyleIds.SmartExoPlayerView_use_controls, true);
        useProgress = a.getBoolean(StyleIds.SmartExoPlayerView_use_progress, true);
        useTrackSelector = a.getBoolean(StyleIds.SmartExoPlayerView_use_track_selector, true);
        playButton = a.getDrawable(StyleIds.SmartExoPlayerView_play_button);
        pauseButton = a.getDrawable(StyleIds.SmartExoPlayerView_pause_button);
        // Recycling returns the TypedArray to the system for reuse. It must not be read after this
        // call.
        a.recycle();
    }
}
