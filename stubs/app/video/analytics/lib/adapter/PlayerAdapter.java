// Stand-in for the video-analytics SDK's player adapter base (app.video.analytics.lib.adapter.
// PlayerAdapter), which no registry serves: keeps a player's session state (flags, stopwatches)
// and hands its events to the listeners; a subclass for a real player answers the metric getters.
package app.video.analytics.lib.adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.plugin.AnalyticsPlugin;
import app.video.analytics.lib.Chronometer;

public abstract class PlayerAdapter {

    public enum AdPosition { PRE, MID, POST, UNKNOWN }

    public interface PlayerAdapterListener {
        void onStart(Map<String, String> params);
        void onJoin(Map<String, String> params);
        void onPause(Map<String, String> params);
        void onResume(Map<String, String> params);
        void onStop(Map<String, String> params);
        void onError(Map<String, String> params);
        void onBufferBegin(Map<String, String> params, boolean wasForced);
        void onBufferEnd(Map<String, String> params);
        void onSeekBegin(Map<String, String> params, boolean wasForced);
        void onSeekEnd(Map<String, String> params);
    }

    /** Where the session is: started, joined (first frame shown), paused, buffering, seeking. */
    public static class Flags {
        private boolean started, joined, paused, buffering, seeking;

        public boolean isStarted() { return started; }
        public boolean isJoined() { return joined; }
        public void setJoined(boolean joined) { this.joined = joined; }
        public boolean isPaused() { return paused; }
        public boolean isBuffering() { return buffering; }
        public boolean isSeeking() { return seeking; }

        void reset() {
            started = joined = paused = buffering = seeking = false;
        }
    }

    /** The stopwatches of one session. */
    public static class Chronos {
        public final Chronometer join = new Chronometer();
        public final Chronometer pause = new Chronometer();
        public final Chronometer buffer = new Chronometer();
        public final Chronometer seek = new Chronometer();
        public final Chronometer total = new Chronometer();

        void reset() {
            join.reset();
            pause.reset();
            buffer.reset();
            seek.reset();
            total.reset();
        }
    }

    /** Watches the playhead to detect stalls; a skipped tick is not judged. */
    public static class Monitor {
        private boolean skipNextTick;

        public void skipNextTick() { skipNextTick = true; }
    }

    private final Flags flags = new Flags();
    private final Chronos chronos = new Chronos();
    private final List<PlayerAdapterListener> listeners = new ArrayList<>();
    protected Monitor monitor;
    private AnalyticsPlugin plugin;

    public Flags getFlags() { return flags; }
    public Chronos getChronos() { return chronos; }
    public Monitor getMonitor() { return monitor; }
    public AnalyticsPlugin getPlugin() { return plugin; }
    public void setPlugin(AnalyticsPlugin plugin) { this.plugin = plugin; }

    public void addEventListener(PlayerAdapterListener listener) { listeners.add(listener); }
    public void removeEventListener(PlayerAdapterListener listener) { listeners.remove(listener); }

    /** Stops following the player; the session state is cleared. */
    public void dispose() {
        monitor = null;
        flags.reset();
        chronos.reset();
    }

    /** Ends a started session: the listeners get the stop with the total time, then the state is cleared. */
    public void fireStop() {
        if (!flags.isStarted()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("playhead", String.valueOf(getPlayhead()));
        params.put("totalDuration", String.valueOf(chronos.total.getDeltaTime(true)));
        for (PlayerAdapterListener listener : new ArrayList<>(listeners)) {
            listener.onStop(params);
        }
        flags.reset();
        chronos.reset();
    }

    public String getVersion() { return "6.1.8-standin"; }
    public String getPlayerName() { return null; }
    public String getPlayerVersion() { return null; }
    public String getResource() { return null; }
    public String getTitle() { return null; }
    public String getTitle2() { return null; }
    public String getRendition() { return null; }
    public String getHouseholdId() { return null; }
    public Boolean getIsLive() { return null; }
    public Double getDuration() { return null; }
    public Double getPlayhead() { return null; }
    public Double getPlayrate() { return null; }
    public Double getFramesPerSecond() { return null; }
    public Double getLatency() { return null; }
    public Long getBitrate() { return null; }
    public Long getThroughput() { return null; }
    public Integer getDroppedFrames() { return null; }
    public Integer getPacketLoss() { return null; }
    public Integer getPacketSent() { return null; }
    public AdPosition getPosition() { return AdPosition.UNKNOWN; }
}
