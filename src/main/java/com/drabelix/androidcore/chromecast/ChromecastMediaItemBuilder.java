/*
 * Collects item settings through chained setters, each returning this, then creates a
 * ChromecastMediaItem in a single call. Any field left unset keeps the Java default: null for
 * objects, 0 for numbers and false for autoPlay. For example, an item built without setStartPoint
 * or setAutoPlay loads at position 0 and does not start playing by itself.
 */
package com.drabelix.androidcore.chromecast;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;

import java.util.List;

import org.json.JSONObject;

public class ChromecastMediaItemBuilder {
    private boolean autoPlay;
    private String urlMedia;
    private String urlThumbnail;
    private String title;
    private int startPoint;
    private long duration;
    private String contentType;
    private int streamType;
    private MediaMetadata mediaMetadata;
    private JSONObject customData;
    private List<MediaTrack> subtitleList;
    private long[] activeTrackIds;

    public ChromecastMediaItemBuilder() {
    }

    /**
     * Arguments follow the constructor's parameter order exactly, so a reordering on either side
     * would silently swap fields of the same type, such as urlMedia and urlThumbnail. The builder
     * can be reused, and items built from it share the same list and array references.
     */
    public ChromecastMediaItem build() {
        return new ChromecastMediaItem(
                urlMedia,
                urlThumbnail,
                title,
                startPoint,
                duration,
                autoPlay,
                contentType,
                streamType,
                mediaMetadata,
                customData,
                subtitleList,
                activeTrackIds
        );
    }

    public ChromecastMediaItemBuilder setActiveTrackIds(long[] activeTrackIds) {
        this.activeTrackIds = activeTrackIds;
        return this;
    }

    public ChromecastMediaItemBuilder setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public ChromecastMediaItemBuilder setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public ChromecastMediaItemBuilder setCustomData(JSONObject customData) {
        this.customData = customData;
        return this;
    }

    public ChromecastMediaItemBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Stored as subtitleList, which buildMediaInfo later passes to setMediaTracks.
     */
    public ChromecastMediaItemBuilder setListOfSubtitles(List<MediaTrack> subtitleList) {
        this.subtitleList = subtitleList;
        return this;
    }

    public ChromecastMediaItemBuilder setMediaMetadata(MediaMetadata mediaMetadata) {
        this.mediaMetadata = mediaMetadata;
        return this;
    }

    public ChromecastMediaItemBuilder setStartPoint(int startPoint) {
        this.startPoint = startPoint;
        return this;
    }

    public ChromecastMediaItemBuilder setStreamType(int streamType) {
        this.streamType = streamType;
        return this;
    }

    public ChromecastMediaItemBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ChromecastMediaItemBuilder setUrlMedia(String urlMedia) {
        this.urlMedia = urlMedia;
        return this;
    }

    public ChromecastMediaItemBuilder setUrlThumbnail(String urlThumbnail) {
        this.urlThumbnail = urlThumbnail;
        return this;
    }
}
