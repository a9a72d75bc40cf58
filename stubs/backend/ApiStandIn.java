/*
 * Stand-in for the app's own backend, which can't be had: the content and config API (config and
 * theme, menu, page layouts, teaser rows, documents, channel status, search, EPG, text pages, DRM
 * validation, custom params), the account services behind it (Firebase-style sign-in, the Elrara
 * subscription middleware, TV provider (MVPD) registration codes and tokens), the title-level
 * report collector and the LiveRamp collector. It answers every call ApiManager makes, in the
 * shapes of com.drabelix.sinclairapi.data.response, from the data files in stubs/backend/data, and
 * every URL it hands out points back at itself.
 *
 * Start (from the repository root; port 0 picks a free one, the default is 5010):
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.6/gson-2.8.6.jar stubs/backend/ApiStandIn.java [port]
 * Tests start it in-process: new ApiStandIn(dataDir, 0).start(), then getBaseUrl().
 *
 * It keeps its state (accounts, tokens, codes, reports) in memory. Purchases are never confirmed,
 * since no store can be reached from here: a receipt is checked and recorded, then refused.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ApiStandIn {

    static final long ACCESS_TOKEN_MS = 60 * 60 * 1000L;
    static final long MVPD_TOKEN_MS = 24 * 60 * 60 * 1000L;
    static final long REG_CODE_MS = 30 * 60 * 1000L;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final DateTimeFormatter XMLTV = DateTimeFormatter.ofPattern("yyyyMMddHHmmss '+0000'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter START = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String base;
    private final JsonObject config, menu, pages, items, rows, epg, texts, accounts;

    // state, all guarded by this
    private final Map<String, JsonObject> users = new LinkedHashMap<>();      // email -> user
    private final Map<String, Session> sessions = new HashMap<>();            // access token -> session
    private final Map<String, String> refreshTokens = new HashMap<>();        // refresh token -> email
    private final Map<String, String> customers = new HashMap<>();            // Elrara customer token -> uid
    private final Map<String, JsonObject> registered = new HashMap<>();       // uid -> Elrara customer
    private final Map<String, RegCode> regCodes = new HashMap<>();            // code -> pending code
    private final Map<String, String> signedInDevices = new HashMap<>();      // device id -> provider
    private final Map<String, Session> mvpdTokens = new HashMap<>();          // MVPD token -> device session
    private final Map<String, List<JsonElement>> recorded = new HashMap<>();  // tlr, liveramp, receipts, resets
    private int nextUser = 1;

    /** A token with its owner and the time it stops being valid. */
    static class Session {
        final String owner;
        final long expires;

        Session(String owner, long expires) {
            this.owner = owner;
            this.expires = expires;
        }

        boolean expired() {
            return System.currentTimeMillis() >= expires;
        }
    }

    static class RegCode {
        final String deviceId;
        final long expires;

        RegCode(String deviceId, long expires) {
            this.deviceId = deviceId;
            this.expires = expires;
        }
    }

    /** A web page to answer with; with a location it is a redirect (303) there instead. */
    static class Page {
        final String html;
        final String location;

        Page(String html, String location) {
            this.html = html;
            this.location = location;
        }
    }

    /** An XML document to answer with. */
    static class Xml {
        final String text;

        Xml(String text) {
            this.text = text;
        }
    }

    /** A failed call: the status and the body to answer with. */
    static class Failure extends Exception {
        final int status;
        final JsonElement body;

        Failure(int status, JsonElement body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    public ApiStandIn(Path dataDir, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        config = load(dataDir, "config.json");
        menu = load(dataDir, "menu.json");
        pages = load(dataDir, "pages.json");
        JsonObject catalog = load(dataDir, "catalog.json");
        items = catalog.getAsJsonObject("items");
        rows = catalog.getAsJsonObject("rows");
        epg = load(dataDir, "epg.json");
        texts = load(dataDir, "texts.json");
        accounts = load(dataDir, "accounts.json");
        for (JsonElement user : accounts.getAsJsonArray("users")) {
            users.put(str(user.getAsJsonObject(), "email"), user.getAsJsonObject());
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
    }

    /** Reads a data file, with every "{base}" replaced by this server's base URL. */
    private JsonObject load(Path dataDir, String name) throws IOException {
        String text = new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
    }

    public ApiStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** E.g. http://127.0.0.1:5010; the config is at getBaseUrl() + "/config". */
    public String getBaseUrl() {
        return base;
    }

    /**
     * Lets every access and TV provider token issued so far run out now, as their hour (day) would;
     * refresh tokens stay valid.
     */
    public synchronized void expireTokens() {
        sessions.replaceAll((token, session) -> new Session(session.owner, 0));
        mvpdTokens.replaceAll((token, session) -> new Session(session.owner, 0));
    }

    /** What the collectors were sent: kind is "tlr", "liveramp", "receipts" or "resets". */
    public synchronized List<JsonElement> recorded(String kind) {
        return new ArrayList<>(recorded.getOrDefault(kind, new ArrayList<>()));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 5010);
        Path data = Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
        ApiStandIn standIn = new ApiStandIn(data, port).start();
        System.out.println("API stand-in at " + standIn.getBaseUrl() + ", config at " + standIn.getBaseUrl() + "/config");
    }

    // ---------------------------------------------------------------- requests

    /** One request: path segments, query, headers and the JSON body if any. */
    class Request {
        final HttpExchange exchange;
        final String[] path;
        final Map<String, String> query = new HashMap<>();
        final String body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            String p = exchange.getRequestURI().getPath();
            path = p.replaceAll("^/+|/+$", "").split("/+");
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        String segment(int i) {
            return i < path.length ? path[i] : "";
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null || value.isEmpty() ? null : value;
        }

        /** The JSON body as an object, or an empty object when there is none. */
        JsonObject json() throws Failure {
            if (body.trim().isEmpty()) {
                return new JsonObject();
            }
            try {
                return JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Failure(400, error(400, "The body is not a JSON object"));
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object answer;
            Request request = new Request(exchange);
            synchronized (this) {
                answer = route(request);
            }
            if (answer instanceof Page) {
                type = "text/html; charset=utf-8";
                out = ((Page) answer).html.getBytes(StandardCharsets.UTF_8);
                if (((Page) answer).location != null) {
                    exchange.getResponseHeaders().set("Location", ((Page) answer).location);
                }
            } else if (answer instanceof byte[]) {
                type = "image/png";
                out = (byte[]) answer;
            } else if (answer instanceof Xml) {
                type = "application/xml; charset=utf-8";
                out = ((Xml) answer).text.getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof String) {
                type = "text/plain; charset=utf-8";
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            } else {
                out = answer == null ? null : gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            }
            status = out == null ? 204 : answer instanceof Page && ((Page) answer).location != null ? 303 : 200;
        } catch (Failure f) {
            status = f.status;
            out = gson.toJson(f.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = gson.toJson(error(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out == null ? -1 : out.length);
        if (out != null) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }

    /** Returns a JsonElement (JSON), a String (plain text), a Page (HTML), byte[] (PNG) or null (no content). */
    private Object route(Request r) throws Failure, IOException {
        switch (r.segment(0)) {
            case "config":
                return config();
            case "menu":
                checkSession(r);
                return menu;
            case "pagelayout":
                checkSession(r);
                return "search".equals(r.segment(1)) ? searchPage(r.query.get("q")) : pageLayout(r.segment(1));
            case "teasers":
                checkSession(r);
                return "search".equals(r.segment(1)) ? row("search", "Results", search(r.query.get("q")), r) : row(r.segment(1), r);
            case "document":
                checkSession(r);
                return document(item(r.segment(1)), r.segment(1), r);
            case "upnext":
                checkSession(r);
                return upNext(r.segment(1), r);
            case "epg":
                checkSession(r);
                return epg(r);
            case "search":
                checkSession(r);
                return searchResults(r.query.get("q"));
            case "text":
                checkSession(r);
                return text(r.segment(1));
            case "drm":
                // Only validation: the Widevine licence server it names can't be stood in for.
                if (!"validate".equals(r.segment(1))) {
                    throw notFound();
                }
                return drmValidate(r.segment(2), r);
            case "geo":
                return custParams(r);
            case "mvpd":
                return mvpd(r);
            case "account":
                return account(r);
            case "elrara":
                return elrara(r);
            case "tlr":
                return record("tlr", titleLevelReport(r.json()));
            case "liveramp":
                JsonObject ping = r.json();
                ping.addProperty("type", r.query.get("type"));
                return record("liveramp", require(ping, "deviceType", "useragent", "timestamp"));
            case "recorded":
                return gson.toJsonTree(recorded.getOrDefault(r.segment(1), new ArrayList<>()));
            case "img":
                return image(r.segment(1));
            case "vast":
                // No video is served, so no ad either: an empty VAST answer is a tag with no ads.
                return new Xml("<?xml version=\"1.0\" encoding=\"UTF-8\"?><VAST version=\"3.0\"/>");
            case "adbreaks":
                return adBreaks(r);
            default:
                throw notFound();
        }
    }

    // ---------------------------------------------------------------- config, pages, rows, documents

    private JsonObject config() {
        JsonObject theme = config.deepCopy();
        theme.addProperty("checksum", sha1(gson.toJson(config.get("API"))));
        return theme;
    }

    private JsonObject pageLayout(String name) throws Failure {
        JsonElement page = pages.get(name);
        if (page == null) {
            throw notFound();
        }
        return page.getAsJsonObject();
    }

    private JsonObject row(String id, Request r) throws Failure {
        JsonObject row = rows.has(id) ? rows.getAsJsonObject(id) : null;
        if (row == null) {
            throw notFound();
        }
        List<String> guids = new ArrayList<>();
        for (JsonElement guid : row.getAsJsonArray("items")) {
            guids.add(guid.getAsString());
        }
        return row(id, str(row, "title"), guids, r);
    }

    /** A teaser row in the RSS shape of ParsedTeaserResponse. */
    private JsonObject row(String id, String title, List<String> guids, Request r) throws Failure {
        List<JsonElement> components = new ArrayList<>();
        for (String guid : guids) {
            JsonObject component = new JsonObject();
            component.add("item", parsedItem(guid, item(guid), r));
            components.add(component);
        }
        JsonObject pageComponent = new JsonObject();
        pageComponent.addProperty("id", id);
        pageComponent.add("component", oneOrMany(components));
        JsonObject channel = new JsonObject();
        channel.addProperty("id", id);
        channel.addProperty("title", title);
        channel.addProperty("description", "");
        channel.addProperty("link", base + "/teasers/" + id);
        channel.add("pagecomponent", oneOrMany(List.of(pageComponent)));
        return rss(channel);
    }

    /** A single document in the RSS shape of TeaserResponse. */
    private JsonObject document(JsonObject item, String guid, Request r) throws Failure {
        JsonObject channel = new JsonObject();
        channel.addProperty("id", guid);
        channel.addProperty("title", str(item, "title"));
        channel.addProperty("description", str(item, "description"));
        channel.addProperty("link", base + "/document/" + guid);
        channel.add("item", parsedItem(guid, item, r));
        return rss(channel);
    }

    private JsonObject rss(JsonObject channel) {
        JsonObject rss = new JsonObject();
        rss.add("channel", channel);
        JsonObject response = new JsonObject();
        response.add("rss", rss);
        return response;
    }

    private JsonObject item(String guid) throws Failure {
        if (!items.has(guid)) {
            throw notFound();
        }
        return items.getAsJsonObject(guid);
    }

    /** The next episode of the same show, in catalog order. */
    private JsonObject upNext(String guid, Request r) throws Failure {
        String show = str(item(guid), "show");
        boolean after = false;
        for (String candidate : items.keySet()) {
            if (after && show != null && show.equals(str(items.getAsJsonObject(candidate), "show"))) {
                return document(items.getAsJsonObject(candidate), candidate, r);
            }
            after |= candidate.equals(guid);
        }
        throw notFound();
    }

    /**
     * An item as ParsedComponent.ParsedItem. Its status is worked out for this request: restricted
     * items are blocked unless the caller holds a valid MVPD token (mvpd) or owns the offer (elrara),
     * and a blocked item keeps its stream only when it offers a preview. Lists of one are written as
     * a single object, as the feeds do.
     */
    private JsonObject parsedItem(String guid, JsonObject item, Request r) throws Failure {
        boolean live = item.has("live") && item.get("live").getAsBoolean();
        String category = str(item, "category");
        String restriction = str(item, "restriction");
        String reason = null;
        if ("mvpd".equals(restriction) && mvpdSession(r) == null) {
            reason = "mvpd://" + guid;
        } else if ("elrara".equals(restriction) && !ownsOffer(r, str(item, "offer"))) {
            reason = "elrara+" + str(item, "offer");
        } else if (item.has("markets") && !item.getAsJsonArray("markets").contains(market(r).get("station"))) {
            reason = "geo://" + guid;
        }
        JsonObject status = new JsonObject();
        status.addProperty("state", reason == null ? "allow" : "blocked");
        status.addProperty("reason", reason == null ? "" : reason);
        if (reason != null && reason.startsWith("geo")) {
            status.addProperty("sinclair:displayText", "This video is not available in your area.");
        }
        boolean playable = reason == null || item.has("preview");

        JsonObject content = new JsonObject();
        boolean video = "OTTEpisode".equals(category) || "OTTFeed".equals(category);
        content.addProperty("url", video && playable ? base + "/media/" + guid + ".m3u8" : "");
        content.addProperty("medium", "video");
        content.addProperty("type", "application/x-mpegURL");
        content.addProperty("expression", live ? "nonstop" : "full");
        if (item.has("duration")) {
            content.addProperty("duration", item.get("duration").getAsInt());
        }
        content.add("media:title", wrap(str(item, "title")));
        content.add("media:description", wrap(str(item, "description")));
        content.add("media:category", obj("scheme", category));
        List<JsonElement> thumbnails = new ArrayList<>();
        thumbnails.add(thumbnail(guid, 1280, 720));
        if (item.has("poster")) {
            thumbnails.add(thumbnail(guid + "-poster", 480, 720));
        }
        content.add("media:thumbnail", oneOrMany(thumbnails));
        content.addProperty("sinclair:isLive", String.valueOf(live));
        if (item.has("channel")) {
            content.addProperty("sinclair:ident", str(item, "channel"));
        }
        if (live) {
            content.add("sinclair:logo", thumbnail(str(item, "channel"), 200, 200));
            content.addProperty("sinclair:isLiveProgram", "true");
        }
        if (item.has("ads")) {
            // VAST tags before, during (at the breaks, in seconds) and after the content.
            content.addProperty("sinclair:ad_preroll", base + "/vast/" + guid + "?pos=preroll");
            JsonObject midroll = obj("content", base + "/vast/" + guid + "?pos=midroll");
            midroll.addProperty("breaks", str(item, "ads"));
            content.add("sinclair:ad_midroll", midroll);
            content.addProperty("sinclair:ad_postroll", base + "/vast/" + guid + "?pos=postroll");
        }
        if (item.has("dai")) {
            content.addProperty("sinclair:url", "dai://" + str(item, "dai"));
        }
        if (item.has("drm")) {
            content.addProperty("sinclair:drm", str(item, "drm"));
            content.addProperty("sinclair:drm_url", base + "/drm/validate/" + guid);
        }
        if (restriction != null) {
            JsonObject limit = obj("relationship", "allow");
            limit.addProperty("type", restriction);
            limit.addProperty("content", "mvpd".equals(restriction) ? str(config.getAsJsonObject("API"), "mvpd_requestorID") : str(item, "offer"));
            content.add("media:restriction", limit);
        }
        content.add("media:status", status);

        JsonObject parsed = new JsonObject();
        parsed.add("guid", obj("content", guid));
        parsed.addProperty("title", str(item, "title"));
        parsed.addProperty("description", str(item, "description"));
        parsed.addProperty("category", category);
        parsed.addProperty("link", item.has("link") ? str(item, "link") : base + "/document/" + guid);
        parsed.add("media:content", content);
        parsed.add("media:status", status);
        if (item.has("show")) {
            parsed.add("sinclair:show", obj("id", str(item, "show")));
        }
        if (item.has("season")) {
            parsed.add("sinclair:season", obj("id", str(item, "season")));
        }
        return parsed;
    }

    private JsonObject thumbnail(String name, int width, int height) {
        JsonObject thumbnail = obj("url", base + "/img/" + name + ".png");
        thumbnail.addProperty("width", String.valueOf(width));
        thumbnail.addProperty("height", String.valueOf(height));
        return thumbnail;
    }

    private String text(String name) throws Failure {
        if (!texts.has(name)) {
            throw notFound();
        }
        return texts.get(name).getAsString();
    }

    // ---------------------------------------------------------------- search

    /** Guids of the items whose title or description holds the text, case ignored. */
    private List<String> search(String q) {
        List<String> found = new ArrayList<>();
        if (q == null || q.trim().isEmpty()) {
            return found;
        }
        String needle = q.trim().toLowerCase(Locale.ROOT);
        for (String guid : items.keySet()) {
            JsonObject item = items.getAsJsonObject(guid);
            if ((str(item, "title") + " " + str(item, "description")).toLowerCase(Locale.ROOT).contains(needle)) {
                found.add(guid);
            }
        }
        return found;
    }

    private JsonObject searchResults(String q) {
        JsonArray suggestions = new JsonArray();
        JsonArray searchPages = new JsonArray();
        List<String> found = search(q);
        for (String guid : found.subList(0, Math.min(8, found.size()))) {
            String title = str(items.getAsJsonObject(guid), "title");
            JsonObject suggestion = obj("label", title);
            suggestion.addProperty("url", base + "/pagelayout/search?q=" + encode(title));
            suggestions.add(suggestion);
        }
        if (found.isEmpty() && q != null && !q.trim().isEmpty()) {
            JsonObject none = obj("label", q);
            none.addProperty("url", "");
            none.addProperty("message", "No results for \"" + q + "\"");
            suggestions.add(none);
        } else if (!found.isEmpty()) {
            JsonObject results = obj("title", "Results for \"" + q + "\"");
            results.addProperty("type", "Grid_list");
            results.addProperty("content", base + "/teasers/search?q=" + encode(q));
            searchPages.add(results);
        }
        JsonObject response = new JsonObject();
        response.add("page", searchPages);
        response.add("suggestions", suggestions);
        return response;
    }

    private JsonObject searchPage(String q) {
        JsonObject row = obj("type", "Grid_list");
        row.addProperty("content", base + "/teasers/search?q=" + encode(q == null ? "" : q));
        row.addProperty("title", "Results");
        row.addProperty("displayTitle", "Results for \"" + q + "\"");
        row.addProperty("pageComponentUuid", "search-results");
        JsonArray page = new JsonArray();
        page.add(row);
        JsonObject layout = obj("content", "Search");
        layout.add("page", page);
        return layout;
    }

    // ---------------------------------------------------------------- EPG

    private JsonObject epg(Request r) throws Failure {
        JsonObject bundle = new JsonObject();
        JsonArray channels = new JsonArray();
        switch (r.segment(1)) {
            case "channels":
                for (JsonElement channel : epg.getAsJsonArray("channels")) {
                    channels.add(epgChannel(channel.getAsJsonObject()));
                }
                bundle.add("channel", channels);
                return bundle;
            case "programs": {
                JsonObject channel = epgChannelNamed(r.segment(2));
                channels.add(epgChannel(channel));
                bundle.add("channel", channels);
                LocalDate day;
                int days;
                try {
                    String date = r.query.getOrDefault("date", "");
                    day = date.isEmpty() ? LocalDate.now(ZoneOffset.UTC) : OffsetDateTime.parse(date, START).atZoneSameInstant(ZoneOffset.UTC).toLocalDate();
                    days = Integer.parseInt(r.query.getOrDefault("days", "2"));
                } catch (RuntimeException e) {
                    throw new Failure(400, error(400, "date must be yyyy-MM-ddTHH:mm:ss+hhmm and days a number"));
                }
                if (days < 1 || days > 7) {
                    throw new Failure(400, error(400, "days must be between 1 and 7"));
                }
                bundle.add("programme", programmes(channel, day, days));
                return bundle;
            }
            case "status": {
                JsonObject channel = epgChannelNamed(r.segment(2));
                String guid = str(channel, "item");
                JsonObject response = document(item(guid), guid, r);
                JsonObject now = nowPlaying(channel);
                if (now != null) {
                    response.getAsJsonObject("rss").getAsJsonObject("channel").getAsJsonObject("item")
                            .addProperty("description", "Now: " + now.getAsJsonObject("title").get("value").getAsString());
                }
                return response;
            }
            default:
                throw notFound();
        }
    }

    /** A channel by its id or its display name, case ignored. */
    private JsonObject epgChannelNamed(String name) throws Failure {
        for (JsonElement element : epg.getAsJsonArray("channels")) {
            JsonObject channel = element.getAsJsonObject();
            if (str(channel, "id").equalsIgnoreCase(name) || str(channel, "name").equalsIgnoreCase(name)) {
                return channel;
            }
        }
        throw notFound();
    }

    private JsonObject epgChannel(JsonObject channel) {
        String id = str(channel, "id");
        JsonObject epgChannel = obj("id", id);
        epgChannel.addProperty("display-name", str(channel, "name"));
        JsonObject icon = obj("src", base + "/img/" + id + ".png");
        icon.addProperty("width", "200");
        icon.addProperty("height", "200");
        epgChannel.add("icon", icon);
        JsonObject item = items.getAsJsonObject(str(channel, "item"));
        if ("mvpd".equals(str(item, "restriction"))) {
            JsonObject restriction = obj("relationship", "allow");
            restriction.addProperty("type", "mvpd");
            JsonArray restrictions = new JsonArray();
            restrictions.add(restriction);
            epgChannel.add("media:restriction", restrictions);
        }
        return epgChannel;
    }

    /**
     * The programmes of a channel from midnight (UTC) of the day asked for ("date", a start time
     * such as 2024-01-01T10:00:00+0100, today when absent or empty) for "days" days (1 to 7,
     * default 2: today and the next day): the channel's schedule repeats through each day. The programme running now is marked live.
     */
    private JsonArray programmes(JsonObject channel, LocalDate day, int days) {
        long now = System.currentTimeMillis();
        long start = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        long end = start + days * 24L * 60 * 60 * 1000;
        JsonArray schedule = channel.getAsJsonArray("schedule");
        JsonArray programmes = new JsonArray();
        for (int i = 0; start < end; i++) {
            JsonObject slot = schedule.get(i % schedule.size()).getAsJsonObject();
            long stop = start + slot.get("minutes").getAsLong() * 60 * 1000;
            JsonObject programme = obj("start", XMLTV.format(Instant.ofEpochMilli(start)));
            programme.addProperty("stop", XMLTV.format(Instant.ofEpochMilli(stop)));
            programme.addProperty("channel", str(channel, "id"));
            programme.addProperty("sinclair:isLiveProgram", String.valueOf(start <= now && now < stop));
            programme.add("title", langValue(str(slot, "title")));
            programme.add("desc", langValue(str(slot, "desc")));
            programme.addProperty("date", DAY.format(Instant.ofEpochMilli(start).atZone(ZoneOffset.UTC)));
            programme.add("category", langValue(str(slot, "category")));
            if (slot.has("episode")) {
                JsonObject episode = obj("system", "onscreen");
                episode.addProperty("value", str(slot, "episode"));
                JsonArray episodes = new JsonArray();
                episodes.add(episode);
                programme.add("episode-num", episodes);
            }
            programmes.add(programme);
            start = stop;
        }
        return programmes;
    }

    private JsonObject nowPlaying(JsonObject channel) {
        for (JsonElement programme : programmes(channel, LocalDate.now(ZoneOffset.UTC), 1)) {
            if ("true".equals(str(programme.getAsJsonObject(), "sinclair:isLiveProgram"))) {
                return programme.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject langValue(String value) {
        JsonObject langValue = obj("lang", "en");
        langValue.addProperty("value", value);
        return langValue;
    }

    // ---------------------------------------------------------------- DRM and custom params

    /**
     * Validates playback of a DRM item. Unknown items, items without DRM and callers without the
     * right to the item are refused with an ErrorResponseDrm body; a DRM system other than
     * Widevine is refused too, but with the clear fallback streams in the error's meta.
     */
    private JsonObject drmValidate(String guid, Request r) throws Failure {
        JsonObject body = r.json();
        if (!items.has(guid) || !guid.equals(str(body, "guid"))) {
            throw drmError(404, "REQUEST_PATH_INVALID", false, guid);
        }
        JsonObject item = items.getAsJsonObject(guid);
        if (!item.has("drm")) {
            throw drmError(400, "REQUEST_INVALID", false, guid);
        }
        if ("mvpd".equals(str(item, "restriction")) && mvpdSession(r) == null
                || "elrara".equals(str(item, "restriction")) && !ownsOffer(r, str(item, "offer"))) {
            throw drmError(403, "APP_NOT_AUTHORIZED", false, guid);
        }
        if (!str(item, "drm").equalsIgnoreCase(str(body, "sinclair:drm"))) {
            throw drmError(400, "PAYLOAD_INVALID", true, guid);
        }
        JsonObject response = obj("url", base + "/media/" + guid + ".m3u8");
        response.addProperty("dashUrl", base + "/media/" + guid + ".mpd");
        response.addProperty("WVserver", base + "/drm/widevine/" + guid);
        response.addProperty("AuthXML", "<authorization><guid>" + guid + "</guid></authorization>");
        response.addProperty("drmfail", base + "/media/" + guid + "-clear.m3u8");
        response.addProperty("drmfailMP4", base + "/media/" + guid + ".mp4");
        return response;
    }

    private Failure drmError(int status, String code, boolean fallback, String guid) {
        JsonObject error = obj("code", code);
        error.addProperty("status", String.valueOf(status));
        if (fallback) {
            JsonObject meta = obj("drmfail", base + "/media/" + guid + "-clear.m3u8");
            meta.addProperty("drmfailMP4", base + "/media/" + guid + ".mp4");
            error.add("meta", meta);
        }
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new Failure(status, body);
    }

    /**
     * The custom params of the caller's market: the market nearest to lat/lon when they are sent,
     * else the caller's market.
     */
    private JsonObject custParams(Request r) throws Failure {
        JsonArray markets = accounts.getAsJsonArray("markets");
        JsonObject market = market(r);
        if (r.query.containsKey("lat") && r.query.containsKey("lon")) {
            double lat, lon;
            try {
                lat = Double.parseDouble(r.query.get("lat"));
                lon = Double.parseDouble(r.query.get("lon"));
            } catch (NumberFormatException e) {
                throw new Failure(400, error(400, "lat and lon must be numbers"));
            }
            double best = Double.MAX_VALUE;
            for (JsonElement element : markets) {
                JsonObject candidate = element.getAsJsonObject();
                double dLat = candidate.get("lat").getAsDouble() - lat;
                double dLon = (candidate.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
                if (dLat * dLat + dLon * dLon < best) {
                    best = dLat * dLat + dLon * dLon;
                    market = candidate;
                }
            }
        }
        JsonObject response = new JsonObject();
        response.add("cust_params", market.get("cust_params"));
        return response;
    }

    /** The caller's market: the one of the station it asks for (query or header), else the first. */
    private JsonObject market(Request r) {
        String station = r.query.containsKey("station") ? r.query.get("station") : r.header("X-station");
        JsonArray markets = accounts.getAsJsonArray("markets");
        for (JsonElement element : markets) {
            if (element.getAsJsonObject().get("station").getAsString().equalsIgnoreCase(station)) {
                return element.getAsJsonObject();
            }
        }
        return markets.get(0).getAsJsonObject();
    }

    /**
     * The ad-break service: a VMAP playlist of the pre-roll tag at the start, the mid-roll tag at
     * each break (seconds, comma separated) and the post-roll tag at the end, each tag with the
     * caller's cust_params.
     */
    private Xml adBreaks(Request r) throws Failure {
        StringBuilder vmap = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<vmap:VMAP xmlns:vmap=\"http://www.iab.net/videosuite/vmap\" version=\"1.0\">");
        List<String> offsets = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        offsets.add("start");
        tags.add(r.query.get("preroll"));
        String breaks = r.query.getOrDefault("breaks", "");
        for (String cue : breaks.isEmpty() || "null".equals(breaks) ? new String[0] : breaks.split(",")) {
            try {
                long seconds = (long) Double.parseDouble(cue.trim());
                offsets.add(String.format(Locale.ROOT, "%02d:%02d:%02d.000", seconds / 3600, seconds / 60 % 60, seconds % 60));
            } catch (NumberFormatException e) {
                throw new Failure(400, error(400, "breaks must be seconds, comma separated"));
            }
            tags.add(r.query.get("midroll"));
        }
        offsets.add("end");
        tags.add(r.query.get("postroll"));
        String custParams = r.query.getOrDefault("cust_params", "");
        for (int i = 0; i < offsets.size(); i++) {
            String tag = tags.get(i);
            if (tag == null || tag.isEmpty() || "null".equals(tag)) {
                continue;
            }
            tag += (tag.contains("?") ? "&" : "?") + "cust_params=" + encode(custParams);
            vmap.append("<vmap:AdBreak timeOffset=\"").append(offsets.get(i)).append("\" breakType=\"linear\" breakId=\"break-")
                    .append(i).append("\"><vmap:AdSource id=\"ad-").append(i).append("\" followRedirects=\"true\">")
                    .append("<vmap:AdTagURI templateType=\"vast3\"><![CDATA[").append(tag).append("]]></vmap:AdTagURI>")
                    .append("</vmap:AdSource></vmap:AdBreak>");
        }
        return new Xml(vmap.append("</vmap:VMAP>").toString());
    }

    // ---------------------------------------------------------------- TV provider (MVPD)

    private Object mvpd(Request r) throws Failure {
        JsonObject body = r.json();
        switch (r.segment(1)) {
            case "providers": {
                JsonArray providers = new JsonArray();
                for (JsonElement element : accounts.getAsJsonArray("providers")) {
                    JsonObject provider = element.getAsJsonObject().deepCopy();
                    provider.addProperty("imageUrl", base + "/img/" + str(provider, "id") + ".png");
                    providers.add(provider);
                }
                JsonObject response = new JsonObject();
                response.add("providers", providers);
                return response;
            }
            case "regcode": {
                String deviceId = str(body, "deviceId");
                if (deviceId == null || deviceId.isEmpty()) {
                    throw new Failure(400, error(400, "deviceId is required"));
                }
                String code = code(6);
                long now = System.currentTimeMillis();
                regCodes.put(code, new RegCode(deviceId, now + REG_CODE_MS));
                JsonObject info = obj("deviceId", deviceId);
                info.addProperty("deviceType", r.header("X-appPlatform"));
                info.addProperty("deviceUser", deviceId);
                info.addProperty("appId", str(body, "brand"));
                info.addProperty("appVersion", r.header("X-appVersion"));
                info.addProperty("registrationUrl", base + "/mvpd/activate");
                JsonObject response = obj("id", token());
                response.addProperty("code", code);
                response.addProperty("requestor", str(config.getAsJsonObject("API"), "mvpd_requestorID"));
                response.addProperty("generated", now);
                response.addProperty("expires", now + REG_CODE_MS);
                response.add("info", info);
                return response;
            }
            case "activate": {
                // The second screen: the user signs in with a provider and enters the code. An app
                // opens it as a page with its redirect: the page asks the user to confirm, and the
                // confirmed sign-in leads to the redirect.
                String code = r.query.getOrDefault("code", str(body, "code"));
                String provider = r.query.getOrDefault("provider", str(body, "provider"));
                String redirect = r.query.get("redirect");
                if (redirect != null && !r.query.containsKey("confirm")) {
                    return activationPage(code, provider, redirect);
                }
                RegCode pending = code == null ? null : regCodes.get(code.toUpperCase(Locale.ROOT));
                if (pending == null || System.currentTimeMillis() >= pending.expires) {
                    throw new Failure(400, error(400, "Unknown or expired registration code"));
                }
                if (!enabledProvider(provider)) {
                    throw new Failure(400, error(400, "Unknown or disabled provider"));
                }
                regCodes.remove(code.toUpperCase(Locale.ROOT));
                signedInDevices.put(pending.deviceId, provider);
                if (redirect != null) {
                    return new Page("<html><body><p>Signed in.</p></body></html>", redirect);
                }
                JsonObject response = obj("deviceId", pending.deviceId);
                response.addProperty("mvpdId", provider);
                return response;
            }
            case "token": {
                String deviceId = r.header("X-deviceId") != null ? r.header("X-deviceId") : str(body, "deviceId");
                String provider = deviceId == null ? null : signedInDevices.get(deviceId);
                if (provider == null) {
                    JsonObject details = new JsonObject();
                    details.addProperty("status", 403);
                    details.addProperty("message", "Not authenticated");
                    details.addProperty("details", "Sign in with the registration code first.");
                    // The error is a JSON fragment in a string, as the auth service sends it.
                    throw new Failure(400, obj("error", "\"Error\":" + gson.toJson(details)));
                }
                long expires = System.currentTimeMillis() + MVPD_TOKEN_MS;
                String token = token();
                mvpdTokens.put(token, new Session(deviceId, expires));
                String expiry = Instant.ofEpochMilli(expires).toString();
                JsonObject response = obj("mvpdId", provider);
                response.addProperty("userId", provider + ":" + deviceId);
                response.addProperty("authnExpires", expiry);
                response.addProperty("authzExpires", expiry);
                response.addProperty("serializedToken", token);
                response.addProperty("requestor", str(config.getAsJsonObject("API"), "mvpd_requestorID"));
                response.addProperty("resource", str(body, "resource"));
                response.addProperty("expires", expiry);
                return response;
            }
            default:
                throw notFound();
        }
    }

    /** The provider's sign-in page: it names the provider and the code and asks to confirm. */
    private Page activationPage(String code, String provider, String redirect) {
        String name = provider;
        for (JsonElement element : accounts.getAsJsonArray("providers")) {
            if (str(element.getAsJsonObject(), "id").equals(provider)) {
                name = str(element.getAsJsonObject(), "name");
            }
        }
        return new Page("<html><head><title>Sign in</title></head><body>"
                + "<h1>Sign in with " + escape(name) + "</h1><p>Code: " + escape(code) + "</p>"
                + "<form method=\"get\" action=\"" + base + "/mvpd/activate\">"
                + "<input type=\"hidden\" name=\"code\" value=\"" + escape(code) + "\">"
                + "<input type=\"hidden\" name=\"provider\" value=\"" + escape(provider) + "\">"
                + "<input type=\"hidden\" name=\"redirect\" value=\"" + escape(redirect) + "\">"
                + "<button type=\"submit\" name=\"confirm\" value=\"1\">Sign in</button>"
                + "</form></body></html>", null);
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private boolean enabledProvider(String id) {
        for (JsonElement element : accounts.getAsJsonArray("providers")) {
            JsonObject provider = element.getAsJsonObject();
            if (str(provider, "id").equals(id)) {
                return provider.get("enabled").getAsBoolean();
            }
        }
        return false;
    }

    /** The device session of the MVPD token in the body, or null when none is sent. */
    private Session mvpdSession(Request r) throws Failure {
        String token = str(r.json(), "mvpdMediaToken");
        Session session = token == null ? null : mvpdTokens.get(token);
        return session == null || session.expired() ? null : session;
    }

    /**
     * The content calls refuse tokens they can't take, with an ErrorResponse code: 1000 for a token
     * this server never issued, 1500 for an expired Firebase token, 1600 for an expired MVPD token.
     */
    private void checkSession(Request r) throws Failure {
        String firebase = r.header("X-userAuthenticationToken");
        if (firebase != null) {
            Session session = sessions.get(firebase);
            if (session == null) {
                throw new Failure(401, error(1000, "Session is no longer valid"));
            }
            if (session.expired()) {
                throw new Failure(401, error(1500, "Access token expired"));
            }
        }
        String mvpd = str(r.json(), "mvpdMediaToken");
        if (mvpd != null) {
            Session session = mvpdTokens.get(mvpd);
            if (session == null) {
                throw new Failure(401, error(1000, "Session is no longer valid"));
            }
            if (session.expired()) {
                throw new Failure(401, error(1600, "TV provider token expired"));
            }
        }
    }

    // ---------------------------------------------------------------- accounts (Firebase)

    private JsonObject account(Request r) throws Failure {
        JsonObject body = r.json();
        String email = str(body, "email");
        switch (r.segment(1)) {
            case "signin": {
                JsonObject user = existingUser(email);
                if (!str(user, "password").equals(str(body, "password"))) {
                    throw firebaseError(400, "auth/wrong-password", "The password is invalid.");
                }
                return signIn(user);
            }
            case "signup": {
                checkEmail(email);
                if (users.containsKey(email.toLowerCase(Locale.ROOT))) {
                    throw firebaseError(400, "auth/email-already-in-use", "The email address is already in use.");
                }
                String password = str(body, "password");
                if (password == null || password.length() < 6) {
                    throw firebaseError(400, "auth/weak-password", "Password should be at least 6 characters.");
                }
                JsonObject user = obj("uid", "user-new-" + nextUser++);
                user.addProperty("email", email.toLowerCase(Locale.ROOT));
                user.addProperty("password", password);
                users.put(email.toLowerCase(Locale.ROOT), user);
                return signIn(user);
            }
            case "refresh": {
                // A refresh token stays valid until sign-out, so calls that refresh together all succeed.
                String owner = refreshTokens.get(str(body, "refreshToken"));
                if (owner == null) {
                    throw firebaseError(400, "auth/invalid-refresh-token", "The refresh token is invalid.");
                }
                JsonObject session = signIn(users.get(owner));
                session.remove("uid");
                session.remove("email");
                return session;
            }
            case "reset": {
                JsonObject user = existingUser(email);
                record("resets", obj("email", str(user, "email")));
                JsonObject response = obj("code", "");
                response.addProperty("message", "Password reset email sent to " + str(user, "email"));
                return response;
            }
            case "verify": {
                Session session = sessions.get(str(body, "token"));
                if (session == null) {
                    throw firebaseError(401, "auth/invalid-user-token", "The user's credential is no longer valid.");
                }
                if (session.expired()) {
                    throw firebaseError(401, "auth/user-token-expired", "The user's credential has expired.");
                }
                JsonObject user = users.get(session.owner);
                JsonObject response = obj("uid", str(user, "uid"));
                response.addProperty("email", str(user, "email"));
                response.addProperty("accessToken", str(body, "token"));
                return response;
            }
            default:
                throw notFound();
        }
    }

    private void checkEmail(String email) throws Failure {
        if (email == null || !EMAIL.matcher(email).matches()) {
            throw firebaseError(400, "auth/invalid-email", "The email address is badly formatted.");
        }
    }

    private JsonObject existingUser(String email) throws Failure {
        checkEmail(email);
        JsonObject user = users.get(email.toLowerCase(Locale.ROOT));
        if (user == null) {
            throw firebaseError(400, "auth/user-not-found", "There is no user with this email address.");
        }
        return user;
    }

    /** Issues a new access and refresh token for the user. */
    private JsonObject signIn(JsonObject user) {
        String email = str(user, "email").toLowerCase(Locale.ROOT);
        String access = token();
        String refresh = token();
        sessions.put(access, new Session(email, System.currentTimeMillis() + ACCESS_TOKEN_MS));
        refreshTokens.put(refresh, email);
        JsonObject response = obj("uid", str(user, "uid"));
        response.addProperty("email", email);
        response.addProperty("accessToken", access);
        response.addProperty("refreshToken", refresh);
        return response;
    }

    private Failure firebaseError(int status, String code, String message) {
        JsonObject body = obj("code", code);
        body.addProperty("message", message);
        return new Failure(status, body);
    }

    // ---------------------------------------------------------------- subscriptions (Elrara)

    private JsonElement elrara(Request r) throws Failure {
        JsonObject body = r.json();
        switch (r.segment(1)) {
            case "customer-token": {
                JsonObject user = firebaseUser(r);
                if (!registered.containsKey(str(user, "uid"))) {
                    throw elraraError(404, 1104, "The customer is not registered");
                }
                return elraraResult(customerToken(user), null);
            }
            case "register": {
                JsonObject user = firebaseUser(r);
                String country = str(body, "country");
                String currency = str(body, "currency");
                if (str(body, "welnovio") == null || str(body, "locale") == null
                        || country == null || !country.matches("[A-Z]{2}") || currency == null || !currency.matches("[A-Z]{3}")) {
                    throw elraraError(400, 1200, "Registration needs welnovio, locale, a country (ISO 3166) and a currency (ISO 4217)");
                }
                registered.put(str(user, "uid"), body);
                return elraraResult(customerToken(user), null);
            }
            case "access": {
                // access/{offerId}/status: granted only for an offer the customer owns.
                String customer = customerToken(r);
                return elraraResult(customer, ownsOffer(r, r.segment(2)));
            }
            case "purchase-options": {
                customerToken(r);
                String restriction = str(body, "restriction") == null ? "" : str(body, "restriction");
                JsonArray options = new JsonArray();
                for (JsonElement element : accounts.getAsJsonArray("offers")) {
                    JsonObject offer = element.getAsJsonObject().deepCopy();
                    boolean country = offer.remove("countries").toString().toUpperCase(Locale.ROOT)
                            .contains("\"" + restriction.toUpperCase(Locale.ROOT) + "\"");
                    if (restriction.isEmpty() || country || restriction.contains(str(offer, "offerId"))) {
                        options.add(offer);
                    }
                }
                JsonObject response = new JsonObject();
                response.add("options", options);
                return response;
            }
            case "receipt": {
                JsonObject receipt = body.has("receipt") ? body.getAsJsonObject("receipt") : new JsonObject();
                String customer = str(body, "customerToken") != null ? str(body, "customerToken") : r.header("X-elraraCustomerToken");
                String refusal;
                if (customer == null || !customers.containsKey(customer)) {
                    refusal = "Unknown customer";
                } else if (!offerExists(str(body, "offerId"))) {
                    refusal = "Unknown offer";
                } else if (str(receipt, "purchaseToken") == null && str(receipt, "receiptId") == null) {
                    refusal = "The receipt has no purchase token or receipt id";
                } else {
                    record("receipts", body);
                    refusal = "The store could not confirm this purchase";
                }
                JsonObject response = obj("received", false);
                response.addProperty("message", refusal);
                return response;
            }
            default:
                throw notFound();
        }
    }

    /** The user of the Firebase token; Elrara code 1100 when it is missing, unknown or expired. */
    private JsonObject firebaseUser(Request r) throws Failure {
        String token = r.header("X-userAuthenticationToken");
        Session session = token == null ? null : sessions.get(token);
        if (session == null || session.expired()) {
            throw elraraError(401, 1100, "The Firebase token is missing or expired");
        }
        return users.get(session.owner);
    }

    private String customerToken(JsonObject user) {
        String token = token();
        customers.put(token, str(user, "uid"));
        return token;
    }

    /** The caller's valid customer token; Elrara code 1101 otherwise. */
    private String customerToken(Request r) throws Failure {
        String token = r.header("X-elraraCustomerToken");
        if (token == null || !customers.containsKey(token)) {
            throw elraraError(401, 1101, "The customer token is missing or unknown");
        }
        return token;
    }

    /**
     * Whether the caller owns the offer. Ownership needs a purchase the store confirmed, and no store
     * can be reached from the stand-in, so no offer is ever owned.
     */
    private boolean ownsOffer(Request r, String offerId) {
        return false;
    }

    private boolean offerExists(String offerId) {
        for (JsonElement offer : accounts.getAsJsonArray("offers")) {
            if (str(offer.getAsJsonObject(), "offerId").equals(offerId)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject elraraResult(String token, Boolean accessGranted) {
        JsonObject result = obj("token", token);
        if (accessGranted != null) {
            result.addProperty("accessGranted", accessGranted);
        }
        JsonObject response = obj("jsonrpc", "2.0");
        response.addProperty("id", token());
        response.add("result", result);
        return response;
    }

    private Failure elraraError(int status, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject response = obj("jsonrpc", "2.0");
        response.addProperty("id", token());
        response.add("error", error);
        return new Failure(status, response);
    }

    // ---------------------------------------------------------------- reports

    private JsonObject titleLevelReport(JsonObject report) throws Failure {
        require(report, "timestamp", "event_type", "content_type", "platform");
        if (!report.has("metadata") || str(report.getAsJsonObject("metadata"), "asset_uuid") == null) {
            throw new Failure(400, error(400, "metadata.asset_uuid is required"));
        }
        return report;
    }

    private JsonObject require(JsonObject body, String... names) throws Failure {
        for (String name : names) {
            if (str(body, name) == null) {
                throw new Failure(400, error(400, name + " is required"));
            }
        }
        return body;
    }

    /** Keeps what a collector was sent; the answer has no content. */
    private Object record(String kind, JsonElement what) {
        recorded.computeIfAbsent(kind, k -> new ArrayList<>()).add(what);
        return null;
    }

    // ---------------------------------------------------------------- helpers

    /** A small solid PNG whose colour follows from its name, for thumbnails, logos and icons. */
    private byte[] image(String file) throws IOException {
        BufferedImage image = new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (file.hashCode() & 0x7f7f7f);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 18; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonElement oneOrMany(List<JsonElement> elements) {
        if (elements.size() == 1) {
            return elements.get(0);
        }
        JsonArray array = new JsonArray();
        elements.forEach(array::add);
        return array;
    }

    private static JsonObject obj(String name, Object value) {
        JsonObject object = new JsonObject();
        if (value instanceof Boolean) {
            object.addProperty(name, (Boolean) value);
        } else {
            object.addProperty(name, value == null ? null : value.toString());
        }
        return object;
    }

    private static JsonObject wrap(String content) {
        return obj("content", content);
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("message", message);
        return error;
    }

    private static Failure notFound() {
        return new Failure(404, error(404, "No such resource"));
    }

    private String token() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private String code(int length) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return code.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
