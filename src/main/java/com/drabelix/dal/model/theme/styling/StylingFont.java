/*
 * Built through a chained Builder whose create() copies the four fields into a new object. That
 * object has no setters, so it stays fixed once made.
 */
package com.drabelix.dal.model.theme.styling;

/**
 * The app's text font: font names for the faces and a colour string for the text.
 */
public class StylingFont {

    /**
     * Kept as a string here, unlike the int colours of StylingTeaser and StylingHeroTeaser.
     */
    private String color;
    private String face;
    private String faceLight;
    private String faceSemibold;

    public String getFace() {
        return face;
    }

    public String getFaceSemibold() {
        return faceSemibold;
    }

    /**
     * Builder fields that were never set arrive as null. No default face is substituted.
     */
    private StylingFont(StylingFont.Builder builder) {
        this.color = builder.color;
        this.face = builder.face;
        this.faceLight = builder.faceLight;
        this.faceSemibold = builder.faceSemibold;
    }

    public static class Builder {
        private String color;
        private String face;
        private String faceLight;
        private String faceSemibold;

        /**
         * Each call snapshots the builder, so changing the builder afterwards does not alter fonts
         * already created.
         */
        public StylingFont create() {
            return new StylingFont(this);
        }

        public StylingFont.Builder setColor(String value) {
            this.color = value;
            return this;
        }

        public StylingFont.Builder setFace(String value) {
            this.face = value;
            return this;
        }

        public StylingFont.Builder setFaceLight(String value) {
            this.faceLight = value;
            return this;
        }

        public StylingFont.Builder setFaceSemibold(String value) {
            this.faceSemibold = value;
            return this;
        }
    }
}
