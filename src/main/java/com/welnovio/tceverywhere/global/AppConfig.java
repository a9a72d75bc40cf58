/*
 * Static holder: load copies addresses and timers from a parsed config into public static fields
 * that the rest of the app reads directly, and keeps the response so saveConfig can store it as
 * JSON with its checksum. Until load runs, every address is an empty string, the two int timers
 * are 0 and requestTimeoutMs is ten minutes. The fields are plain statics with no locking.
 */
package com.welnovio.tceverywhere.global;

import android.content.Context;

import com.google.gson.Gson;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.PersistentData;
import com.drabelix.dal.model.theme.ThemeAPIModel;
import com.drabelix.sinclairapi.data.response.theme.ConfigTexts;
import com.drabelix.sinclairapi.data.response.theme.ThemeResponse;

/**
 * The backend addresses, timers and texts the app works with. The first address, the config's,
 * is a setting; everything else comes from the config the splash screen loads.
 */
public final class AppConfig {

    /**
     * Starts as an empty ConfigTexts so readers never meet null; load keeps the current texts when
     * a response has none.
     */
    public static ConfigTexts configTexts = new ConfigTexts();

    /**
     * Empty strings until load; afterwards each holds whatever the api model returned, which can
     * be null for all but videoEventTrackUrl.
     */
    public static String CUST_PARAMS_EXTRA_URL = "";
    public static String adBreakServiceUrl = "";
    public static String cityAutoSelectUrl = "";
    public static String elraraAccessStatusUrl = "";
    public static String elraraCustomerTokenUrl = "";
    public static String elraraPurchaseOptionsUrl = "";
    public static String elraraReceiptUrl = "";
    public static String elraraRegisterUrl = "";
    public static String epgChannelsUrl = "";
    public static String epgProgramUrl = "";
    public static String epgStatusUrl = "";
    public static String loginUrl = "";
    public static String resetPasswordUrl = "";
    public static String subscribeUrl = "";
    public static String upNextServiceUrl = "";
    public static String videoEventTrackUrl = "";

    /**
     * 0 until load; autoCitySelectTimer takes the config value as is, while upNextDelaySeconds
     * keeps its old value when the config text is not a number.
     */
    public static int autoCitySelectTimer;
    public static int upNextDelaySeconds;
    /**
     * How long a loaded page stays fresh.
     */
    public static long requestTimeoutMs = 10 * 60 * 1000L;

    /**
     * The last loaded response; while null, saveConfig does nothing.
     */
    private static ThemeResponse config;

    private AppConfig() {
    }

    /**
     * The setting config_url, unless the system property config.url names another address (the
     * start and the tests point it at the backend stand-in that way).
     */
    public static String getConfigUrl(Context context) {
        // The resource value is used only when config.url is unset; an empty property still takes
        // precedence.
        return System.getProperty("config.url", context.getString(R.string.config_url));
    }

    /**
     * Takes the addresses, timers and texts from a freshly loaded config.
     */
    public static void load(ThemeResponse response, ThemeAPIModel api) {
        config = response;
        if (response.getConfigTexts() != null) {
            configTexts = response.getConfigTexts();
        }
        CUST_PARAMS_EXTRA_URL = api.getCustparamsextras();
        adBreakServiceUrl = api.getVmap_generator();
        // The one address read from response.getThemeAPI() rather than from the api argument.
        cityAutoSelectUrl = response.getThemeAPI().getNav_city_auto_select();
        elraraAccessStatusUrl = api.getElraraGetAccessStatus();
        elraraCustomerTokenUrl = api.getElraraGenerateCustomerToken();
        elraraPurchaseOptionsUrl = api.getElraraGetPurchaseOption();
        elraraReceiptUrl = api.getElraraReceipt();
        elraraRegisterUrl = api.getElraraRegisterCustomer();
        epgChannelsUrl = api.getChannelList();
        epgProgramUrl = api.getChannelInfo();
        epgStatusUrl = api.getChannelStatus();
        loginUrl = api.getFirebaseAuthUser();
        resetPasswordUrl = api.getFirebaseResetPassword();
        subscribeUrl = api.getFirebaseCreateUser();
        upNextServiceUrl = api.getUpnext_url();
        // A missing value becomes an empty string here and nowhere else.
        videoEventTrackUrl = api.getVideo_events_track() == null ? "" : api.getVideo_events_track();
        autoCitySelectTimer = api.getCity_auto_select_timer();
        // For example, " 15 " gives 15; null or "abc" keeps the previous value, which is 0 on the
        // first load.
        upNextDelaySeconds = parseOr(api.getUpnext_delay_seconds(), upNextDelaySeconds);
        // Minutes in, milliseconds out: "30" gives 30 * 60 * 1000 = 1800000; an unparsable value
        // keeps the current minutes, 10 by default, so the timeout stays the same.
        requestTimeoutMs = parseOr(api.getUserSessionMaxMinutes(), (int) (requestTimeoutMs / 60000)) * 60 * 1000L;
    }

    /**
     * Keeps the config, with the texts as they are now, for the next start.
     */
    public static void saveConfig(Context context) {
        if (config == null) {
            return;
        }
        // The full JSON and its checksum are written one after the other under two separate keys.
        PersistentData.writeObject2(context, "PERSISTANCE_KEY_CONFIG_FULL", new Gson().toJson(config));
        PersistentData.writeObject2(context, "PERSISTANCE_KEY_CONFIG_CHECKSUM", config.getChecksum());
    }

    /**
     * Trims first, so surrounding spaces are accepted; a null value throws on trim and falls back
     * the same way as a bad number.
     */
    private static int parseOr(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return fallback;
        }
    }
}
