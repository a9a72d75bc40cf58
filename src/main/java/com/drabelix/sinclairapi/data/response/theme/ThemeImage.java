/*
 * Two URL strings read from the background and logo keys. Either is null when the JSON omits it.
 */
package com.drabelix.sinclairapi.data.response.theme;

/**
 * The app's background image and logo URLs.
 */
public class ThemeImage {

    private String background;

    private String logo;

    public String getBackground() {
        return background;
    }

    public String getLogo() {
        return logo;
    }
}
