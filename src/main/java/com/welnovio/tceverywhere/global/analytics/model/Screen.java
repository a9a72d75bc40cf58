/*
 * Wraps a screen name for analytics. There are fixed instances for the main screens and four
 * factories that build arbitrary screens from a string. Screens from the factories are new
 * objects, and equals is not overridden, so fromName("Home") is not equal to HOME; compare
 * getName() values instead.
 */
package com.welnovio.tceverywhere.global.analytics.model;

public class Screen {

    public static final Screen SPLASH     = new Screen("Splash");
    public static final Screen HOME       = new Screen("Home");
    public static final Screen SUBSCRIPTION   = new Screen("Subscription");
    public static final Screen SEARCH         = new Screen("Search");
    public static final Screen EPG            = new Screen("EPG");
    public static final Screen MVPD           = new Screen("MVPD");
    public static final Screen SETTINGS       = new Screen("Settings");

    private final String name;

    protected Screen(String name) {
        this.name = name;
    }

    /**
     * fromName, fromLabel, fromTitle and fromKey all construct a new Screen from the given string
     * with no transformation; they differ only in name.
     */
    public static Screen fromName(String name) {
        return new Screen(name);
    }

    public static Screen fromLabel(String label) {
        return new Screen(label);
    }

    public static Screen fromTitle(String title) {
        return new Screen(title);
    }

    public static Screen fromKey(String itemKey) {
        return new Screen(itemKey);
    }

    public String getName() {
        return name;
    }
}
