// Stand-in for the video-analytics SDK's request builder (its class in the plugin's package), which
// no registry serves: fills each event's params from the plugin (the metrics its service expects
// for that event, unless the caller gave them) and remembers what was last sent.
package app.plugin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestBuilder {

    /** The params each service is reported with. */
    private static final Map<String, List<String>> SERVICE_PARAMS = new HashMap<>();
    /** Session values a ping reports again when they change. */
    private static final List<String> ENTITIES = Arrays.asList("rendition", "title", "duration", "live");

    static {
        SERVICE_PARAMS.put("/start", Arrays.asList("accountCode", "appName", "appVersion", "username", "deviceId",
                "player", "playerVersion", "pluginInfo", "title", "mediaResource", "contentId", "live", "duration", "rendition"));
        SERVICE_PARAMS.put("/joinTime", Arrays.asList("joinDuration", "playhead"));
        SERVICE_PARAMS.put("/pause", Arrays.asList("playhead"));
        SERVICE_PARAMS.put("/resume", Arrays.asList("pauseDuration", "playhead"));
        SERVICE_PARAMS.put("/seek", Arrays.asList("seekDuration", "playhead"));
        SERVICE_PARAMS.put("/bufferUnderrun", Arrays.asList("bufferDuration", "playhead"));
        SERVICE_PARAMS.put("/error", Arrays.asList("accountCode", "title", "mediaResource", "playhead"));
        SERVICE_PARAMS.put("/stop", Arrays.asList("playhead", "bitrate", "adNumber"));
    }

    private final AnalyticsPlugin plugin;
    private final Map<String, String> lastSent = new HashMap<>();

    public RequestBuilder(AnalyticsPlugin plugin) {
        this.plugin = plugin;
    }

    public Map<String, String> buildParams(Map<String, String> params, String service) {
        List<String> keys = SERVICE_PARAMS.get(service);
        return fetchParams(params, keys != null ? keys : Arrays.<String>asList(), false);
    }

    /**
     * Adds each listed param the map lacks; with onlyDifferent, a value equal to the last one sent
     * is left out. Everything sent is remembered.
     */
    public Map<String, String> fetchParams(Map<String, String> params, List<String> keys, boolean onlyDifferent) {
        Map<String, String> result = params != null ? params : new HashMap<>();
        for (String key : keys) {
            if (result.get(key) == null) {
                String value = fetchParam(key);
                if (value != null && !(onlyDifferent && value.equals(lastSent.get(key)))) {
                    result.put(key, value);
                }
            }
        }
        lastSent.putAll(result);
        return result;
    }

    /** The session values that differ from what was last sent; they count as sent from now on. */
    public Map<String, String> getChangedEntities() {
        Map<String, String> changed = new LinkedHashMap<>();
        for (String key : ENTITIES) {
            String value = fetchParam(key);
            if (value != null && !value.equals(lastSent.get(key))) {
                changed.put(key, value);
                lastSent.put(key, value);
            }
        }
        return changed;
    }

    public Map<String, String> getLastSent() {
        return lastSent;
    }

    private String fetchParam(String key) {
        switch (key) {
            case "accountCode": return plugin.getAccountCode();
            case "appName": return plugin.getAppName();
            case "appVersion": return plugin.getAppVersion();
            case "username": return plugin.getUsername();
            case "deviceId": return plugin.getDeviceId();
            case "player": return plugin.getPlayerName();
            case "playerVersion": return plugin.getPlayerVersion();
            case "pluginInfo": return plugin.getPluginInfo();
            case "title": return plugin.getTitle();
            case "mediaResource": return plugin.getResourceOrDefault();
            case "contentId": return plugin.getContentId();
            case "live": return String.valueOf(plugin.isLive());
            case "duration": return String.valueOf(plugin.getDuration());
            case "rendition": return plugin.getRendition();
            case "joinDuration": return String.valueOf(plugin.getJoinDuration());
            case "playhead": return String.valueOf(plugin.getPlayhead());
            case "pauseDuration": return String.valueOf(plugin.getPauseDuration());
            case "seekDuration": return String.valueOf(plugin.getSeekDuration());
            case "bufferDuration": return String.valueOf(plugin.getBufferDuration());
            case "bitrate": return String.valueOf(plugin.getBitrate());
            case "throughput": return String.valueOf(plugin.getThroughput());
            case "fps": return plugin.getFramesPerSecond() != null ? String.valueOf(plugin.getFramesPerSecond()) : null;
            case "adBitrate": return String.valueOf(plugin.getAdBitrate());
            case "adPlayhead": return String.valueOf(plugin.getAdPlayhead());
            case "adBufferDuration": return String.valueOf(plugin.getBufferStartTime());
            case "adNumber": return plugin.getAdNumber();
            default: return null;
        }
    }
}
