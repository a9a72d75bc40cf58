/*
 * Maps the page layout requests onto JSON POSTs to a full URL, each with a station query, an
 * MvpdPostRequest body and both token headers. The three methods differ only in the extra query
 * parameters they add.
 */
package com.drabelix.sinclairapi.pagelayout;

import com.drabelix.sinclairapi.converter.annotations.Json;
import com.drabelix.sinclairapi.data.request.MvpdPostRequest;
import com.drabelix.sinclairapi.data.response.pagelayout.PageLayoutResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service for page layouts. The calls are marked Dynamicpost, so ApiManager sends them as
 * GET unless the URL is in the ignore prefixes. A null station or param is left out of the query.
 */
public interface PageLayoutService {
    /**
     * Plain form: only the station query is added to the URL.
     */
    @Json
    @POST
    @Headers("Dynamicpost: true")
    Call<PageLayoutResponse> getPageLayout(@Url String url, @Query("station") String station,
                                           @Body MvpdPostRequest body,
                                           @Header("X-elraraCustomerToken") String elraraToken,
                                           @Header("X-userAuthenticationToken") String firebaseToken);

    /**
     * Adds the market's zip, country, state and dma as sbg_ query parameters. Any of them left
     * null drops out of the query, so a partly known market still works.
     */
    @Json
    @POST
    @Headers("Dynamicpost: true")
    Call<PageLayoutResponse> getPageLayout(@Url String url, @Query("station") String station,
                                           @Query("sbg_zip") String zip, @Query("sbg_country") String country,
                                           @Query("sbg_state") String state, @Query("sbg_dma") String dma,
                                           @Body MvpdPostRequest body,
                                           @Header("X-elraraCustomerToken") String elraraToken,
                                           @Header("X-userAuthenticationToken") String firebaseToken);

    /**
     * Latitude and longitude are primitive doubles, so they can never be null. Unlike the String
     * parameters, they are always written into the query.
     */
    @Json
    @POST
    @Headers("Dynamicpost: true")
    Call<PageLayoutResponse> getPageLayout(@Url String url, @Query("station") String station,
                                           @Query("lat") double latitude, @Query("lon") double longitude,
                                           @Body MvpdPostRequest body,
                                           @Header("X-elraraCustomerToken") String elraraToken,
                                           @Header("X-userAuthenticationToken") String firebaseToken);
}
