/*
 * Holds the identifiers of one server-side ad insertion stream. The kind is decided only by
 * whether an asset key is present.
 */
package com.drabelix.smartexoplayer.ads;

import com.google.ads.interactivemedia.v3.api.StreamRequest;

/**
 * One IMA Dynamic Ad Insertion stream: a VOD stream by content source id and video id, or a live
 * stream by asset key (and API key). A stream without an asset key is VOD.
 */
public class DaiVideoItem {

    /**
     * Used with contentSourceId for VOD streams.
     */
    private final String videoId;
    private final String contentSourceId;
    private final String assetKey;
    /**
     * Paired with the asset key for live streams.
     */
    private final String apiKey;
    private final StreamRequest.StreamFormat streamFormat;

    /**
     * Nothing is checked here. Any combination of nulls is accepted and sorted out by isVod.
     */
    public DaiVideoItem(String videoId, String contentSourceId, String assetKey, String apiKey, StreamRequest.StreamFormat streamFormat) {
        this.videoId = videoId;
        this.contentSourceId = contentSourceId;
        this.assetKey = assetKey;
        this.apiKey = apiKey;
        this.streamFormat = streamFormat;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getContentSourceId() {
        return contentSourceId;
    }

    public String getAssetKey() {
        return assetKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    /**
     * Only null counts as VOD. An empty asset key still makes the stream count as live.
     */
    public boolean isVod() {
        return assetKey == null;
    }
}
