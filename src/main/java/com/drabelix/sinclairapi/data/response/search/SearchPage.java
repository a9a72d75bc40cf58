/*
 * The fields are read by name from the JSON, and any key left out stays null. The content URL is
 * what a caller loads to fill the row.
 */
package com.drabelix.sinclairapi.data.response.search;

/**
 * One page of search results: its title, row type and the URL of its teaser row.
 */
public class SearchPage {

    private String title;

    private String type;

    private String content;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
