/*
 * Builds one Retrofit client on a local base URL and serves every API interface this class
 * implements by delegating to Retrofit-generated service proxies. Each call method turns the
 * session values held here (elraraToken, firebaseToken, cachedMvpdToken) into arguments or request
 * bodies, so their setters must run before the calls that need them are created. Every request
 * passes through one OkHttp chain that can rewrite Dynamicpost requests to GET, strips empty and
 * some token headers, adds app headers from ApiConfig, appends a station query parameter and logs
 * the result. The interceptors read apiConfig, ignorePrefixes and userUUID on each request, so
 * later changes apply to requests sent afterward.
 */
package com.drabelix.sinclairapi;

import com.drabelix.sinclairapi.converter.QualifiedTypeConverterFactory;
import com.drabelix.sinclairapi.data.request.DrmVaildateRequest;
import com.drabelix.sinclairapi.data.request.MvpdPostRequest;
import com.drabelix.sinclairapi.data.request.firebase.ElraraMiddlewareRegRequest;
import com.drabelix.sinclairapi.data.request.firebase.FireBaseLoginRequest;
import com.drabelix.sinclairapi.data.request.firebase.FireBasePwSendRequest;
import com.drabelix.sinclairapi.data.request.firebase.FireBaseTokenCheckRequest;
import com.drabelix.sinclairapi.data.request.firebase.FireBaseTokenRefreshRequest;
import com.drabelix.sinclairapi.data.request.firebase.PurchaseOptionsRequest;
import com.drabelix.sinclairapi.data.request.firebase.ReceiptRequest;
import com.drabelix.sinclairapi.data.request.liveramp.LiveRampRequest;
import com.drabelix.sinclairapi.data.request.mvpd.AuthRequest;
import com.drabelix.sinclairapi.data.request.mvpd.RegistrationCodeRequest;
import com.drabelix.sinclairapi.data.response.common.ParsedComponent;
import com.drabelix.sinclairapi.data.response.drm.DrmValidateResponse;
import com.drabelix.sinclairapi.data.response.epg.EpgProgram;
import com.drabelix.sinclairapi.data.response.epg.EpgResponse;
import com.drabelix.sinclairapi.data.response.firebase.ElraraServiceResponse;
import com.drabelix.sinclairapi.data.response.firebase.FireBaseRefreshTokenResponse;
import com.drabelix.sinclairapi.data.response.firebase.FireBaseResponse;
import com.drabelix.sinclairapi.data.response.firebase.MvpdProviderResponse;
import com.drabelix.sinclairapi.data.response.firebase.PurchaseOptionsResponse;
import com.drabelix.sinclairapi.data.response.firebase.ReceiptResponse;
import com.drabelix.sinclairapi.data.response.geo.CustParamsResponse;
import com.drabelix.sinclairapi.data.response.menu.MenuResponse;
import com.drabelix.sinclairapi.data.response.mvpd.AuthResponse;
import com.drabelix.sinclairapi.data.response.mvpd.RegistrationCodeResponse;
import com.drabelix.sinclairapi.data.response.pagelayout.PageLayoutResponse;
import com.drabelix.sinclairapi.data.response.search.SearchPageResponse;
import com.drabelix.sinclairapi.data.response.show.TeaserResponse;
import com.drabelix.sinclairapi.data.response.teaser.ParsedPageComponent;
import com.drabelix.sinclairapi.data.response.teaser.ParsedTeaserResponse;
import com.drabelix.sinclairapi.data.response.theme.ThemeResponse;
import com.drabelix.sinclairapi.data.typeadapter.CategoryAdapter;
import com.drabelix.sinclairapi.data.typeadapter.EpgResponseAdapter;
import com.drabelix.sinclairapi.data.typeadapter.PageChannelAdapter;
import com.drabelix.sinclairapi.data.typeadapter.PageComponentAdapter;
import com.drabelix.sinclairapi.data.typeadapter.ThumbnailAdapter;
import com.drabelix.sinclairapi.drm.Drm;
import com.drabelix.sinclairapi.drm.DrmValidateService;
import com.drabelix.sinclairapi.epg.Epg;
import com.drabelix.sinclairapi.epg.EpgService;
import com.drabelix.sinclairapi.firebase.FireBase;
import com.drabelix.sinclairapi.firebase.FireBaseService;
import com.drabelix.sinclairapi.geo.Customparams;
import com.drabelix.sinclairapi.geo.CustomparamsService;
import com.drabelix.sinclairapi.liveramp.LiveRamp;
import com.drabelix.sinclairapi.liveramp.LiveRampService;
import com.drabelix.sinclairapi.location.Location;
import com.drabelix.sinclairapi.menu.Menu;
import com.drabelix.sinclairapi.menu.MenuService;
import com.drabelix.sinclairapi.mvpd.Auth;
import com.drabelix.sinclairapi.mvpd.AuthService;
import com.drabelix.sinclairapi.mvpd.RegistrationCode;
import com.drabelix.sinclairapi.mvpd.RegistrationCodeService;
import com.drabelix.sinclairapi.pagelayout.PageLayout;
import com.drabelix.sinclairapi.pagelayout.PageLayoutService;
import com.drabelix.sinclairapi.plaintext.Plaintext;
import com.drabelix.sinclairapi.plaintext.PlaintextService;
import com.drabelix.sinclairapi.search.Search;
import com.drabelix.sinclairapi.search.SearchService;
import com.drabelix.sinclairapi.teaser.Teaser;
import com.drabelix.sinclairapi.teaser.TeaserService;
import com.drabelix.sinclairapi.theme.Theme;
import com.drabelix.sinclairapi.theme.ThemeService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class ApiManager implements Menu, PageLayout, Teaser, Search, Epg, Theme, FireBase, Plaintext, Drm, Customparams, RegistrationCode, Auth, LiveRamp {
    /**
     * Joined with the port to form the one base URL shared by every service, so all calls go to
     * the local host on that port.
     */
    private static final String ENDPOINT = "http://localhost:";
    private static final boolean USE_STATIC_LINKS = true;
    private static final String port = "5010";

    private String firebaseToken = "";
    private String elraraToken = "";
    private String firebaseRefreshToken = "";
    private String themeChecksum = "";
    /**
     * Starts null and is copied into request bodies as is; userUUID also starts null, which keeps
     * the X-UserUUID header off.
     */
    private String cachedMvpdToken = null;
    private String userUUID = null;

    private Retrofit retrofit;

    private MenuService menuService;
    private PageLayoutService pageLayoutService;
    private TeaserService teaserService;
    private SearchService searchService;
    private EpgService epgService;
    private ThemeService themeService;
    private FireBaseService fireBaseService;
    private PlaintextService plaintextService;
    private DrmValidateService drmValidateService;
    private CustomparamsService customparamsService;
    private RegistrationCodeService registrationCodeService;
    private AuthService authService;
    private LiveRampService liveRampService;

    /**
     * Null until setPostToGetIgnorePrefixes runs; while null, no link is exempt from the header
     * rewrite.
     */
    private List<String> ignorePrefixes;
    private ApiConfig apiConfig;

    /**
     * Builds a new Gson on each call with custom adapters for five response types, so those types
     * are read by the adapters instead of Gson's default field reflection.
     */
    private static Gson getGsonWithTypeAdapters() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(ParsedComponent.Content.class, new ThumbnailAdapter());
        gsonBuilder.registerTypeAdapter(EpgProgram.CategoryBundle.class, new CategoryAdapter());
        gsonBuilder.registerTypeAdapter(ParsedPageComponent.class, new PageComponentAdapter());
        gsonBuilder.registerTypeAdapter(ParsedTeaserResponse.ParsedChannel.class, new PageChannelAdapter());
        gsonBuilder.registerTypeAdapter(EpgResponse.class, new EpgResponseAdapter());
        return gsonBuilder.create();
    }

    /**
     * The config is stored first because the interceptors built in getHostAdapter read apiConfig
     * on every request; then one proxy per service interface is created on the same Retrofit
     * instance, so all services share one OkHttp client, dispatcher and interceptor chain.
     */
    public ApiManager(ApiConfig config) {
        setApiConfig(config);

        retrofit = getHostAdapter(USE_STATIC_LINKS ? port : port);

        menuService = retrofit.create(MenuService.class);
        pageLayoutService = retrofit.create(PageLayoutService.class);
        teaserService = retrofit.create(TeaserService.class);
        searchService = retrofit.create(SearchService.class);
        epgService = retrofit.create(EpgService.class);
        themeService = retrofit.create(ThemeService.class);
        fireBaseService = retrofit.create(FireBaseService.class);
        plaintextService = retrofit.create(PlaintextService.class);
        drmValidateService = retrofit.create(DrmValidateService.class);
        customparamsService = retrofit.create(CustomparamsService.class);
        registrationCodeService = retrofit.create(RegistrationCodeService.class);
        authService = retrofit.create(AuthService.class);
        liveRampService = retrofit.create(LiveRampService.class);
    }

    /**
     * The argument is appended to ENDPOINT, so it must be a port string; the JSON, XML and scalar
     * factories are all passed to QualifiedTypeConverterFactory, which is the single converter
     * factory Retrofit sees.
     */
    private Retrofit getHostAdapter(String host) {
        return new Retrofit.Builder()
                .baseUrl(ENDPOINT + host)
                .client(getHttpLogInterceptor())
                .addConverterFactory(new QualifiedTypeConverterFactory(
                        GsonConverterFactory.create(getGsonWithTypeAdapters()),
                        SimpleXmlConverterFactory.create(),
                        ScalarsConverterFactory.create()))
                .build();
    }

    /**
     * The interceptors are application interceptors that run in the order added, so the header
     * rewrite happens first, the station parameter is added next, and logging sees the final
     * request.
     */
    private OkHttpClient getHttpLogInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Runs for every outgoing request: decides whether the link is exempt, whether a POST
        // becomes a GET, which headers to drop, and then sets the app headers.
        okhttp3.Interceptor interceptorHeader = chain -> {

            final Request original = chain.request();
            final String originalLink = original.url().toString();

            // Check whether originalLink starts with any of the ignore prefixes
            boolean ignoreCustomHeader = false;
            // A null list exempts nothing; the loop stops at the first matching prefix. Example:
            // with prefixes [A, B] and a URL starting with B, the flag is set on the second pass.
            if (ignorePrefixes != null) {
                for (String ignore : ignorePrefixes) {
                    if (originalLink.startsWith(ignore)) {
                        ignoreCustomHeader = true;
                        break;
                    }
                }
            }

            String method = original.method();
            RequestBody body = original.body();
            boolean postToGet = false;
            List<String> removeName = new ArrayList<>();
            Request request = null;

            // Requests marked with the Dynamicpost header are sent as GET unless the link is ignored
            for (int i = 0; i < original.headers().size(); i++) {
                // Only the first Dynamicpost header, matched in any case, is noted; its name is
                // queued for removal even for exempt links, so the marker is stripped either way.
                if (original.headers().name(i).equalsIgnoreCase("Dynamicpost")) {
                    removeName.add(original.headers().name(i));
                    postToGet = true;
                    break;
                }
            }
            // OkHttp rejects a GET that carries a body, so the body is dropped together with the
            // method change; exempt links keep their original method and body.
            if (postToGet && !ignoreCustomHeader) {
                method = "GET";
                body = null;
            }

            // Find headers that need to be removed
            for (int i = 0; i < original.headers().size(); i++) {

                // A header is dropped when its value is empty, or when the request is being turned
                // into a GET and it is one of the two user token headers. Example: a POST with
                // Dynamicpost and X-elraraCustomerToken set is sent as a GET without that token
                // header, while an exempt link keeps the token and its POST.
                boolean removeHeader = original.headers().value(i) == null
                        || original.headers().value(i).isEmpty()
                        || (postToGet
                        && !ignoreCustomHeader
                        && ((original.headers().name(i).equalsIgnoreCase("X-userAuthenticationToken")
                        || original.headers().name(i).equalsIgnoreCase("X-elraraCustomerToken"))));

                if (removeHeader) {
                    removeName.add(original.headers().name(i));
                }
            }

            // Add the app headers, then remove the collected ones
            final Request.Builder builder = original.newBuilder()
                    .header("X-APIversion", apiConfig.apiVersion)
                    .header("X-brand", apiConfig.brand)
                    .header("X-appPlatform", apiConfig.appPlatform)
                    .header("X-appModel", apiConfig.appModel)
                    .header("X-appVersion", apiConfig.appVersion)
                    .header("X-station", apiConfig.selectedStation)
                    .header("X-appOSversion", apiConfig.appOsVersion);

            // header() replaces any earlier value of the same name and OkHttp rejects null values,
            // so each ApiConfig string above must be set before a request is sent; the collected
            // names are removed after those headers are set.
            for (String name : removeName) {
                builder.removeHeader(name);
            }

            // Added only for links matching an ignore prefix and only after setUserUUID has stored
            // a non-null value; addHeader appends rather than replaces.
            if (ignoreCustomHeader && getUserUUID() != null) {
                builder.addHeader("X-UserUUID", getUserUUID());
            }
            // Rebuilding with method and body applies the GET conversion decided above; otherwise
            // the original method and body are carried over unchanged.
            request = builder.method(method, body).build();

            return chain.proceed(request);
        };
        // BASIC logs only request and response lines, not headers or bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        okhttp3.Interceptor interceptorStation = (Interceptor.Chain chain) -> {
            Request originalRequest = chain.request();
            HttpUrl originalHttpUrl = originalRequest.url();

            // Adds the configured station only when the URL has no station parameter and the
            // config value is non-empty. Example: a URL ending in ?id=7 with selectedStation s1 is
            // sent as ?id=7&station=s1, while a URL already holding station=abc goes out
            // unchanged.
            if (originalHttpUrl.queryParameter("station") == null && !apiConfig.selectedStation.isEmpty()) {
                HttpUrl url = originalHttpUrl.newBuilder()
                        .addQueryParameter("station", apiConfig.selectedStation)
                        .build();
                Request.Builder requestBuilder = originalRequest.newBuilder().url(url);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
            return chain.proceed(originalRequest);

        };
        final Dispatcher dispatcher = new Dispatcher();
        // Limits how many asynchronous calls this client runs at once to five; further enqueued
        // calls wait in the dispatcher queue until one finishes.
        dispatcher.setMaxRequests(5);

        // The 90-second connect, read and write timeouts apply to every service because all of
        // them share this one client.
        return new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .addInterceptor(interceptorHeader)
                .addInterceptor(interceptorStation)
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .build();
    }

    private String getUserUUID() {
        return userUUID;
    }

    /**
     * After this, bodies built by the call methods carry a null Mvpd token until setMvpdCacheToken
     * stores a new one.
     */
    public void clearMvpdCache() {
        cachedMvpdToken = null;
    }

    /**
     * The session tokens are read when the Call is created, so a token changed later does not
     * affect Calls already built.
     */
    @Override
    public Call<ElraraServiceResponse> elraraGetTokenCall(String customerId) {
        return fireBaseService.elraraGetTokenCall(customerId, elraraToken, firebaseToken);
    }

    @Override
    public Call<ElraraServiceResponse> elraraRegisterCall(String customerId, ElraraMiddlewareRegRequest request) {
        // Writes the cached Mvpd token into the caller's request object, overwriting any value it
        // held, before passing it on.
        request.setMvpdToken(cachedMvpdToken);
        return fireBaseService.elraraRegisterCall(customerId, request, elraraToken, firebaseToken);
    }

    @Override
    public Call<ReceiptResponse> elraraSendReceipt(String customerId, ReceiptRequest request) {
        request.setMvpdToken(cachedMvpdToken);
        return fireBaseService.elraraSendReceipt(customerId, request, elraraToken, firebaseToken);
    }

    @Override
    public Call<ElraraServiceResponse> elraraStatusCall(String customerId) {
        return fireBaseService.elraraStatusCall(customerId, elraraToken, firebaseToken);
    }

    /**
     * The login, password, token check and refresh calls put the Mvpd token in the body but pass
     * neither session token to the service.
     */
    @Override
    public Call<FireBaseResponse> fireBaseLogin(String customerId, FireBaseLoginRequest request) {
        request.setMvpdToken(cachedMvpdToken);
        return fireBaseService.fireBaseLogin(customerId, request);
    }

    @Override
    public Call<FireBaseResponse> fireBasePwSend(String customerId, FireBasePwSendRequest request) {
        request.setMvpdToken(cachedMvpdToken);
        return fireBaseService.fireBasePwSend(customerId, request);
    }

    @Override
    public Call<PurchaseOptionsResponse> firePurchaseOption(String customerId, PurchaseOptionsRequest request) {
        request.setMvpdToken(cachedMvpdToken);
        return fireBaseService.firePurchaseOption(customerId, request, elraraToken, firebaseToken);
    }

    @Override
    public Call<FireBaseResponse> firebaseCheckToken(String customerId, FireBaseTokenCheckRequest request) {
        request.setMvpdToken(cachedMvpdToken);
        return fireBaseService.firebaseCheckToken(customerId, request);
    }

    @Override
    public Call<FireBaseRefreshTokenResponse> firebaseRefreshToken(String customerId, FireBaseTokenRefreshRequest request) {
        request.setMvpdToken(cachedMvpdToken);
        return fireBaseService.firebaseRefreshToken(customerId, request);
    }

    public ApiConfig getApiConfig() {
        return apiConfig;
    }

    /**
     * username goes both into the AuthRequest body and as a separate service argument; no session
     * token or Mvpd token is attached.
     */
    @Override
    @NotNull
    public Call<AuthResponse> getAuthToken(@NotNull String requestorId, @NotNull String username, @NotNull String password, @NotNull String deviceId) {
        return authService.auth(requestorId, new AuthRequest(username, password, deviceId), username);
    }

    @Override
    public Call<TeaserResponse> getChannelStatus(String id) {
        // MvpdPostRequest wraps the cached Mvpd token, null or not, as the POST body; the channel,
        // EPG, page layout and teaser calls below build their bodies the same way.
        MvpdPostRequest body = new MvpdPostRequest(cachedMvpdToken);
        return epgService.getChannelStatus(id, body, elraraToken, firebaseToken);
    }

    @Override
    public Call<EpgResponse> getChannels(String id) {
        MvpdPostRequest body = new MvpdPostRequest(cachedMvpdToken);
        return epgService.getChannels(id, body, elraraToken, firebaseToken);
    }

    public String getElraraToken() {
        return elraraToken;
    }

    @Override
    public Call<CustParamsResponse> getDma(String city) {
        return customparamsService.getDma(city);
    }

    @Override
    public Call<CustParamsResponse> getDma(String city, @NotNull Location location) {
        // Falls back to the city-only lookup when the location is not initialized, so coordinates
        // are read only once they exist.
        if (!location.getInitialized()) {
            return getDma(city);
        }
        return customparamsService.getDma(city, location.getCoordinates().getLatitude(),
                location.getCoordinates().getLongitude());
    }

    @Override
    public Call<DrmValidateResponse> getDrmValidate(String contentId, String uuid, String mediaJWTToken) {
        // The cached Mvpd token travels in the body with the uuid and media token; no session
        // token is passed.
        return drmValidateService.getDrmValidate(contentId, new DrmVaildateRequest(uuid, mediaJWTToken, cachedMvpdToken));
    }

    @Override
    public Call<EpgResponse> getEpgForChannels(String id, String date, int limit) {
        MvpdPostRequest body = new MvpdPostRequest(cachedMvpdToken);
        // date and limit are passed through unchanged; no range check happens here.
        return epgService.getEpgForChannels(id, body, date, limit, elraraToken, firebaseToken);
    }

    public String getFirebaseRefreshToken() {
        return firebaseRefreshToken;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    @Override
    public Call<MenuResponse> getMenu(String id) {
        return menuService.getMenu(id, elraraToken, firebaseToken);
    }

    public String getMvpdCacheToken() {
        return cachedMvpdToken;
    }

    @Override
    public Call<PageLayoutResponse> getPageLayout(String id, String page) {
        MvpdPostRequest body = new MvpdPostRequest(cachedMvpdToken);
        return pageLayoutService.getPageLayout(id, page, body, elraraToken, firebaseToken);
    }

    @Override
    public Call<PageLayoutResponse> getPageLayout(String id, CustParamsResponse params, String page) {
        MvpdPostRequest body = new MvpdPostRequest(cachedMvpdToken);
        // The zip, country, state and DMA variant is used only when the config flag is on, params
        // is non-null and params reports loaded; any failing check sends the plain page layout
        // request with the same body.
        if (!apiConfig.addCustparamsToMediaUrl || params == null || !params.areLoaded()) {
            return pageLayoutService.getPageLayout(id, page, body, elraraToken, firebaseToken);
        } else {
            return pageLayoutService.getPageLayout(id, page, params.getZip(), params.getCountry(), params.getSbgState(), params.getDma(), body, elraraToken, firebaseToken);
        }
    }

    @Override
    public Call<PageLayoutResponse> getPageLayout(String id, String page, @NotNull Location location) {
        // Delegates to the two-argument overload when the location is not initialized, which
        // builds its own body.
        if (!location.getInitialized()) {
            return getPageLayout(id, page);
        }
        MvpdPostRequest body = new MvpdPostRequest(cachedMvpdToken);
        return pageLayoutService.getPageLayout(id, page, location.getCoordinates().getLatitude(),
                location.getCoordinates().getLongitude(), body, elraraToken, firebaseToken);
    }

    @Override
    public Call<String> getPlainText(String url) {
        return plaintextService.getPlainText(url, elraraToken, firebaseToken);
    }

    @Override
    @NotNull
    public Call<RegistrationCodeResponse> getRegistrationCode(@NotNull String requestorId, @NotNull String email) {
        // The brand in the body comes from the current ApiConfig, so replacing the config changes
        // it for calls created afterward.
        return registrationCodeService.getRegistrationCode(requestorId, new RegistrationCodeRequest(email, apiConfig.brand));
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    @Override
    public Call<ParsedTeaserResponse> getTeaserList(String id) {
        MvpdPostRequest body = new MvpdPostRequest(cachedMvpdToken);
        return teaserService.getTeaserList(id, body, elraraToken, firebaseToken);
    }

    @Override
    public Call<ThemeResponse> getTheme(String id) {
        // Only firebaseToken is passed here, while most other calls also pass elraraToken.
        return themeService.getTheme(id, firebaseToken);
    }

    public String getThemeChecksum() {
        return themeChecksum;
    }

    @Override
    public Call<TeaserResponse> getVodDocument(String id) {
        MvpdPostRequest body = new MvpdPostRequest(cachedMvpdToken);
        return teaserService.getVodDocument(id, body, elraraToken, firebaseToken);
    }

    public boolean isLocationRequired() {
        // Returns false when no config has been set instead of failing on a null config.
        return apiConfig != null && apiConfig.locationRequired;
    }

    @Override
    public Call<MvpdProviderResponse> mvpdProviderList(String token) {
        // The token comes from the caller, not from the stored session tokens.
        return fireBaseService.mvpdProviderList(token);
    }

    @Override
    public Call<SearchPageResponse> search(String query, String id) {
        return searchService.search(query, id, elraraToken, firebaseToken);
    }

    @Override
    public Call<Void> sendDataToLiveRamp(String realm, String type, LiveRampRequest request) {
        // No session or Mvpd token is attached; realm and type go straight to the service.
        return liveRampService.sendDataToLiveRamp(realm, type, request);
    }

    public void setApiConfig(ApiConfig apiConfig) {
        this.apiConfig = apiConfig;
    }

    public void setElraraToken(String elraraToken) {
        this.elraraToken = elraraToken;
    }

    public void setFirebaseRefreshToken(String firebaseRefreshToken) {
        this.firebaseRefreshToken = firebaseRefreshToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setMvpdCacheToken(String cachedMvpdToken) {
        this.cachedMvpdToken = cachedMvpdToken;
    }

    /**
     * The list is held by reference and read on every request by the header interceptor, which
     * matches each prefix with startsWith against the full request URL.
     */
    public void setPostToGetIgnorePrefixes(List<String> list) {
        ignorePrefixes = list;
    }

    public void setThemeChecksum(String themeChecksum) {
        this.themeChecksum = themeChecksum;
    }

    /**
     * Read only by the header interceptor, for links that match an ignore prefix.
     */
    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    @Override
    public Call<SearchPageResponse> suggestions(String query, String id) {
        // Unlike search, passes no session tokens.
        return searchService.suggestions(query, id);
    }

    /**
     * Per-app configuration; most values are sent as request headers.
     */
    public static class ApiConfig {
        /**
         * When false, the getPageLayout overload taking CustParamsResponse ignores the params and
         * sends the plain request.
         */
        public boolean addCustparamsToMediaUrl;
        public String apiVersion;
        public String appModel;
        public String appOsVersion;
        public String appPlatform;
        public String appVersion;
        public String brand;
        /**
         * Read by isLocationRequired.
         */
        public boolean locationRequired;
        /**
         * Sent as the X-station header and, when non-empty, as the station query parameter on URLs
         * that lack one.
         */
        public String selectedStation;
    }
}
