/*
 * Hero styling values fixed at creation. The Builder's chained setters fill its copies, and
 * create() hands them to the private constructor in one step. The headline and the body text each
 * have their own colour, shadow colour and shadow blur, set and read independently.
 */
package com.drabelix.dal.model.theme.styling;

import com.drabelix.dal.model.theme.Gradient;

/**
 * Styling of the hero teasers: colours as Android colour ints, shadow blurs in pixels, and the
 * gradient laid over the image.
 */
public class StylingHeroTeaser {

    /**
     * An unset colour stays 0, the Android colour int for fully transparent.
     */
    private int headlineColor;
    private int textColor;
    private int headlineColorShadow;
    private int textColorShadow;
    /**
     * An unset blur stays 0. Values are stored as given, so 4 stays 4, with no unit conversion
     * here.
     */
    private int headlineColorShadowBlur;
    private int textColorShadowBlur;
    /**
     * The only object field. Unset, it stays null, while the int fields fall back to 0.
     */
    private Gradient gradient;

    public int getHeadlineColor() {
        return headlineColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getHeadlineColorShadow() {
        return headlineColorShadow;
    }

    public int getTextColorShadow() {
        return textColorShadow;
    }

    public int getHeadlineColorShadowBlur() {
        return headlineColorShadowBlur;
    }

    public int getTextColorShadowBlur() {
        return textColorShadowBlur;
    }

    public Gradient getGradient() {
        return gradient;
    }

    /**
     * Copies the builder's values once, so later builder changes do not reach this object.
     */
    private StylingHeroTeaser(StylingHeroTeaser.Builder builder) {
        this.headlineColor = builder.headlineColor;
        this.textColor = builder.textColor;
        this.headlineColorShadow = builder.headlineColorShadow;
        this.textColorShadow = builder.textColorShadow;
        this.headlineColorShadowBlur = builder.headlineColorShadowBlur;
        this.textColorShadowBlur = builder.textColorShadowBlur;
        this.gradient = builder.gradient;
    }

    public static class Builder {
        private int headlineColor;
        private int textColor;
        private int headlineColorShadow;
        private int textColorShadow;
        private int headlineColorShadowBlur;
        private int textColorShadowBlur;
        private Gradient gradient;

        /**
         * Each call returns a new object, so one builder can make several hero stylings.
         */
        public StylingHeroTeaser create() {
            return new StylingHeroTeaser(this);
        }

        public StylingHeroTeaser.Builder setHeadlineColor(int value) {
            this.headlineColor = value;
            return this;
        }

        public StylingHeroTeaser.Builder setTextColor(int value) {
            this.textColor = value;
            return this;
        }

        public StylingHeroTeaser.Builder setHeadlineColorShadow(int value) {
            this.headlineColorShadow = value;
            return this;
        }

        public StylingHeroTeaser.Builder setTextColorShadow(int value) {
            this.textColorShadow = value;
            return this;
        }

        public StylingHeroTeaser.Builder setHeadlineColorShadowBlur(int value) {
            this.headlineColorShadowBlur = value;
            return this;
        }

        public StylingHeroTeaser.Builder setTextColorShadowBlur(int value) {
            this.textColorShadowBlur = value;
            return this;
        }

        public StylingHeroTeaser.Builder setGradient(Gradient value) {
            this.gradient = value;
            return this;
        }
    }
}
