/*
 * Immutable choice of track for one track kind: disabled, the default track, or a match by
 * language, name or a full TrackInfo. Instances come only from the two shared constants and the
 * three factory methods, since the constructor is private.
 */
package com.drabelix.smartexoplayer.model;

import android.text.TextUtils;

import com.google.android.exoplayer2.Format;

public class TrackPreference {

    /**
     * Shared instances: TrackPreferences substitutes DEFAULT for a null preference and uses
     * DISABLED when toggling subtitles off.
     */
    public static final TrackPreference DISABLED = new TrackPreference(true, false, null, null, null);
    public static final TrackPreference DEFAULT = new TrackPreference(false, true, null, null, null);

    private final boolean isDisabled;
    private final String language;
    private final String name;
    private final boolean useDefault;
    private final Format format;

    private TrackPreference(boolean isDisabled, boolean useDefault, final String language, final String name, Format format) {
        this.language = language;
        this.name = name;
        this.useDefault = useDefault;
        this.isDisabled = isDisabled;
        this.format = format;
    }

    /**
     * Also sets the default flag, so isDefault is true for the result and it hashes to -2 like
     * DEFAULT; equals tells the two apart only through the language.
     */
    public static TrackPreference forLanguage(String language) {
        return new TrackPreference(false, true, language, null, null);
    }

    public static TrackPreference forName(String name) {
        return new TrackPreference(false, false, null, name, null);
    }

    /**
     * Copies language, name and format from the track; the format can be read back but is left out
     * of equals and hashCode.
     */
    public static TrackPreference forTrackInfo(TrackInfo track) {
        return new TrackPreference(false, false, track.getLanguage(), track.getName(), track.getFormat());
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other == null || !other.getClass().equals(TrackPreference.class)) {
            return false;
        }
        TrackPreference trackPreference = (TrackPreference) other;
        if (this.isDisabled != trackPreference.isDisabled) {
            return false;
        }
        if (this.useDefault != trackPreference.useDefault) {
            return false;
        }
        if (!TextUtils.equals(this.language, trackPreference.language)) {
            return false;
        }
        if (!TextUtils.equals(this.name, trackPreference.name)) {
            return false;
        }
        return true;
    }

    public Format getFormat() {
        return format;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        if (isDisabled) {
            return -1;
        } else if (useDefault) {
            return -2;
        } else if (language != null) {
            return language.hashCode();
        } else if (name != null) {
            return name.hashCode();
        }
        return 0;
    }

    public boolean isDefault() {
        return useDefault;
    }

    public boolean isDisabled() {
        return isDisabled;
    }
}
