/*
 * Holds a search reply's page list, keyed page, and its suggestion list, keyed suggestions; an
 * absent key leaves its list null.
 */
package com.drabelix.sinclairapi.data.response.search;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchPageResponse {

    @SerializedName("page")
    private List<SearchPage> searchPages;

    @SerializedName("suggestions")
    private List<SearchSuggestion> suggestions;


    public List<SearchPage> getSearchPages() {
        return searchPages;
    }

    public List<SearchSuggestion> getSuggestions() {
        return suggestions;
    }

}
