/*
 * Mutable suggestion filled through setters; getCopy gives an independent object with the same
 * four values, so a list can change its copy, such as its history flag, without touching the
 * suggestion it came from.
 */
package com.drabelix.dal.model.search;

/**
 * One search suggestion: its label and the URL of the page of its results. A suggestion without
 * a URL carries a message to show instead. fromHistory marks the entries the user picked before.
 */
public class ApiSearchSuggestion {

    private String label;
    private String url;
    private String message;
    /**
     * False by default, so a suggestion counts as not from history unless marked.
     */
    private boolean fromHistory;

    /**
     * A new suggestion with the same values, so that changing it leaves this one as it is.
     */
    public ApiSearchSuggestion getCopy() {
        // All four fields are strings or a boolean, so assigning them gives a full copy with
        // nothing shared that could change.
        ApiSearchSuggestion copy = new ApiSearchSuggestion();
        copy.label = label;
        copy.url = url;
        copy.message = message;
        copy.fromHistory = fromHistory;
        return copy;
    }

    public String getLabel() {
        return label;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFromHistory() {
        return fromHistory;
    }

    public void setFromHistory(boolean fromHistory) {
        this.fromHistory = fromHistory;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
