/*
 * Mutable node of the menu tree, filled through setters; children holds entries of this same type,
 * so a menu of any depth is built from nested lists of entries.
 */
package com.drabelix.dal.model.menu;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the navigation menu: its title, its type (a PageLayoutCategory string such as
 * "OTTPage"), the path it opens and its sub-entries. Serializable, as a screen gets its entry in
 * a bundle.
 */
public class ApiMenuModel implements Serializable {

    private String id;
    private String title;
    private String type;
    private String path;
    private String image;
    private String colorScheme;
    /**
     * Defaults to false when never set, so an entry is not selectable unless the data says so.
     */
    private boolean selectable;
    /**
     * Null when never set, so a caller walking the tree checks for null before iterating.
     */
    private List<ApiMenuModel> children;

    public List<ApiMenuModel> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setChildren(List<ApiMenuModel> children) {
        this.children = children;
    }

    public void setColorScheme(String colorScheme) {
        this.colorScheme = colorScheme;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
