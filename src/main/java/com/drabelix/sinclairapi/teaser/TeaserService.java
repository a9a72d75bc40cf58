/*
 * Maps the teaser row and VOD document requests onto JSON POSTs to a full URL. Each carries an
 * MvpdPostRequest body and both token headers.
 */
package com.drabelix.sinclairapi.teaser;

import com.drabelix.sinclairapi.converter.annotations.Json;
import com.drabelix.sinclairapi.data.request.MvpdPostRequest;
import com.drabelix.sinclairapi.data.response.show.TeaserResponse;
import com.drabelix.sinclairapi.data.response.teaser.ParsedTeaserResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service for teaser rows and documents, both marked Dynamicpost.
 */
public interface TeaserService {
    /**
     * The Dynamicpost header marks the request for rewriting before it is sent. The body and
     * tokens are the same as for page layouts.
     */
    @Json
    @POST
    @Headers("Dynamicpost: true")
    Call<ParsedTeaserResponse> getTeaserList(@Url String url, @Body MvpdPostRequest body,
                                             @Header("X-elraraCustomerToken") String elraraToken,
                                             @Header("X-userAuthenticationToken") String firebaseToken);

    /**
     * Same shape as the row call, but the body is read as a single TeaserResponse.
     */
    @Json
    @POST
    @Headers("Dynamicpost: true")
    Call<TeaserResponse> getVodDocument(@Url String url, @Body MvpdPostRequest body,
                                        @Header("X-elraraCustomerToken") String elraraToken,
                                        @Header("X-userAuthenticationToken") String firebaseToken);
}
