/*
 * Holds two font file names, regular and semibold, plus the text Color, all read by snake_case
 * keys. Any missing key stays null.
 */
package com.drabelix.sinclairapi.data.response.theme;

/**
 * The fonts (file names) and text colour of the page text.
 */
public class Font {

    private String face;

    private String face_semibold;

    private Color text_color;

    public String getFace() {
        return face;
    }

    public String getFace_semibold() {
        return face_semibold;
    }

    public Color getText_color() {
        return text_color;
    }
}
