/*
 * Turns one search response into either its page list or its suggestion bundle. Both methods walk
 * the matching list, copy its fields into one new model per entry and keep the response's order.
 */
package com.drabelix.dal.mapper;

import com.drabelix.dal.model.search.ApiSearchBundle;
import com.drabelix.dal.model.search.ApiSearchPage;
import com.drabelix.dal.model.search.ApiSearchSuggestion;
import com.drabelix.dal.model.teaser.TeaserType;
import com.drabelix.sinclairapi.data.response.search.SearchPage;
import com.drabelix.sinclairapi.data.response.search.SearchPageResponse;
import com.drabelix.sinclairapi.data.response.search.SearchSuggestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps search responses: their result rows to ApiSearchPage, their suggestions to an
 * ApiSearchBundle. Lists the response leaves out map to empty lists.
 */
public class ApiSearchMapper {

    public static List<ApiSearchPage> fromSearchPageResponse(SearchPageResponse response) {
        // The returned list is always new, and empty when the response has no pages, so callers
        // never get null from here.
        List<ApiSearchPage> pages = new ArrayList<>();
        if (response.getSearchPages() != null) {
            for (SearchPage searchPage : response.getSearchPages()) {
                ApiSearchPage page = new ApiSearchPage();
                page.setTitle(searchPage.getTitle());
                // The type string is converted by TeaserType.valueFor, and the content field is
                // stored as the page's content path.
                page.setType(TeaserType.valueFor(searchPage.getType()));
                page.setContentPath(searchPage.getContent());
                pages.add(page);
            }
        }
        return pages;
    }

    public static ApiSearchBundle fromSuggestionPageResponse(SearchPageResponse response) {
        List<ApiSearchSuggestion> suggestions = new ArrayList<>();
        if (response.getSuggestions() != null) {
            for (SearchSuggestion searchSuggestion : response.getSuggestions()) {
                ApiSearchSuggestion suggestion = new ApiSearchSuggestion();
                suggestion.setLabel(searchSuggestion.getLabel());
                suggestion.setUrl(searchSuggestion.getUrl());
                suggestion.setMessage(searchSuggestion.getMessage());
                suggestions.add(suggestion);
            }
        }
        // Only the suggestions are set on the bundle; its other fields keep their defaults.
        ApiSearchBundle bundle = new ApiSearchBundle();
        bundle.setSuggestions(suggestions);
        return bundle;
    }
}
