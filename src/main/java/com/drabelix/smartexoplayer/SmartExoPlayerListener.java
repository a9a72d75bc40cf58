/*
 * Groups the callback interfaces through which the player library reports outward. Each nested
 * interface covers one concern, so a client implements only what it needs and registers it with
 * the player or view. Positions in these callbacks are milliseconds.
 */
package com.drabelix.smartexoplayer;

import android.app.Dialog;

import com.drabelix.smartexoplayer.model.TrackInfo;

import java.util.List;

/**
 * The callback interfaces of the player library: player lifecycle, view state, control clicks and
 * seeks, the track dialog, progress ticks and control visibility.
 */
public interface SmartExoPlayerListener {

    /**
     * Playback events reported by SmartPlayer; positions are in milliseconds.
     */
    interface PlayerListener {

        void onPlayerError(String errorMessage);

        void onPlayerEnded();

        void onPlayerPlay();

        /**
         * The position at pause is handed over, so the listener can store or report it without
         * querying the player.
         */
        void onPlayerPause(long playbackPosition);

        /**
         * Carries the position playback resumes from.
         */
        void onPlayerResume(long playbackPosition);
    }

    /**
     * Player state as seen by SmartExoPlayerView: buffering, ready, ended and the available tracks.
     */
    interface StateListener {

        void playerStateBuffering();

        void playerStateReady();

        void playerStateEnded();

        /**
         * Called with the whole current list of tracks, not a difference from the previous list.
         */
        void playerTracksChanged(List<TrackInfo> tracksList);
    }

    /**
     * Clicks on the playback controls. Returning true from a boolean method takes over the click,
     * so the control's own action is not performed.
     */
    interface ControlsClickListener {

        boolean onPlayerControlClickPlay();

        boolean onPlayerControlClickPause();

        boolean onPlayerControlClickVolume();

        /**
         * Returning true keeps the built-in track dialog from opening.
         */
        boolean onPlayerControlClickTracks();

        /**
         * Void, so the back click cannot be taken over, only observed.
         */
        void onPlayerControlClickBack();
    }

    /**
     * Seek bar drags: the position in milliseconds and the bar value.
     */
    interface ControlsSeekListener {

        /**
         * A drag goes start, then zero or more seeking calls, then stop, each with the current
         * position and bar value.
         */
        void onPlayerControlStartSeeking(long position, int progress);

        void onPlayerControlSeeking(long position, int progress);

        /**
         * The final position of the drag, in milliseconds.
         */
        void onPlayerControlStopSeeking(long position, int progress);
    }

    /**
     * The track selection dialog being shown and dismissed.
     */
    interface DialogListener {

        /**
         * Receives the Dialog itself, so the listener can restyle or track it before it shows.
         */
        void onDialogCreate(Dialog dialog);

        void onDialogDismissed(Dialog dialog);
    }

    /**
     * Periodic position ticks while playing, in milliseconds.
     */
    interface PlayerProgressListener {

        /**
         * Both values are in milliseconds, and duration can be used to work out the fraction
         * played.
         */
        void onPlayerTimeUpdate(long position, long duration);
    }

    /**
     * Visibility changes of the playback controls (View.VISIBLE or View.GONE).
     */
    interface VisibilityListener {

        void onPlayerUIVisibilityChange(int visibility);
    }
}
