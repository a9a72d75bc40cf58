package com.drabelix.sinclairapi.data.response.theme;

/**
 * Contains the top meta data that's available to aide in the design of the top navigation bar.
 */
public class TopNav {

    /*
     * Uses a gradient object to supply the background of the top nav.
     */
    private Gradient background;

    private Color button_border_select;

    /**
     * Primitive int, so a missing key reads as 0.
     */
    private int button_border_size_select;

    private Color button_color;

    private Color button_color_select;

    private String font_face;

    private String font_face_focus;

    private Color text_color;

    private Color text_color_focus;

    private Color topbar_background;

    /**
     * Retrieve the background of the top nav.
     *
     * @return a <code>Gradient</code> object expressing the background.
     */
    public Gradient getBackground() {
        return background;
    }

    /**
     * Retrieve the border selection object.
     *
     * @return a <code>Color</code> object.
     */
    public Color getButtonBorderSelect() {
        return button_border_select;
    }

    /**
     * Retrieve the button border size of a select button.
     *
     * @return a border size <code>int</code> value.
     */
    public int getButtonBorderSizeSelect() {
        return button_border_size_select;
    }

    /**
     * Retrieve the button color value.
     *
     * @return a button <code>Color</code> object.
     */
    public Color getButtonColor() {
        return button_color;
    }

    /**
     * Retrieve the button color select value.
     *
     * @return a button select <code>Color</code> object.
     */
    public Color getButton_color_select() {
        return button_color_select;
    }

    /**
     * Retrieve the font used for the top bar buttons.
     *
     * @return a font <code>String</code>.
     */
    public String getFontFace() {
        return font_face;
    }

    /**
     * Retrieve the font used for the focused button.
     *
     * @return a font <code>String</code> of the focused button.
     */
    public String getFontFaceFocus() {
        return font_face_focus;
    }

    /**
     * Retrieve the text color of the top nav buttons.
     *
     * @return a text <code>Color</code> object.
     */
    public Color getTextColor() {
        return text_color;
    }

    /**
     * Retrieve the color of the focused text button.
     *
     * @return a focused text <code>Color</code> object.
     */
    public Color getTextColorFocus() {
        return text_color_focus;
    }

    /**
     * Retrieves the background of the topbar colour value.
     *
     * @return a background <code>Color</code> object.
     */
    public Color getTopbar_background() {
        return topbar_background;
    }


}
