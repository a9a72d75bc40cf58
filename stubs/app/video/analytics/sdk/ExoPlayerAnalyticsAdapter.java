// Stand-in for the video-analytics SDK's ExoPlayer adapter (obfuscated n.c.a.a.h.b), which no
// registry serves: it follows one player's state (start, pause, buffering, end, errors) and the
// bandwidth meter's bitrate, and hands each event to its plugin.
package app.video.analytics.sdk;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class ExoPlayerAnalyticsAdapter implements Player.EventListener {

    /** Receives the adapter's events: the event name, the position and the bitrate estimate. */
    public interface EventListener {
        void onEvent(String event, long positionMs, long bitrate);
    }

    private final SimpleExoPlayer player;
    private DefaultBandwidthMeter bandwidthMeter;
    private EventListener eventListener;

    public ExoPlayerAnalyticsAdapter(SimpleExoPlayer player) {
        this.player = player;
    }

    public void registerListeners() {
        player.addListener(this);
    }

    public void unregisterListeners() {
        player.removeListener(this);
    }

    public void setBandwidthMeter(DefaultBandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }

    void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                report("buffering");
                break;
            case Player.STATE_READY:
                report(playWhenReady ? "playing" : "paused");
                break;
            case Player.STATE_ENDED:
                report("ended");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        report("error " + error.getMessage());
    }

    private void report(String event) {
        if (eventListener != null) {
            eventListener.onEvent(event, player.getCurrentPosition(), bandwidthMeter == null ? 0 : bandwidthMeter.getBitrateEstimate());
        }
    }
}
