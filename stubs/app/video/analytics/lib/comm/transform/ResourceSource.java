// Stand-in for the video-analytics SDK's settings source (app.video.analytics.lib.comm.transform.
// ResourceSource), which no registry serves: a transform that becomes ready once its settings are
// known and tells its listeners so.
package app.video.analytics.lib.comm.transform;

import java.util.ArrayList;
import app.video.analytics.lib.comm.HttpRequest;
import java.util.List;

public abstract class ResourceSource extends Transform {

    public interface ResourceSourceListener {
        void onReady(ResourceSource source);
    }

    private final List<ResourceSourceListener> listeners = new ArrayList<>();
    private boolean ready;

    public void addListener(ResourceSourceListener listener) {
        listeners.add(listener);
    }

    protected void notifyReady() {
        ready = true;
        for (ResourceSourceListener listener : new ArrayList<>(listeners)) {
            listener.onReady(this);
        }
    }

    /** Requests wait until the settings are known. */
    @Override
    public boolean isBlocking(HttpRequest request) {
        return !ready;
    }
}
