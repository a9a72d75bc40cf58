/*
 * Persists session tokens and the cached theme through PersistentData and restores them into the
 * data-access layer at startup. Each save method writes the full token to storage and gives the
 * analytics context only a ten-character slice. restoreTokens reads the same keys that the save
 * methods write, so the key strings must match exactly.
 */
package com.welnovio.tceverywhere.global.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.mapper.ApiThemeMapper;
import com.drabelix.dal.model.theme.ThemeModel;
import com.drabelix.sinclairapi.data.response.theme.ThemeResponse;

public class SessionTokenStore {

    private Context appContext;
    private AnalyticsManager analyticsManager;
    private SinclairDal dal;

    public SessionTokenStore(Context appContext, AnalyticsManager analyticsManager, SinclairDal dal) {
        this.appContext = appContext;
        this.analyticsManager = analyticsManager;
        this.dal = dal;
    }

    /**
     * Returns null when the stored JSON is missing or cannot be parsed or mapped, because every
     * exception is caught.
     */
    public ThemeModel loadThemeModel() {
        // If it can't be loaded we return null
        ThemeModel themeModel = null;

        try {
            // Load the stored config
            String themeModelJson = (String) PersistentData.readObject2(appContext, "PERSISTANCE_KEY_CONFIG_FULL");
            Gson gson = new Gson();
            // Gson returns null for null input, so a missing config fails in the mapper and is
            // caught.
            ThemeResponse theme = gson.fromJson(themeModelJson, ThemeResponse.class);
            themeModel = ApiThemeMapper.fromThemeResponse(theme).getThemeModel();
        }
        catch (Exception e) {
            // There should be no exception preventing going forward here
        }

        return themeModel;
    }

    public void saveElraraToken(Context context, String token) {
        PersistentData.writeObject2(context, "PERSISTANCE_KEY_TOKEN_ELRARA", token);
        // Analytics gets ten characters that end just before the last one. A 20-char token gives
        // substring(9, 19). Tokens of 10 chars or fewer, or null, pass through whole.
        if (token != null && token.length() > 10) {
            int start = token.length() - 11;
            int end = token.length() - 1;
            token = token.substring(start, end);
        }
        analyticsManager.getAnalyticsContext().elraraToken = token;
    }

    /**
     * Sign-out, shown by a null token, clears the stored user name and marks access "Free". A
     * non-null token marks "Plus" and stores the user name only if one is given. Both tokens are
     * always written, so a null token erases the stored ones.
     */
    public void saveFirebaseTokens(Context context, String token, String refreshToken, String userName) {
        if (token == null) {
            PersistentData.writeObject2(context, "PERSISTANCE_KEY_FIREBASE_USER_NAME", null);
            analyticsManager.getAnalyticsContext().accessLevel = "Free";
        } else if (userName != null) {
            PersistentData.writeObject2(context, "PERSISTANCE_KEY_FIREBASE_USER_NAME", userName);
        }
        if (token != null) {
            analyticsManager.getAnalyticsContext().accessLevel = "Plus";
        }
        PersistentData.writeObject2(context, "PERSISTANCE_KEY_TOKEN_FIREBASE", token);
        PersistentData.writeObject2(context, "PERSISTANCE_KEY_REFRESH_TOKEN_FIREBASE", refreshToken);
        // Same ten-character slice as for the other tokens; a null token leaves the analytics
        // field null.
        if (token != null && token.length() > 10) {
            int start = token.length() - 11;
            int end = token.length() - 1;
            token = token.substring(start, end);
        }
        analyticsManager.getAnalyticsContext().firebaseToken = token;
    }

    public void saveMvpdToken(Context context, String token) {
        PersistentData.writeObject2(context, "PERSISTANCE_KEY_MVPD_TOKEN", token);
        if (token != null && token.length() > 10) {
            int start = token.length() - 11;
            int end = token.length() - 1;
            token = token.substring(start, end);
        }
        analyticsManager.getAnalyticsContext().mvpdToken = token;
    }

    /**
     * Restores everything that the save methods persisted. The Elrara token, Firebase token and
     * refresh token are set only when present. The checksum and MVPD token are always set, so a
     * missing value is passed as null.
     */
    public void restoreTokens() {

        // Load the Elrara Token
        String token = (String) PersistentData.readObject2(appContext, "PERSISTANCE_KEY_TOKEN_ELRARA");
        if (token != null) {
            dal.setElraraToken(token);
        }

        // Load the Firebase token
        token = (String) PersistentData.readObject2(appContext, "PERSISTANCE_KEY_TOKEN_FIREBASE");
        if (token != null) {
            dal.setFireBaseToken(token);
        }

        String refreshToken = (String) PersistentData.readObject2(appContext, "PERSISTANCE_KEY_REFRESH_TOKEN_FIREBASE");
        if (refreshToken != null) {
            dal.setFireBaseRefreshToken(refreshToken);
        }

        String checkSum = (String) PersistentData.readObject2(appContext, "PERSISTANCE_KEY_CONFIG_CHECKSUM");
        dal.setThemeCheckSum(checkSum);

        String mvpdToken = (String) PersistentData.readObject2(appContext, "PERSISTANCE_KEY_MVPD_TOKEN");
        dal.setMvpdCacheToken(mvpdToken);
    }
}
