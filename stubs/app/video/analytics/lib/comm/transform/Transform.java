// Stand-in for the video-analytics SDK's request transform (app.video.analytics.lib.comm.
// transform.Transform), which no registry serves: each transform sees every request before it is
// sent, may add to it, and may hold it back.
package app.video.analytics.lib.comm.transform;

import app.video.analytics.lib.comm.HttpRequest;

public abstract class Transform {

    /** Adds what this transform knows to the request. */
    public void parse(HttpRequest request) {
    }

    /** True while the request must not be sent; a null request asks about the transform itself. */
    public boolean isBlocking(HttpRequest request) {
        return false;
    }
}
