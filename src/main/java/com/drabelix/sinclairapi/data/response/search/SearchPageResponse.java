package com.drabelix.sinclairapi.data.response.search;

import java.util.List;

import n.b.c.y.c;

/**
 * Both lists may be null when nothing filled them; there are no setters.
 */
public class SearchPageResponse {

    @c("page")
    private List<SearchPage> searchPages;

    @c("suggestions")
    private List<SearchSuggestion> suggestions;


    public List<SearchPage> getSearchPages() {
        return searchPages;
    }

    public List<SearchSuggestion> getSuggestions() {
        return suggestions;
    }

}
