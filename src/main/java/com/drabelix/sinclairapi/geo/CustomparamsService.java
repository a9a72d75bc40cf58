/*
 * Both forms are GETs to a full URL. The second appends lat and lon query parameters; for 40.7 and
 * -74.0 that gives ?lat=40.7&lon=-74.0. Both values are primitive doubles, so they are always
 * sent.
 */
package com.drabelix.sinclairapi.geo;

import com.drabelix.sinclairapi.converter.annotations.Json;
import com.drabelix.sinclairapi.data.response.geo.CustParamsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service for the custom params lookup.
 */
public interface CustomparamsService {
    @Json
    @GET
    Call<CustParamsResponse> getDma(@Url String url);

    @Json
    @GET
    Call<CustParamsResponse> getDma(@Url String url, @Query("lat") double latitude, @Query("lon") double longitude);
}
