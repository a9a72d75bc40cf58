/*
 * Holds everything needed to cast one media item and turns it into the two Cast SDK objects a load
 * request needs. buildMediaInfo describes the media itself and buildMediaLoadOptions describes how
 * playback begins. Items are normally made through ChromecastMediaItemBuilder, which passes every
 * field to the constructor. The object is mutable, so later setter calls change what the next
 * build call produces.
 */
package com.drabelix.androidcore.chromecast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;

import java.util.List;

import org.json.JSONObject;

public class ChromecastMediaItem {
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

    /**
     * Every argument is stored as given, with no checks or copies, so the list and array stay
     * shared with the caller.
     */
    public ChromecastMediaItem(
            String urlMedia,
            String urlThumbnail,
            String title,
            int startPoint,
            long duration,
            boolean autoPlay,
            String contentType,
            int streamType,
            MediaMetadata mediaMetadata,
            JSONObject customData,
            List<MediaTrack> subtitleList,
            long[] activeTrackIds
    ) {
        this.autoPlay = false;
        this.urlMedia = urlMedia;
        this.urlThumbnail = urlThumbnail;
        this.title = title;
        this.startPoint = startPoint;
        this.duration = duration;
        this.autoPlay = autoPlay;
        this.contentType = contentType;
        this.streamType = streamType;
        this.mediaMetadata = mediaMetadata;
        this.customData = customData;
        this.subtitleList = subtitleList;
        this.activeTrackIds = activeTrackIds;
    }

    /**
     * Private, because it is only read by buildMediaInfo to attach the subtitle tracks.
     */
    private List<MediaTrack> getSubtitleList() {
        return subtitleList;
    }

    /**
     * Maps the URL, stream type, content type, metadata, custom data, duration and subtitle tracks
     * onto a MediaInfo. Title, thumbnail URL, start point, autoplay and active track ids are not
     * part of it; the title and thumbnail reach the receiver only if they are already inside
     * mediaMetadata.
     */
    public MediaInfo buildMediaInfo() {
        return new MediaInfo.Builder(getUrlMedia())
                .setStreamType(getStreamType())
                .setContentType(getContentType())
                .setMetadata(getMediaMetadata())
                .setCustomData(getCustomData())
                .setStreamDuration(getDuration())
                .setMediaTracks(getSubtitleList())
                .build();
    }

    /**
     * Only autoplay and start position go into the options. The int startPoint is widened to the
     * long play position, which the Cast SDK reads as milliseconds, so 0 starts from the
     * beginning.
     */
    public MediaLoadOptions buildMediaLoadOptions() {
        MediaLoadOptions.Builder builder = new MediaLoadOptions.Builder();
        builder.setAutoplay(isAutoPlay());
        builder.setPlayPosition(getStartPoint());

        return builder.build();
    }

    /**
     * Neither build method applies these ids, so any caller that wants tracks active must send
     * them separately.
     */
    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }

    public String getContentType() {
        return contentType;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    public long getDuration() {
        return duration;
    }

    public MediaMetadata getMediaMetadata() {
        return mediaMetadata;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlMedia() {
        return urlMedia;
    }

    public String getUrlThumbnail() {
        return urlThumbnail;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setActiveTrackIds(long[] activeTrackIds) {
        this.activeTrackIds = activeTrackIds;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Takes an int although the field is a long, so durations set this way are limited to the int
     * range.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlMedia(String urlMedia) {
        this.urlMedia = urlMedia;
    }

    public void setUrlThumbnail(String urlThumbnail) {
        this.urlThumbnail = urlThumbnail;
    }
}
