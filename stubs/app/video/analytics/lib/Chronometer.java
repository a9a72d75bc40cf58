// Stand-in for the video-analytics SDK's stopwatch (app.video.analytics.lib.Chronometer), which no
// registry serves: measures the milliseconds since it was started, on the uptime clock.
package app.video.analytics.lib;

import android.os.SystemClock;

public class Chronometer {

    private Long startTime;
    private Long stopTime;

    public void start() {
        startTime = SystemClock.elapsedRealtime();
        stopTime = null;
    }

    /** A null start time means not running. */
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
        stopTime = null;
    }

    public void reset() {
        startTime = null;
        stopTime = null;
    }

    /**
     * Milliseconds from start to now (or to the stop), or -1 when it was never started; with stop
     * set it also stops here.
     */
    public long getDeltaTime(boolean stop) {
        if (startTime == null) {
            return -1L;
        }
        long now = SystemClock.elapsedRealtime();
        if (stop && stopTime == null) {
            stopTime = now;
        }
        return (stopTime != null ? stopTime : now) - startTime;
    }
}
