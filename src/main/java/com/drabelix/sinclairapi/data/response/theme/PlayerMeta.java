/*
 * One Color read from the scrubber_bar_color key. It is null when the JSON omits it.
 */
package com.drabelix.sinclairapi.data.response.theme;

/**
 * Player styling: the colour of the scrubber bar.
 */
public class PlayerMeta {

    private Color scrubber_bar_color;

    public Color getScrubber_bar_color() {
        return scrubber_bar_color;
    }
}
