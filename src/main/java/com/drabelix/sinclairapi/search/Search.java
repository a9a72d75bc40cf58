/*
 * Declares the full search call and the suggestion call, both answered with a SearchPageResponse.
 */
package com.drabelix.sinclairapi.search;

import com.drabelix.sinclairapi.data.response.search.SearchPageResponse;

import retrofit2.Call;

/**
 * Search and suggestion calls. The first argument is the full search URL, the second the text
 * searched for.
 */
public interface Search {
    /**
     * Full search, which carries the user's tokens.
     */
    Call<SearchPageResponse> search(String query, String id);

    Call<SearchPageResponse> suggestions(String query, String id);
}
