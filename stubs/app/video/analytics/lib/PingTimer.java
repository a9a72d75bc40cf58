// Stand-in for the video-analytics SDK's ping timer (app.video.analytics.lib.PingTimer), which no
// registry serves: calls its listener every interval on the main thread with the time since the
// previous tick.
package app.video.analytics.lib;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class PingTimer {

    public interface PingTimerListener {
        void onTick(long diffTime);
    }

    private final PingTimerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval;
    private long lastTick;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.elapsedRealtime();
            long diff = now - lastTick;
            lastTick = now;
            listener.onTick(diff);
            if (running) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public PingTimer(PingTimerListener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    /** Takes effect from the next tick. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        lastTick = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, interval);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
