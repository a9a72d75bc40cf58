/*
 * Holds one suggestion read by field name from JSON. A caller checks url for null to decide
 * between opening the results page and showing message.
 */
package com.drabelix.sinclairapi.data.response.search;

/**
 * One suggestion for the text searched: its label and the URL of the page of its results. A
 * suggestion without a URL carries a message to show instead.
 */
public class SearchSuggestion {

    private String label;

    private String url;

    /**
     * Null when the suggestion has a url.
     */
    private String message;

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
