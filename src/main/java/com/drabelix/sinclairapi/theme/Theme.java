/*
 * Declares the call that loads the ThemeResponse from a config URL.
 */
package com.drabelix.sinclairapi.theme;

import com.drabelix.sinclairapi.data.response.theme.ThemeResponse;

import retrofit2.Call;

/**
 * The config/theme call, the app's first request. The id is the full config URL.
 */
public interface Theme {
    Call<ThemeResponse> getTheme(String id);
}
