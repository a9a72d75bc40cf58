/*
 * Fixed once built. The Builder collects values through chained setters, and the private
 * constructor copies each field once, so later builder changes do not reach a built StylingButton.
 */
package com.drabelix.dal.model.theme.styling;

import com.drabelix.dal.model.theme.Gradient;

/**
 * Styling of the app's buttons: the on state is a gradient, the other colours are colour strings.
 */
public class StylingButton {

    private Gradient colorOn;
    private String colorOff;
    /**
     * Stays 0 if never set. Nothing here checks its range.
     */
    private int borderSize;
    private String borderColorOff;

    public Gradient getColorOn() {
        return colorOn;
    }

    public String getColorOff() {
        return colorOff;
    }

    public int getBorderSize() {
        return borderSize;
    }

    public String getBorderColorOff() {
        return borderColorOff;
    }

    /**
     * Reachable only through Builder.create(). Fields the builder never set arrive as null, or 0
     * for the int.
     */
    private StylingButton(StylingButton.Builder builder) {
        this.colorOn = builder.colorOn;
        this.colorOff = builder.colorOff;
        this.borderSize = builder.borderSize;
        this.borderColorOff = builder.borderColorOff;
    }

    public static class Builder {
        private Gradient colorOn;
        private String colorOff;
        private int borderSize;
        private String borderColorOff;

        /**
         * Each call builds a new object from the builder's current values, so one builder can
         * produce several variants.
         */
        public StylingButton create() {
            return new StylingButton(this);
        }

        public StylingButton.Builder setColorOn(Gradient value) {
            this.colorOn = value;
            return this;
        }

        public StylingButton.Builder setColorOff(String value) {
            this.colorOff = value;
            return this;
        }

        public StylingButton.Builder setBorderSize(int value) {
            this.borderSize = value;
            return this;
        }

        public StylingButton.Builder setBorderColorOff(String value) {
            this.borderColorOff = value;
            return this;
        }
    }
}
