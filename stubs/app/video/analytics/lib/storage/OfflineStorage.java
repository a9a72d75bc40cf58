// Stand-in for the video-analytics SDK's offline store (app.video.analytics.lib.storage.
// OfflineStorage), which no registry serves: appends the held requests, one a line, to a file in
// the app's private storage.
package app.video.analytics.lib.storage;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.video.analytics.lib.Logger;

public final class OfflineStorage {

    private static File file;

    private OfflineStorage() {
    }

    public static void init(Context context) {
        file = new File(context.getFilesDir(), "video_analytics_offline");
    }

    public static void store(String request) {
        if (file == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(request + "\n");
        } catch (IOException e) {
            Logger.logException(e);
        }
    }
}
