/*
 * Keeps a mutable AnalyticsContext describing the device, the user and the current content. Each
 * tracked event goes to Firebase, to a Google Analytics tracker once a tracking id is set, and,
 * for VOD playback actions, to a title-level report sent through an injected API manager. Callers
 * fill the context first: initDeviceInfo for device fields, the set*Context methods as content
 * changes, and resetPlaybackState between playbacks. trackEvent reads whatever the context holds
 * at call time. The GA tracker is static, so every instance shares it.
 */
package com.welnovio.tceverywhere.global.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.binding.BrandConfig;
import com.welnovio.tceverywhere.global.AppConfig;
import com.welnovio.tceverywhere.global.analytics.model.Screen;
import com.drabelix.dal.model.show.ApiGroupListModel;
import com.drabelix.dal.model.show.ShowDetailModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserRestrictionModel;
import com.drabelix.sinclairapi.ApiManager;
import com.drabelix.sinclairapi.data.request.tlr.TitleLevelReportingRequest;
import com.drabelix.sinclairapi.tlr.TitleLevelReportingApiManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

public class AnalyticsManager implements KoinComponent {

    private final static String TAG = "AnalyticsManager";

    /**
     * Static, so setTrackingId on any instance replaces the tracker that all instances use.
     */
    private static Tracker gaTracker;
    private FirebaseAnalytics firebaseAnalytics;
    private GoogleAnalytics googleAnalytics;
    /**
     * Null until setTrackingId is called; while it stays null, getTracker returns null and GA
     * sends are skipped.
     */
    private String trackingId = null;
    /**
     * Session id attached to title-level reports: "0" until a pause or complete copies the
     * context's sessionId here, and "0" again after resetPlaybackState.
     */
    private String playbackState = "0";
    /**
     * KoinJavaComponent.inject returns a Lazy, so the Koin container only has to be running when
     * the first report resolves it, not at construction.
     */
    private Lazy<TitleLevelReportingApiManager> tlrApiProvider;

    /**
     * A single context per manager, changed in place; getAnalyticsContext hands out this same
     * object, so callers may edit fields directly.
     */
    private AnalyticsContext analyticsContext = new AnalyticsContext();

    public AnalyticsManager(Application appContext) {
        tlrApiProvider = KoinJavaComponent.inject(TitleLevelReportingApiManager.class);
        firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);

        googleAnalytics = GoogleAnalytics.getInstance(appContext);
        // Dry run is off, so hits are really dispatched, and queued hits are sent every 30
        // seconds.
        googleAnalytics.setDryRun(false);
        googleAnalytics.setLocalDispatchPeriod(30);
    }

    /**
     * Writes the event to logcat only. For example, category "Video", action "play" and an empty
     * label give "Track event [category=Video, action=play]"; the label part appears only when
     * non-empty.
     */
    private void logEvent(AnalyticsEvent analyticsEvent) {
        if (analyticsEvent == null) {
            return;
        }

        StringBuilder descBuilder = new StringBuilder();
        descBuilder.append("Track event [");
        descBuilder.append("category=");
        descBuilder.append(analyticsEvent.getCategory());
        descBuilder.append(", action=");
        descBuilder.append(analyticsEvent.getAction());
        if (!TextUtils.isEmpty(analyticsEvent.getLabel())) {
            descBuilder.append(", label");
            descBuilder.append("=");
            descBuilder.append(analyticsEvent.getLabel());
        }
        descBuilder.append("]");
        String desc = descBuilder.toString();
        Log.i(TAG, desc);
    }

    /**
     * Sends nothing when the brand has no video-event URL, when the action is null or empty, or
     * when the category contains "livestream" in any case.
     */
    private void reportPlaybackEvent(AnalyticsEvent analyticsEvent) {
        if (!BrandConfig.INSTANCE.hasVideoEventTrackUrl() || TextUtils.isEmpty(analyticsEvent.getAction()))
            return;

        //processing analytics for livestream differently
        if(analyticsEvent.getCategory() != null && analyticsEvent.getCategory().toLowerCase().contains("livestream")){
            return;
        }

        int action = -1;
        // Lowercasing makes matching case-insensitive, so "Pause" maps to 3; any other action
        // stays -1 and the next switch sends nothing.
        switch (analyticsEvent.getAction().toLowerCase()) {
            case "play":
                action = 0;
                break;
            case "resume":
                action = 1;
                break;
            case "complete":
                action = 2;
                break;
            case "pause":
                action = 3;
                break;
        }

        switch (action) {
            case 0: // play
            case 1: //resume
                sendTitleLevelReport("play", playbackState);
                break;
            case 2: // complete
            case 3: // pause
                // The state is updated before sending. In a play, pause, play sequence with
                // sessionId "abc", the first play sends "0", the pause sends "abc", and the second
                // play also sends "abc".
                playbackState = analyticsContext.sessionId;
                sendTitleLevelReport("pause", playbackState);
                break;
        }
    }

    /**
     * Sends only when teaserId and contentTitle are both non-empty; otherwise the report is
     * dropped with a debug log.
     */
    private void sendTitleLevelReport(String action, String sessionId) {
        if(!TextUtils.isEmpty(analyticsContext.teaserId) && !TextUtils.isEmpty(analyticsContext.contentTitle)){
            TitleLevelReportingRequest.Metadata metadata = new TitleLevelReportingRequest.Metadata(
                analyticsContext.teaserId,
                analyticsContext.contentTitle,
                analyticsContext.seasonId,
                null,
                analyticsContext.showName,
                "stirr"
            );

            // Whole seconds since the epoch, truncated by integer division: 12,345 ms becomes
            // "12".
            long timestamp = System.currentTimeMillis()/1000;
            // Arguments are positional strings; booleans go through Boolean.toString, so the DRM
            // flag arrives as "true" or "false", and the platform is "android".
            TitleLevelReportingRequest request = new TitleLevelReportingRequest(
                String.valueOf(timestamp),
                action,
                "VOD",
                Boolean.toString(false),
                Boolean.toString(analyticsContext.drmEnabled),
                sessionId,
                "Android".toLowerCase(),
                metadata
            );

            // First use resolves the Koin lazy here; the endpoint comes from
            // AppConfig.videoEventTrackUrl.
            tlrApiProvider.getValue().sendEvent(AppConfig.videoEventTrackUrl, request);
        }else{
            Log.d(TAG, "One of required field is empty");
        }

    }

    /**
     * Mutates and returns the given builder. Each dimension index is set only when its context
     * field is non-null, so a null field leaves that index off the hit while "" is still sent.
     * Indices 1–31 and 33–35 are filled here; 32 is not.
     */
    private HitBuilders.EventBuilder addCustomDimensions(HitBuilders.EventBuilder eventBuilder) {
        if (analyticsContext.accessLevel != null)
            eventBuilder.setCustomDimension(1, analyticsContext.accessLevel); // room 1 dimension: user.accessLevel
        if (analyticsContext.mvpdStatus != null)
            eventBuilder.setCustomDimension(2, analyticsContext.mvpdStatus); // room 2 dimension: user.mvpd
        if (analyticsContext.apiVersion != null)
            eventBuilder.setCustomDimension(3, analyticsContext.apiVersion); // room 3 dimension: appInfo.apiVersion
        if (analyticsContext.brand != null)
            eventBuilder.setCustomDimension(4, analyticsContext.brand); // room 4 dimension: appInfo.brand
        if (analyticsContext.appPlatform != null)
            eventBuilder.setCustomDimension(5, analyticsContext.appPlatform); // room 5 dimension: appInfo.appPlatform
        if (analyticsContext.appVersion != null)
            eventBuilder.setCustomDimension(6, analyticsContext.appVersion); // room 6 dimension: appInfo.appVersion
        if (analyticsContext.appOsVersion != null)
            eventBuilder.setCustomDimension(7, analyticsContext.appOsVersion); // room 7 dimension: appInfo.appOsVersion
        if (analyticsContext.userStatus != null)
            eventBuilder.setCustomDimension(8, analyticsContext.userStatus); // room 8 dimension: user.userStatus
        if (analyticsContext.deviceIdSource != null)
            eventBuilder.setCustomDimension(9, analyticsContext.deviceIdSource); // room 9 dimension: user.deviceIdSource
        if (analyticsContext.contentType != null)
            eventBuilder.setCustomDimension(10, analyticsContext.contentType); // room 10 dimension: content.contentType
        if (analyticsContext.ageGate != null)
            eventBuilder.setCustomDimension(11, analyticsContext.ageGate); // room 11 dimension: content.ageGate
        if (analyticsContext.contentLanguage != null)
            eventBuilder.setCustomDimension(12, analyticsContext.contentLanguage); // room 12 dimension: content.contentLanguage
        if (analyticsContext.contentProvider != null)
            eventBuilder.setCustomDimension(13, analyticsContext.contentProvider); // room 13 dimension: content.contentProvider
        if (analyticsContext.teaserListLabel != null)
            eventBuilder.setCustomDimension(14, analyticsContext.teaserListLabel); // room 14 dimension: content.teaserListLabel
        if (analyticsContext.segmentName != null)
            eventBuilder.setCustomDimension(15, analyticsContext.segmentName); // room 15 dimension: content.segmentName
        if (analyticsContext.segmentSlug != null)
            eventBuilder.setCustomDimension(16, analyticsContext.segmentSlug); // room 16 dimension: content.segmentSlug
        if (analyticsContext.segmentSource != null)
            eventBuilder.setCustomDimension(17, analyticsContext.segmentSource); // room 17 dimension: content.segmentSource
        if (analyticsContext.segmentType != null)
            eventBuilder.setCustomDimension(18, analyticsContext.segmentType); // room 18 dimension: content.segmentType
        if (analyticsContext.teaserId != null)
            eventBuilder.setCustomDimension(19, analyticsContext.teaserId); // room 19 dimension: content.teaserId
        if (analyticsContext.contentTitle != null)
            eventBuilder.setCustomDimension(20, analyticsContext.contentTitle); // room 20 dimension: content.contentTitle
        if (analyticsContext.showName != null)
            eventBuilder.setCustomDimension(21, analyticsContext.showName); // room 21 dimension: content.showName
        if (analyticsContext.seasonId != null)
            eventBuilder.setCustomDimension(22, analyticsContext.seasonId); // room 22 dimension: content.seasonId
        if (analyticsContext.contentGenre != null)
            eventBuilder.setCustomDimension(23, analyticsContext.contentGenre); // room 23 dimension: content.contentGenre
        if (analyticsContext.contentRating != null)
            eventBuilder.setCustomDimension(24, analyticsContext.contentRating); // room 24 dimension: content.contentRating
        if (analyticsContext.restrictionType != null)
            eventBuilder.setCustomDimension(25, analyticsContext.restrictionType); // room 25 dimension: content.restrictionType
        if (analyticsContext.deviceBrand != null)
            eventBuilder.setCustomDimension(26, analyticsContext.deviceBrand); // room 26 dimension: content.deviceBrand
        if (analyticsContext.appModel != null)
            eventBuilder.setCustomDimension(27, analyticsContext.appModel); // room 27 dimension: content.appModel
        if (analyticsContext.screenWidth != null)
            eventBuilder.setCustomDimension(28, analyticsContext.screenWidth); // room 28 dimension: content.screenWidth
        if (analyticsContext.screenHeight != null)
            eventBuilder.setCustomDimension(29, analyticsContext.screenHeight); // room 29 dimension: content.screenHeight
        if (analyticsContext.playbackSource != null)
            eventBuilder.setCustomDimension(30, analyticsContext.playbackSource); // room 30 dimension: content.playbackSource
        if (analyticsContext.playbackQuality != null)
            eventBuilder.setCustomDimension(31, analyticsContext.playbackQuality); // room 31 dimension: content.playbackQuality
        if (analyticsContext.slugId != null)
            eventBuilder.setCustomDimension(33, analyticsContext.slugId); // room 33 dimension: content.slugId
        if (analyticsContext.videoUrl != null)
            eventBuilder.setCustomDimension(34, analyticsContext.videoUrl); // room 34 dimension: content.videoUrl
        if (analyticsContext.selectedStation != null)
            eventBuilder.setCustomDimension(35, analyticsContext.selectedStation); // room 35 dimension: content.selectedStation

        return eventBuilder;
    }

    private void applyRestrictions(List<TeaserRestrictionModel> restrictions) {
        analyticsContext.restrictionType = "";
        if(restrictions != null) {
            for (TeaserRestrictionModel restriction : restrictions) {
                if (restriction.isMvpdRestriction())
                    analyticsContext.restrictionType = "MVPD://";
                else if (restriction.isPlusRestriction())
                    analyticsContext.restrictionType = "ELRARA://";
            }
        }
    }

    /**
     * Returns the global container, the one TceApplication starts.
     */
    @Override
    @NotNull
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Clears only segment and playback-source/quality fields. Content identity such as teaserId
     * and contentTitle survives, and the report session id goes back to "0".
     */
    public void resetPlaybackState(){
        analyticsContext.segmentName = null;
        analyticsContext.segmentSlug = null;
        analyticsContext.segmentSource = null;
        analyticsContext.segmentType = null;
        analyticsContext.playbackQuality = null;
        analyticsContext.playbackSource = null;

        this.playbackState = "0";
    }

    /**
     * Builds the tracker lazily once a tracking id exists and turns on advertising-id collection.
     * It returns null until a tracking id is set.
     */
    synchronized public Tracker getTracker() {
        if (gaTracker == null && trackingId != null) {
            gaTracker = googleAnalytics.newTracker(trackingId);
            gaTracker.enableAdvertisingIdCollection(true);
        }
        return gaTracker;
    }

    public AnalyticsContext getAnalyticsContext() {
        return analyticsContext;
    }

    /**
     * Drops the current tracker and builds a new one straight away; a null id leaves the tracker
     * null, which turns GA sends off.
     */
    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
        gaTracker = null;
        getTracker();
    }

    /**
     * The group supplies teaserId (its uuid), title and seasonId; the teaser adds list label, show
     * name and restriction type only when a group is present. With a group but no teaser, earlier
     * teaser-derived values stay. A null group clears six fields but leaves videoUrl, slugId and
     * drmEnabled as they were.
     */
    public void setTeaserAndGroupContext(ApiTeaserModel teaser, ApiGroupListModel group) {
        if(group != null) {
            analyticsContext.teaserId = group.getUuid();
            analyticsContext.contentTitle = group.getTitle();
            analyticsContext.seasonId = group.getSeasonId();

            if(teaser != null) {
                analyticsContext.teaserListLabel = teaser.getSourceTeaserListLabel();
                analyticsContext.showName = teaser.getTitle();
                applyRestrictions(teaser.getTeaserRestrictionModels());
            }
        }else{
            analyticsContext.teaserListLabel = null;
            analyticsContext.teaserId = null;
            analyticsContext.contentTitle = null;
            analyticsContext.showName = null;
            analyticsContext.seasonId = null;
            analyticsContext.restrictionType = null;
        }
    }

    public void setShowContext(ShowDetailModel showModel) {
        // Everything comes from the hero teaser. contentTitle and showName both take its title,
        // and seasonId is not touched on this path. The clearing path below leaves drmEnabled as
        // it was.
        if(showModel != null && showModel.getHeroTeaser() != null) { // show should have hero teaser
            analyticsContext.teaserListLabel = showModel.getHeroTeaser().getSourceTeaserListLabel();
            analyticsContext.teaserId = showModel.getHeroTeaser().getId();
            analyticsContext.contentTitle = showModel.getHeroTeaser().getTitle();
            analyticsContext.showName = showModel.getHeroTeaser().getTitle();
            // Prefers the DAI URL when it is non-null and non-empty; an empty DAI URL falls back
            // to the plain video URL.
            analyticsContext.videoUrl = showModel.getHeroTeaser().getVideoDaiUrl() != null && !showModel.getHeroTeaser().getVideoDaiUrl().isEmpty() ? showModel.getHeroTeaser().getVideoDaiUrl() : showModel.getHeroTeaser().getVideoUrl();
            analyticsContext.slugId = showModel.getHeroTeaser().getSlugId();
            applyRestrictions(showModel.getHeroTeaser().getTeaserRestrictionModels());
        }else{
            analyticsContext.teaserListLabel = null;
            analyticsContext.teaserId = null;
            analyticsContext.contentTitle = null;
            analyticsContext.showName = null;
            analyticsContext.seasonId = null;
            analyticsContext.restrictionType = null;
            analyticsContext.videoUrl = null;
            analyticsContext.slugId = null;
        }
    }


    /**
     * seasonId takes the teaser's season name here, unlike the group path, which uses a season id.
     * A null teaser clears every field this method sets, including drmEnabled.
     */
    public void setTeaserContext(ApiTeaserModel teaser) {
        if(teaser != null) {
            analyticsContext.teaserListLabel = teaser.getSourceTeaserListLabel();
            analyticsContext.teaserId = teaser.getId();
            analyticsContext.contentTitle = teaser.getTitle();
            analyticsContext.seasonId = teaser.getSeasonName();
            analyticsContext.showName = teaser.getShowName();
            // DRM counts as enabled only when both the DRM URL and its metadata are present.
            analyticsContext.drmEnabled = teaser.getDrmUrl() != null && teaser.getDrmMetdata() != null;
            analyticsContext.videoUrl = teaser.getVideoDaiUrl() != null && !teaser.getVideoDaiUrl().isEmpty() ? teaser.getVideoDaiUrl() : teaser.getVideoUrl();
            analyticsContext.slugId = teaser.getSlugId();
            applyRestrictions(teaser.getTeaserRestrictionModels());
        }else{
            analyticsContext.teaserListLabel = null;
            analyticsContext.teaserId = null;
            analyticsContext.contentTitle = null;
            analyticsContext.showName = null;
            analyticsContext.seasonId = null;
            analyticsContext.restrictionType = null;
            analyticsContext.drmEnabled = false;
            analyticsContext.videoUrl = null;
            analyticsContext.slugId = null;
        }
    }

    /**
     * Copies app and API details from apiConfig and reads the default display's size in pixels. It
     * also writes default MVPD status and access level, which overwrite any values set earlier, so
     * call it before updating those two fields.
     */
    public void initDeviceInfo(Context appContext, ApiManager.ApiConfig apiConfig) {
        AnalyticsContext context = getAnalyticsContext();
        context.apiVersion = apiConfig.apiVersion;
        context.brand = apiConfig.brand;
        context.appPlatform = apiConfig.appPlatform;
        context.appVersion = apiConfig.appVersion;
        context.appOsVersion = apiConfig.appOsVersion;
        context.selectedStation = apiConfig.selectedStation;
        context.deviceIdSource = "android_id";
        context.deviceBrand = Build.BRAND;
        context.appModel = apiConfig.appModel;
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Concatenating with "" turns the pixel count into a string, for example 1080 becomes
        // "1080".
        context.screenWidth = point.x + "";
        context.screenHeight = point.y + "";
        context.mvpdStatus = "Not MVPD"; // default value
        context.accessLevel = "Free"; // default value
    }

    /**
     * The event must be non-null, because isCategoryEmpty runs before any check. The order is:
     * drop events with an empty category, log a Firebase event named by the action with
     * Category/Action/Label params, send a GA event with the context's custom dimensions when a
     * tracker exists, then send the playback report and log locally.
     */
    public void trackEvent(AnalyticsEvent analyticsEvent) {

        if (analyticsEvent.isCategoryEmpty())
            return;
        // Firebase
        Bundle bundle = new Bundle();
        bundle.putString("Category", analyticsEvent.getCategory());
        bundle.putString("Action", analyticsEvent.getAction());
        bundle.putString("Label", analyticsEvent.getLabel());
        firebaseAnalytics.logEvent(analyticsEvent.getAction(), bundle);

        // Google Analytics
        Tracker tracker = getTracker();
        if (tracker != null) {
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                    .setAction(analyticsEvent.getAction())
                    .setCategory(analyticsEvent.getCategory())
                    .setLabel(analyticsEvent.getLabel());
            addCustomDimensions(eventBuilder);
            tracker.send(eventBuilder.build());
        }

        reportPlaybackEvent(analyticsEvent);
        logEvent(analyticsEvent);
    }

    /**
     * Sets the Firebase current screen for the activity. On GA, the screen name is set on the
     * shared tracker, so it also sticks to later hits from that tracker, before the screen view is
     * sent.
     */
    public void trackScreen(Activity activity, Screen screen) {
        // Firebase
        String desc = "Track screen " + screen.getName();
        Log.i(TAG, desc);
        firebaseAnalytics.setCurrentScreen(activity, screen.getName(), null);

        // Google Analytics
        Tracker tracker = getTracker();
        if (tracker != null) {
            tracker.setScreenName(screen.getName());
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }


    /**
     * Inner class bound to its manager, with public fields that stay null (or false) until set.
     * sessionId is read when a pause or complete arrives. teaserId, contentTitle, seasonId,
     * showName and drmEnabled feed the title-level report, and the fields mapped in
     * addCustomDimensions feed GA hits.
     */
    public class AnalyticsContext {
        public String accessLevel;
        public String mvpdStatus;
        public String apiVersion;
        public String brand;
        public String appPlatform;
        public String appVersion;
        public String appOsVersion;
        public String userStatus;
        public String deviceIdSource;
        public String contentType;
        public String ageGate;
        public String contentLanguage;
        public String contentProvider;

        public String teaserListLabel;
        public String segmentName;
        public String segmentSlug;
        public String segmentSource;
        public String segmentType;
        public String teaserId;
        public String contentTitle;
        public String showName;
        public String seasonId;
        public String contentGenre;
        public String contentRating;
        public String restrictionType;
        public String deviceBrand;
        public String appModel;
        public String screenWidth;
        public String screenHeight;
        public String playbackSource;
        public String playbackQuality;
        public String slugId;
        public String videoUrl;
        public String selectedStation;
        public String loadTime;
        public String livePlaybackTime;
        public String duration;
        public String progressPercent;
        public String lastPlaybackTime;

        /**
         * Read only when a pause or complete event copies it into the manager's playbackState.
         */
        public String sessionId;
        public boolean drmEnabled;

        /**
         * Shortened session tokens, kept for the context only; no dimension sends them.
         */
        public String elraraToken;
        public String firebaseToken;
        public String mvpdToken;
    }
}
