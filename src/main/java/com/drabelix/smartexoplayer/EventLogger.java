/*
 * Plugs ExoPlayer's analytics EventLogger into the player under a fixed tag. It is also typed as a
 * Player.EventListener, so it can be registered as a player listener.
 */
package com.drabelix.smartexoplayer;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * Logs the player's events to logcat: ExoPlayer's analytics event logger (state, tracks, loads,
 * audio and video decoders, DRM), also registered as a player listener.
 */
public class EventLogger extends com.google.android.exoplayer2.util.EventLogger implements Player.EventListener {

    /**
     * The track selector lets the parent log how tracks are mapped. "SmartPlayerEvents" is the
     * logcat tag for every line.
     */
    public EventLogger(MappingTrackSelector trackSelector) {
        super(trackSelector, "SmartPlayerEvents");
    }
}
