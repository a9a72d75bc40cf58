/*
 * Runs SinclairDalImpl through real HTTP round trips against an ApiStandIn server that serves the
 * files under stubs/backend/data, and a new server is started for each test. setUp loads the
 * config first, and the tests then take endpoint URLs either from its ThemeAPIModel or from the
 * server's base URL, so getTheme has to succeed before anything else. await and failure turn each
 * asynchronous DAL call into a blocking one: they wait on the callback while idling the
 * Robolectric main looper. The inner App records in two lists every token the DAL hands it to
 * save, and it renews the provider token by calling getAuthToken again.
 */
package com.drabelix.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;

import com.drabelix.dal.mapper.ApiShowMapper;
import com.drabelix.dal.model.epg.EpgChannelBundleModel;
import com.drabelix.dal.model.epg.EpgDataModel;
import com.drabelix.dal.model.epg.EpgNewApiRequest;
import com.drabelix.dal.model.epg.EpgProgramModel;
import com.drabelix.dal.model.firebase.ElraraServiceResponseModel;
import com.drabelix.dal.model.firebase.FireBaseResponseModel;
import com.drabelix.dal.model.firebase.PurchaseOptionsResponseModel;
import com.drabelix.dal.model.menu.ApiMenuModel;
import com.drabelix.dal.model.pagelayout.ApiPageLayoutModel;
import com.drabelix.dal.model.pagelayout.ApiPageModel;
import com.drabelix.dal.model.search.ApiSearchBundle;
import com.drabelix.dal.model.search.ApiSearchPage;
import com.drabelix.dal.model.show.ShowDetailModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.ApiTeaserResponseModel;
import com.drabelix.dal.model.teaser.TeaserType;
import com.drabelix.dal.model.teaser.UpNextModel;
import com.drabelix.dal.model.theme.ThemeAPIModel;
import com.drabelix.dal.model.theme.ThemeModel;
import com.drabelix.dal.model.theme.ThemeResponseModel;
import com.drabelix.sinclairapi.ApiManager;
import com.drabelix.sinclairapi.data.request.firebase.ElraraMiddlewareRegRequest;
import com.drabelix.sinclairapi.data.response.mvpd.AuthResponse;
import com.drabelix.sinclairapi.data.response.mvpd.RegistrationCodeResponse;
import com.drabelix.sinclairapi.data.response.teaser.ParsedTeaserResponse;
import com.welnovio.tceverywhere.global.utils.FontLoader;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.ApiStandIn;

/**
 * The data layer as the screens use it: each kind of call through SinclairDalImpl against the
 * backend stand-in, and the rules on the backend's error codes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SinclairDalImplTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server and base URL.
     */
    private ApiStandIn standIn;
    /**
     * Built with null for its second and fourth constructor arguments and with default Features,
     * and tests that need other behaviour build a second instance.
     */
    private SinclairDalImpl dal;
    /**
     * Filled by setUp from the config endpoint, and its ThemeAPIModel is kept in api.
     */
    private ThemeResponseModel theme;
    private ThemeAPIModel api;
    /**
     * App.saveFirebaseTokens appends every access token the DAL asks to save, in order, and a null
     * entry shows the DAL cleared the token.
     */
    private final List<String> savedFirebaseTokens = new ArrayList<>();
    /**
     * App.saveMvpdToken appends every provider token the DAL asks to save, in order.
     */
    private final List<String> savedMvpdTokens = new ArrayList<>();

    /**
     * The steps run in order: start the server, build the DAL, load the config, then set the post
     * prefixes, which come from that config.
     */
    @Before
    public void setUp() throws IOException {
        // The server has to be running before getBaseUrl is used below.
        standIn = new ApiStandIn(Paths.get("stubs/backend/data"), 0).start();
        ApiManager.ApiConfig config = new ApiManager.ApiConfig();
        config.apiVersion = "1";
        config.appModel = "test";
        config.appOsVersion = "35";
        config.appPlatform = "android";
        config.appVersion = "1.0";
        config.brand = "standin";
        config.selectedStation = "";
        // App reads api only when its URL getters are called, so it can be built here even though
        // api is assigned two lines later.
        dal = new SinclairDalImpl(new App(), null, new ApiManager(config), null, new ThemeAPIModel.Features());
        theme = await(cb -> dal.getTheme(standIn.getBaseUrl() + "/config", cb));
        api = theme.getThemeModel().getThemeAPIModel();
        // The prefix comes from the loaded config, so this step has to follow getTheme.
        dal.setPostToGetIgnorePrefixes(api.getPostURLprefix());
    }

    @After
    public void tearDown() {
        // Stopping the server here means no server from an earlier test is left running.
        standIn.stop();
    }

    @Test
    public void configMenuAndTextPages() {
        ThemeModel model = theme.getThemeModel();
        assertEquals(theme.getThemeResponse().getChecksum(), model.getChecksum());
        assertEquals(standIn.getBaseUrl(), theme.getThemeResponse().getConfigTexts().baseUrl);
        assertEquals(standIn.getBaseUrl() + "/menu", model.getThemeAPIModel().getNavigation());
        assertEquals(10, model.getThemeAPIModel().getCity_auto_select_timer());
        // This second DAL gets the config's own Features instead of the defaults dal was built
        // with, and the provider check is asked of it.
        assertTrue(new SinclairDalImpl(new App(), null, dal.getApiManager(), null, model.getThemeAPIModel().getFeatures())
                .isTvProviderEnabled(false));
        assertEquals(0xFFE53935, model.getStylingModel().getTeaser().getStreamLiveTagColor());
        assertEquals(0xCC13181B, model.getStylingModel().getTeaser().getStreamTextBoxColor());
        String headline = model.getStylingModel().getTeaser().getHeadlineFontFace();
        // The headline font face named in the config must load to a typeface other than the
        // default one.
        assertNotSame(Typeface.DEFAULT, FontLoader.loadTypeface(RuntimeEnvironment.getApplication(), headline));
        assertEquals("#2a3239", model.getStylingModel().getButton().getColorOff());
        // The second colour of the on-state colour list is checked.
        assertEquals(0xFFD94C16, model.getStylingModel().getButton().getColorOn().getColors()[1]);
        assertEquals("#ffffff", model.getStylingModel().getNavigation().getButtonColor());
        assertEquals("#13181c", model.getStylingModel().getPageDark().getBackground());

        // The menu comes from the navigation URL in the config.
        List<ApiMenuModel> menu = await(cb -> dal.getMenu(api.getNavigation(), cb));
        assertEquals("Home", menu.get(0).getTitle());
        assertTrue(menu.get(0).isSelectable());
        // The last entry is a group that cannot be selected, and its children carry the paths
        // checked below.
        ApiMenuModel more = menu.get(menu.size() - 1);
        assertFalse(more.isSelectable());
        assertEquals("missing-settings-path", more.getChildren().get(2).getPath());
        // The first child's path is fetched as text, and only its opening lines are compared.
        assertTrue(await((ApiCallback<String> cb) -> dal.getTextContent(more.getChildren().get(0).getPath(), cb))
                .startsWith("Stand-in TV\nThis text comes from the backend stand-in.\n"));
    }

    @Test
    public void pageLayoutFillsItsRowsAndShowPagesGroupIntoSeasons() {
        // The layout URL is built from the base URL and is not taken from the config, and the
        // middle argument is null.
        ApiPageLayoutModel home = await(cb -> dal.getPageLayout(standIn.getBaseUrl() + "/pagelayout/home", null, cb));
        List<ApiPageModel> rows = home.getPage();
        // The first five rows keep the layout's order and teaser types.
        assertEquals(Arrays.asList(TeaserType.Carousel_list, TeaserType.Text_teaser, TeaserType.Latest_list, TeaserType.Poster_list,
                TeaserType.Standard_list), Arrays.asList(rows.get(0).getType(), rows.get(1).getType(), rows.get(2).getType(),
                rows.get(3).getType(), rows.get(4).getType()));
        // A text teaser row gets no teaser list.
        assertNull(rows.get(1).getApiTeaserModels());
        // The first carousel teaser is filled with the row's label as its source label, and with
        // its duration, thumbnail width and status.
        ApiTeaserModel episode = rows.get(0).getApiTeaserModels().get(0);
        assertEquals("harbor-101", episode.getId());
        assertEquals("Featured", episode.getSourceTeaserListLabel());
        assertEquals(1500, episode.getDurationSec());
        assertEquals(1280, episode.getTeaserThumbnails().get(0).getWidth());
        assertEquals("allow", episode.getStatus().getState());
        assertTrue(rows.get(4).getApiTeaserModels().get(0).isLive());
        assertEquals(3, rows.get(2).getApiTeaserModels().size());
        assertTrue(rows.get(2).getApiTeaserModels().get(0).hasPlusLabel());
        // The home page has no styling block, unlike the show page below.
        assertNull(home.getStylingModel());

        ApiPageLayoutModel stations = await(cb -> dal.getPageLayout(standIn.getBaseUrl() + "/pagelayout/stations", null, cb));
        // A stations page button carries its action and the station value that action uses.
        assertEquals("storeStation", stations.getPage().get(0).getButton().getAction());
        assertEquals("WSTA", stations.getPage().get(0).getButton().getActionValue());

        ApiPageLayoutModel harbor = await(cb -> dal.getPageLayout(standIn.getBaseUrl() + "/pagelayout/show-harbor", null, cb));
        assertEquals(0xFFFFE082, harbor.getStylingModel().getHeroTeaser().getHeadlineColor());
        // fromShowResponse splits the show page into a hero teaser, seasons and other groups, and
        // it marks the first season as selected.
        ShowDetailModel show = ApiShowMapper.fromShowResponse(harbor);
        assertEquals("Harbor Lights", show.getHeroTeaser().getTitle());
        assertEquals(2, show.getSeasons().size());
        assertTrue(show.getSeasons().get(0).isSelected());
        // The third episode of season one has an mvpd reason in its status and no preview.
        ApiTeaserModel blocked = show.getSeasons().get(0).getGroups().get(0).getTeasers().get(2);
        assertEquals("mvpd://harbor-103", blocked.getStatus().getReason());
        assertFalse(blocked.hasPreview());
        assertEquals("You May Also Like", show.getGroups().get(0).getTitle());
        // With the page's first row removed, the mapper still finds both seasons.
        harbor.getPage().remove(0);
        assertEquals(2, ApiShowMapper.fromShowResponse(harbor).getSeasons().size());

        // One season URL is read two ways, as teaser lists and as a parsed show row, and both must
        // agree on its content.
        String season2 = standIn.getBaseUrl() + "/teasers/harbor-s2";
        assertEquals("harbor-s2", await((ApiCallback<List<ApiTeaserResponseModel>> cb) -> dal.getTeaserLists(season2, cb)).get(0).getId());
        assertEquals(2, await((ApiCallback<ParsedTeaserResponse> cb) -> dal.getShowRow(season2, cb))
                .getParsedPageComponent().get(0).getParsedComponent().size());
    }

    @Test
    public void searchAndSuggestions() {
        String searchUrl = standIn.getBaseUrl() + "/search";
        // A query that matches gives a label and a URL into the search page layout.
        ApiSearchBundle bundle = await(cb -> dal.suggestions(searchUrl, "harbor", cb));
        assertEquals("Harbor Lights", bundle.getSuggestions().get(0).getLabel());
        assertTrue(bundle.getSuggestions().get(0).getUrl().contains("/pagelayout/search?q="));
        // A query with no match gives a single suggestion that carries a message.
        assertEquals("No results for \"zzz\"", await((ApiCallback<ApiSearchBundle> cb) -> dal.suggestions(searchUrl, "zzz", cb))
                .getSuggestions().get(0).getMessage());

        // A search gives pages, and the first page's content path is then loaded as teaser lists
        // to reach the matching teaser.
        List<ApiSearchPage> results = await(cb -> dal.search(searchUrl, "stew", cb));
        assertEquals(TeaserType.Grid_list, results.get(0).getType());
        assertEquals("Harbor Fish Stew", await((ApiCallback<List<ApiTeaserResponseModel>> cb)
                -> dal.getTeaserLists(results.get(0).getContentPath(), cb)).get(0).getApiTeaserModels().get(0).getTitle());
    }

    @Test
    public void guideChannelsProgrammesAndChannelStatus() {
        // The second channel of the first bundle carries a provider restriction.
        EpgDataModel channels = await(cb -> dal.getChannels(api.getChannelList(), cb));
        assertEquals(3, channels.getEpgChannelBundleModels().get(0).getEpgChannelModels().size());
        assertTrue(channels.getEpgChannelBundleModels().get(0).getEpgChannelModels().get(1).getRestrictionModels().get(0).isMvpdRestriction());

        // The current time in the request's format places the live programme inside the two days
        // asked for.
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date());
        EpgChannelBundleModel news = await((ApiCallback<EpgDataModel> cb) -> dal.getEpgForChannels(api.getChannelInfo(),
                new EpgNewApiRequest("Stand-in News", now, 2), cb)).getEpgChannelBundleModels().get(0);
        List<EpgProgramModel> programmes = news.getEpgProgramModels();
        assertEquals("Morning Report", programmes.get(0).getTitle());
        assertEquals("S3E1", programmes.get(0).getEpisodeId());
        // Programmes follow one another without gaps, and the first lasts 2 × 60 × 60 × 1000 =
        // 7,200,000 ms, two hours.
        assertEquals(programmes.get(0).getEndTime(), programmes.get(1).getStartTime());
        assertEquals(2 * 60 * 60 * 1000L, programmes.get(0).getEndTime().getTime() - programmes.get(0).getStartTime().getTime());
        // Counts the programmes flagged live, and exactly one must be live now.
        int live = 0;
        for (EpgProgramModel programme : programmes) {
            live += programme.isLiveProgram() ? 1 : 0;
        }
        assertEquals(1, live);
        // Another day: the guide starts at that day's midnight (UTC).
        EpgChannelBundleModel newYear = await((ApiCallback<EpgDataModel> cb) -> dal.getEpgForChannels(api.getChannelInfo(),
                new EpgNewApiRequest("Stand-in News", "2024-01-01T10:00:00+0000", 1), cb)).getEpgChannelBundleModels().get(0);
        // Compares the epoch milliseconds of the first programme's start.
        assertEquals(1704067200000L, newYear.getEpgProgramModels().get(0).getStartTime().getTime());

        // The status for the channel key news comes back as a live teaser whose summary names what
        // is on now.
        ApiTeaserModel status = await(cb -> dal.getChannelStatus(api.getChannelStatus(), "news", cb));
        assertTrue(status.isLive());
        assertTrue(status.getSummary().startsWith("Now: "));
    }

    @Test
    public void upNextComesFromTheServerElseFromTheRowAndTravelsParked() throws Exception {
        // The first episode's document is marked final.
        ApiTeaserModel first = await(cb -> dal.getVodDocument(standIn.getBaseUrl() + "/document/harbor-101", cb));
        assertTrue(first.isFinalDocument());
        // With the config's up-next URL and a null row, the server's answer is used.
        assertEquals("Low Tide", await((ApiCallback<ApiTeaserModel> cb) -> dal.getUpNextTeaser(api.getUpnext_url(), first, null, cb)).getTitle());

        ApiTeaserModel next = new ApiTeaserModel();
        next.setTitle("From the row");
        List<UpNextModel> row = new ArrayList<>(Arrays.asList(new UpNextModel("harbor-101", next)));
        // With an empty URL, the row entry keyed by the current teaser's id gives back that very
        // teaser object.
        assertSame(next, await((ApiCallback<ApiTeaserModel> cb) -> dal.getUpNextTeaser("", first, row, cb)));

        // The row's chain is parked in the data layer while the teaser travels in an intent.
        first.setLocalStreamOfUpNextModels(row);
        // The list is handed to dal and cleared on the teaser, so it is not written out with it.
        first.shrinkUpNextModelStream(dal);
        assertNull(first.getLocalStreamOfUpNextModels());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A Java serialization round trip keeps the shrunk flag, and expanding afterwards gets the
        // same list instance back from dal.
        new ObjectOutputStream(bytes).writeObject(first);
        ApiTeaserModel arrived = (ApiTeaserModel) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertTrue(arrived.isUpNextModelStreamShrunk());
        arrived.expandUpNextModelStream(dal);
        assertSame(row, arrived.getLocalStreamOfUpNextModels());
    }

    /**
     * A wrong password is answered as a response, not a failure, with the error code and HTTP
     * status in the model.
     */
    @Test
    public void signInAndSubscription() {
        FireBaseResponseModel refused = await(cb -> dal.fireBaseLogin(api.getFirebaseAuthUser(), "viewer@example.com", "wrong", cb));
        assertEquals("auth/wrong-password", refused.getCode());
        assertEquals(400, refused.getHttpCode());
        // The sign-in tokens are set on dal by signIn, not by fireBaseLogin.
        signIn();
        assertTrue(dal.isFireBaseLoggedIn());

        // Before registration, the customer token call reports failure with code 1104.
        ElraraServiceResponseModel unknown = await(cb -> dal.elraraGetToken(api.getElraraGenerateCustomerToken(), cb));
        assertFalse(unknown.isSuccess());
        assertEquals(1104, unknown.getCode());
        // Registration gives a token, and it has to be set on dal before the purchase options are
        // asked for.
        ElraraServiceResponseModel registered = await(cb -> dal.elraraRegister(api.getElraraRegisterCustomer(),
                new ElraraMiddlewareRegRequest("sample_network", "en_US", "US", "USD"), cb));
        assertTrue(registered.isSuccess());
        dal.setElraraToken(registered.getToken());
        PurchaseOptionsResponseModel options = await(cb -> dal.getPurchaseOptions(api.getElraraGetPurchaseOption(), "US", cb));
        assertEquals("$4.99", options.getSubscriptions().get(0).getPrice());
        // A password reset request that succeeds comes back with an empty code.
        FireBaseResponseModel reset = await(cb -> dal.fireBasePwSend(api.getFirebaseResetPassword(), "viewer@example.com", cb));
        assertEquals("", reset.getCode());
    }

    @Test
    public void errorCodesReachTheCallbackAsErrors() throws IOException {
        String nowhere = standIn.getBaseUrl() + "/pagelayout/nowhere";
        // A path the server does not know fails the call, and the message begins with
        // handleResponseStructure.
        assertTrue(failure((ApiCallback<ApiPageLayoutModel> cb) -> dal.getPageLayout(nowhere, null, cb)).getMessage()
                .startsWith("handleResponseStructure"));
        // 1000: a session the backend no longer knows; the tokens are dropped and the call made again.
        dal.setFireBaseToken("not-a-token");
        // The retried call still returns the menu, and afterwards the only save recorded is a
        // single null access token.
        assertEquals("Home", await((ApiCallback<List<ApiMenuModel>> cb) -> dal.getMenu(api.getNavigation(), cb)).get(0).getTitle());
        assertFalse(dal.isFireBaseLoggedIn());
        assertEquals(Arrays.asList((String) null), savedFirebaseTokens);
        // A token endpoint that answers with any other status fails the call too.
        SinclairDalImpl lost = new SinclairDalImpl(new App() {
            @Override
            public String getMVPDTokenRefreshUrl() {
                return standIn.getBaseUrl() + "/mvpd/nowhere";
            }
        }, null, dal.getApiManager(), null, new ThemeAPIModel.Features());
        assertTrue(failure((ApiCallback<AuthResponse> cb) -> lost.getAuthToken(cb)).getMessage().startsWith("getAuthToken"));
        // A guide that keeps timing out is asked three times more, then fails.
        HttpServer timingOut = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger calls = new AtomicInteger();
        timingOut.createContext("/", exchange -> {
            calls.incrementAndGet();
            exchange.sendResponseHeaders(504, -1);
            exchange.close();
        });
        timingOut.start();
        try {
            // The start time is empty, and calls counts the first request plus its retries: 1 + 3
            // = 4.
            failure((ApiCallback<EpgDataModel> cb) -> dal.getEpgForChannels("http://127.0.0.1:" + timingOut.getAddress().getPort() + "/epg/programs/",
                    new EpgNewApiRequest("news", "", 2), cb));
            assertEquals(4, calls.get());
        } finally {
            // stop(0) closes at once, so a failed assertion does not leave the port open.
            timingOut.stop(0);
        }
    }

    @Test
    public void error1500RefreshesTheAccountTokenAndCallsAgain() {
        signIn();
        // Kept to show that the refresh produced a different access token.
        String expired = dal.getFireBaseToken();
        // After this, the next menu call is refused. dal then refreshes the account token, saves
        // it through App and calls again.
        standIn.expireTokens();
        assertEquals("Home", await((ApiCallback<List<ApiMenuModel>> cb) -> dal.getMenu(api.getNavigation(), cb)).get(0).getTitle());
        assertNotEquals(expired, dal.getFireBaseToken());
        // The new token is also the last one passed to App for saving.
        assertEquals(dal.getFireBaseToken(), savedFirebaseTokens.get(savedFirebaseTokens.size() - 1));
        // Two calls that get 1500 together both refresh with the one refresh token: the user stays signed in.
        standIn.expireTokens();
        // Both menu calls share one callback that answers await only after both have returned. A
        // failure in either call ends the wait at once.
        List<String> titles = await(cb -> {
            List<String> answered = new ArrayList<>();
            ApiCallback<List<ApiMenuModel>> each = new ApiCallback<List<ApiMenuModel>>() {
                @Override
                public void onResponse(List<ApiMenuModel> menu) {
                    answered.add(menu.get(0).getTitle());
                    if (answered.size() == 2) {
                        cb.onResponse(answered);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    cb.onFailure(throwable);
                }
            };
            dal.getMenu(api.getNavigation(), each);
            dal.getMenu(api.getNavigation(), each);
        });
        assertEquals(Arrays.asList("Home", "Home"), titles);
        assertTrue(dal.isFireBaseLoggedIn());
    }

    /**
     * The flow gets a code, activates it on the server with a direct HTTP request, then fetches
     * the provider token.
     */
    @Test
    public void error1600RefreshesTheProviderTokenAndCallsAgain() throws IOException {
        RegistrationCodeResponse code = await(cb -> dal.getRegistrationCode(api.getMvpd_registrationCode(), App.DEVICE, cb));
        HttpURLConnection activate = (HttpURLConnection) new URL(standIn.getBaseUrl() + "/mvpd/activate?code=" + code.getCode()
                + "&provider=cablecoast").openConnection();
        assertEquals(200, activate.getResponseCode());
        // getAuthToken takes its URL from App.getMVPDTokenRefreshUrl, which here is the config's
        // mvpd_auth.
        AuthResponse auth = await(cb -> dal.getAuthToken(cb));
        assertTrue(dal.isMVPDLoggedIn());
        String document = standIn.getBaseUrl() + "/document/harbor-103";
        // In the show page this episode carries an mvpd reason, and with the provider token its
        // document says allow.
        assertEquals("allow", await((ApiCallback<ApiTeaserModel> cb) -> dal.getVodDocument(document, cb)).getStatus().getState());

        // After expiry, dal asks App.refreshMVPDToken, which calls getAuthToken again, so two
        // tokens get saved: the first and the renewed one.
        standIn.expireTokens();
        assertEquals("allow", await((ApiCallback<ApiTeaserModel> cb) -> dal.getVodDocument(document, cb)).getStatus().getState());
        assertEquals(2, savedMvpdTokens.size());
        assertNotEquals(auth.getSerializedToken(), dal.getMvpdToken());
        assertEquals(dal.getMvpdToken(), savedMvpdTokens.get(1));
    }

    private void signIn() {
        // fireBaseLogin only returns the tokens, and setting them on dal is left to the caller.
        FireBaseResponseModel account = await(cb -> dal.fireBaseLogin(api.getFirebaseAuthUser(), "viewer@example.com", "harbor-lights", cb));
        dal.setFireBaseToken(account.getAccessToken());
        dal.setFireBaseRefreshToken(account.getRefreshToken());
    }

    /** The app side of the data layer: where tokens are kept and how a provider token is renewed. */
    private class App implements SinclairDalImpl.DalToAppInterface {
        /**
         * Sent as the device id, and also passed to getRegistrationCode.
         */
        static final String DEVICE = "device-1";

        /**
         * Only the token is recorded, and the provider name is dropped.
         */
        @Override
        public void saveMvpdToken(String mvpdToken, String mvpd) {
            savedMvpdTokens.add(mvpdToken);
        }

        /**
         * Only the access token is recorded, and the refresh token is not kept.
         */
        @Override
        public void saveFirebaseTokens(String accessToken, String refreshToken) {
            savedFirebaseTokens.add(accessToken);
        }

        @Override
        public String getResource() {
            return "standin";
        }

        @Override
        public String getDeviceId() {
            return DEVICE;
        }

        /**
         * Reads api at each call, so an App built before setUp assigns api still returns the
         * config's URL.
         */
        @Override
        public String getMVPDTokenRefreshUrl() {
            return api.getMvpd_auth();
        }

        @Override
        public String getFirebaseTokenRefreshUrl() {
            return api.getFirebaseRefreshToken();
        }

        /**
         * Whether the renewal succeeds or fails, the token check is told false.
         */
        @Override
        public void refreshMVPDToken(SinclairDal sinclairDal, SinclairDalImpl.TokenCheckCallback tokenCheckCallback) {
            sinclairDal.getAuthToken(new ApiCallback<AuthResponse>() {
                @Override
                public void onResponse(AuthResponse response) {
                    tokenCheckCallback.onTokenChecked(false);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    tokenCheckCallback.onTokenChecked(false);
                }
            });
        }
    }

    /**
     * One DAL call reporting through an ApiCallback, written as a lambda for await and failure.
     */
    private interface Call<T> {
        void run(ApiCallback<T> callback);
    }

    /** Waits for the call's first answer. */
    private static <T> Object[] answer(Call<T> call) {
        // result[0] holds the response and result[1] the failure, and the latch opens on whichever
        // comes first.
        CountDownLatch done = new CountDownLatch(1);
        Object[] result = new Object[2];
        call.run(new ApiCallback<T>() {
            @Override
            public void onResponse(T response) {
                result[0] = response;
                done.countDown();
            }

            @Override
            public void onFailure(Throwable throwable) {
                result[1] = throwable;
                done.countDown();
            }
        });
        // The limit is 20 s: the loop wakes every 10 ms, idles the main looper and fails with "no
        // answer" once past the deadline.
        long deadline = System.currentTimeMillis() + 20000;
        try {
            // Runs the main thread meanwhile, in case the answers are posted there as on a device.
            while (!done.await(10, TimeUnit.MILLISECONDS)) {
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue("no answer", System.currentTimeMillis() < deadline);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Call<T> call) {
        Object[] result = answer(call);
        // A failure is rethrown as an AssertionError with the throwable as its cause, so the test
        // stops on the DAL's error.
        if (result[1] != null) {
            throw new AssertionError((Throwable) result[1]);
        }
        return (T) result[0];
    }

    /**
     * The reverse of await: the test fails if the call answered with a response.
     */
    private static <T> Throwable failure(Call<T> call) {
        Object[] result = answer(call);
        assertNotNull("no error", result[1]);
        return (Throwable) result[1];
    }
}
