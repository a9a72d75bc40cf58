/*
 * Declares three Retrofit POST calls that each take their full URL from the caller through @Url,
 * so the Retrofit base URL does not choose the endpoint. Each call sends an MvpdPostRequest body
 * and the two token headers, and carries the fixed Dynamicpost header.
 */
package com.drabelix.sinclairapi.epg;

import com.drabelix.sinclairapi.converter.annotations.Json;
import com.drabelix.sinclairapi.data.request.MvpdPostRequest;
import com.drabelix.sinclairapi.data.response.epg.EpgResponse;
import com.drabelix.sinclairapi.data.response.show.TeaserResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service for the EPG, all calls marked Dynamicpost. The EPG comes as XMLTV-shaped JSON,
 * read through EpgResponseAdapter.
 */
public interface EpgService {
    /**
     * Channel status is read as a TeaserResponse, not an EpgResponse.
     */
    @Json
    @POST
    @Headers("Dynamicpost: true")
    Call<TeaserResponse> getChannelStatus(@Url String url, @Body MvpdPostRequest body,
                                          @Header("X-elraraCustomerToken") String elraraToken,
                                          @Header("X-userAuthenticationToken") String firebaseToken);

    /**
     * The channel list uses the same EpgResponse type as the programme call below.
     */
    @Json
    @POST
    @Headers("Dynamicpost: true")
    Call<EpgResponse> getChannels(@Url String url, @Body MvpdPostRequest body,
                                  @Header("X-elraraCustomerToken") String elraraToken,
                                  @Header("X-userAuthenticationToken") String firebaseToken);

    /**
     * Retrofit adds date and days to the given URL as query parameters, and the limit argument is
     * sent under the name days.
     */
    @Json
    @POST
    @Headers("Dynamicpost: true")
    Call<EpgResponse> getEpgForChannels(@Url String url, @Body MvpdPostRequest body,
                                        @Query("date") String date, @Query("days") int limit,
                                        @Header("X-elraraCustomerToken") String elraraToken,
                                        @Header("X-userAuthenticationToken") String firebaseToken);
}
