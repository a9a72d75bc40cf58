/*
 * Holds five navigation styling strings, set through a chaining Builder and copied once by the
 * private constructor when create() runs. The built object has only getters, so it cannot change
 * afterwards.
 */
package com.drabelix.dal.model.theme.styling;

/**
 * Styling of the navigation (toolbar and menu); colours are colour strings, the face a font name.
 */
public class StylingNavigation {

    /**
     * Stored verbatim. Nothing here checks that the string parses as a colour.
     */
    private String toolBarBackground;
    private String buttonColor;
    private String textColor;
    /**
     * Set independently of textColor. Leaving it unset gives null, not the text colour.
     */
    private String underlineColor;
    private String fontFace;

    public String getToolBarBackground() {
        return toolBarBackground;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getUnderlineColor() {
        return underlineColor;
    }

    public String getFontFace() {
        return fontFace;
    }

    /**
     * Builder fields that were never set arrive as null, and no defaults are filled in.
     */
    private StylingNavigation(StylingNavigation.Builder builder) {
        this.toolBarBackground = builder.toolBarBackground;
        this.buttonColor = builder.buttonColor;
        this.textColor = builder.textColor;
        this.underlineColor = builder.underlineColor;
        this.fontFace = builder.fontFace;
    }

    public static class Builder {
        private String toolBarBackground;
        private String buttonColor;
        private String textColor;
        private String underlineColor;
        private String fontFace;

        /**
         * Each call makes a new object from the builder's current values, so a builder can be
         * reused to derive a variant.
         */
        public StylingNavigation create() {
            return new StylingNavigation(this);
        }

        public StylingNavigation.Builder setToolBarBackground(String value) {
            this.toolBarBackground = value;
            return this;
        }

        public StylingNavigation.Builder setButtonColor(String value) {
            this.buttonColor = value;
            return this;
        }

        public StylingNavigation.Builder setTextColor(String value) {
            this.textColor = value;
            return this;
        }

        public StylingNavigation.Builder setUnderlineColor(String value) {
            this.underlineColor = value;
            return this;
        }

        public StylingNavigation.Builder setFontFace(String value) {
            this.fontFace = value;
            return this;
        }
    }
}
