/*
 * Mutable holder filled through setters; unlike the text fields, the row type is held as a
 * TeaserType value, so a reader can switch on it directly, and it stays null until set.
 */
package com.drabelix.dal.model.search;

import com.drabelix.dal.model.teaser.TeaserType;

/**
 * One row of search results: its title, its row type and the path of its teaser row.
 */
public class ApiSearchPage {

    private String title;
    private TeaserType type;
    private String contentPath;

    public String getContentPath() {
        return contentPath;
    }

    public String getTitle() {
        return title;
    }

    public TeaserType getType() {
        return type;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(TeaserType type) {
        this.type = type;
    }
}
