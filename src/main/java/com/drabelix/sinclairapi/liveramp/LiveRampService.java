/*
 * Posts a LiveRampRequest body to the full URL and appends type as a query parameter. Call<Void>
 * makes Retrofit discard the answer body, and a null type drops the query parameter.
 */
package com.drabelix.sinclairapi.liveramp;

import com.drabelix.sinclairapi.converter.annotations.Json;
import com.drabelix.sinclairapi.data.request.liveramp.LiveRampRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service for the LiveRamp collector; only the status of the answer is read.
 */
public interface LiveRampService {
    @Json
    @POST
    Call<Void> sendDataToLiveRamp(@Url String url, @Query("type") String type, @Body LiveRampRequest request);
}
