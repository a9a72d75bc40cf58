/*
 * Lets one SmartPlayer show both content and client-side ads in a single view. IMA receives this
 * view as its ad UI container, a VideoAdPlayer that swaps the player's source to each ad, and a
 * ContentProgressProvider that reports content time only while no ad is showing. The content
 * source and its millisecond position are remembered, so resumeContentAfterAdPlayback can reload
 * the content and seek back. onCompletion sends the player's end-of-media either to IMA or to the
 * content-complete listener, depending on isAdDisplayed.
 */
package com.drabelix.smartexoplayer.ads;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.drabelix.smartexoplayer.SmartPlayer;
import com.drabelix.smartexoplayer.model.PlayerConfigurationModel;
import com.drabelix.smartexoplayer.model.PlayerSourceModel;
import com.drabelix.smartexoplayer.ui.SmartExoPlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Plays the content and its client-side ads through one SmartPlayer on the SmartExoPlayerView of
 * the screen (its own child, else the one in its window). It is IMA's ad UI container and gives
 * IMA a VideoAdPlayer and a ContentProgressProvider; for an ad the player's source is swapped to
 * the ad and back to the content after, at the saved content position.
 */
public class VideoPlayerWithAdPlayback extends FrameLayout {

    /**
     * Logcat tag for this class's warnings.
     */
    private static final String TAG = "VideoPlayerWithAds";

    /**
     * Told when the content (not an ad) has played to its end.
     */
    public interface OnContentCompleteListener {

        void onContentComplete();
    }

    /**
     * Null until setPlayer and again after release. Every method that uses it checks for null
     * first and does nothing without it.
     */
    private SmartPlayer player;
    /**
     * Found lazily by getPlayerView and cached. release does not clear it.
     */
    private SmartExoPlayerView playerView;
    /**
     * Kept so the content can be reloaded after an ad has replaced it in the player.
     */
    private PlayerSourceModel contentSource;
    private PlayerConfigurationModel contentConfiguration;
    /**
     * True from loadAd until resumeContentAfterAdPlayback or release. It decides which slot
     * savePosition writes, which provider reports progress and who is told on completion.
     */
    private boolean isAdDisplayed;
    /**
     * False until the current ad's first playAd, so later playAd calls count as resumes.
     */
    private boolean adStarted;
    /**
     * The ad most recently loaded. onCompletion passes it to IMA's onEnded.
     */
    private AdMediaInfo adMediaInfo;
    /**
     * Both saved positions are in milliseconds, as read from the player.
     */
    private long savedAdPosition;
    private long savedContentPosition;
    private ProgressBar adProgressBar;
    private OnContentCompleteListener onContentCompleteListener;
    private SmartPlayer.DaiVideoPlayerCallback daiVideoPlayerCallback;
    /**
     * Filled and emptied by IMA through addCallback and removeCallback, and cleared in release.
     */
    private final List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks = new ArrayList<>();

    private final VideoAdPlayer videoAdPlayer = new VideoAdPlayer() {
        @Override
        public void loadAd(AdMediaInfo info, AdPodInfo adPodInfo) {
            // The content position is saved only when leaving the content. Between ads in a pod it
            // stays as it was at the first ad.
            if (!isAdDisplayed) {
                savePosition();
            }
            adMediaInfo = info;
            isAdDisplayed = true;
            adStarted = false;
            // load releases the player and builds a new one, so the content is no longer loaded
            // after this line.
            load(new PlayerSourceModel(Uri.parse(info.getUrl()), null), new PlayerConfigurationModel());
            for (VideoAdPlayerCallback callback : adCallbacks) {
                callback.onLoaded(info);
            }
        }

        @Override
        public void playAd(AdMediaInfo info) {
            // For example, the first playAd of an ad sends onPlay, and a playAd after pauseAd
            // sends onResume.
            boolean resumed = adStarted;
            adStarted = true;
            play();
            for (VideoAdPlayerCallback callback : adCallbacks) {
                if (resumed) {
                    callback.onResume(info);
                } else {
                    callback.onPlay(info);
                }
            }
        }

        @Override
        public void pauseAd(AdMediaInfo info) {
            pause();
            for (VideoAdPlayerCallback callback : adCallbacks) {
                callback.onPause(info);
            }
        }

        @Override
        public void stopAd(AdMediaInfo info) {
            // Only pauses. IMA is not told, and the content is restored only through
            // resumeContentAfterAdPlayback.
            pause();
        }

        @Override
        public void release() {
        }

        @Override
        public void addCallback(VideoAdPlayerCallback callback) {
            adCallbacks.add(callback);
        }

        @Override
        public void removeCallback(VideoAdPlayerCallback callback) {
            adCallbacks.remove(callback);
        }

        @Override
        public VideoProgressUpdate getAdProgress() {
            // Values are milliseconds. NOT_READY is reported until the ad's duration is known, and
            // whenever content is on screen.
            if (!isAdDisplayed || player == null || player.getDuration() <= 0) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            return new VideoProgressUpdate(player.getCurrentPosition(), player.getDuration());
        }

        @Override
        public int getVolume() {
            // Always reports full volume, whatever the player's actual volume.
            return 100;
        }
    };

    private final ContentProgressProvider contentProgressProvider = new ContentProgressProvider() {
        @Override
        public VideoProgressUpdate getContentProgress() {
            // NOT_READY while an ad shows, so cue point polling cannot see ad time as content
            // time.
            if (isAdDisplayed || player == null || player.getDuration() <= 0) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            return new VideoProgressUpdate(player.getCurrentPosition(), player.getDuration());
        }
    };

    public VideoPlayerWithAdPlayback(Context context) {
        super(context);
    }

    public VideoPlayerWithAdPlayback(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerWithAdPlayback(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(SmartPlayer player) {
        this.player = player;
        // A DAI callback set earlier is passed on to a player that arrives later.
        if (player != null && daiVideoPlayerCallback != null) {
            player.setDaiVideoPlayerCallback(daiVideoPlayerCallback);
        }
    }

    /**
     * Sets the content; a content other than the one the player holds is loaded into it at once.
     */
    public void setPlayerSourceModel(PlayerSourceModel playerSourceModel, PlayerConfigurationModel configurationModel) {
        contentSource = playerSourceModel;
        contentConfiguration = configurationModel;
        // The same URI already in the player is not reloaded, so playback is not restarted. New
        // content resets the saved position to 0, so it starts at the beginning.
        if (!isLoaded(playerSourceModel)) {
            savedContentPosition = 0;
            load(playerSourceModel, configurationModel);
        }
    }

    public void setDaiVideoPlayerCallback(SmartPlayer.DaiVideoPlayerCallback daiVideoPlayerCallback) {
        this.daiVideoPlayerCallback = daiVideoPlayerCallback;
        // Stored, then passed to the player and the view as far as each exists now. A later
        // setPlayer picks up the stored value.
        if (player != null) {
            player.setDaiVideoPlayerCallback(daiVideoPlayerCallback);
        }
        if (getPlayerView() != null) {
            getPlayerView().setDaiVideoPlayerCallback(daiVideoPlayerCallback);
        }
    }

    public void setOnContentCompleteListener(OnContentCompleteListener onContentCompleteListener) {
        this.onContentCompleteListener = onContentCompleteListener;
    }

    /**
     * The ad UI container for IMA.
     */
    public ViewGroup getAdUiContainer() {
        // Returning this view lets IMA draw its ad UI over the player view inside it.
        return this;
    }

    public VideoAdPlayer getVideoAdPlayer() {
        return videoAdPlayer;
    }

    public ContentProgressProvider getContentProgressProvider() {
        return contentProgressProvider;
    }

    public boolean getIsAdDisplayed() {
        return isAdDisplayed;
    }

    /**
     * The content position in whole seconds; while an ad shows, the position the content was left
     * at.
     */
    public long getCurrentProgress() {
        if (player == null) {
            return 0;
        }
        // toSeconds truncates. A saved content position of 125900 ms reports 125.
        long positionMs = isAdDisplayed ? savedContentPosition : player.getCurrentPosition();
        return TimeUnit.MILLISECONDS.toSeconds(positionMs);
    }

    public long getContentDuration() {
        // In milliseconds, unlike getCurrentProgress, or 0 without a player.
        return player == null ? 0 : player.getDuration();
    }

    public long getCurrentPositionPeriod() {
        // -1 stands for no player.
        return player == null ? -1L : player.getCurrentPositionPeriod();
    }

    public void play() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void seek(int positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    public void seekToWindowIndex(long positionMs) {
        if (player != null) {
            player.seekToWindowIndex(positionMs);
        }
    }

    public void seekToWindowIndex(int windowIndex, long positionMs) {
        if (player != null) {
            player.seekToWindowIndex(windowIndex, positionMs);
        }
    }

    public void savePosition() {
        if (player == null) {
            return;
        }
        // Writes to the ad slot or the content slot depending on what is showing, so saving during
        // an ad never overwrites the content position.
        if (isAdDisplayed) {
            savedAdPosition = player.getCurrentPosition();
        } else {
            savedContentPosition = player.getCurrentPosition();
        }
    }

    public void restorePosition() {
        if (player == null) {
            return;
        }
        // Seeks to the slot that matches what is showing now.
        player.seekTo(isAdDisplayed ? savedAdPosition : savedContentPosition);
    }

    /**
     * Holds the content for an ad: its position is saved and the player paused, with the controls
     * disabled.
     */
    public void pauseContentForAdPlayback() {
        // The position is saved before pausing, and while isAdDisplayed is still false, so it goes
        // to the content slot.
        savePosition();
        pause();
        setControlsEnabled(false);
    }

    /**
     * Back to the content after the ads: it is loaded again if an ad replaced it, at the saved
     * position, and played.
     */
    public void resumeContentAfterAdPlayback() {
        // Without content nothing is resumed, so the controls stay disabled after
        // pauseContentForAdPlayback.
        if (contentSource == null) {
            Log.w(TAG, "No content to resume after the ads");
            return;
        }
        // The flags are cleared first, so progress and completion treat the player as content from
        // here on.
        isAdDisplayed = false;
        adStarted = false;
        // A reload is needed only if an ad replaced the content. Otherwise the content simply
        // continues from where it was paused. Seeking is skipped for 0, since a new load starts
        // there anyway.
        if (!isLoaded(contentSource)) {
            load(contentSource, contentConfiguration);
            if (savedContentPosition > 0) {
                seek((int) savedContentPosition);
            }
        }
        setControlsEnabled(true);
        play();
    }

    /**
     * The player reached the end of what it plays: of an ad, IMA is told; of the content, the
     * content-complete listener.
     */
    public void onCompletion() {
        if (isAdDisplayed) {
            // IMA is told that the ad recorded by the last loadAd has ended. IMA then moves on to
            // the next ad or asks for the content to resume.
            for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                callback.onEnded(adMediaInfo);
            }
        } else if (onContentCompleteListener != null) {
            onContentCompleteListener.onContentComplete();
        }
    }

    /**
     * Forgets the player and the ad state; the player itself is released by its owner.
     */
    public void release() {
        // The content-complete listener, the DAI callback, the cached player view and the attached
        // progress bar survive this. Only the ad state, the content source, the positions and the
        // player reference are reset.
        adCallbacks.clear();
        isAdDisplayed = false;
        adStarted = false;
        adMediaInfo = null;
        contentSource = null;
        savedAdPosition = 0;
        savedContentPosition = 0;
        setAdProgressVisibility(View.GONE);
        player = null;
    }

    public void hideControls() {
        // All three control helpers do nothing if no SmartExoPlayerView can be found.
        if (getPlayerView() != null) {
            getPlayerView().hideControls();
        }
    }

    public void setControlsEnabled(boolean enabled) {
        if (getPlayerView() != null) {
            getPlayerView().setControlsEnabled(enabled);
        }
    }

    public void setControlsSeekEnabled(boolean enabled) {
        if (getPlayerView() != null) {
            getPlayerView().setControlsSeekEnabled(enabled);
        }
    }

    /**
     * The progress bar shown while an ad loads; it is laid centred over this view, hidden.
     */
    public void setAdProgressBar(ProgressBar progressBar) {
        // The previous bar is detached first, so at most one bar is ever attached.
        if (adProgressBar != null) {
            removeView(adProgressBar);
        }
        adProgressBar = progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            // Added with centred gravity and wrap-content size. It starts hidden until
            // setAdProgressVisibility shows it.
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public void setAdProgressVisibility(int visibility) {
        if (adProgressBar != null) {
            adProgressBar.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                // Brought to the front because the player view may have been added later and would
                // otherwise cover the bar.
                adProgressBar.bringToFront();
            }
        }
    }

    /**
     * Whether the player holds this source now (by its URI).
     */
    private boolean isLoaded(PlayerSourceModel source) {
        // Any missing link in the chain gives false: no player, no ExoPlayer, no current item, no
        // playback properties or a null source URI.
        SimpleExoPlayer exoPlayer = player == null ? null : player.getPlayer();
        MediaItem mediaItem = exoPlayer == null ? null : exoPlayer.getCurrentMediaItem();
        return mediaItem != null && mediaItem.playbackProperties != null
                && source.getUri() != null && source.getUri().equals(mediaItem.playbackProperties.uri);
    }

    /**
     * A new player is made for the source; the play state carries over.
     */
    private void load(PlayerSourceModel source, PlayerConfigurationModel configuration) {
        // Nothing loads without both a player and a view to render into.
        if (player == null || getPlayerView() == null) {
            return;
        }
        // The old player is released before the new one is built on the same view. The source and
        // configuration passed in decide what plays.
        player.releasePlayer();
        player.initializePlayer(configuration, source, getPlayerView());
    }

    private SmartExoPlayerView getPlayerView() {
        // Searches this view's subtree first, then the whole window from the root. A miss is
        // retried on every call until a view is found.
        if (playerView == null) {
            playerView = findPlayerView(this);
            // A detached view is its own root, so the second search only adds something once the
            // view is attached.
            if (playerView == null && getRootView() instanceof ViewGroup) {
                playerView = findPlayerView((ViewGroup) getRootView());
            }
        }
        return playerView;
    }

    /**
     * Depth-first in child order, returning the first SmartExoPlayerView found. It does not
     * descend into a match.
     */
    private static SmartExoPlayerView findPlayerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SmartExoPlayerView) {
                return (SmartExoPlayerView) child;
            }
            if (child instanceof ViewGroup) {
                SmartExoPlayerView found = findPlayerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
