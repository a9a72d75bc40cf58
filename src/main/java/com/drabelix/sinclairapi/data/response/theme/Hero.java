/*
 * Gson reads the hero style by snake_case keys. The headline and the body text each have a
 * matching colour, shadow colour and shadow blur, so restyling one side means touching all three
 * of its fields.
 */
package com.drabelix.sinclairapi.data.response.theme;

/**
 * Hero teaser styling: text colours, their shadows and the gradient over the image.
 */
public class Hero {

    private Color headline_color;

    private Color text_color;

    private Color headline_color_shadow;

    private Color text_color_shadow;

    /**
     * An int blur amount that reads as 0 when absent. text_color_shadow_blur behaves the same way.
     */
    private int headline_color_shadow_blur;

    private int text_color_shadow_blur;

    /**
     * A single Gradient object, null when the key is missing.
     */
    private Gradient gradient;

    public Color getHeadline_color() {
        return headline_color;
    }

    public Color getText_color() {
        return text_color;
    }

    public Color getHeadline_color_shadow() {
        return headline_color_shadow;
    }

    public Color getText_color_shadow() {
        return text_color_shadow;
    }

    public int getHeadline_color_shadow_blur() {
        return headline_color_shadow_blur;
    }

    public int getText_color_shadow_blur() {
        return text_color_shadow_blur;
    }

    public Gradient getGradient() {
        return gradient;
    }
}
