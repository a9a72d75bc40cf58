/*
 * Gson reads the page rows into Page objects in JSON order, beside an optional Theme and a flag. A
 * missing hideNav key reads as false, so the navigation then stays visible. The page-level content
 * string is separate from the content URL that each row carries.
 */
package com.drabelix.sinclairapi.data.response.pagelayout;

import com.drabelix.sinclairapi.data.response.theme.Theme;

import java.util.List;

/**
 * A page: its rows in display order, the page's own theme (null when the page keeps the app's),
 * and whether the navigation is hidden on it.
 */
public class PageLayoutResponse {

    /**
     * A page-level value, distinct from the content URL held by each Page row.
     */
    private String content;

    private List<Page> page;

    private Theme theme;

    private boolean hideNav;

    public String getContent() {
        return content;
    }

    public List<Page> getPage() {
        return page;
    }

    public Theme getTheme() {
        return theme;
    }

    public boolean isHideNav() {
        return hideNav;
    }
}
