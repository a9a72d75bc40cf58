/*
 * Provides an abstract overlay of playback controls for an ExoPlayer: subclasses supply the actual
 * views through the abstract getters and the show/hide hooks, and this class wires them to one
 * shared ComponentListener. Call initViews once the subclass views exist, then setPlayer; until
 * initViews runs, every cached view is null and the update methods quietly skip it. Player events,
 * seek bar drags, button clicks and volume changes all arrive at ComponentListener, which calls
 * back into the update methods. While the view is VISIBLE and the player is neither idle nor
 * ended, updateProgress reposts itself about once a second. A separately posted hideAction fades
 * the controls out after the show timeout.
 */
package com.drabelix.smartexoplayer.ui;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Util;
import app.databinding.DrawableIds;
import com.drabelix.smartexoplayer.SmartExoPlayerListener;
import com.drabelix.smartexoplayer.SmartPlayer;
import app.databinding.StringRes;
import com.drabelix.smartexoplayer.utils.EndAnimatorListener;
import com.drabelix.androidcore.utils.SeekBarDrawer;
import com.drabelix.smartexoplayer.utils.StartAnimatorListener;
import com.drabelix.smartexoplayer.utils.TrackSelector;
import com.drabelix.smartexoplayer.utils.VolumeControlsHelper;
import com.drabelix.smartexoplayer.view.DurationBar;

import java.util.Formatter;
import java.util.List;

/**
 * Subclasses decide the layout and how show() and hide() are done; this base class keeps the
 * player binding, time formatting, seek logic and the auto-hide timer.
 */
public abstract class BasePlaybackControlView extends FrameLayout {

    /**
     * The default fast forward increment, in milliseconds.
     */
    public static final int DEFAULT_FAST_FORWARD_MS = 15000;
    /**
     * The default rewind increment, in milliseconds.
     */
    public static final int DEFAULT_REWIND_MS = 5000;

    /**
     * The default show timeout, in milliseconds.
     */
    public static final int DEFAULT_SHOW_DURATION_MS = 5000;

    /**
     * previous() moves to the earlier window only within the first 3000 ms of the current one;
     * later than that it restarts the current window.
     */
    private static final long MAX_POSITION_FOR_SEEK_TO_PREVIOUS = 3000;


    /**
     * The seek bar works on a fixed 0..1000 scale rather than in milliseconds; progressBarValue
     * and positionValue convert between the two, e.g. 30000 ms of a 120000 ms item is 250.
     */
    private static final int PROGRESS_BAR_MAX = 1000;

    /**
     * Alpha targets for the fade animations in showControls and hideControls.
     */
    private static final float VIEW_VISIBLE = 1f;
    private static final float VIEW_INVISIBLE = 0f;

    private Context context;

    /**
     * Any getter may return null: initViews and most updaters skip a null view, so a layout can
     * leave out controls it does not use.
     */
    protected abstract View getControlView();
    protected abstract TextView getTitleView();
    protected abstract View getBackButton();
    protected abstract TextView getCurrentTimeView();
    protected abstract TextView getTimeView();
    protected abstract DurationBar getProgressbar();
    protected abstract ImageView getVolumeButton();
    protected abstract ImageView getTracksButton();
    protected abstract ImageView getPlayButton();
    protected abstract androidx.mediarouter.app.MediaRouteButton getMediaRouteButton();
    /**
     * hide() is run by hideAction when the timeout expires; show() is reached through
     * show(boolean) after a handled key event.
     */
    protected abstract void show();
    protected abstract void hide();

    /**
     * Cached by initViews from the abstract getters; each stays null until initViews is called.
     */
    private TextView title;
    private View backButton;
    private TextView timeCurrent;
    private TextView time;
    private DurationBar progressBar;
    private ImageView volumeButton;
    private ImageView tracksButton;
    private ImageView playButton;
    /**
     * Null means the default play or pause icon resource is loaded on each lookup.
     */
    private Drawable playButtonDrawable;
    private Drawable pauseButtonDrawable;

    /**
     * A single extra view that fades in and out together with the controls; addViewsToHide
     * replaces it rather than adding to it.
     */
    private View viewToHide;

    private VolumeControlsHelper volumeControlsHelper;

    /**
     * enabledControls gates both key handling and button clicks; enabledSeek decides whether
     * releasing the seek bar actually seeks.
     */
    private boolean enabledControls;
    private boolean enabledSeek;
    /**
     * One object serves as player listener, seek bar listener, click listener and volume listener,
     * so those callbacks share this view's state.
     */
    protected ComponentListener componentListener;
    private SmartExoPlayerListener.ControlsSeekListener controlsSeekListener;
    private SmartExoPlayerListener.ControlsClickListener controlsClickListener;
    private SmartExoPlayerListener.VisibilityListener visibilityListener;
    private SmartExoPlayerListener.DialogListener dialogListener;
    private SmartPlayer.DaiVideoPlayerCallback daiVideoPlayerCallback;
    private TrackSelector trackSelector;
    /**
     * Set by setTrackSelectorVisible(false); while true, setTrackSelectorVisibleInternal keeps the
     * tracks button GONE even when forced.
     */
    private boolean trackButtonHiddenByApp;
    private long controls_animation_duration = 350;

    private ExoPlayer player;
    /**
     * Seek steps for rewind and fastForward, and the auto-hide delay used by hideDeferred, all in
     * milliseconds.
     */
    private int rewindMs;
    private int fastForwardMs;
    private int showDurationMs;

    /**
     * Each flag is cleared when the matching manual setter writes its view and restored by
     * enableAutoProgress; while a flag is false, updateProgress leaves that element alone.
     */
    private boolean autoUpdateTime;
    private boolean autoUpdateTimeCurrent;
    private boolean autoUpdateProgress;
    private boolean autoUpdateSecondaryProgress;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; updateProgress then leaves the
     * thumb and the current time alone so they do not jump under the user's finger.
     */
    private boolean dragging;

    /**
     * Posted only by updateProgress itself, which forms the periodic refresh loop; the loop stops
     * when the view is hidden, because updateProgress then returns before reposting.
     */
    private final Runnable updateProgressAction =
            new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            };
    /**
     * Posted by hideDeferred and cancelled on touch, hide and detach, so at most one pending
     * auto-hide exists.
     */
    private final Runnable hideAction =
            new Runnable() {
                @Override
                public void run() {
                    hide();
                }
            };

    /**
     * Reused scratch object for timeline window lookups in previous and next, which avoids
     * allocating on each key press.
     */
    private Timeline.Window currentWindow = new Timeline.Window();
    /**
     * stringForTime clears this shared builder before each format call; otherwise successive
     * results would pile up in one string.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;

    public BasePlaybackControlView(Context context) {
        this(context, null);
    }

    public BasePlaybackControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("ResourceType")
    public BasePlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rewindMs = DEFAULT_REWIND_MS;
        fastForwardMs = DEFAULT_FAST_FORWARD_MS;
        showDurationMs = DEFAULT_SHOW_DURATION_MS;
        autoUpdateTime = true;
        autoUpdateTimeCurrent = true;
        autoUpdateProgress = true;
        autoUpdateSecondaryProgress = true;

        formatBuilder = new StringBuilder();
        // Times are formatted with the locale of the current configuration as it is when the view
        // is constructed.
        formatter = new Formatter(formatBuilder, getResources().getConfiguration().locale);
        componentListener = new ComponentListener();
        volumeControlsHelper = new VolumeControlsHelper(context);

        this.context = context;

        enabledControls = true;
        enabledSeek = true;
    }

    /**
     * Must be called after the subclass views can be returned by its getters, because the getters
     * are abstract and read nothing here by themselves.
     */
    public void initViews() {
        title = getTitleView();
        timeCurrent = getCurrentTimeView();
        time = getTimeView();

        tracksButton = getTracksButton();
        if (tracksButton != null) {
            tracksButton.setOnClickListener(componentListener);
        }

        backButton = getBackButton();
        if (backButton != null) {
            backButton.setOnClickListener(componentListener);
        }

        volumeButton = getVolumeButton();
        if (volumeButton != null) {
            volumeButton.setOnClickListener(componentListener);
        }

        progressBar = getProgressbar();
        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(componentListener);
            // Fixes the bar to the 0..1000 scale that progressBarValue and positionValue assume.
            progressBar.setMax(PROGRESS_BAR_MAX);
        }

        playButton = getPlayButton();
        if (playButton != null) {
            playButton.setOnClickListener(componentListener);
        }
    }

    /**
     * The button is GONE when both visible and force are false, or whenever the app hid it; e.g.
     * visible=false with force=true shows it unless trackButtonHiddenByApp is set.
     */
    public void setTrackSelectorVisibleInternal(boolean visible, boolean force) {
        if (tracksButton != null) {
            tracksButton.setVisibility(!visible && !force || trackButtonHiddenByApp ? View.GONE : View.VISIBLE);
        }

        updateTrackSelectorLevel();
    }

    /**
     * Initialize the trackSelector.
     */
    public void initTrackSelectionDialog(TrackSelector trackSelector) {
        // Gives the selector a back-reference to this view before refreshing the tracks icon level
        // to the selector's current toggle state.
        this.trackSelector = trackSelector;
        trackSelector.setControlsView(this);
        updateTrackSelectorLevel();
    }

    /**
     * Each updater returns early when the view is not VISIBLE, so this has visible effect only
     * while the controls are shown.
     */
    public void updateAll() {
        updatePlayPauseButton();
        updateNavigation();
        updateProgress();
    }

    /**
     * Shows the playback controls. If {@code durationMs} is positive then the controls will
     * be automatically hidden after this duration of time has elapsed.
     */
    public void showControls(final int durationMs) {
        // VISIBLE is set in onAnimationStart rather than at the end, so the fade-in is seen, and
        // it comes before updateAll because the updaters do nothing on a hidden view.
        Log.d("BaseControls", "showControls()");
            animate().alpha(VIEW_VISIBLE)
                    .setDuration(controls_animation_duration)
                    .setListener(new StartAnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            Log.d("BaseControls", "showControls finished");
                            setVisibility(View.VISIBLE);
                            updateAll();
                            // The duration passed here replaces any value from setShowDurationMs,
                            // so each show call sets its own timeout; a non-positive value keeps
                            // the controls up.
                            showDurationMs = durationMs;
                            hideDeferred();
                            if (visibilityListener != null) {
                                visibilityListener.onPlayerUIVisibilityChange(View.VISIBLE);
                            }
                        }
                    });

            // The extra view is faded with the same duration but its own listener, so it becomes
            // VISIBLE at the start of its own animation.
            if (viewToHide != null) {
                viewToHide.animate().alpha(VIEW_VISIBLE)
                        .setDuration(controls_animation_duration)
                        .setListener(new StartAnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                viewToHide.setVisibility(View.VISIBLE);
                            }
                        });
            }
    }

    public void addViewsToHide(View viewsToHide) {
        this.viewToHide = viewsToHide;
    }

    /**
     * Hides the controller.
     */
    public void hideControls() {
        // Cancels the refresh loop and any pending auto-hide first, so neither fires during or
        // after the fade-out.
        Log.d("BaseControls", "hideControls()");
            removeCallbacks(updateProgressAction);
            removeCallbacks(hideAction);
        // The view becomes GONE only once the fade ends, so it still counts as visible until then.
        animate().alpha(VIEW_INVISIBLE).setDuration(controls_animation_duration).setListener(new EndAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d("BaseControls", "hideControls finished");
                setVisibility(GONE);
            }
        });

        if (viewToHide != null) {
            viewToHide.animate().alpha(VIEW_INVISIBLE).setDuration(controls_animation_duration).setListener(new EndAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    viewToHide.setVisibility(GONE);
                }
            });
        }
        // Listeners hear GONE immediately when the hide starts, not when the fade finishes.
        if (visibilityListener != null) {
            visibilityListener.onPlayerUIVisibilityChange(GONE);
        }
    }

    /**
     * Sets the playback controls timeout. The playback controls are automatically hidden after this
     * duration of time has elapsed without user input.
     *
     * @param showDurationMs The duration in milliseconds. A non-positive value will cause the controls
     *     to remain visible indefinitely.
     */
    public void setShowDurationMs(int showDurationMs) {
        this.showDurationMs = showDurationMs;
    }

    /**
     * Returns the {@link Drawable} that will be used to display the play button, if visible.
     */
    public Drawable getPlayButtonDrawable() {
        // Falls back to the bundled resource whenever no custom drawable was set.
        return playButtonDrawable == null
                ? ContextCompat.getDrawable(getContext(), DrawableIds.ic_play_arrow_white_24dp)
                : playButtonDrawable;
    }

    /** Sets the {@link Drawable} that will be used to display the play button, if visible. */
    public void setPlayButtonDrawable(Drawable playButtonDrawable) {
        this.playButtonDrawable = playButtonDrawable;
        updatePlayPauseButton();
    }

    /**
     * Returns the {@link Drawable} that will be used to display the pause button, if visible.
     */
    public Drawable getPauseButtonDrawable() {
        return pauseButtonDrawable == null
                ? ContextCompat.getDrawable(getContext(), DrawableIds.ic_pause_white_24dp)
                : pauseButtonDrawable;
    }

    /** Sets the {@link Drawable} that will be used to display the pause button, if visible. */
    public void setPauseButtonDrawable(Drawable pauseButtonDrawable) {
        this.pauseButtonDrawable = pauseButtonDrawable;
        updatePlayPauseButton();
    }

    /** Returns whether the playback controls are visible. */
    public boolean isVisible() {
        // Only VISIBLE counts; INVISIBLE and GONE both read as hidden, which stops the updaters
        // and the refresh loop.
        return getVisibility() == VISIBLE;
    }

    /**
     * Restarts the hide timer from now by cancelling any earlier post; a non-positive
     * showDurationMs only cancels, leaving the controls up.
     */
    public void hideDeferred() {
        removeCallbacks(hideAction);
        if (showDurationMs > 0) {
            postDelayed(hideAction, showDurationMs);
        }
    }

    /**
     * Returning early while hidden is what ends the refresh loop, since no new post is made.
     */
    public void updateProgress() {
        if (!isVisible()) {
            return;
        }

        // With no player, both times read as 0 and the labels show 00:00.
        long duration = player == null ? 0 : player.getDuration();
        long position = player == null ? 0 : player.getCurrentPosition();

        if (autoUpdateTime &&  time != null) {
            time.setText(stringForTime(duration));
        }

        if (!dragging && autoUpdateTimeCurrent && timeCurrent != null) {
            timeCurrent.setText(stringForTime(position));
        }

        // Progress and content duration are written only while the user is not dragging the thumb.
        if (!dragging && autoUpdateProgress && progressBar != null) {
            progressBar.setProgress(progressBarValue(position));
            updateContentDuration();
        }
        // The buffered position keeps updating even during a drag, since it does not fight the
        // thumb.
        if (autoUpdateSecondaryProgress && progressBar != null) {
            long bufferedPosition = player == null ? 0 : player.getBufferedPosition();
            progressBar.setSecondaryProgress(progressBarValue(bufferedPosition));
        }
        // Remove scheduled updates.
        removeCallbacks(updateProgressAction);
        // Schedule an update if necessary.
        int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        // player is non-null inside this branch because a null player yields STATE_IDLE above.
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            long delayMs;
            if (player.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                // Aims the next tick at the next whole second of playback: at 4300 ms the delay is
                // 700; at 4850 ms it would be 150, so 1000 is added, giving 1150.
                delayMs = 1000 - (position % 1000);
                if (delayMs < 200) {
                    delayMs += 1000;
                }
            } else {
                // When paused or buffering, the position moves slowly or not at all, so a fixed
                // one-second delay is used.
                delayMs = 1000;
            }
            postDelayed(updateProgressAction, delayMs);
        }
    }

    /**
     * Sets the tracks icon drawable to level 0 only when the selector is in toggle mode and
     * switched off, and level 1 otherwise; it does nothing until both the button and the selector
     * exist.
     */
    public void updateTrackSelectorLevel () {
        if (tracksButton == null || trackSelector == null) {
            return;
        }

        Drawable drawable = tracksButton.getDrawable();

        if (trackSelector.isInToggleMode() && !trackSelector.isToggleOn()) {
            drawable.setLevel(0);
        } else {
            drawable.setLevel(1);
        }

    }

    /**
     * Callers check progressBar for null before calling, so this method does not.
     */
    private void updateContentDuration() {
        // The content duration is only taken while no ad is playing.
        if (player != null && !player.isPlayingAd()) {
            progressBar.setContentDuration(player.getDuration());
        }
    }

    /**
     * The pause icon shows whenever playWhenReady is true, even while buffering; the content
     * description is changed to match.
     */
    private void updatePlayPauseButton() {
        if (!isVisible()) {
            return;
        }
        boolean shouldShowPauseButton = player != null && player.getPlayWhenReady();
        if (playButton != null) {
            playButton.setImageDrawable(
                    shouldShowPauseButton ? getPauseButtonDrawable() : getPlayButtonDrawable());
            playButton.setContentDescription(
                    getResources()
                    .getString(
                            shouldShowPauseButton
                                            ? StringRes.exo_controls_pause_description
                                            : StringRes.exo_controls_play_description));
        }
    }

    /**
     * The seek bar is enabled only when the player has a timeline and its current window is
     * seekable; a null player disables it.
     */
    private void updateNavigation() {
        if (!isVisible()) {
            return;
        }
        Timeline timeline = player != null ? player.getCurrentTimeline() : null;
        boolean haveNonEmptyTimeline = timeline != null;
        boolean isSeekable = false;
        if (haveNonEmptyTimeline) {
            isSeekable = this.player.isCurrentWindowSeekable();
        }
        if (progressBar != null) {
            progressBar.setEnabled(isSeekable);
        }
    }

    /**
     * Example: in window 2 at 2500 ms this goes to window 1's default position; at 10000 ms it
     * seeks to 0 in window 2. A dynamic window that is not seekable also steps back, and window 0
     * always restarts.
     */
    private void previous() {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline == null) {
            return;
        }
        int windowIndex = player.getCurrentWindowIndex();
        timeline.getWindow(windowIndex, currentWindow);
        if (windowIndex > 0 && (player.getCurrentPosition() <= MAX_POSITION_FOR_SEEK_TO_PREVIOUS
                || (currentWindow.isDynamic && !currentWindow.isSeekable))) {
            player.seekToDefaultPosition(windowIndex - 1);
        } else {
            player.seekTo(0);
        }
    }

    /**
     * Moves to the next window's default position; on the last window it seeks only when that
     * window is dynamic, and otherwise does nothing.
     */
    private void next() {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline == null) {
            return;
        }
        int windowIndex = player.getCurrentWindowIndex();
        if (windowIndex < timeline.getWindowCount() - 1) {
            player.seekToDefaultPosition(windowIndex + 1);
        } else if (timeline.getWindow(windowIndex, currentWindow, false).isDynamic) {
            player.seekToDefaultPosition();
        }
    }

    /**
     * Clamped at 0: at 3000 ms with the default 5000 ms step, it seeks to 0.
     */
    private void rewind() {
        player.seekTo(Math.max(player.getCurrentPosition() - rewindMs, 0));
    }

    /**
     * Clamped to the reported duration so a step past the end lands on the end.
     */
    private void fastForward() {
        player.seekTo(Math.min(player.getCurrentPosition() + fastForwardMs, player.getDuration()));
    }

    private void showVolumeControls() {
        volumeControlsHelper.showVolumeControls();
    }

    /**
     * Called to process key events. While controls are enabled, media keys and the left/right
     * directional pad keys control playback and show the controls.
     *
     * @param event A key event.
     * @return Whether the key event was handled.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key-up events, a missing player and disabled controls all go to the normal dispatch.
        if (player == null || event.getAction() != KeyEvent.ACTION_DOWN || !enabledControls) {
            return super.dispatchKeyEvent(event);
        }
        boolean handled = true;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                player.setPlayWhenReady(!player.getPlayWhenReady());
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                player.setPlayWhenReady(true);
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                player.setPlayWhenReady(false);
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                fastForward();
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                rewind();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                next();
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                previous();
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                fastForward();
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                rewind();
                break;
            default:
                handled = false;
                break;
        }
        if (handled) {
            // Any handled key also shows the controls through the subclass show hook.
            show(true);
        }
        // Unhandled keys still reach the default dispatch, so focus navigation and the like keep
        // working.
        return handled || super.dispatchKeyEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The current volume is pushed right after registering so the volume icon level is correct
        // from the start, not only after the next change.
        volumeControlsHelper.addVolumeChangeListener(componentListener);
        volumeControlsHelper.notifyCurrentVolume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters and cancels both runnables so nothing posted earlier runs against a detached
        // view.
        volumeControlsHelper.removeVolumeChangeListener(componentListener);
        removeCallbacks(updateProgressAction);
        removeCallbacks(hideAction);
    }

    /**
     * Forwards dialog lifecycle events to the app's DialogListener, if one is set.
     */
    public void onDialogCreate(final Dialog dialog) {
        if (dialogListener != null) {
            dialogListener.onDialogCreate(dialog);
        }
    }

    public void onDialogDismiss(final Dialog dialog) {
        if (dialogListener != null) {
            dialogListener.onDialogDismissed(dialog);
        }
    }

    /**
     * Rounds to the nearest second and uses an hours field only when needed: 3725400 ms gives 3725
     * s, i.e. 1:02:05; 59500 ms rounds up to 01:00; C.TIME_UNSET shows as 00:00.
     */
    protected String stringForTime(long timeMs) {
        if (timeMs == C.TIME_UNSET) {
            timeMs = 0;
        }
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0
                ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Multiplies before dividing to keep precision; an unknown or zero duration gives 0 instead of
     * dividing by zero. Example: 30000 ms of 120000 ms gives 250.
     */
    private int progressBarValue(long position) {
        long duration = player == null ? C.TIME_UNSET : player.getDuration();
        return duration == C.TIME_UNSET || duration == 0
                ? 0
                : (int) ((position * PROGRESS_BAR_MAX) / duration);
    }

    /**
     * The inverse of progressBarValue: progress 250 of a 120000 ms duration gives 30000 ms; an
     * unknown duration gives 0.
     */
    private long positionValue(int progress) {
        long duration = player == null ? C.TIME_UNSET : player.getDuration();
        return duration == C.TIME_UNSET ? 0 : ((duration * progress) / PROGRESS_BAR_MAX);
    }

    /**
     * The flag is ignored here; it exists for subclasses that override this method.
     */
    protected void show(boolean showControl) {
        show();
    }

    /**
     * Sets the {@link ExoPlayer} to control.
     *
     * @param player The {@link ExoPlayer} to control.
     */
    public void setPlayer(ExoPlayer player) {
        // The listener is moved from the old player to the new one so events from a replaced
        // player stop arriving; passing null leaves the controls unbound and refreshed to the
        // empty state.
        if (this.player != null) {
            this.player.removeListener(componentListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(componentListener);
        }
        updateAll();
    }

    public void setControlsSeekListener(SmartExoPlayerListener.ControlsSeekListener controlsSeekListener) {
        this.controlsSeekListener = controlsSeekListener;
    }

    public void setControlsClickListener(SmartExoPlayerListener.ControlsClickListener controlsClickListener) {
        this.controlsClickListener = controlsClickListener;
    }

    public void setVisibilityListener(SmartExoPlayerListener.VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public void setDialogListener(SmartExoPlayerListener.DialogListener listener) {
        this.dialogListener = listener;
    }

    public void setTitle(String title) {
         if (this.title != null) {
             this.title.setText(title);
         }
    }

    /**
     * Cue point calls go straight to the progress bar, so they need initViews to have found one.
     */
    public void removeCuePoint(double percentage) {
        progressBar.removeCuePoint(percentage);
    }

    public void setCuePoints(List<Double> cuePoints) {
        progressBar.setCuePoints(cuePoints);
    }

    public void clearCuePoints() {
        progressBar.clearCuePoints();
    }

    public long getControlsAnimationDuration() {
        return controls_animation_duration;
    }

    public void setControlsAnimationDuration(long controls_animation_duration) {
        this.controls_animation_duration = controls_animation_duration;
    }

    /**
     * A touch listener that consumes every touch stops the bar from being dragged; nothing shown
     * here removes it again.
     */
    public void disableSeekBarSeeking() {
        progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        progressBar.setClickable(false);
    }

    /**
     * Colors go through Color.parseColor, which throws IllegalArgumentException on an unparseable
     * string; the thumb color also colors the cue points, and the thumb is tinted with MULTIPLY.
     */
    public void setSeekBarColor(String progressColor, String progressHighlightedColor, String thumbColor) {
        Drawable progress = SeekBarDrawer.getSeekbarDrawable(progressBar.getContext(), progressColor, progressHighlightedColor);

        progressBar.setProgressDrawable(progress);
        progressBar.setCuePointColor(Color.parseColor(thumbColor));
        progressBar.getThumb().setColorFilter(Color.parseColor(thumbColor), PorterDuff.Mode.MULTIPLY);
    }

    public void setEnabledControls(boolean enabledControls) {
        this.enabledControls = enabledControls;
    }

    public boolean isEnabledControls() {
        return enabledControls;
    }

    public void setDaiVideoPlayerCallback(SmartPlayer.DaiVideoPlayerCallback callback) {
        this.daiVideoPlayerCallback = callback;
    }

    public void setEnabledSeek(boolean enabledSeek) {
        this.enabledSeek = enabledSeek;
    }

    public boolean isEnabledSeek() {
        return enabledSeek;
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    public int getSecondaryProgress() {
        return progressBar.getSecondaryProgress();
    }

    /**
     * Takes a value on the 0..1000 scale and switches off automatic progress, so it sticks until
     * enableAutoProgress is called.
     */
    public void setProgress(int progress) {
        if (progressBar != null) {
            autoUpdateProgress = false;
            progressBar.setProgress(progress);
            updateContentDuration();
        }
    }

    public void setSecondaryProgress(int secondaryProgress) {
        if (progressBar != null) {
            autoUpdateSecondaryProgress = false;
            progressBar.setSecondaryProgress(secondaryProgress);
        }

    }

    /**
     * Writes into the view from getTimeView and stops updateProgress from overwriting it.
     */
    public void setLeftTimeIndicator(String text) {
        if (time != null) {
            autoUpdateTime = false;
            time.setText(text);
        }

    }

    /**
     * Writes into the view from getCurrentTimeView and stops updateProgress from overwriting it.
     */
    public void setRightTimeIndicator(String text) {
        if (timeCurrent != null) {
            autoUpdateTimeCurrent = false;
            timeCurrent.setText(text);
        }
    }

    /**
     * Gives all four elements back to the player and refreshes them at once.
     */
    public void enableAutoProgress() {
        autoUpdateTimeCurrent = true;
        autoUpdateTime = true;
        autoUpdateProgress = true;
        autoUpdateSecondaryProgress = true;
        updateProgress();
    }

    public void setVolumeButtonVisible(boolean visible) {
        if (volumeButton != null) {
            volumeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setRewindIncrementMs(int rewindMs) {
        this.rewindMs = rewindMs;
    }

    public void setFastForwardIncrementMs(int fastForwardMs) {
        this.fastForwardMs = fastForwardMs;
    }

    /**
     * The app's choice is recorded only when a tracks button exists, and it then overrides later
     * internal visibility changes.
     */
    public void setTrackSelectorVisible(boolean visible) {
        if (tracksButton != null) {
            tracksButton.setVisibility(
                    visible ? VISIBLE : View.GONE);
            trackButtonHiddenByApp = !visible;
        }
        updateTrackSelectorLevel();
    }

    /**
     * On SDK 11 and later a disabled view stays VISIBLE but is dimmed to 30% alpha; on older SDKs
     * it is made INVISIBLE instead.
     */
    private void setButtonEnabled(boolean enabled, View view) {
        view.setEnabled(enabled);
        if (Util.SDK_INT >= 11) {
            view.setAlpha(enabled ? 1.0f : 0.3f);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Single callback object for the player, the seek bar, the buttons and the volume helper;
     * every handler calls back into the outer view.
     */
    public final class ComponentListener
            implements Player.EventListener,
            SeekBar.OnSeekBarChangeListener,
            OnClickListener,
            VolumeControlsHelper.VolumeChangeListener {

        // Player.EventListener implementation

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        /**
         * A new timeline can change seekability and duration, so both navigation and progress are
         * refreshed.
         */
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            updateNavigation();
            updateProgress();
        }

        @Override
        public void onTracksChanged(
                TrackGroupArray trackGroups,
                TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        /**
         * playWhenReady drives the play/pause icon, and the state decides whether the refresh loop
         * keeps running.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updatePlayPauseButton();
            updateProgress();
        }

        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        /**
         * After a jump in position, seekability and the displayed time are refreshed at once
         * instead of waiting for the next tick.
         */
        @Override
        public void onPositionDiscontinuity(int reason) {
            updateNavigation();
            updateProgress();
        }

        @Override
        public void onSeekProcessed() {

        }

        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        // SeekBar.OnSeekBarChangeListener implementation

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Only user drags are handled; the time label previews the target position because
            // updateProgress skips it while dragging.
            if (fromUser) {
                if (autoUpdateTimeCurrent) {
                    timeCurrent.setText(stringForTime(positionValue(progress)));
                }
                if (controlsSeekListener != null) {
                    controlsSeekListener.onPlayerControlSeeking(positionValue(progress), progress);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // Cancels auto-hide so the controls cannot vanish in the middle of a drag.
            removeCallbacks(hideAction);
            dragging = true;

            if (controlsSeekListener != null) {
                int progress = bar.getProgress();
                controlsSeekListener.onPlayerControlStartSeeking(positionValue(progress), progress);
            }

        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // With seeking enabled, the player seeks within its current window and the hide timer
            // restarts; otherwise updateProgress snaps the thumb back to the real position.
            dragging = false;

            if (enabledSeek) {
                int progress = bar.getProgress();
                if (daiVideoPlayerCallback != null) {
                    // The DAI callback is told the target before the player seeks.
                    daiVideoPlayerCallback.onDaiSeek(player.getCurrentWindowIndex(), positionValue(progress));
                }
                if (player != null) {
                    player.seekTo(player.getCurrentWindowIndex(), positionValue(progress));
                }
                hideDeferred();

                if (controlsSeekListener != null) {
                    controlsSeekListener.onPlayerControlStopSeeking(positionValue(progress), progress);
                }
            } else {
                updateProgress();
            }
        }

        @Override
        public void onClick(View view) {

            // Volume and tracks clicks leave the hide timer alone; every other click, even with
            // controls disabled, restarts it.
            boolean serviceNowHandled = false;

            if (enabledControls) {
                if (playButton == view) {
                    if (player != null) {
                        // The target state is worked out before asking the listener: when paused,
                        // onPlayerControlClickPlay is asked; when playing,
                        // onPlayerControlClickPause.
                        boolean shouldSetStateToPlaying = !player.getPlayWhenReady();
                        boolean shouldActuallyChangeState = true;
                        // A listener returning true takes over the click.
                        if (controlsClickListener != null) {
                            shouldActuallyChangeState = !(shouldSetStateToPlaying ? controlsClickListener.onPlayerControlClickPlay() : controlsClickListener.onPlayerControlClickPause());
                        }
                        if (shouldActuallyChangeState) {
                            player.setPlayWhenReady(shouldSetStateToPlaying);
                        }
                    }
                } else if (volumeButton == view) {
                    boolean allowStandardAction = true;
                    if (controlsClickListener != null) {
                        allowStandardAction = !controlsClickListener.onPlayerControlClickVolume();
                    }
                    if (allowStandardAction) {
                        showVolumeControls();
                    }
                    serviceNowHandled = true;
                } else if (tracksButton == view) {
                    boolean allowStandardAction = true;
                    if (controlsClickListener != null) {
                        allowStandardAction = !controlsClickListener.onPlayerControlClickTracks();
                    }
                    if (allowStandardAction) {
                        if (trackSelector != null) {
                            trackSelector.onPlayerControlClickTracks();
                        }
                    }
                    // Refreshed after every tracks click, because the selector may have toggled
                    // its state.
                    updateTrackSelectorLevel();

                    serviceNowHandled = true;
                } else if (backButton == view) {
                    if (controlsClickListener != null) {
                        controlsClickListener.onPlayerControlClickBack();
                    }
                }
            }

            if (!serviceNowHandled) {
                hideDeferred();
            }
        }

        @Override
        public void onVolumeChanged(int volume, int streamType, int maxVolume) {
            if (volumeButton == null) {
                return;
            }
            // Maps the volume to a level of 0..100, multiplying first for integer precision:
            // volume 7 of 15 gives 700 / 15 = 46.
            volumeButton.getDrawable().setLevel(100 * volume / maxVolume);
        }
    }

}
