/*
 * A recursive menu node. Each entry may hold further Navigation entries, so Gson reads the whole
 * tree in one pass. The fields carry no @SerializedName, so each JSON key must match its field
 * name exactly.
 */
package com.drabelix.sinclairapi.data.response.menu;

import java.util.List;

/**
 * One menu entry. type is a page category such as "OTTPage", "OTTShow", "OTTSearch", "OTTText",
 * "OTTSettings" or "OTTEpg", and path the URL that entry opens. children is null when the entry has
 * no sub-entries.
 */
public class Navigation {

    private String uuid;

    private String title;

    private String type;

    private String path;

    private String image;

    private String colorScheme;

    /**
     * Has the same type as its parent, which allows any depth. Code that walks the tree must stop
     * where this is null.
     */
    private List<Navigation> children;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getImage() {
        return image;
    }

    public String getColorScheme() {
        return colorScheme;
    }

    public List<Navigation> getChildren() {
        return children;
    }
}
