// Stand-in for the video-analytics SDK's plugin (obfuscated n.c.a.a.j.b), which no registry serves:
// it keeps one playback session of the adapter's player and writes its events to the log instead of
// sending them to the analytics service.
package app.video.analytics.sdk;

import android.util.Log;

public class AnalyticsSessionPlugin implements ExoPlayerAnalyticsAdapter.EventListener {

    private static final String TAG = "VideoAnalytics";

    private final AnalyticsOptions options;
    private ExoPlayerAnalyticsAdapter adapter;

    public AnalyticsSessionPlugin(AnalyticsOptions options) {
        this.options = options;
    }

    /** Reports the events of this adapter's player from now on, in place of the previous one. */
    public void setAdapter(ExoPlayerAnalyticsAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.setEventListener(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setEventListener(this);
        }
    }

    @Override
    public void onEvent(String event, long positionMs, long bitrate) {
        Log.i(TAG, event + " at " + positionMs + " ms, bitrate " + bitrate + " (" + options + ")");
    }
}
