/*
 * Maps the config/theme request onto a JSON GET of a full URL.
 */
package com.drabelix.sinclairapi.theme;

import com.drabelix.sinclairapi.converter.annotations.Json;
import com.drabelix.sinclairapi.data.response.theme.ThemeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * Retrofit service for the config/theme.
 */
public interface ThemeService {
    /**
     * Only the user authentication token is sent. The customer token header other services carry
     * is absent here.
     */
    @Json
    @GET
    Call<ThemeResponse> getTheme(@Url String url, @Header("X-userAuthenticationToken") String firebaseToken);
}
