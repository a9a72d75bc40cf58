/*
 * Debounces clicks: after an accepted click, further clicks are rejected until the interval has
 * passed on the wall clock. The default interval is a mutable static that is read only when an
 * instance is built with the no-argument constructor.
 */
package com.drabelix.androidcore.utils;

public final class ClickFilter {

    public static final Companion Companion = new Companion();

    private static long defaultIgnoreInterval = 750L;

    private final long ignoreInterval;

    private long nextClickLimit = 0L;

    public ClickFilter(long ignoreInterval) {
        this.ignoreInterval = ignoreInterval;
    }

    public ClickFilter() {
        this(defaultIgnoreInterval);
    }

    public static final long getDefaultIgnoreInterval() {
        return defaultIgnoreInterval;
    }

    public static final void setDefaultIgnoreInterval(long value) {
        defaultIgnoreInterval = value;
    }

    public final boolean verifyClick() {
        long currentTime = System.currentTimeMillis();
        // With an interval of 750, a click at 1000 ms is accepted and sets the limit to 1750; a
        // click at 1500 is rejected, and one at 1750 is accepted.
        if (currentTime < nextClickLimit) return false;
        nextClickLimit = currentTime + ignoreInterval;
        return true;
    }

    public static final class Companion {

        private Companion() {
        }

        public final long getDefaultIgnoreInterval() {
            return ClickFilter.defaultIgnoreInterval;
        }

        public final void setDefaultIgnoreInterval(long value) {
            ClickFilter.defaultIgnoreInterval = value;
        }
    }
}
