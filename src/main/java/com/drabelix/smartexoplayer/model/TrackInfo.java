/*
 * Describes one playable track by type, language, name and the underlying ExoPlayer Format.
 * Identity covers only type, language and name, so two entries that differ only in format compare
 * equal and collide in hash-based collections.
 */
package com.drabelix.smartexoplayer.model;

import com.google.android.exoplayer2.Format;

public class TrackInfo {

    /**
     * Type strings for the type field; the constructor takes any string and does not check it
     * against these.
     */
    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_CAPTIONS = "captions";
    public static final String TYPE_SUBTITLES = "subtitles";
    public static final String TYPE_UNKNOWN = "unknown";
    public static final String TYPE_VIDEO = "video";

    private Format format;
    private String language;
    private String name;
    private String type;

    public TrackInfo(String type, String language, String name, Format format) {
        this.type = type;
        this.language = language;
        this.name = name;
        this.format = format;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TrackInfo.class != o.getClass()) {
            return false;
        }
        final TrackInfo trackInfo = (TrackInfo) o;
        return
            equals(type, trackInfo.type) &&
            equals(language, trackInfo.language) &&
            equals(name, trackInfo.name);
    }

    /**
     * Null-safe string comparison: two nulls count as equal, while a null and a non-null do not.
     */
    private boolean equals(String actual, String expected) {
        return actual == null ?
                expected == null : actual.equals(expected);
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

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Combines the three fields that equals compares, with null counting as 0; for type
        // "audio" with null language and name, the result is "audio".hashCode() times 961.
        int result = (type != null ? type.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
