/*
 * Keeps the current audio and subtitle preferences plus caps on video size, frame rate and
 * bitrate, and notifies registered listeners when a preference changes. setAudio, setSubtitles and
 * toggleSubtitle call every listener in registration order and pass this object; updateAudio and
 * direct writes to the public cap fields notify no one.
 */
package com.drabelix.smartexoplayer.model;

import java.util.ArrayList;
import java.util.List;

public class TrackPreferences {

    private TrackPreference audio = TrackPreference.DEFAULT;
    private TrackPreference subtitles = TrackPreference.DEFAULT;
    /**
     * A plain list, so a listener added twice gets each change twice, and removeChangeListener
     * drops only one occurrence.
     */
    private List<OnChangeListener> listeners = new ArrayList();

    public int maxVideoWidth = Integer.MAX_VALUE;
    public int maxVideoHeight = Integer.MAX_VALUE;
    public int maxVideoFrameRate = Integer.MAX_VALUE;
    public int maxVideoBitrate = Integer.MAX_VALUE;

    public interface OnChangeListener {
        void onTrackPreferencesChanged(TrackPreferences preferences);
    }

    private void dispatchOnTrackPreferencesChanged() {
        for (OnChangeListener listener : listeners) {
            listener.onTrackPreferencesChanged(this);
        }
    }

    public void addChangeListener(OnChangeListener listener) {
        listeners.add(listener);
    }

    public TrackPreference getAudio() {
        return audio;
    }

    public TrackPreference getSubtitles() {
        return subtitles;
    }

    public void removeChangeListener(OnChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * A null argument becomes DEFAULT. Because equals ignores format, a forTrackInfo preference
     * with the same language and name but a different format keeps the old object and notifies no
     * one.
     */
    public void setAudio(TrackPreference audio) {
        if (audio == null) {
            audio = TrackPreference.DEFAULT;
        }
        if (this.audio == audio) {
            return;
        }
        if (this.audio == null || !this.audio.equals(audio)) {
            this.audio = audio;
            dispatchOnTrackPreferencesChanged();
        }
    }

    public void setSubtitles(TrackPreference subtitles) {
        if (subtitles == null) {
            subtitles = TrackPreference.DEFAULT;
        }
        if (this.subtitles == subtitles) {
            return;
        }
        if (this.subtitles == null || !this.subtitles.equals(subtitles)) {
            this.subtitles = subtitles;
            dispatchOnTrackPreferencesChanged();
        }
    }

    /**
     * Toggles subtitles: turns them off if they are currently enabled,
     * otherwise switches to the given preference.
     *
     * @param subtitles the preference used when turning subtitles on
     */
    public void toggleSubtitle(TrackPreference subtitles) {
        // Notifies listeners in both branches even when the value stays the same, for example when
        // subtitles are already DISABLED and DISABLED is passed.
        if (this.subtitles != null && !this.subtitles.isDisabled()) {
            this.subtitles = TrackPreference.DISABLED;
            dispatchOnTrackPreferencesChanged();
        } else {
            this.subtitles = subtitles;
            dispatchOnTrackPreferencesChanged();
        }
    }

    /**
     * Replaces the value without notifying listeners and without substituting DEFAULT for null;
     * when the current audio is null, nothing changes.
     */
    public void updateAudio(TrackPreference audio) {
        if (this.audio != null) {
            this.audio = audio;
        }
    }
}
