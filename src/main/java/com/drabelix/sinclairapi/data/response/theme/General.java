/*
 * Holds one string read from the background key. It is null when absent.
 */
package com.drabelix.sinclairapi.data.response.theme;

/**
 * General page styling: the background image URL.
 */
public class General {

    private String background;

    public String getBackground() {
        return background;
    }
}
