/*
 * A fixed set of tile styling values. Callers chain Builder setters, then create() passes the
 * builder to the private constructor, which copies all seventeen fields once. Values fall into
 * headline, stream and VOD groups plus a focus border. Colours are ints and faces are strings.
 * Nothing is validated or defaulted, so unset ints read 0 and unset strings read null.
 */
package com.drabelix.dal.model.theme.styling;

/**
 * Styling of the teaser tiles: colours as Android colour ints, faces as font names.
 */
public class StylingTeaser {

    /**
     * An unset colour reads 0, the Android colour int for fully transparent.
     */
    private int headlineColor;
    private String headlineFontFace;
    /**
     * The stream colours cover text, tag, live tag, background, text box and logo. Each has its
     * own setter, so none is derived from another.
     */
    private int streamTextColor;
    private int streamTagColor;
    private int streamLiveTagColor;
    private int streamBgColor;
    private int streamTextBoxColor;
    private int streamLogoBgColor;
    private int streamLogoTextColor;
    /**
     * Three separate faces, for the live tag, the stream text and the logo text. Setting one does
     * not fill the others.
     */
    private String streamLiveTagFontFace;
    private String streamFontFace;
    private String streamLogoFontFace;
    /**
     * The VOD text and tag colours are separate from the stream ones, so the two kinds of tile can
     * be styled differently.
     */
    private int vodTextColor;
    private String vodFontFace;
    private int vodTagColor;
    /**
     * Focus border colour and size are plain ints, and both are 0 when unset.
     */
    private int focusBorderColor;
    private int focusBorderSize;

    public int getHeadlineColor() {
        return headlineColor;
    }

    public String getHeadlineFontFace() {
        return headlineFontFace;
    }

    public int getStreamTextColor() {
        return streamTextColor;
    }

    public int getStreamTagColor() {
        return streamTagColor;
    }

    public int getStreamLiveTagColor() {
        return streamLiveTagColor;
    }

    public int getStreamTextBoxColor() {
        return streamTextBoxColor;
    }

    public int getStreamLogoBgColor() {
        return streamLogoBgColor;
    }

    public int getStreamLogoTextColor() {
        return streamLogoTextColor;
    }

    public String getStreamLiveTagFontFace() {
        return streamLiveTagFontFace;
    }

    public String getStreamFontFace() {
        return streamFontFace;
    }

    public String getStreamLogoFontFace() {
        return streamLogoFontFace;
    }

    public int getVodTextColor() {
        return vodTextColor;
    }

    public int getVodTagColor() {
        return vodTagColor;
    }

    /**
     * Copies the builder's values in one step. An object already created keeps them even if the
     * builder changes later.
     */
    private StylingTeaser(StylingTeaser.Builder builder) {
        this.headlineColor = builder.headlineColor;
        this.headlineFontFace = builder.headlineFontFace;
        this.streamTextColor = builder.streamTextColor;
        this.streamTagColor = builder.streamTagColor;
        this.streamLiveTagColor = builder.streamLiveTagColor;
        this.streamBgColor = builder.streamBgColor;
        this.streamTextBoxColor = builder.streamTextBoxColor;
        this.streamLogoBgColor = builder.streamLogoBgColor;
        this.streamLogoTextColor = builder.streamLogoTextColor;
        this.streamLiveTagFontFace = builder.streamLiveTagFontFace;
        this.streamFontFace = builder.streamFontFace;
        this.streamLogoFontFace = builder.streamLogoFontFace;
        this.vodTextColor = builder.vodTextColor;
        this.vodFontFace = builder.vodFontFace;
        this.vodTagColor = builder.vodTagColor;
        this.focusBorderColor = builder.focusBorderColor;
        this.focusBorderSize = builder.focusBorderSize;
    }

    /**
     * Mirrors every field. The setters return this, so calls chain in any order and the last call
     * for a field wins.
     */
    public static class Builder {
        private int headlineColor;
        private String headlineFontFace;
        private int streamTextColor;
        private int streamTagColor;
        private int streamLiveTagColor;
        private int streamBgColor;
        private int streamTextBoxColor;
        private int streamLogoBgColor;
        private int streamLogoTextColor;
        private String streamLiveTagFontFace;
        private String streamFontFace;
        private String streamLogoFontFace;
        private int vodTextColor;
        private String vodFontFace;
        private int vodTagColor;
        private int focusBorderColor;
        private int focusBorderSize;

        /**
         * Each call returns a new StylingTeaser, so one builder can produce several.
         */
        public StylingTeaser create() {
            return new StylingTeaser(this);
        }

        public StylingTeaser.Builder setHeadlineColor(int value) {
            this.headlineColor = value;
            return this;
        }

        public StylingTeaser.Builder setHeadlineFontFace(String value) {
            this.headlineFontFace = value;
            return this;
        }

        public StylingTeaser.Builder setStreamTextColor(int value) {
            this.streamTextColor = value;
            return this;
        }

        public StylingTeaser.Builder setStreamTagColor(int value) {
            this.streamTagColor = value;
            return this;
        }

        public StylingTeaser.Builder setStreamLiveTagColor(int value) {
            this.streamLiveTagColor = value;
            return this;
        }

        public StylingTeaser.Builder setStreamBgColor(int value) {
            this.streamBgColor = value;
            return this;
        }

        public StylingTeaser.Builder setStreamTextBoxColor(int value) {
            this.streamTextBoxColor = value;
            return this;
        }

        public StylingTeaser.Builder setStreamLogoBgColor(int value) {
            this.streamLogoBgColor = value;
            return this;
        }

        public StylingTeaser.Builder setStreamLogoTextColor(int value) {
            this.streamLogoTextColor = value;
            return this;
        }

        public StylingTeaser.Builder setStreamLiveTagFontFace(String value) {
            this.streamLiveTagFontFace = value;
            return this;
        }

        public StylingTeaser.Builder setStreamFontFace(String value) {
            this.streamFontFace = value;
            return this;
        }

        public StylingTeaser.Builder setStreamLogoFontFace(String value) {
            this.streamLogoFontFace = value;
            return this;
        }

        public StylingTeaser.Builder setVodTextColor(int value) {
            this.vodTextColor = value;
            return this;
        }

        public StylingTeaser.Builder setVodFontFace(String value) {
            this.vodFontFace = value;
            return this;
        }

        /**
         * Named setTagColor, but it stores vodTagColor, which getVodTagColor reads back. The
         * stream tag colour is set separately through setStreamTagColor.
         */
        public StylingTeaser.Builder setTagColor(int value) {
            this.vodTagColor = value;
            return this;
        }

        public StylingTeaser.Builder setFocusBorderColor(int value) {
            this.focusBorderColor = value;
            return this;
        }

        /**
         * Stored as given, with no clamping, so a negative value is kept.
         */
        public StylingTeaser.Builder setFocusBorderSize(int value) {
            this.focusBorderSize = value;
            return this;
        }
    }
}
