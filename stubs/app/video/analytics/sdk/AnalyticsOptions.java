// Stand-in for the video-analytics SDK's options type (obfuscated n.c.a.a.j.a), which no registry
// serves: the account and content settings a session is reported with. The app's own options class
// (app.plugin.PlayerFactoryConfig) is that type.
package app.video.analytics.sdk;

public interface AnalyticsOptions {
}
