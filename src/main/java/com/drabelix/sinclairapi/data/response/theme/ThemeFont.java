/*
 * Two family name strings read from the heading and body keys. Each is null when absent.
 */
package com.drabelix.sinclairapi.data.response.theme;

/**
 * The font families of headings and body text.
 */
public class ThemeFont {

    private String heading;

    private String body;

    public String getHeading() {
        return heading;
    }

    public String getBody() {
        return body;
    }
}
