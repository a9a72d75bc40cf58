/*
 * Five colour strings gathered by a chaining Builder and copied into a new object by create(). The
 * result exposes getters only.
 */
package com.drabelix.dal.model.theme.styling;

/**
 * Styling of the settings and text pages; colours are colour strings.
 */
public class StylingSettings {

    /**
     * Stored as given, with no format check or default, so an unset colour stays null.
     */
    private String backgroundColor;
    private String headlineColor;
    /**
     * Separate from headlineColor, and setting one does not fill the other.
     */
    private String subHeadlineColor;
    private String linkColor;
    private String separatorColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getHeadlineColor() {
        return headlineColor;
    }

    public String getSubHeadlineColor() {
        return subHeadlineColor;
    }

    public String getLinkColor() {
        return linkColor;
    }

    public String getSeparatorColor() {
        return separatorColor;
    }

    /**
     * A single copy step, so later changes to the builder do not reach an object already created.
     */
    private StylingSettings(StylingSettings.Builder builder) {
        this.backgroundColor = builder.backgroundColor;
        this.headlineColor = builder.headlineColor;
        this.subHeadlineColor = builder.subHeadlineColor;
        this.linkColor = builder.linkColor;
        this.separatorColor = builder.separatorColor;
    }

    public static class Builder {
        private String backgroundColor;
        private String headlineColor;
        private String subHeadlineColor;
        private String linkColor;
        private String separatorColor;

        /**
         * Can be called again after more setters to get a second, differently styled object. The
         * first object keeps its values.
         */
        public StylingSettings create() {
            return new StylingSettings(this);
        }

        public StylingSettings.Builder setBackgroundColor(String value) {
            this.backgroundColor = value;
            return this;
        }

        public StylingSettings.Builder setHeadlineColor(String value) {
            this.headlineColor = value;
            return this;
        }

        public StylingSettings.Builder setSubHeadlineColor(String value) {
            this.subHeadlineColor = value;
            return this;
        }

        public StylingSettings.Builder setLinkColor(String value) {
            this.linkColor = value;
            return this;
        }

        public StylingSettings.Builder setSeparatorColor(String value) {
            this.separatorColor = value;
            return this;
        }
    }
}
