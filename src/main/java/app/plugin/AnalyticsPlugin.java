/*
 * Reports playback analytics for a player adapter: adapter events reach adapterListener, which
 * calls a handleX method, whose sendX builds params with the RequestBuilder and passes them to
 * sendRequest, which runs the registered WillSendRequestListeners and then gives an HttpRequest to
 * the RequestSender. A session is tracked by the started flag. The first start, or a start after
 * an /error request, refreshes the connection plugin, builds a new sender with its transforms and
 * starts the ping timer. A stop or a fatal error clears the timer, the chronometers and the
 * resource tracker. The ping interval comes from the connection plugin's remote settings, or is 60
 * seconds offline. The public getters resolve each metadata value from the options first, then
 * from the content or ad adapter, and fall back to fixed defaults when a value is missing or the
 * adapter throws.
 */
package app.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.video.analytics.lib.Chronometer;
import app.video.analytics.lib.Logger;
import app.video.analytics.lib.PingTimer;
import app.video.analytics.lib.Utils2;
import app.video.analytics.lib.adapter.PlayerAdapter;
import app.video.analytics.lib.adapter.PlayerAdapter.AdPosition;
import app.video.analytics.lib.comm.HttpRequest;
import app.video.analytics.lib.comm.RequestSender;
import app.video.analytics.lib.comm.transform.BufferPlugin;
import app.video.analytics.lib.comm.transform.ConnectionPlugin;
import app.video.analytics.lib.comm.transform.PlaybackPlugin;
import app.video.analytics.lib.comm.transform.ResourceSource;
import app.video.analytics.lib.comm.transform.ResourceTracker;
import app.video.analytics.lib.storage.OfflineStorage;

public class AnalyticsPlugin {
    /** Adapter instance.
     * */
    private PlayerAdapter adapter, adAdapter;

    /**
     * Activity instance. Used to send stop when this activity stops.
     */
    private Activity activity;
    /** Android context instance. */
    private Context context;
    /**
     * Stays null until initSender runs on the first start or the first error. While it is null,
     * sendRequest still calls the listeners but sends nothing. Each new session start replaces it
     * with a fresh sender.
     */
    public RequestSender sender;
    /** Request url that was sent in last iteration. Useful to determine if last request was an error */
    private String lastRequestUrl;
    /**
     * Ping interval timer, set by the connection plugin remote settings if applicable, defaults to 5000. When the offline feature is used, interval is set to 60 seconds.
     */
    private PingTimer pingTimer;
    /** Whether the session has been started */
    private boolean started;
    /** Stopwatch for the time elapsed before start */
    private Chronometer elapsedChronometer;
    /** Stopwatch used for the joinDuration */
    private Chronometer joinChronometer;
    /**
     * Builds params for every service. sendPing also asks it for changed entities and fetched
     * keys, and sendStop edits its map of last sent values.
     */
    private RequestBuilder requestBuilder;
    /** Request listeners of startevent, seekevent, pauseevent, bufferevent, errorevent and stopevent
     *
     */
    private List<WillSendRequestListener> startListeners,
            pingListeners,
            resumeListeners,
            seekListeners,
            joinTimeListeners,
            pauseListeners,
            bufferUnderrunListeners,
            errorListeners,
            stopListeners;
    /** Options to set custom metadata and change plugin behaviour. See {@link PlayerFactoryConfig}.*/
    private PlayerFactoryConfig options;
    /** Adapter listener, will consume adapter events when adapter is set using {@link #setAdapter(PlayerAdapter)} */
    private PlayerAdapter.PlayerAdapterListener adapterListener = new PlayerAdapter.PlayerAdapterListener() {
        @Override
        public void onError(Map<String, String> params) {
            handleErrorEvent(params);
        }

        @Override
        public void onBufferEnd(Map<String, String> params) {
            handleBufferUnderrunEvent(params);
        }

        @Override
        public void onStart(Map<String, String> params) {
            handleStartEvent(params);
        }

        @Override
        public void onStop(Map<String, String> params) {
            handleStopEvent(params);
        }

        @Override
        public void onResume(Map<String, String> params) {
            handleResumeEvent(params);
        }

        @Override
        public void onJoin(Map<String, String> params) {
            handleJoinTimeEvent(params);
        }

        @Override
        public void onPause(Map<String, String> params) {
            handlePauseEvent(params);
        }

        // The params and the wasForced flag are ignored here. Buffer begin and seek begin only
        // adjust chronometers and log; they send no request.
        @Override
        public void onBufferBegin(Map<String, String> params, boolean wasForced) {
            handleBufferBeginEvent();
        }

        @Override
        public void onSeekBegin(Map<String, String> params, boolean wasForced) {
            handleSeekBeginEvent();
        }

        @Override
        public void onSeekEnd(Map<String, String> params) {
            handleSeekEvent(params);
        }

    };
    /** Lifecycle callbacks that stop the adapter when the activity stops */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /** Resource tracker helper */
    private ResourceTracker resourceTracker;
    /**
     * Holds the remote settings, including pingTime. It is refreshed before each new session and
     * becomes the last sender transform when the plugin is not offline.
     */
    private ConnectionPlugin connectionPlugin;
    /**
     * Builds a plugin with no adapter; one can be attached later with setAdapter.
     */
    public AnalyticsPlugin(PlayerFactoryConfig options) {
        this(options, null);
    }
    /**
     * Constructor with options.
     * @param adapter PlayerAdapter instance
     * @param options PlayerFactoryConfig object including all user options
     */
    public AnalyticsPlugin(PlayerFactoryConfig options, PlayerAdapter adapter) {

        // A null options object is replaced by defaults, so getOptions returns a usable object
        // everywhere after the assignment below.
        if (options == null) {
            Logger.warn("Options is null");
            options = createOptions();
        }

        started = false;
        elapsedChronometer = createChronometer();
        joinChronometer = createChronometer();
        this.options = options;

        // This runs after options are stored because setAdapter reads getOptions for background
        // detection. No activity can be set yet at this point, so lifecycle callbacks are only
        // registered by calling setActivity and then setAdapter.
        if (adapter != null) setAdapter(adapter);

        // The timer starts with a 5000 ms interval, which onReady may change later. Each tick
        // passes the elapsed time the timer reports to sendPing.
        pingTimer = createPingTimer(new PingTimer.PingTimerListener() {
            @Override
            public void onTick(long diffTime) {
                sendPing(diffTime);
            }
        }, 5000);

        requestBuilder = createRequestBuilder(this);
        resourceTracker = createResourceTracker(this);
        connectionPlugin = createConnectionPlugin(this);

        connectionPlugin.addListener(new ResourceSource.ResourceSourceListener() {
            @Override
            public void onReady(ResourceSource source) {
                // Offline mode forces 60 seconds. Otherwise pingTime is taken as seconds, so a
                // pingTime of 5 gives setInterval(5000).
                int interval = AnalyticsPlugin.this.getOptions().isOffline() ? 60 : connectionPlugin.settings.pingTime.intValue();
                pingTimer.setInterval(interval * 1000);
            }
        });

        // The ready listener is attached before init, so a ready notification raised by init still
        // updates the ping interval.
        connectionPlugin.init();

        lastRequestUrl = null;
    }

    /**
     * Ends the local session state: pings stop, a fresh tracker replaces the resource data,
     * started is cleared and both chronometers are zeroed. The new tracker only enters the sender
     * chain when initSender runs again, which the cleared started flag causes on the next start.
     */
    private void resetSession() {
        stopPingTimer();
        resourceTracker = createResourceTracker(this);
        started = false;
        joinChronometer.reset();
        elapsedChronometer.reset();
    }

    private void handleResumeEvent(Map<String, String> params) {
        sendResume(params);
    }

    private void handleSeekBeginEvent() {
        // If the content player is paused when a seek begins, the content buffer chronometer is
        // reset. Nothing is sent; the seek is reported only at seek end.
        if (adapter != null && adapter.getFlags().isPaused()) {
            adapter.getChronos().buffer.reset();
        }
        Logger.notice("Seek Begin");
    }

    private void handleSeekEvent(Map<String, String> params) {
        sendSeek(params);
    }

    /**
     * Every event request goes out as a GET, with no body, response handler or extra params.
     */
    private void sendGetRequest(List<WillSendRequestListener> listeners, String serviceName, Map<String, String> params) {
        sendRequest(listeners, serviceName, params, "GET", null, null, null);
    }

    /**
     * Send a request using HttpRequest.ResponseHandler and extraParams to notify the callbacks
     * @param serviceName Service path, for example /start
     * @param params Params to send
     * @param responseHandler ResponseHandler for the service call, for example to notify the reponse data
     * @param extraParams any param you want to be passed to the ResponseHandler methods
     */
    private void sendRequest(List<WillSendRequestListener> listeners, String serviceName, Map<String, String> params, String method, String dataToSend, HttpRequest.ResponseHandler responseHandler, Map<String, Object> extraParams) {
        // Params pass through buildParams for this service before any listener sees them.
        // Listeners then change that built map in place with put.
        params = requestBuilder.buildParams(params, serviceName);

        if (listeners != null) {
            // A listener that throws is logged and skipped. The remaining listeners still run, and
            // the request is still sent.
            for (WillSendRequestListener listener : listeners) {
                try {
                    listener.willSendRequest(serviceName, this, params);
                } catch (Exception e) {
                    Logger.error("Exception while calling willSendRequest");
                    Logger.logException(e);
                }
            }
        }

        // Nothing is sent before a sender exists, when buildParams returns null, or when the
        // options disable the plugin.
        if (sender != null && params != null && getOptions().isEnabled()) {
            HttpRequest request = createRequest(null, serviceName);
            // The params are copied into a new Object-valued map for setParams, so later changes
            // to params do not reach the queued request.
            Map<String, Object> paramsCopy = new HashMap<>();
            paramsCopy.putAll(params);
            request.setParams(paramsCopy);
            request.setMethod(method);
            request.setBody(dataToSend);
            // Records the service of the last request. handleStartEvent compares it with /error to
            // decide whether to rebuild the session.
            lastRequestUrl = request.getService();
            sender.sendRequest(request, responseHandler, extraParams);
        }

    }

    /**
     * Interface for WillSendRequest events.
     */
    public interface WillSendRequestListener {
        /**
         * This method will be called before each request, use it to modify outgoing params.
         *
         * @param serviceName Name of the request
         * @param plugin Instance of AnalyticsPlugin which is sending this
         * @param params Current request params. use like: params.put("param1", "value")
         */
        void willSendRequest(String serviceName, AnalyticsPlugin plugin, Map<String, String> params);
    }

    /**
     * Returns null when there is no adapter or when the adapter throws. getAdapterVersionOrDefault
     * and getPluginInfo handle that null.
     */
    private String getAdapterVersion() {
        String adapterVersion = null;
        if (adapter != null) {
            try {
                adapterVersion = adapter.getVersion();
            } catch (Exception e) {
                Logger.warn("An error occurred while calling getAdapterVersion");
                Logger.logException(e);
            }
        }
        return adapterVersion;
    }

    /**
     * Buffer begin adapter event handler.
     */
    private void handleBufferBeginEvent() {
        // Same rule as seek begin: the content buffer chronometer is reset only if the content
        // player is paused, and nothing is sent.
        if (adapter != null && adapter.getFlags().isPaused()) {
            adapter.getChronos().buffer.reset();
        }
        Logger.notice("Buffer begin");
    }

    /**
     * Buffer underrun adapter event handler.
     */
    private void handleBufferUnderrunEvent(Map<String, String> params) {
        sendBufferUnderrun(params);
    }

    /**
     * Buffer underrun sender.
     */
    private void sendBufferUnderrun(Map<String, String> params) {
        // The log reads playhead and bufferDuration from the built params. Either may be absent,
        // and then the log prints null.
        Map<String, String> postParams = requestBuilder.buildParams(params, "/bufferUnderrun");
        sendGetRequest(bufferUnderrunListeners, "/bufferUnderrun", postParams);

        Logger.notice("/bufferUnderrun to " + postParams.get("playhead") + " in " + postParams.get("bufferDuration") + "ms");
    }

    /**
     * Error sender.
     */
    private void sendError(Map<String, String> params) {
        // An error that comes before any session, with no adapter or with an adapter that has not
        // started, first refreshes the connection plugin, as a start would.
        if (!started && (getAdapter() == null ||
                (getAdapter() != null && !getAdapter().getFlags().isStarted())))
            connectionPlugin.refresh();
        // The sender is created on demand so an error can be sent before the first start. started
        // stays false, so a later start still rebuilds the sender.
        if (sender == null) initSender();
        // Re-parses the current resource into the tracker before the error params are built.
        updateResource();
        params = requestBuilder.buildParams(params, "/error");
        sendGetRequest(errorListeners, "/error", params);

        // The error code is read after the build, so the log shows the value as it will be sent.
        Logger.notice("/error  " + params.get("errorCode"));
    }

    /**
     * Join time sender. Notifies time between page load and playback start.
     */
    private void sendJoinTime(Map<String, String> params) {
        Map<String, String> postParams = requestBuilder.buildParams(params, "/joinTime");
        sendGetRequest(joinTimeListeners, "/joinTime", postParams);


        // The joinDuration value comes from the built params. If the builder left it out, the log
        // reads /joinTime nullms.
        String text = new StringBuilder()
                .append("/joinTime ")
                .append(postParams.get("joinDuration"))
                .append("ms")
                .toString();
        Logger.notice(text);
    }

    /**
     * Pause sender. Notifies playback not active.
     */
    private void sendPause(Map<String, String> params) {
        Map<String, String> postParams = requestBuilder.buildParams(params, "/pause");
        sendGetRequest(pauseListeners, "/pause", postParams);

        String text = new StringBuilder()
                .append("/pause at ")
                .append(postParams.get("playhead"))
                .append("s")
                .toString();
        Logger.notice(text);
    }

    /**
     * Ping sender. Notifies the plugin is alive inside a session and sends changed custom dimensions using the entities param.
     */
    private void sendPing(long diffTime) {

        // diffTime is the elapsed time reported by the timer, sent as a decimal string.
        Map<String, String> params = new HashMap<>();
        params.put("diffTime", Long.toString(diffTime));

        // Only entities the builder reports as changed are added, serialized into one string. A
        // null or empty result leaves the param out.
        Map<String, String> entities = requestBuilder.getChangedEntities();
        if (entities != null && !entities.isEmpty()) {
            params.put("entities", Utils2.stringifyMap(entities));
        }

        // Collects the names of extra values for fetchParams to fill. For example, joined content
        // that is playing, not buffering or seeking, with no ad adapter, gives bitrate,
        // throughput, fps and playhead.
        List<String> keys = new LinkedList<>();
        if (adapter != null) {
            // A paused content player reports pauseDuration instead of the quality metrics.
            // adBitrate is added only while an ad has started.
            if (adapter.getFlags().isPaused()) {
                keys.add("pauseDuration");
            } else {
                keys.add("bitrate");
                keys.add("throughput");
                keys.add("fps");
                if (adAdapter != null && adAdapter.getFlags().isStarted()) {
                    keys.add("adBitrate");
                }
            }
            if (adapter.getFlags().isJoined()) {
                keys.add("playhead");
            }
            if (adapter.getFlags().isBuffering()) {
                keys.add("bufferDuration");
            }
            if (adapter.getFlags().isSeeking()) {
                keys.add("seekDuration");
            }
        }
        // During a started ad, adPlayhead and playhead are requested, and ad buffering adds
        // adBufferDuration. These ad keys do not depend on whether a content adapter exists.
        if (adAdapter != null) {
            if (adAdapter.getFlags().isStarted()) {
                keys.add("adPlayhead");
                keys.add("playhead");
            }
            if (adAdapter.getFlags().isBuffering()) {
                keys.add("adBufferDuration");
            }
        }

        // Ping params are fetched rather than built with buildParams. The false flag and the key
        // list decide which values the builder adds to diffTime and entities.
        Map<String, String> postParams = requestBuilder.fetchParams(params, keys, false);
        sendGetRequest(pingListeners, "/ping", postParams);

        String text = new StringBuilder()
                .append("/ping")
                .toString();
        // Pings log at debug level, while the other services log at notice level.
        Logger.debug(text);
    }


    /**
     * Resume sender. Notifies playback active again from a pause.
     */
    private void sendResume(Map<String, String> params) {
        Map<String, String> postParams = requestBuilder.buildParams(params, "/resume");
        sendGetRequest(resumeListeners, "/resume", postParams);
        String text = new StringBuilder()
                .append("/resume ")
                .append(postParams.get("pauseDuration"))
                .append("ms")
                .toString();
        Logger.notice(text);
    }

    /**
     * Seek sender. Notifies seek start to a user specified playhead.
     */
    private void sendSeek(Map<String, String> params) {
        Map<String, String> postParams = requestBuilder.buildParams(params, "/seek");
        sendGetRequest(seekListeners, "/seek", postParams);

        // playhead and seekDuration are read from the built params. They print null if the builder
        // did not set them.
        Logger.notice("/seek to " + postParams.get("playhead") + " in " + postParams.get("seekDuration") + "ms");
    }

    /**
     * Start sender. Notifies beginning of playback if its not now playing.
     */
    private void sendStart(Map<String, String> params) {
        Map<String, String> postParams = requestBuilder.buildParams(params, "/start");
        sendGetRequest(startListeners, "/start", postParams);

        // The log prefers the title and falls back to mediaResource when the built params have no
        // title.
        String resource = postParams.get("title");
        if (resource == null) {
            resource = postParams.get("mediaResource");
        }

        Logger.notice("/start " + resource);
    }

    /**
     * Stop sender. Notifies stop of playback if its not not-playing.
     */
    private void sendStop(Map<String, String> params) {
        Map<String, String> postParams = requestBuilder.buildParams(params, "/stop");
        sendGetRequest(stopListeners, "/stop", postParams);

        // Clears adNumber in the builder's last-sent map once /stop has gone out.
        requestBuilder.getLastSent().put("adNumber", null);

        String text = new StringBuilder()
                .append("/stop at ")
                .append(postParams.get("playhead"))
                .toString();
        // The playhead in this log comes from the /stop params, built before resetSession runs.
        Logger.notice(text);
    }

    /**
     * Start adapter event handler.
     */
    private void handleStartEvent(Map<String, String> params) {
        // Reinit the sender when not started yet or when the last request was an error
        if (!started || "/error".equals(lastRequestUrl)) {
            // The order matters here. The connection settings are refreshed, then a new sender is
            // built whose transforms include the current resource tracker, then the ping timer
            // starts, and only then is the session marked started.
            connectionPlugin.refresh();
            initSender();
            startPingTimer();
            started = true;
        }

        // Runs on every start, including starts inside an already started session, so the tracker
        // always parses the latest resource.
        updateResource();

        sendStart(params);
    }

    private void startPingTimer() {
        // The running check stops repeated starts from restarting the timer.
        if (!pingTimer.isRunning()) {
            pingTimer.start();
        }
    }

    private void updateResource() {
        String resource = getResourceOrDefault();
        if (resource != null) resourceTracker.parseResource(resource);
    }

    /**
     * Stop adapter event handler.
     */
    private void handleStopEvent(Map<String, String> params) {
        // /stop is sent before resetSession, while the current sender, tracker and chronometers
        // still hold this session's values.
        sendStop(params);
        resetSession();
    }

    private void stopPingTimer() {
        pingTimer.stop();
    }

    /**
     * Ends the session spawned in previous startEvent.
     * Without parameters.
     */
    public void endSession() {
        // With an adapter, the stop goes through the adapter's fireStop. Without one,
        // endSessionWithParams(null) stops directly, and does nothing if no session was started.
        if (getAdapter() != null) {
            getAdapter().fireStop();
        } else {
            endSessionWithParams(null);
        }
    }

    /**
     * Removes the current player adapter and, if requested and no ad adapter is set, ends the session.
     */
    public void resetAdapter(boolean keepSession) {
        // Detaching the adapter disposes it, unlinks this plugin, removes the event listener and
        // drops the lifecycle callbacks.
        if (adapter != null) {
            adapter.dispose();
            adapter.setPlugin(null);
            adapter.removeEventListener(adapterListener);
            unregisterLifecycleCallbacks();
            adapter = null;
        }
        // The session ends only when keepSession is true and no ad adapter exists. adapter is
        // already null by this point, so endSession takes the direct endSessionWithParams(null)
        // path.
        if (keepSession && adAdapter == null) endSession();
    }

    private void unregisterLifecycleCallbacks() {
        // If no activity is set, the callbacks are neither unregistered nor cleared.
        if (getActivity() != null) {
            getActivity().getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }

    private void handleJoinTimeEvent(Map<String, String> params) {
        // The join is reported only when no ad is playing. During an ad, the content joined flag
        // and the join start time are cleared and the monitor skips its next tick, so the content
        // join has to be detected again after the ad.
        if (adAdapter == null || !adAdapter.getFlags().isStarted()) {
            sendJoinTime(params);
        } else {
            if (adapter != null) {
                if (adapter.getMonitor() != null) {
                    adapter.getMonitor().skipNextTick();
                }
                adapter.getFlags().setJoined(false);
                adapter.getChronos().join.setStartTime(null);
            }
        }
    }

    private void handlePauseEvent(Map<String, String> params) {
        if (adapter != null) {
            // The content buffer chronometer is reset when the pause comes during buffering or
            // seeking, or while an ad is playing. The /pause is sent in every case.
            if (adapter.getFlags().isBuffering() || adapter.getFlags().isSeeking()) {
                adapter.getChronos().buffer.reset();
            } else {
                if (adAdapter != null && adAdapter.getFlags().isStarted()) {
                    adapter.getChronos().buffer.reset();
                }
            }
        }

        sendPause(params);
    }

    private void handleErrorEvent(Map<String, String> params) {
        // params must be non-null and modifiable, because errorLevel is read and then removed so
        // it is not sent. Only the exact value fatal ends the session, and only after the /error
        // has gone out.
        boolean fatal = "fatal".equals(params.get("errorLevel"));
        params.remove("errorLevel");
        sendError(params);
        if (fatal) resetSession();
    }

    public String getAppName() {
        return getOptions().getAppName();
    }

    /**
     * Ends the session spawned in previous startEvent.
     * @param params Will be used to send the /stop post call. Can include parameters.
     */
    public void endSessionWithParams(Map<String, String> params) {
        // Does nothing unless a session was started, so repeated calls send only one /stop.
        if (started) handleStopEvent(params);
    }

    public String getAppVersion() {
        return getOptions().getAppVersion();
    }

    public String getAccountCode() {
        return getOptions().getAccountCode();
    }

    public String getCustomDimension1() {
        return getOptions().getCustomDimension1();
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Must be called before setAdapter for background detection to register its callbacks.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getUsername() {
        return getOptions().getUsername();
    }

    public String getAdAdapterVersion() {
        String adapterVersion = null;
        if (adAdapter != null) {
            try {
                adapterVersion = adAdapter.getVersion();
            } catch (Exception e) {
                Logger.warn("An error occurred while calling getAdAdapterVersion");
                Logger.logException(e);
            }
        }
        return adapterVersion;
    }

    public String getDeviceId() {
        return getOptions().getDeviceId();
    }

    public Long getAdBitrate() {
        Long bitrate = null;
        if (adAdapter != null) {
            try {
                bitrate = adAdapter.getBitrate();
            } catch (Exception e) {
                Logger.warn("An error occurred while calling getAdBitrate");
                Logger.logException(e);
            }
        }
        // A missing or throwing ad adapter leaves the value null, which Utils2.parseLong turns
        // into the default -1.
        return Utils2.parseLong(bitrate, -1L);
    }

    public String getProgram() {
        return getOptions().getProgram();
    }

    public long getAdPauseDuration() {
        // Returns -1 when there is no ad adapter; otherwise it returns the ad pause chronometer's
        // delta.
        return adAdapter != null ? adAdapter.getChronos().pause.getDeltaTime(false) : -1L;
    }

    public String getGenre() {
        return getOptions().getGenre();
    }

    public String getPluginId() {
        return getOptions().getPluginId();
    }

    public String getContentId() {
        return getOptions().getContentId();
    }

    public Double getAdDuration() {
        Double duration = null;
        if (adAdapter != null) {
            try {
                duration = adAdapter.getDuration();
            } catch (Exception e) {
                Logger.warn("An error occurred while calling getAdDuration");
                Logger.logException(e);
            }
        }
        // Uses 0 as the default when there is no ad adapter or it fails.
        return Utils2.parseDouble(duration, (double) 0);
    }

    public Double getFramesPerSecond() {

        // An fps value from the options takes priority. The adapter is asked only when the options
        // give none, and the result may still be null.
        Double fps = getOptions().getContentFps();

        if (fps == null) {
            if (adapter != null) {
                try {
                    fps = adapter.getFramesPerSecond();
                } catch (Exception e) {
                    Logger.warn("An error occurred while calling getFramesPerSecond");
                    Logger.logException(e);
                }
            }
        }
        return fps;
    }

    public String getContentType() {
        return getOptions().getContentType();
    }

    public String getCustomDimensions() {
        // Parses the configured custom dimensions, then merges them into one string in the
        // configured dimensions format.
        return Utils2.mergeDimensions(Utils2.parseDimensions(getOptions().getCustomDimensions()), getOptions().getDimensionsFormat());
    }

    public String getContentTransactionCode() {
        return getOptions().getContentTransactionCode();
    }

    public String getHouseholdId() {
        // Returns null when the adapter is absent or throws. A failure here is logged at debug
        // level, unlike the warnings in the other getters.
        if (getAdapter() != null) {
            try {
                return getAdapter().getHouseholdId();
            } catch (Exception e) {
                Logger.debug("An error occurred while calling getHouseholdId");
                Logger.logException(e);
            }
        }
        return null;
    }

    public long getJoinDuration() {
        return joinChronometer.getDeltaTime(false);
    }

    public String getContentLanguage() {
        return getOptions().getContentLanguage();
    }

    public String getContentProvider() {
        return getOptions().getContentProvider();
    }

    public String getContentCategory() {
        return getOptions().getContentCategory();
    }

    public String getContentTvShow() {
        return getOptions().getContentTvShow();
    }

    public String getContentCdn() {
        return getOptions().getContentCdn();
    }

    public String getContentChannel() {
        return getOptions().getContentChannel();
    }

    public String getContentEpisode() {
        return getOptions().getContentEpisode();
    }

    public String getContentSeason() {
        return getOptions().getContentSeason();
    }


    public Boolean isLive() {
        Boolean live = getOptions().getContentIsLive();

        if (live == null) {
            if (adapter != null) {
                try {
                    live = adapter.getIsLive();
                } catch (Exception e) {
                    Logger.warn("An error occurred while calling getIsLive");
                    Logger.logException(e);
                }
            }
        }
        // Checks the options first, then the adapter. A missing or failing value counts as not
        // live.
        return (live != null ? live : false);
    }

    public long getPlayheadTime() {
        // While a session is started, this returns the plugin's own join duration. Before that, it
        // reads the adapter's join chronometer, or returns -1 when there is no adapter.
        if (started) {
            return getJoinDuration();
        } else {
            return adapter != null ? adapter.getChronos().join.getDeltaTime(false) : -1L;
        }
    }

    public Double getLatency() {
        Double latency = null;
        if (adapter != null) {
            try {
                latency = adapter.getLatency();
            } catch (Exception e) {
                Logger.warn("An error occurred while calling getLatency");
                Logger.logException(e);
            }
        }
        return Utils2.parseDouble(latency, (double) 0);
    }

    /**
     * Drops any previous adapter without ending the session, then attaches the new one, subscribes
     * adapterListener and registers the background callbacks. A null argument leaves the plugin
     * with no adapter.
     */
    public void setAdapter(PlayerAdapter adapter) {
        resetAdapter(false);
        if (adapter != null) {
            this.adapter = adapter;
            adapter.setPlugin(this);
            adapter.addEventListener(adapterListener);
            registerLifecycleCallbacks();
        } else {
            Logger.error("Adapter is null in setAdapter");
        }
    }

    public String getContentRating() {
        return getOptions().getContentRating();
    }

    public String getResourceUrl() {
        return resourceTracker.getResourceUrl();
    }

    public String getContentPlaybackType() {
        return getOptions().getContentPlaybackType();
    }

    public String getResourceCdn() {
        return resourceTracker.getResourceCdn();
    }

    public String getResourceTransaction() {
        return resourceTracker.getResourceTransaction();
    }

    public long getPlayheadDuration() {
        // Reads the ad adapter's join chronometer, or returns -1 when there is no ad adapter.
        // getBufferStartTime and getAdSeekDuration read its buffer and total chronometers the same
        // way.
        return adAdapter != null ? adAdapter.getChronos().join.getDeltaTime(false) : -1L;
    }

    public String getContentSubtitles() {
        return Utils2.stringifyList(getOptions().getContentSubtitles());
    }

    public String getNumberOfAds() {
        return String.valueOf(getOptions().getNumberOfAds());
    }

    public long getBufferStartTime() {
        return adAdapter != null ? adAdapter.getChronos().buffer.getDeltaTime(false) : -1L;
    }

    public PlayerFactoryConfig getOptions() {
        return options;
    }

    public String getAdPlayerVersion() {
        String adPlayerVersion = null;
        if (adAdapter != null) {
            try {
                adPlayerVersion = adAdapter.getPlayerVersion();
            } catch (Exception e) {
                Logger.warn("An error occurred while calling getAdPlayerVersion");
                Logger.logException(e);
            }
        }
        // A null ad player version becomes an empty string, as in getPlayerName and
        // getPlayerVersion.
        if (adPlayerVersion == null) adPlayerVersion = "";
        return adPlayerVersion;
    }

    public String getResource() {
        String resource = getOptions().getContentResource();

        // An empty option counts as unset. An empty adapter value is turned into null below, so
        // callers get either a non-empty resource or null.
        if (resource == null || resource.length() == 0) {
            if (adapter != null) {
                try {
                    resource = adapter.getResource();
                } catch (Exception e) {
                    Logger.warn("An error occurred while calling getResource");
                    Logger.logException(e);
                }
            }
        }
        if (resource != null && resource.length() == 0) resource = null;
        return resource;
    }

    public Double getAdPlayhead() {
        Double playhead = null;
        if (adAdapter != null) {
            try {
                playhead = adAdapter.getPlayhead();
            } catch (Exception e) {
                Logger.warn("An error occurred while calling getAdPlayhead");
                Logger.logException(e);
            }
        }
        return Utils2.parseDouble(playhead, (double) 0);
    }

    public Integer getPacketLoss() {
        Integer packetLoss = null;
        if (adapter != null) {
            try {
                packetLoss = adapter.getPacketLoss();
            } catch (Exception e) {
                Logger.warn("An error occurred while calling getPacketLoss");
                Logger.logException(e);
            }
        }
        return Utils2.parseInteger(packetLoss, 0);
    }

    public String getAdPosition() {
        // The position is also UNKNOWN when the ad adapter returns null or throws.
        PlayerAdapter.AdPosition adPosition = PlayerAdapter.AdPosition.UNKNOWN;
        if (adAdapter != null) {
            try {
                adPosition = adAdapter.getPosition();
            } catch (Exception e) {
                Logger.warn("An error occurred while calling getAdPosition");
                Logger.logException(e);
            }
            if (adPosition == null) {
                adPosition = AdPosition.UNKNOWN;
            }
        }
        if (adPosition == AdPosition.UNKNOWN) {
            // The guess needs the content adapter: content already joined gives mid, and content
            // not yet joined gives pre. Without a content adapter the result is unknown.
            if (adapter != null) {
                // Without a known position, guess it from whether the content has joined
                if (adapter.getFlags().isJoined()) {
                    adPosition = AdPosition.MID;
                } else {
                    adPosition = AdPosition.PRE;
                }
            }
        }
        String position;

        switch (adPosition) {
            case PRE:
                position = "pre";
                break;
            case MID:
                position = "mid";
                break;
            case POST:
                position = "post";
                break;
            default:
                position = "unknown";
                break;
        }
        return position;
    }

    public Integer getPacketSent() {
        Integer packetSent = null;
        if (adapter != null) {
            try {
                packetSent = adapter.getPacketSent();
            } catch (Exception e) {
                Logger.warn("An error occurred while calling getPacketSent");
                Logger.logException(e);
            }
        }
        return Utils2.parseInteger(packetSent, 0);
    }

    public String getAdResource() {
        String adResource = getOptions().getAdResource();
        if (adResource == null || adResource.length() == 0) {
            if (adAdapter != null) {
                try {
                    adResource = adAdapter.getResource();
                } catch (Exception e) {
                    Logger.warn("An error occurred while calling getAdResource");
                    Logger.logException(e);
                }
            }

        }
        return adResource;
    }

    public List<String> getAdsList() {
        return getOptions().getAdsList();
    }

    public String getAdTitle() {
        String adTitle = getOptions().getAdTitle();
        if (adTitle == null || adTitle.length() == 0) {
            if (adAdapter != null) {
                try {
                    adTitle = adAdapter.getTitle();
                } catch (Exception e) {
                    Logger.warn("An error occurred while calling getAdTitle");
                    Logger.logException(e);
                }
            }
        }
        return adTitle;
    }

    public String getAdPublisher() {
        return getOptions().getAdPublisher();
    }

    public long getAdSeekDuration() {
        return adAdapter != null ? adAdapter.getChronos().total.getDeltaTime(false) : -1L;
    }

    public long getBufferDuration() {
        return adapter != null ? adapter.getChronos().buffer.getDeltaTime(false) : -1L;
    }

    public PlayerAdapter getAdapter() {
        return adapter;
    }

    public String getPlayerName() {
        String playerName = null;
        if (adapter != null) {
            try {
                playerName = adapter.getPlayerName();
            } catch (Exception e) {
                Logger.warn("An error occurred while calling getPlayerName");
                Logger.logException(e);
            }
        }
        if (playerName == null) playerName = "";
        return playerName;
    }

    public String getPlayerVersion() {
        String playerVersion = null;
        if (adapter != null) {
            try {
                playerVersion = adapter.getPlayerVersion();
            } catch (Exception e) {
                Logger.warn("An error occurred while calling getPlayerVersion");
                Logger.logException(e);
            }
        }
        if (playerVersion == null) playerVersion = "";
        return playerVersion;
    }

    public Context getContext() {
        return context;
    }

    public void setApplicationContext(Context context) {
        this.context = context;
    }

    public Double getPlayhead() {
        Double playhead = null;
        if (adapter != null) {
            try {
                playhead = adapter.getPlayhead();
            } catch (Exception e) {
                Logger.warn("An error occurred while calling getPlayhead");
                Logger.logException(e);
            }
        }
        return Utils2.parseDouble(playhead, (double) 0);
    }

    public Long getBitrate() {
        // A bitrate in the options overrides the adapter, and -1 marks a missing value.
        // getThroughput follows the same pattern.
        Long bitrate = getOptions().getContentBitrate();
        if (bitrate == null) {
            if (adapter != null) {
                try {
                    bitrate = adapter.getBitrate();
                } catch (Exception e) {
                    Logger.warn("An error occurred while calling getBitrate");
                    Logger.logException(e);
                }
            }
        }
        return Utils2.parseLong(bitrate, -1L);
    }

    public Double getPlayrate() {
        Double playrate = null;
        if (adapter != null) {
            try {
                playrate = adapter.getPlayrate();
            } catch (Exception e) {
                Logger.warn("An error occurred while calling getPlayrate");
                Logger.logException(e);
            }
        }
        // The playrate defaults to 1, normal speed, when there is no adapter or it fails.
        return Utils2.parseDouble(playrate, (double) 1);
    }

    public long getPauseDuration() {
        return adapter != null ? adapter.getChronos().pause.getDeltaTime(false) : -1L;
    }

    public String getPluginInfo() {
        // The keys are lib, with the fixed library version, plus adapter and adAdapter. Each
        // adapter entry is null when that adapter is missing or its call throws.
        Map<String, String> info = new HashMap<>(3);
        info.put("lib", "6.1.8");

        String adapterVersion = getAdapterVersion();
        info.put("adapter", adapterVersion);

        String adAdapterVersion = getAdAdapterVersion();
        info.put("adAdapter", adAdapterVersion);

        return Utils2.stringifyMap(info);
    }

    public String getResourceName() {
        String name = null;
        // The tracker's name is used unless the tracker reports it is blocking. A null name falls
        // back to the options.
        if (!resourceTracker.isBlocking(null)) name = resourceTracker.getResourceName();
        return name == null ? getOptions().getResourceName() : name;
    }

    public String getAdapterVersionOrDefault() {
        String adapterVersion = getAdapterVersion();
        // Without an adapter version, the library version with an -adapterless suffix is reported.
        return adapterVersion == null ? "6.1.8-adapterless" : adapterVersion;
    }

    public String getAppReleaseVersion() {
        return getOptions().getAppReleaseVersion();
    }

    public long getElapsedTime() {
        return elapsedChronometer.getDeltaTime(false);
    }

    public String getPlayerId() {
        return Utils2.stringifyList(getOptions().getPlayerId());
    }

    public String getRendition() {
        // An empty configured rendition counts as unset. Unlike getResource, an empty adapter
        // value is returned as is.
        String rendition = getOptions().getContentRendition();

        if (rendition == null || rendition.length() == 0) {
            if (adapter != null) {
                try {
                    rendition = adapter.getRendition();
                } catch (Exception e) {
                    Logger.warn("An error occurred while calling getRendition");
                    Logger.logException(e);
                }
            }
        }
        return rendition;
    }

    public String getSessionId() {
        return getOptions().getSessionId();
    }

    public RequestBuilder getRequestBuilder() {
        return requestBuilder;
    }

    public Integer getDroppedFrames() {
        Integer droppedFrames = null;
        if (adapter != null) {
            try {
                droppedFrames = adapter.getDroppedFrames();
            } catch (Exception e) {
                Logger.warn("An error occurred while calling getDroppedFrames");
                Logger.logException(e);
            }
        }
        return Utils2.parseInteger(droppedFrames, 0);
    }

    public String getResourceOrDefault() {
        String name = null;
        // Uses the tracker's resource unless the tracker is blocking; otherwise uses getResource,
        // which may itself return null. updateResource skips parsing on null.
        if (!resourceTracker.isBlocking(null)) name = resourceTracker.getResource();
        return name == null ? getResource() : name;
    }

    public Double getDuration() {
        Double duration = getOptions().getContentDuration();
        Double defaultValue = (double) 0;

        if (duration == null) {
            if (adapter != null) {
                try {
                    // Live content, or a null adapter duration, gives 0. For example, a live
                    // stream reports 0 even when the adapter knows a duration. The adapter's
                    // getDuration is called twice when it is not live.
                    duration = isLive() || adapter.getDuration() == null ? defaultValue : adapter.getDuration();
                } catch (Exception e) {
                    Logger.warn("An error occurred while calling getDuration");
                    Logger.logException(e);
                }
            }
        }
        return Utils2.parseDouble(duration, defaultValue);
    }

    public long getSeekDuration() {
        return adapter != null ? adapter.getChronos().seek.getDeltaTime(false) : -1L;
    }

    public ArrayList<String> getNavigationList() {
        return getOptions().getNavigationList();
    }

    public String getAdDeliveryType() {
        return getOptions().getAdDeliveryType();
    }

    public String getAdInsertionType() {
        return getOptions().getAdInsertionType();
    }

    public Long getThroughput() {
        Long throughput = getOptions().getContentThroughput();

        if (throughput == null) {
            if (adapter != null) {
                try {
                    throughput = adapter.getThroughput();
                } catch (Exception e) {
                    Logger.warn("An error occurred while calling getThroughput");
                    Logger.logException(e);
                }
            }
        }
        return Utils2.parseLong(throughput, -1L);
    }

    /**
     * A package-private factory; a subclass in the same package can override it to supply another
     * instance. The other create methods work the same way.
     */
    Chronometer createChronometer() {
        return new Chronometer();
    }

    public String getAdNumber() {
        return getOptions().getAdNumber();
    }

    public String getTitle() {
        String title = getOptions().getContentTitle();
        // An empty configured title counts as unset and the adapter is asked. The result may still
        // be null or empty.
        if (title == null || title.length() == 0) {
            if (adapter != null) {
                try {
                    title = adapter.getTitle();
                } catch (Exception e) {
                    Logger.warn("An error occurred while calling getTitle");
                    Logger.logException(e);
                }
            }
        }

        return title;
    }

    RequestSender createSender() {
        return new RequestSender();
    }

    public String getAdProviderId() {
        return getOptions().getAdProviderId();
    }

    public String getAlternateTitle() {

        String title2 = this.getOptions().getContentTitle2();
        if (title2 == null || title2.length() == 0) {
            if (adapter != null) {
                try {
                    title2 = adapter.getTitle2();
                } catch (Exception e) {
                    Logger.warn("An error occurred while calling getTitle2");
                    Logger.logException(e);
                }
            }
        }

        return title2;
    }

    PlaybackPlugin createPlaybackPlugin() {
        return new PlaybackPlugin();
    }

    public String getAdCampaign() {
        return getOptions().getAdCampaign();
    }

    public String getAdResourceId() {
        return getOptions().getAdResourceId();
    }

    BufferPlugin createBufferPlugin() {
        return new BufferPlugin();
    }

    public String getAdTransactionCode() {
        return getOptions().getAdTransactionCode();
    }

    public String getNavigation() {
        return getOptions().getNavigation();
    }

    PlayerFactoryConfig createOptions() {
        return new PlayerFactoryConfig();
    }

    public String getAdDeliveryMethod() {
        return getOptions().getAdDeliveryMethod();
    }

    public String getFeedId() {
        return getOptions().getFeedId();
    }

    /**
     * sendRequest passes null as addToOne and the service path, such as /start, as the name.
     */
    HttpRequest createRequest(String addToOne, String name) {
        return new HttpRequest(addToOne, name);
    }

    public String getAdPublisherId() {
        return getOptions().getAdPublisherId();
    }

    public String getAdNetworkName() {
        return getOptions().getAdNetworkName();
    }

    public boolean isAutoStart() {
        return getOptions().isAutoStart();
    }

    RequestBuilder createRequestBuilder(AnalyticsPlugin plugin) {
        return new RequestBuilder(plugin);
    }

    public String getAdPlayerName() {
        return getOptions().getAdPlayerName();
    }

    public boolean isUsingAds() {
        return getOptions().isUsingAds();
    }

    ResourceTracker createResourceTracker(AnalyticsPlugin plugin) {
        return new ResourceTracker(plugin);
    }

    PingTimer createPingTimer(PingTimer.PingTimerListener listener, long interval) {
        return new PingTimer(listener, interval);
    }

    public String getAdBreakTime() {
        return getOptions().getAdBreakTime();
    }

    ConnectionPlugin createConnectionPlugin(AnalyticsPlugin plugin) {
        return new ConnectionPlugin(plugin);
    }

    public String getAdMetadata() {
        return getOptions().getAdMetadata();
    }

    public String getAdCustomDimension() {
        return getOptions().getAdCustomDimension();
    }

    /**
     * Each call builds a new sender. Transforms are added in order: playback, then the current
     * resource tracker, then either the buffer plugin when offline or the connection plugin.
     */
    private void initSender() {
        sender = createSender();

        // Main
        sender.addTransform(createPlaybackPlugin());

        // Resource tracker
        sender.addTransform(resourceTracker);

        // Connection plugin
        if (this.getOptions().isOffline()) {
            // Offline storage needs the application context. Without it, the sender gets no third
            // transform and only a notice is logged.
            if (this.getContext() != null) {
                OfflineStorage.init(getContext());
                sender.addTransform(createBufferPlugin());
            } else {
                Logger.notice("To use the offline feature you have to set the application context");
            }
        } else {
            sender.addTransform(connectionPlugin);
        }

    }

    private void registerLifecycleCallbacks() {
        // Registers only when background auto-detection is enabled, and only when both an activity
        // and an adapter are set.
        if (getOptions().isAutoDetectBackground()) {
            if (getActivity() != null && getAdapter() != null) {
                lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityStopped(Activity activity
                    ) {
                        // Stops only for the activity this plugin holds, and only while the
                        // adapter reports a started view. The other callbacks do nothing.
                        if (getAdapter() != null && getAdapter().getFlags().isStarted() && getActivity() == activity) {
                            getAdapter().fireStop();
                        }
                    }

                    @Override
                    public void onActivityCreated(Activity activity,
                                                  Bundle savedInstanceState
                    ) {

                    }

                    @Override
                    public void onActivityPaused(Activity activity
                    ) {

                    }

                    @Override
                    public void onActivityStarted(Activity activity
                    ) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity
                    ) {

                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity,
                                                            Bundle outState
                    ) {

                    }

                    @Override
                    public void onActivityResumed(Activity activity
                    ) {

                    }
                };
                // The callbacks are registered on the Application, so they fire for every
                // activity; the identity check above limits the stop to this one.
                getActivity().getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
            } else {
                Logger.error("The plugin could not send stop, plugin.setActivity mus be called before setting the adapter");
            }
        }
    }

} // End AnalyticsPlugin class
