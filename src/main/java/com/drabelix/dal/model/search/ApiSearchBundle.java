/*
 * Wraps the suggestion list in one mutable field; the list is kept as given and stays null until
 * setSuggestions is called.
 */
package com.drabelix.dal.model.search;

import java.util.List;

/**
 * The suggestions for the text typed so far.
 */
public class ApiSearchBundle {

    private List<ApiSearchSuggestion> suggestions;

    public List<ApiSearchSuggestion> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<ApiSearchSuggestion> suggestions) {
        this.suggestions = suggestions;
    }
}
