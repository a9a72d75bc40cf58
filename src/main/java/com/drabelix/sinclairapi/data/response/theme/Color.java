/*
 * Holds one colour as a hex string plus a separate float alpha. The hex carries no alpha, so a
 * renderer must combine the two.
 */
package com.drabelix.sinclairapi.data.response.theme;

/**
 * A theme colour: hex is "#rrggbb" and alpha runs from 0 (clear) to 1 (opaque); alpha is 1 when
 * the JSON leaves it out.
 */
public class Color {

    private String hex;

    private float alpha = 1;

    public String getHex() {
        return hex;
    }

    public float getAlpha() {
        return alpha;
    }
}
