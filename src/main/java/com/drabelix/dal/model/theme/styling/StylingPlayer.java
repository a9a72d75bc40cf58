/*
 * One-field holder built through a chaining Builder. create() copies the current value into a new
 * object that has no setter.
 */
package com.drabelix.dal.model.theme.styling;

/**
 * Styling of the player: the colour string of the scrubber bar.
 */
public class StylingPlayer {

    /**
     * Null if the builder never set it. The string is not parsed or checked here.
     */
    private String scrubberBarColor;

    public String getScrubberBarColor() {
        return scrubberBarColor;
    }

    private StylingPlayer(StylingPlayer.Builder builder) {
        this.scrubberBarColor = builder.scrubberBarColor;
    }

    public static class Builder {
        private String scrubberBarColor;

        public StylingPlayer create() {
            return new StylingPlayer(this);
        }

        public StylingPlayer.Builder setScrubberBarColor(String value) {
            this.scrubberBarColor = value;
            return this;
        }
    }
}
