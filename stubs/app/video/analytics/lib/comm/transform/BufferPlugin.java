// Stand-in for the video-analytics SDK's offline buffer (app.video.analytics.lib.comm.transform.
// BufferPlugin), which no registry serves: in offline mode every request is stored on the device
// instead of being sent.
package app.video.analytics.lib.comm.transform;

import app.video.analytics.lib.comm.HttpRequest;
import app.video.analytics.lib.storage.OfflineStorage;

public class BufferPlugin extends Transform {

    @Override
    public void parse(HttpRequest request) {
        OfflineStorage.store(request.getUrl());
    }

    @Override
    public boolean isBlocking(HttpRequest request) {
        return true;
    }
}
