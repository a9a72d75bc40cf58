/*
 * Maps search and suggestions onto GETs of a full URL, with the text in the q parameter.
 */
package com.drabelix.sinclairapi.search;

import com.drabelix.sinclairapi.converter.annotations.Json;
import com.drabelix.sinclairapi.data.response.search.SearchPageResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service for search; the searched text goes in the "q" query parameter.
 */
public interface SearchService {
    /**
     * Full search sends both token headers, so the results can depend on the signed-in user.
     */
    @Json
    @GET
    Call<SearchPageResponse> search(@Url String url, @Query("q") String query,
                                    @Header("X-elraraCustomerToken") String elraraToken,
                                    @Header("X-userAuthenticationToken") String firebaseToken);

    /**
     * Suggestions send no token headers, only the URL and the q parameter.
     */
    @Json
    @GET
    Call<SearchPageResponse> suggestions(@Url String url, @Query("q") String query);
}
