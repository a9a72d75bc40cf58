// Stand-in for the video-analytics SDK's request (app.video.analytics.lib.comm.HttpRequest), which
// no registry serves: one call to the analytics service, its host, service path, method, params
// and body.
package app.video.analytics.lib.comm;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {

    /** Told of the service's answer to a request. */
    public interface ResponseHandler {
        void onRequestResponse(HttpRequest request, String response, Map<String, Object> extraParams);
    }

    private String host;
    private final String service;
    private String method = "GET";
    private String body;
    private Map<String, Object> params = new HashMap<>();

    public HttpRequest(String host, String service) {
        this.host = host;
        this.service = service;
    }

    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public String getService() { return service; }
    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public Map<String, Object> getParams() { return params; }
    public void setParams(Map<String, Object> params) { this.params = params; }

    /** Host, service and the non-null params as a query; the host may be missing. */
    public String getUrl() {
        Uri.Builder builder = Uri.parse((host != null ? host : "") + service).buildUpon();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build().toString();
    }
}
