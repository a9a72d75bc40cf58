/*
 * Holds the analytics options in private fields that are only read through getters; apart from
 * setContentTitle nothing here changes them, so every value comes from the JSON reading or from a
 * field initializer. The switches are primitives with set defaults. The content figures are boxed
 * types, so a value that the file leaves out stays null instead of becoming false or zero.
 */
package app.plugin;

import java.util.ArrayList;
import java.util.List;

import app.video.analytics.sdk.AnalyticsOptions;

/**
 * The video-analytics options: the account, the app and the content a session is reported with,
 * and how the plugin behaves. PlayerFactory reads them from the "valnora_options" file (JSON with
 * these field names); whatever the file leaves out keeps the defaults below.
 */
public class PlayerFactoryConfig implements AnalyticsOptions {

    /**
     * When the file omits them, reporting and auto start are on, while offline mode, background
     * detection and ad tracking are off.
     */
    private boolean enabled = true;
    private boolean offline = false;
    private boolean autoStart = true;
    private boolean autoDetectBackground = false;
    private boolean usingAds = false;

    /**
     * The identity and app fields have no defaults and stay null when the file leaves them out.
     * Because the file is read by field name, renaming a field changes which JSON key fills it.
     */
    private String accountCode;
    private String username;
    private String deviceId;
    private String sessionId;
    private String appName;
    private String appVersion;
    private String appReleaseVersion;
    private String pluginId;
    /**
     * Lists, here and below, are returned as the stored references, so a caller that changes a
     * returned list also changes these options.
     */
    private List<String> playerId;
    private String navigation;
    private ArrayList<String> navigationList;
    private String feedId;
    private String customDimension1;
    /** Custom dimensions as "key=value" pairs separated by ";". */
    private String customDimensions;
    /** "json" sends the custom dimensions as a JSON object, anything else as "key=value" pairs. */
    private String dimensionsFormat;

    private String contentId;
    private String contentResource;
    private String contentTitle;
    private String contentTitle2;
    private String contentType;
    private String contentTransactionCode;
    private String contentLanguage;
    private String contentProvider;
    private String contentCategory;
    private String contentTvShow;
    private String contentSeason;
    private String contentEpisode;
    private String contentChannel;
    private String contentCdn;
    private String contentRating;
    private String contentRendition;
    private String contentPlaybackType;
    private List<String> contentSubtitles;
    /**
     * Boxed, so null tells a missing value apart from false or 0.
     */
    private Boolean contentIsLive;
    private Double contentDuration;
    private Double contentFps;
    private Long contentBitrate;
    private Long contentThroughput;
    private String program;
    private String genre;
    private String resourceName;

    /**
     * A primitive int, so a missing count reads as 0 and never as null.
     */
    private int numberOfAds;
    private List<String> adsList;
    private String adNumber;
    private String adResource;
    private String adResourceId;
    private String adTitle;
    private String adCampaign;
    private String adPublisher;
    private String adPublisherId;
    private String adProviderId;
    private String adNetworkName;
    private String adPlayerName;
    private String adTransactionCode;
    private String adDeliveryType;
    private String adDeliveryMethod;
    private String adInsertionType;
    private String adBreakTime;
    private String adMetadata;
    private String adCustomDimension;

    public boolean isEnabled() { return enabled; }
    public boolean isOffline() { return offline; }
    public boolean isAutoStart() { return autoStart; }
    public boolean isAutoDetectBackground() { return autoDetectBackground; }
    public boolean isUsingAds() { return usingAds; }

    public String getAccountCode() { return accountCode; }
    public String getUsername() { return username; }
    public String getDeviceId() { return deviceId; }
    public String getSessionId() { return sessionId; }
    public String getAppName() { return appName; }
    public String getAppVersion() { return appVersion; }
    public String getAppReleaseVersion() { return appReleaseVersion; }
    public String getPluginId() { return pluginId; }
    public List<String> getPlayerId() { return playerId; }
    public String getNavigation() { return navigation; }
    public ArrayList<String> getNavigationList() { return navigationList; }
    public String getFeedId() { return feedId; }
    public String getCustomDimension1() { return customDimension1; }
    public String getCustomDimensions() { return customDimensions; }
    public String getDimensionsFormat() { return dimensionsFormat; }

    public String getContentId() { return contentId; }
    public String getContentResource() { return contentResource; }
    public String getContentTitle() { return contentTitle; }
    /**
     * The only setter: the content title can be replaced after the options are read, while every
     * other value stays as it was loaded.
     */
    public void setContentTitle(String contentTitle) { this.contentTitle = contentTitle; }
    public String getContentTitle2() { return contentTitle2; }
    public String getContentType() { return contentType; }
    public String getContentTransactionCode() { return contentTransactionCode; }
    public String getContentLanguage() { return contentLanguage; }
    public String getContentProvider() { return contentProvider; }
    public String getContentCategory() { return contentCategory; }
    public String getContentTvShow() { return contentTvShow; }
    public String getContentSeason() { return contentSeason; }
    public String getContentEpisode() { return contentEpisode; }
    public String getContentChannel() { return contentChannel; }
    public String getContentCdn() { return contentCdn; }
    public String getContentRating() { return contentRating; }
    public String getContentRendition() { return contentRendition; }
    public String getContentPlaybackType() { return contentPlaybackType; }
    public List<String> getContentSubtitles() { return contentSubtitles; }
    public Boolean getContentIsLive() { return contentIsLive; }
    public Double getContentDuration() { return contentDuration; }
    public Double getContentFps() { return contentFps; }
    public Long getContentBitrate() { return contentBitrate; }
    public Long getContentThroughput() { return contentThroughput; }
    public String getProgram() { return program; }
    public String getGenre() { return genre; }
    public String getResourceName() { return resourceName; }

    public int getNumberOfAds() { return numberOfAds; }
    public List<String> getAdsList() { return adsList; }
    public String getAdNumber() { return adNumber; }
    public String getAdResource() { return adResource; }
    public String getAdResourceId() { return adResourceId; }
    public String getAdTitle() { return adTitle; }
    public String getAdCampaign() { return adCampaign; }
    public String getAdPublisher() { return adPublisher; }
    public String getAdPublisherId() { return adPublisherId; }
    public String getAdProviderId() { return adProviderId; }
    public String getAdNetworkName() { return adNetworkName; }
    public String getAdPlayerName() { return adPlayerName; }
    public String getAdTransactionCode() { return adTransactionCode; }
    public String getAdDeliveryType() { return adDeliveryType; }
    public String getAdDeliveryMethod() { return adDeliveryMethod; }
    public String getAdInsertionType() { return adInsertionType; }
    public String getAdBreakTime() { return adBreakTime; }
    public String getAdMetadata() { return adMetadata; }
    public String getAdCustomDimension() { return adCustomDimension; }
}
