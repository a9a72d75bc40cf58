// Stand-in for the video-analytics SDK's sender (app.video.analytics.lib.comm.RequestSender), which
// no registry serves: passes each request through the transforms and, unless one holds it back,
// writes it to the log instead of sending it (the analytics service cannot be reached here).
package app.video.analytics.lib.comm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.video.analytics.lib.Logger;
import app.video.analytics.lib.comm.transform.Transform;

public class RequestSender {

    private final List<Transform> transforms = new ArrayList<>();

    public void addTransform(Transform transform) {
        transforms.add(transform);
    }

    public void sendRequest(HttpRequest request, HttpRequest.ResponseHandler handler, Map<String, Object> extraParams) {
        for (Transform transform : transforms) {
            transform.parse(request);
            if (transform.isBlocking(request)) {
                return;
            }
        }
        Logger.notice(request.getMethod() + " " + request.getUrl());
    }
}
