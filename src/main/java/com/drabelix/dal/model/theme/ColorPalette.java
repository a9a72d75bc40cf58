/*
 * Holds four color strings for one area of a theme, read and replaced through plain getters and
 * setters, with any of them allowed to be null.
 */
package com.drabelix.dal.model.theme;

public class ColorPalette
{
    private String background;

    private String primary;

    private String secondary;

    private String text;

    /**
     * Arguments come in the order primary, secondary, background, text, which differs from the
     * field order, so callers must follow this signature rather than the field layout.
     */
    public ColorPalette(String primary, String secondary, String background, String text)
    {
        this.primary = primary;
        this.secondary = secondary;
        this.background = background;
        this.text = text;
    }

    public String getBackground()
    {
        return background;
    }

    public String getPrimary()
    {
        return primary;
    }

    public String getSecondary()
    {
        return secondary;
    }

    public String getText()
    {
        return text;
    }

    public void setBackground(String background)
    {
        this.background = background;
    }

    public void setPrimary(String primary)
    {
        this.primary = primary;
    }

    public void setSecondary(String secondary)
    {
        this.secondary = secondary;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public ColorPalette()
    {
    }
}
