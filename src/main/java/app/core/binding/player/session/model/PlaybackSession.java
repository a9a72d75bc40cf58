/*
 * Holds one playback's stream, labels, live, preview and feed flags and ad setup as plain mutable
 * fields, with no checks. The booleans start false and the references start null until they are
 * set.
 */
package app.core.binding.player.session.model;

import com.drabelix.smartexoplayer.ads.ManualAdBreakController;

/**
 * What is being played now: the stream, its title and content id, whether it is live or a preview
 * of restricted content, and how its ads are served. The player and the cast queue fill one per
 * playback.
 */
public class PlaybackSession {

    /**
     * Both the videoUrl accessors and the url accessors read and write this field, so a change
     * through either name changes the same stream.
     */
    private String videoUrl;
    private String title;
    private String contentId;
    private String eyebrow;
    /**
     * Kept apart from feed: a feed session stays non-live unless setLive(true) is called.
     */
    private boolean live;
    private boolean preview;
    private boolean feed;
    private String adSource;
    /**
     * Nothing here ties this bundle to adSource, so setting one of them leaves the other as it
     * was.
     */
    private ManualAdBreakController.AdBundle adBundle;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * The cast queue's name for the stream URL.
     */
    public String getUrl() {
        return videoUrl;
    }

    public void setUrl(String url) {
        this.videoUrl = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getEyebrow() {
        return eyebrow;
    }

    public void setEyebrow(String eyebrow) {
        this.eyebrow = eyebrow;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    /**
     * True while only the preview of a restricted teaser plays.
     */
    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    /**
     * Whether the teaser is a feed (a channel's stream); it does not make the session live.
     */
    public boolean isFeed() {
        return feed;
    }

    public void setFeed(boolean feed) {
        this.feed = feed;
    }

    /**
     * A "dai://" source names the stream of a server-side ad insertion; empty means client-side
     * ads only.
     */
    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public ManualAdBreakController.AdBundle getAdBundle() {
        return adBundle;
    }

    public void setAdBundle(ManualAdBreakController.AdBundle adBundle) {
        this.adBundle = adBundle;
    }
}
