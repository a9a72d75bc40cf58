// Stand-in for the video-analytics SDK's view-code transform (app.video.analytics.lib.comm.
// transform.PlaybackPlugin), which no registry serves: every session gets its own view code from
// its /start on, and each request carries it with a timestamp.
package app.video.analytics.lib.comm.transform;

import java.util.UUID;

import app.video.analytics.lib.comm.HttpRequest;

public class PlaybackPlugin extends Transform {

    private String code;

    @Override
    public void parse(HttpRequest request) {
        if (code == null || "/start".equals(request.getService())) {
            code = UUID.randomUUID().toString();
        }
        request.getParams().put("code", code);
        request.getParams().put("timemark", System.currentTimeMillis());
    }
}
