/*
 * Mutable holder for one browse-screen row: an id, a header title, a row type, its media items and
 * an optional thematic header. These are filled in through setters after the no-argument
 * constructor runs.
 */
package com.drabelix.androidcore.utils.browse;

/**
 * Browse Model represents the base of each row displayed in the browse screen.
 */
@Deprecated
public class BrowseModel {
    /**
     * Every field starts null and stays null until its setter runs. Getters return whatever was
     * last set, including null.
     */
    private String id;
    private String headerTitle;
    private BrowseRowType rowType;
    private MediaItemsList mediaItemList;
    private ThematicHeader thematicHeader;

    public BrowseModel() {
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getId() {
        return id;
    }

    public MediaItemsList getMediaItemList() {
        return mediaItemList;
    }

    public BrowseRowType getRowType() {
        return rowType;
    }

    public ThematicHeader getThematicHeader() {
        return thematicHeader;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaItemList(MediaItemsList mediaItemList) {
        this.mediaItemList = mediaItemList;
    }

    public void setRowType(BrowseRowType rowType) {
        this.rowType = rowType;
    }

    public void setThematicHeader(ThematicHeader thematicHeader) {
        this.thematicHeader = thematicHeader;
    }
}
