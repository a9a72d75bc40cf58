/*
 * Gson reads the button style by its snake_case keys. The pressed state uses a Gradient while the
 * normal state and its border use flat Colors.
 */
package com.drabelix.sinclairapi.data.response.theme;

/**
 * Button styling: the gradient of the pressed state, the colour and border of the normal one.
 */
public class Button {

    private Gradient color_on;

    private Color color_off;

    /**
     * Reads as 0 when the key is absent.
     */
    private int border_size;

    private Color border_color_off;

    public Gradient getColor_on() {
        return color_on;
    }

    public Color getColor_off() {
        return color_off;
    }

    public int getBorder_size() {
        return border_size;
    }

    public Color getBorder_color_off() {
        return border_color_off;
    }
}
