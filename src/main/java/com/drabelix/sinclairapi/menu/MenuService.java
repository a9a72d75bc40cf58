/*
 * Maps the navigation menu request onto a Retrofit GET aimed at a full URL, with the customer and
 * user tokens as headers.
 */
package com.drabelix.sinclairapi.menu;

import com.drabelix.sinclairapi.converter.annotations.Json;
import com.drabelix.sinclairapi.data.response.menu.MenuResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * Retrofit service for the navigation menu. Null or empty tokens are not sent.
 */
public interface MenuService {
    @Json
    @GET
    Call<MenuResponse> getMenu(@Url String url,
                               @Header("X-elraraCustomerToken") String elraraToken,
                               @Header("X-userAuthenticationToken") String firebaseToken);
}
