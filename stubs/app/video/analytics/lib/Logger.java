// Stand-in for the video-analytics SDK's log helper (app.video.analytics.lib.Logger), which no
// registry serves: writes the SDK's messages to the Android log under one tag.
package app.video.analytics.lib;

import android.util.Log;

public final class Logger {

    private static final String TAG = "VideoAnalytics";

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void notice(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logException(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
