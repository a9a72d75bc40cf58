// Stand-in for the video-analytics SDK's resource parser (app.video.analytics.lib.comm.transform.
// ResourceTracker), which no registry serves: reads the stream URL being played into its CDN host,
// file name and transaction code, and adds the CDN to the requests.
package app.video.analytics.lib.comm.transform;

import android.net.Uri;

import app.plugin.AnalyticsPlugin;
import app.video.analytics.lib.comm.HttpRequest;

public class ResourceTracker extends Transform {

    private final AnalyticsPlugin plugin;
    private String resource;
    private String resourceCdn;
    private String resourceName;
    private String resourceTransaction;

    public ResourceTracker(AnalyticsPlugin plugin) {
        this.plugin = plugin;
    }

    /** e.g. "https://cdn.example/v/ep1.m3u8?transaction=42" gives cdn.example, ep1.m3u8 and 42. */
    public void parseResource(String resource) {
        this.resource = resource;
        Uri uri = Uri.parse(resource);
        resourceCdn = uri.getHost();
        resourceName = uri.getLastPathSegment();
        resourceTransaction = uri.isHierarchical() ? uri.getQueryParameter("transaction") : null;
    }

    public String getResource() { return resource; }
    public String getResourceUrl() { return resource; }
    public String getResourceCdn() { return resourceCdn; }
    public String getResourceName() { return resourceName; }
    public String getResourceTransaction() { return resourceTransaction; }

    @Override
    public void parse(HttpRequest request) {
        if (resourceCdn != null && "/start".equals(request.getService())) {
            request.getParams().put("cdn", resourceCdn);
        }
    }
}
