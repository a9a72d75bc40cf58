/*
 * Mutable holder of one page layout filled through setters; page keeps the rows in their order,
 * and a page's theme is held both as its sections in pageLayoutThemeModel and as a StylingModel.
 */
package com.drabelix.dal.model.pagelayout;

import com.drabelix.dal.model.theme.StylingModel;

import java.util.List;

/**
 * A page layout: its name, whether it hides the navigation, its rows (each filled with its teasers
 * by the data layer) and the styling the page brings, if any.
 */
public class ApiPageLayoutModel {

    private String content;
    /**
     * False by default, so a layout shows the navigation unless told to hide it.
     */
    private boolean hideNav;
    /**
     * Null until setPage is called; a reader must check before iterating the rows.
     */
    private List<ApiPageModel> page;
    private PageLayoutThemeModel pageLayoutThemeModel;
    private StylingModel stylingModel;

    public String getContent() {
        return content;
    }

    public List<ApiPageModel> getPage() {
        return page;
    }

    /**
     * Null when the page brings no theme; the app's theme applies then.
     */
    public StylingModel getStylingModel() {
        return stylingModel;
    }

    public boolean isHideNav() {
        return hideNav;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHideNav(boolean hideNav) {
        this.hideNav = hideNav;
    }

    public void setPage(List<ApiPageModel> page) {
        this.page = page;
    }

    public void setPageLayoutThemeModel(PageLayoutThemeModel pageLayoutThemeModel) {
        this.pageLayoutThemeModel = pageLayoutThemeModel;
    }

    public void setStylingModel(StylingModel stylingModel) {
        this.stylingModel = stylingModel;
    }
}
