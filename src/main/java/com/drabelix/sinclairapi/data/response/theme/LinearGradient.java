/*
 * Wraps one Color, so each array element is read as an object with a color key.
 */
package com.drabelix.sinclairapi.data.response.theme;

/**
 * One colour stop of a gradient's <code>linear_gradient</code> array.
 */
public class LinearGradient {

    private Color color;

    public Color getColor() {
        return color;
    }
}
