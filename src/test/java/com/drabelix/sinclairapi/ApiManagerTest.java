/*
 * Drives ApiManager end to end against an ApiStandIn server that serves the files under
 * stubs/backend/data. A fresh server is started before each test and stopped after it. setUp
 * fetches the configuration from the server's /config path and keeps its ThemeAPI. The tests then
 * follow the URLs in that config (navigation, channel list, channel info, up-next, Firebase login)
 * rather than fixed paths, so every test depends on that first call. All calls run synchronously
 * with execute(). Failure bodies are read back through the manager's own Retrofit converters.
 */
package com.drabelix.sinclairapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drabelix.sinclairapi.converter.annotations.Json;
import com.drabelix.sinclairapi.data.request.firebase.FireBaseLoginRequest;
import com.drabelix.sinclairapi.data.response.common.ErrorResponse;
import com.drabelix.sinclairapi.data.response.common.ErrorResponseDrm;
import com.drabelix.sinclairapi.data.response.common.ParsedComponent;
import com.drabelix.sinclairapi.data.response.epg.EpgProgram;
import com.drabelix.sinclairapi.data.response.epg.EpgResponse;
import com.drabelix.sinclairapi.data.response.firebase.FireBaseResponse;
import com.drabelix.sinclairapi.data.response.menu.Navigation;
import com.drabelix.sinclairapi.data.response.pagelayout.Page;
import com.drabelix.sinclairapi.data.response.pagelayout.PageLayoutResponse;
import com.drabelix.sinclairapi.data.response.search.SearchPageResponse;
import com.drabelix.sinclairapi.data.response.search.SearchSuggestion;
import com.drabelix.sinclairapi.data.response.show.TeaserResponse;
import com.drabelix.sinclairapi.data.response.teaser.ParsedTeaserResponse;
import com.drabelix.sinclairapi.data.response.theme.ThemeAPI;
import com.drabelix.sinclairapi.data.response.theme.ThemeResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import backend.ApiStandIn;
import retrofit2.Response;

/**
 * The app's calls through ApiManager against the backend stand-in: each kind parses into the
 * response classes, and errors reach the caller in the shape of the error classes.
 */
public class ApiManagerTest {

    /**
     * setUp replaces this for every test, so no server state carries from one test to the next.
     */
    private ApiStandIn standIn;
    private ApiManager apiManager;
    /**
     * The parsed config whose URLs serve as entry points for every test.
     */
    private ThemeAPI config;

    @Before
    public void setUp() throws IOException {
        standIn = new ApiStandIn(Paths.get("stubs/backend/data"), 0).start();
        ApiManager.ApiConfig apiConfig = new ApiManager.ApiConfig();
        apiConfig.apiVersion = "1";
        apiConfig.appModel = "test";
        apiConfig.appOsVersion = "35";
        apiConfig.appPlatform = "android";
        apiConfig.appVersion = "1.0";
        apiConfig.brand = "standin";
        apiConfig.selectedStation = "";
        apiManager = new ApiManager(apiConfig);
        // If this call fails, Retrofit's body() is null and getThemeAPI throws, so every test
        // errors out in setup before its own code runs.
        ThemeResponse theme = apiManager.getTheme(standIn.getBaseUrl() + "/config").execute().body();
        config = theme.getThemeAPI();
        assertNotNull(theme.getChecksum());
        // Must come after the theme is read, because the prefixes come from it, and before any
        // test call, so all later requests see them.
        apiManager.setPostToGetIgnorePrefixes(config.getPostURLprefix());
    }

    @After
    public void tearDown() {
        // JUnit runs @After methods even when a test fails, so the server is always stopped.
        standIn.stop();
    }

    @Test
    public void configAndMenuLeadToEveryEntry() throws IOException {
        // The navigation URL points back at this server, so the config's URLs are built on its
        // base URL.
        assertTrue(config.getNav().startsWith(standIn.getBaseUrl()));
        assertTrue(config.getFeatures().getMvpd());
        // Follows button.color_on down to the first stop of its linear gradient.
        assertEquals("#fc6329", config.getTheme().getButton().getColor_on().getLinear_gradient().get(0).getColor().getHex());
        // Alpha is a float, so it is compared within a tolerance of 0.001.
        assertEquals(0.6f, config.getTheme().getHero().getHeadline_color_shadow().getAlpha(), 0.001f);

        List<Navigation> menu = apiManager.getMenu(config.getNav()).execute().body().getNavigation();
        List<String> types = new ArrayList<>();
        // Reads only top-level entries and their direct children; the null check skips entries
        // without children, and deeper levels are never read.
        for (Navigation entry : menu) {
            types.add(entry.getType());
            if (entry.getChildren() != null) {
                for (Navigation child : entry.getChildren()) {
                    types.add(child.getType());
                }
            }
        }
        // Each type is also the assertion message, so a failure names the type that is missing.
        for (String type : new String[]{"OTTPage", "OTTShow", "OTTEpg", "OTTSearch", "OTTText", "OTTSettings"}) {
            assertTrue(type, types.contains(type));
        }
        // Expects the last menu entry to have children, with the first child being a text page
        // whose path getPlainText returns as a plain string.
        Navigation about = menu.get(menu.size() - 1).getChildren().get(0);
        assertTrue(apiManager.getPlainText(about.getPath()).execute().body().startsWith("Stand-in TV"));
    }

    @Test
    public void pageLayoutRowsAndDocuments() throws IOException {
        PageLayoutResponse show = apiManager.getPageLayout(standIn.getBaseUrl() + "/pagelayout/show-harbor", null).execute().body();
        assertTrue(show.isHideNav());
        assertEquals("#ffe082", show.getTheme().getHero().getHeadline_color().getHex());
        // Index 1 is the page's second row; its selected flag is the string "true", not a boolean.
        Page season1 = show.getPage().get(1);
        assertEquals("Season_list", season1.getType());
        assertEquals("true", season1.getSelected());

        // The row's content URL yields a teaser list; the episodes sit in the first page
        // component.
        ParsedTeaserResponse row = apiManager.getTeaserList(season1.getContent()).execute().body();
        List<ParsedComponent> episodes = row.getParsedPageComponent().get(0).getParsedComponent();
        assertEquals(3, episodes.size());
        ParsedComponent.ParsedItem first = episodes.get(0).getItem();
        assertEquals("The Return", first.getTitle());
        // Duration arrives in the feed as text and is exposed here as the number 1500.
        assertEquals(1500, first.getContent().getDuration());
        assertEquals(1, first.getThumbnails().size());
        // Without a TV provider token the restricted episode is blocked and has no stream.
        ParsedComponent.ParsedItem restricted = episodes.get(2).getItem();
        assertEquals("blocked", restricted.getStatus().getState());
        assertEquals("mvpd://harbor-103", restricted.getStatus().getReason());
        // A blocked item carries an empty string as its URL, not null.
        assertEquals("", restricted.getUrl());

        PageLayoutResponse card = apiManager.getPageLayout(standIn.getBaseUrl() + "/pagelayout/stations", null).execute().body();
        ParsedComponent.ParsedItem button = card.getPage().get(0).getButton();
        // The first row of the stations page carries a button whose action config lists station
        // codes, here starting with WSTA.
        assertEquals("storeStation", button.getContent().getAction());
        assertEquals("WSTA", button.getContent().getActionConfig().getStation().get(0));

        // Following the first episode's link loads its full document, identified by its guid
        // content.
        TeaserResponse document = apiManager.getVodDocument(first.getLink()).execute().body();
        assertEquals("harbor-101", document.getParsedItem().getGuid().getContent());
        // The up-next URL is the config value followed by a slash and the current guid; it returns
        // the next episode.
        TeaserResponse upNext = apiManager.getVodDocument(config.getUpnext_url() + "/harbor-101").execute().body();
        assertEquals("Low Tide", upNext.getParsedItem().getTitle());
    }

    @Test
    public void searchSuggestsAndFindsByQuery() throws IOException {
        String searchUrl = standIn.getBaseUrl() + "/search";
        SearchPageResponse found = apiManager.search(searchUrl, "harbor").execute().body();
        List<String> labels = new ArrayList<>();
        for (SearchSuggestion suggestion : found.getSuggestions()) {
            labels.add(suggestion.getLabel());
        }
        // Comparing whole lists checks the order of the suggestions as well as their labels.
        assertEquals(List.of("Harbor Lights", "The Return", "Harbor Fish Stew"), labels);

        // The second suggestion's URL is a page layout whose first row holds exactly one matching
        // episode.
        PageLayoutResponse results = apiManager.getPageLayout(found.getSuggestions().get(1).getUrl(), null).execute().body();
        List<ParsedComponent> teasers = apiManager.getTeaserList(results.getPage().get(0).getContent()).execute().body()
                .getParsedPageComponent().get(0).getParsedComponent();
        assertEquals(1, teasers.size());
        assertEquals("harbor-101", teasers.get(0).getItem().getGuid().getContent());

        // A query with no match still returns one suggestion, carrying a message and an empty URL,
        // rather than an empty list.
        SearchSuggestion none = apiManager.suggestions(searchUrl, "zzz").execute().body().getSuggestions().get(0);
        assertEquals("", none.getUrl());
        assertNotNull(none.getMessage());
    }

    @Test
    public void epgChannelsWithTheProgrammesOfTodayAndTheNextDay() throws IOException {
        EpgResponse channels = apiManager.getChannels(config.getChannel_list()).execute().body();
        assertEquals(3, channels.getEpgResponseBundles().get(0).getChannels().size());
        assertEquals("Stand-in News", channels.getEpgResponseBundles().get(0).getChannels().get(0).getName());

        // The channel name is appended directly to the channel-info URL; the first bundle
        // describes that channel and its programmes.
        EpgResponse.EpgResponseBundle news = apiManager.getEpgForChannels(config.getChannel_info() + "Stand-in News", "", 2)
                .execute().body().getEpgResponseBundles().get(0);
        assertEquals("news", news.getChannels().get(0).getChannelId());
        List<EpgProgram> programmes = news.getPrograms();
        // Start dates are text that ends in 000000 and a +0000 offset, so the first programme
        // begins at midnight UTC.
        assertTrue(programmes.get(0).getStartDate().endsWith("000000 +0000"));
        // The programmes must be contiguous: each one ends exactly where the next begins.
        assertEquals(programmes.get(0).getEndDate(), programmes.get(1).getStartDate());
        int live = 0;
        for (EpgProgram programme : programmes) {
            assertEquals("OTTEpisode", programme.getCategory().getCategories().get(0).getValue());
            // isLiveProgram returns a string, so it is compared with "true"; exactly one programme
            // may be live.
            live += "true".equals(programme.isLiveProgram()) ? 1 : 0;
        }
        assertEquals(1, live);
        assertEquals("S3E1", programmes.get(0).getEpisodeId().get(0).getValue());
        // Tomorrow's date in UTC in yyyyMMdd form; the last programme must start on it, so the
        // schedule covers today and the next day.
        String nextDay = LocalDate.now(ZoneOffset.UTC).plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        assertTrue(programmes.get(programmes.size() - 1).getStartDate().startsWith(nextDay));
    }

    @Test
    public void errorsReachTheCallerInTheirShapes() throws IOException {
        // A wrong password fails the call, so body() is null and the code is read from the error
        // body in FireBaseResponse shape.
        FireBaseResponse refused = errorBody(apiManager.fireBaseLogin(config.getFirebase_authUser(),
                new FireBaseLoginRequest("viewer@example.com", "wrong")).execute(), FireBaseResponse.class);
        assertEquals("auth/wrong-password", refused.getCode());
        FireBaseResponse signedIn = apiManager.fireBaseLogin(config.getFirebase_authUser(),
                new FireBaseLoginRequest("viewer@example.com", "harbor-lights")).execute().body();
        assertNotNull(signedIn.getAccessToken());

        // The manager sends the stored token with later calls; a valid token lets the menu load.
        apiManager.setFirebaseToken(signedIn.getAccessToken());
        assertNotNull(apiManager.getMenu(config.getNav()).execute().body());
        apiManager.setFirebaseToken("not-a-token");
        // With an unrecognised token the menu call fails, its body is null, and the error body
        // carries code 1000.
        Response<?> expired = apiManager.getMenu(config.getNav()).execute();
        assertNull(expired.body());
        assertEquals(1000, errorBody(expired, ErrorResponse.class).getErrorCode());

        apiManager.setFirebaseToken("");
        // With playready the validate call fails, and its first error's meta points to a clear
        // stream for the same item. With widevine the call succeeds and names a Widevine server.
        Response<?> drm = apiManager.getDrmValidate(standIn.getBaseUrl() + "/drm/validate/harbor-102",
                "harbor-102", "playready").execute();
        ErrorResponseDrm.Error.Meta meta = errorBody(drm, ErrorResponseDrm.class).getErrors().get(0).getMeta();
        assertTrue(meta.getDrmfail().endsWith("/media/harbor-102-clear.m3u8"));
        assertFalse(apiManager.getDrmValidate(standIn.getBaseUrl() + "/drm/validate/harbor-102",
                "harbor-102", "widevine").execute().body().getWVserver().isEmpty());
    }

    /** Reads an error body as the data layer does: through Retrofit's converter for JSON. */
    private <T> T errorBody(Response<?> response, Class<T> type) throws IOException {
        // Annotations cannot be created with new, so an anonymous class implements Json. Its
        // annotationType must return Json.class so that converter factories that match on the
        // annotation type select the JSON converter.
        Annotation[] json = {new Json() {
            @Override
            public Class<? extends Annotation> annotationType() {
                return Json.class;
            }
        }};
        // Every response passed in here failed, so its errorBody holds the JSON that the same
        // Retrofit instance converts.
        return apiManager.getRetrofit().<T>responseBodyConverter(type, json).convert(response.errorBody());
    }
}
