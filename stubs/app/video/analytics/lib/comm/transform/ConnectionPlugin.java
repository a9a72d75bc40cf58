// Stand-in for the video-analytics SDK's connection settings (app.video.analytics.lib.comm.
// transform.ConnectionPlugin), which no registry serves: the SDK asks its service for the host and
// ping interval to use; no such service can be reached here, so the settings are the SDK's
// defaults (no host: requests are only logged, a ping every 5 s).
package app.video.analytics.lib.comm.transform;

import app.plugin.AnalyticsPlugin;
import app.video.analytics.lib.comm.HttpRequest;

public class ConnectionPlugin extends ResourceSource {

    /** The session settings: where requests go and how often the session pings, in seconds. */
    public static class Settings {
        public String host;
        public Integer pingTime = 5;
    }

    public Settings settings = new Settings();
    private final AnalyticsPlugin plugin;

    public ConnectionPlugin(AnalyticsPlugin plugin) {
        this.plugin = plugin;
    }

    public void init() {
        notifyReady();
    }

    /** Starts a new session's settings from the defaults. */
    public void refresh() {
        settings = new Settings();
        notifyReady();
    }

    @Override
    public void parse(HttpRequest request) {
        if (request.getHost() == null) {
            request.setHost(settings.host);
        }
        if (plugin.getAccountCode() != null) {
            request.getParams().put("system", plugin.getAccountCode());
        }
    }
}
