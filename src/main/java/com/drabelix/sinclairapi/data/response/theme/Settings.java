/*
 * Five Color values for the settings screen, read by their snake_case keys: the background, the
 * headline and sub-headline text, links and separators. Each is null when its key is missing, so a
 * caller needs its own fallback colour.
 */
package com.drabelix.sinclairapi.data.response.theme;

/**
 * Settings screen styling.
 */
public class Settings {

    private Color background_color;

    private Color headline_color;

    private Color sub_headline_color;

    private Color link_color;

    private Color separator_color;

    public Color getBackground_color() {
        return background_color;
    }

    public Color getHeadline_color() {
        return headline_color;
    }

    public Color getSub_headline_color() {
        return sub_headline_color;
    }

    public Color getLink_color() {
        return link_color;
    }

    public Color getSeparator_color() {
        return separator_color;
    }
}
