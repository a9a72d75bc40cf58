/*
 * Turns teaser models and playback sessions into ChromecastMediaItems for casting. The content
 * type is guessed from substrings of the stream URL and then mapped to a Cast stream type, with
 * live sessions overriding the map. Title and thumbnails go into movie metadata, and the subtitle
 * list is empty. createMediaItems wraps each teaser's video URL in a new session and starts every
 * item at position 0.
 */
package com.welnovio.tceverywhere.global.utils;

import android.net.Uri;

import app.core.binding.player.session.model.PlaybackSession;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.common.images.WebImage;
import com.drabelix.androidcore.chromecast.ChromecastMediaItem;
import com.drabelix.androidcore.chromecast.ChromecastMediaItemBuilder;
import com.drabelix.dal.model.pagelayout.PageLayoutCategory;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserThumbnail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChromecastMediaFactory {

    /**
     * Maps each content type detectMimeType can return to a stream type; all five entries are
     * buffered.
     */
    protected final static Map<String, Integer> MIME_TYPE_STREAM_TYPES = createMimeTypeMap();

    protected static Map<String, Integer> createMimeTypeMap() {
        Map<String, Integer> result = new HashMap<>();

        result.put("application/x-mpegurl", MediaInfo.STREAM_TYPE_BUFFERED);
        result.put("application/vnd.apple.mpegurl", MediaInfo.STREAM_TYPE_BUFFERED);
        result.put("application/dash+xml", MediaInfo.STREAM_TYPE_BUFFERED);
        result.put("application/vnd.ms-sstr+xml", MediaInfo.STREAM_TYPE_BUFFERED);
        result.put("video/mp4", MediaInfo.STREAM_TYPE_BUFFERED);

        return result;
    }

    /**
     * Adds one WebImage per teaser thumbnail, keeping its URL, width and height; the thumbnail
     * list must not be null, since it is iterated directly.
     */
    protected static void addThumbnails(ApiTeaserModel teaserModel, MediaMetadata metadata) {
        for (TeaserThumbnail thumbnail : teaserModel.getTeaserThumbnails()) {
            int width = thumbnail.getWidth();
            int height = thumbnail.getHeight();

            metadata.addImage(new WebImage(Uri.parse(thumbnail.getUrl()), width, height));
        }
    }

    protected static boolean isHlsUrl(String url) {
        return url.contains(".m3u8");
    }

    protected static boolean isDashUrl(String url) {
        return url.contains(".mpd");
    }

    protected static boolean isSmoothStreamingUrl(String url) {
        return url.contains(".ism");
    }

    /**
     * Checks run in the order HLS, DASH, Smooth Streaming, and the first substring found wins; a
     * URL matching none of them, such as one ending in .mp4, is labelled application/x-mpegurl.
     */
    protected static String detectMimeType(String url) {
        if (isHlsUrl(url)) {
            return "application/vnd.apple.mpegurl";
        } else if (isDashUrl(url)) {
            return "application/dash+xml";
        } else if (isSmoothStreamingUrl(url)) {
            return "application/vnd.ms-sstr+xml";
        } else {
            return "application/x-mpegurl";
        }
    }

    protected static MediaMetadata buildMetadata(ApiTeaserModel model) {
        MediaMetadata result = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        result.putString(MediaMetadata.KEY_TITLE, model.getTitle());
        addThumbnails(model, result);
        return result;
    }

    protected static List<MediaTrack> buildSubtitles(PlaybackSession playbackSession, ApiTeaserModel model) {
        return new ArrayList<>();
    }

    public static ChromecastMediaItem createMediaItem(PlaybackSession playbackSession, ApiTeaserModel itemModel, int startPoint) {
        String mimeType = detectMimeType(playbackSession.getUrl());
        // The unboxed map lookup cannot hit null, because every type detectMimeType returns is a
        // key; live sessions skip the lookup and get STREAM_TYPE_LIVE.
        int streamType = playbackSession.isLive()
                ? MediaInfo.STREAM_TYPE_LIVE
                : MIME_TYPE_STREAM_TYPES.get(mimeType);

        return new ChromecastMediaItemBuilder()
                .setUrlMedia(playbackSession.getUrl())
                .setAutoPlay(true)
                .setDuration(itemModel.getDurationSec())
                .setStartPoint(startPoint)
                .setTitle(itemModel.getTitle())
                .setContentType(mimeType)
                .setStreamType(streamType)
                .setMediaMetadata(buildMetadata(itemModel))
                .setListOfSubtitles(buildSubtitles(playbackSession, itemModel))
                .build();
    }

    public static List<ChromecastMediaItem> createMediaItems(List<ApiTeaserModel> teaserModels) {
        List<ChromecastMediaItem> result = new ArrayList<>();

        for (ApiTeaserModel model : teaserModels) {
            final PlaybackSession playbackSession = new PlaybackSession();
            playbackSession.setUrl(model.getVideoUrl());
            // The feed flag is true only when the teaser's content type equals the Feed category
            // type; a null type counts as not a feed.
            playbackSession.setFeed(model.getContentType() != null && model.getContentType().equals(PageLayoutCategory.Feed.getType()));

            result.add(createMediaItem(playbackSession, model, 0));
        }

        return result;
    }
}
