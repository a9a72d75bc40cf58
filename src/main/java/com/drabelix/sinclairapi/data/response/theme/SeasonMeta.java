/*
 * One Color read from the text_bg_color_on key. It is null when the JSON omits it.
 */
package com.drabelix.sinclairapi.data.response.theme;

/**
 * Season tab styling: the background of the selected tab's text.
 */
public class SeasonMeta {

    private Color text_bg_color_on;

    public Color getText_bg_color_on() {
        return text_bg_color_on;
    }
}
