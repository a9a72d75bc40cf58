/*
 * Fixed focus-band percentages for EpgView; every instance returns the same values.
 */
package com.drabelix.androidcore.epg.model;

/**
 * The focus area of EpgView's D-pad focus, in percent of the event area: an event starting
 * between the start and end percent across is picked when focus moves between rows, and the view
 * scrolls when the focused row leaves the band between the start and end percent down. A single
 * horizontal focus step scrolls at most maxFocusScrollPercent of the event area width.
 */
public class FocusSettings {
    /**
     * Example: a 1000 px wide event area gives a pick band from 100 to 330 px and at most 500 px
     * of scroll per horizontal step, and a 600 px tall area scrolls once the focused row leaves
     * the band from 0 to 396 px.
     */
    private final int focusStartAreaPercentX = 10;
    private final int focusEndAreaPercentX = 33;
    private final int focusStartAreaPercentY = 0;
    private final int focusEndAreaPercentY = 66;
    private final int maxFocusScrollPercent = 50;

    public int getFocusEndAreaPercentX() {
        return focusEndAreaPercentX;
    }

    public int getFocusEndAreaPercentY() {
        return focusEndAreaPercentY;
    }

    public int getFocusStartAreaPercentX() {
        return focusStartAreaPercentX;
    }

    public int getFocusStartAreaPercentY() {
        return focusStartAreaPercentY;
    }

    public int getMaxFocusScrollPercent() {
        return maxFocusScrollPercent;
    }
}
