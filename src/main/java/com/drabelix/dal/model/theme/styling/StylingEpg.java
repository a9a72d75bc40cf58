/*
 * A fixed set of guide styling values built in one pass. Callers chain the Builder's setters in
 * any order and call create(), and the private constructor copies all fifteen fields. Strings are
 * stored exactly as given, with no parsing, defaults or null checks, so a field left unset stays
 * null and the one int, the logo border size, stays 0. Readers reach the values only through the
 * getters.
 */
package com.drabelix.dal.model.theme.styling;

/**
 * Styling of the guide (EPG); colours are colour strings for Color.parseColor, faces font names.
 */
public class StylingEpg {

    private String heroHeadlineTextColor;
    private String headlineFontFace;
    private String heroSummaryTextColor;
    private String cellTextFace;
    private String cellTextColor;
    /**
     * Cell colours come in Off/On pairs for background and border. The getters return each side
     * separately, so the reader picks the side it needs.
     */
    private String cellColorOff;
    private String cellColorOn;
    private String cellColorBorderOff;
    private String cellColorBorderOn;
    private String cellLiveTagBgColor;
    private String cellLiveTagTextColor;
    private String cellLogoBgColor;
    private String cellLogoBgColorOn;
    private String cellLogoBorderColor;
    /**
     * A plain int stored as given. It is 0 when the builder never set it.
     */
    private int cellLogoBorderSize;

    public String getHeroHeadlineTextColor() {
        return heroHeadlineTextColor;
    }

    public String getHeadlineFontFace() {
        return headlineFontFace;
    }

    public String getCellTextColor() {
        return cellTextColor;
    }

    public String getCellColorOff() {
        return cellColorOff;
    }

    public String getCellColorOn() {
        return cellColorOn;
    }

    public String getCellColorBorderOff() {
        return cellColorBorderOff;
    }

    public String getCellColorBorderOn() {
        return cellColorBorderOn;
    }

    public String getCellLiveTagBgColor() {
        return cellLiveTagBgColor;
    }

    public String getCellLiveTagTextColor() {
        return cellLiveTagTextColor;
    }

    public int getCellLogoBorderSize() {
        return cellLogoBorderSize;
    }

    /**
     * Copies every builder field in one step, so a later change to the builder does not reach an
     * object already created.
     */
    private StylingEpg(StylingEpg.Builder builder) {
        this.heroHeadlineTextColor = builder.heroHeadlineTextColor;
        this.headlineFontFace = builder.headlineFontFace;
        this.heroSummaryTextColor = builder.heroSummaryTextColor;
        this.cellTextFace = builder.cellTextFace;
        this.cellTextColor = builder.cellTextColor;
        this.cellColorOff = builder.cellColorOff;
        this.cellColorOn = builder.cellColorOn;
        this.cellColorBorderOff = builder.cellColorBorderOff;
        this.cellColorBorderOn = builder.cellColorBorderOn;
        this.cellLiveTagBgColor = builder.cellLiveTagBgColor;
        this.cellLiveTagTextColor = builder.cellLiveTagTextColor;
        this.cellLogoBgColor = builder.cellLogoBgColor;
        this.cellLogoBgColorOn = builder.cellLogoBgColorOn;
        this.cellLogoBorderColor = builder.cellLogoBorderColor;
        this.cellLogoBorderSize = builder.cellLogoBorderSize;
    }

    /**
     * Mutable. Each setter returns the same builder so calls chain, and the last call for a field
     * wins.
     */
    public static class Builder {
        private String heroHeadlineTextColor;
        private String headlineFontFace;
        private String heroSummaryTextColor;
        private String cellTextFace;
        private String cellTextColor;
        private String cellColorOff;
        private String cellColorOn;
        private String cellColorBorderOff;
        private String cellColorBorderOn;
        private String cellLiveTagBgColor;
        private String cellLiveTagTextColor;
        private String cellLogoBgColor;
        private String cellLogoBgColorOn;
        private String cellLogoBorderColor;
        private int cellLogoBorderSize;

        /**
         * Can be called repeatedly, and each call yields an independent StylingEpg holding the
         * builder's values at that moment.
         */
        public StylingEpg create() {
            return new StylingEpg(this);
        }

        public StylingEpg.Builder setHeroHeadlineTextColor(String value) {
            this.heroHeadlineTextColor = value;
            return this;
        }

        /**
         * Despite "Text" in its name, this setter fills headlineFontFace, the value
         * getHeadlineFontFace returns.
         */
        public StylingEpg.Builder setHeadlineTextFace(String value) {
            this.headlineFontFace = value;
            return this;
        }

        public StylingEpg.Builder setHeroSummaryTextColor(String value) {
            this.heroSummaryTextColor = value;
            return this;
        }

        /**
         * Takes a font name, like headlineFontFace, not a colour string.
         */
        public StylingEpg.Builder setCellTextFace(String value) {
            this.cellTextFace = value;
            return this;
        }

        public StylingEpg.Builder setCellTextColor(String value) {
            this.cellTextColor = value;
            return this;
        }

        /**
         * Setting only one side of an Off/On pair leaves the other null. The builder never copies
         * one side into the other.
         */
        public StylingEpg.Builder setCellColorOff(String value) {
            this.cellColorOff = value;
            return this;
        }

        public StylingEpg.Builder setCellColorOn(String value) {
            this.cellColorOn = value;
            return this;
        }

        public StylingEpg.Builder setCellColorBorderOff(String value) {
            this.cellColorBorderOff = value;
            return this;
        }

        public StylingEpg.Builder setCellColorBorderOn(String value) {
            this.cellColorBorderOn = value;
            return this;
        }

        public StylingEpg.Builder setCellLiveTagBgColor(String value) {
            this.cellLiveTagBgColor = value;
            return this;
        }

        public StylingEpg.Builder setCellLiveTagTextColor(String value) {
            this.cellLiveTagTextColor = value;
            return this;
        }

        public StylingEpg.Builder setCellLogoBgColor(String value) {
            this.cellLogoBgColor = value;
            return this;
        }

        public StylingEpg.Builder setCellLogoBgColorOn(String value) {
            this.cellLogoBgColorOn = value;
            return this;
        }

        public StylingEpg.Builder setCellLogoBorderColor(String value) {
            this.cellLogoBorderColor = value;
            return this;
        }

        /**
         * Accepts any int, including a negative one. Nothing here clamps it.
         */
        public StylingEpg.Builder setCellLogoBorderSize(int value) {
            this.cellLogoBorderSize = value;
            return this;
        }
    }
}
