/*
 * Holds the menu tree read from JSON. The field has no @SerializedName, so the key must be
 * navigation.
 */
package com.drabelix.sinclairapi.data.response.menu;

import java.util.List;

/**
 * The navigation menu: its top-level entries in display order.
 */
public class MenuResponse {

    private List<Navigation> navigation;

    public List<Navigation> getNavigation() {
        return navigation;
    }
}
