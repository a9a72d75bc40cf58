/*
 * Maps each layout row-type string from the server to its enum constant and back. The lookup table
 * is filled once when the class loads and only read afterwards.
 */
package com.drabelix.dal.model.teaser;

import java.util.HashMap;
import java.util.Map;

/**
 * The row types of a page layout. The server sends each type as the constant's own name (for
 * example "Season_list"), so the strings must stay unique.
 */
public enum TeaserType {
    Carousel_list("Carousel_list"),
    Hero("Hero"),
    Text_teaser("Text_teaser"),
    Standard_list("Standard_list"),
    Recommended_list("Recommended_list"),
    Latest_list("Latest_list"),
    Poster_list("Poster_list"),
    Featured_shows_list("Featured_shows_list"),
    Full_screen_card("Full_screen_card"),
    Three_column_teaser_list("Three_column_teaser_list"),
    Four_column_teaser_list("Four_column_teaser_list"),
    Grid_list("Grid_list"),
    Feed_list("Feed_list"),
    Season_list("Season_list"),
    SeasonGrid_list("SeasonGrid_list");

    /**
     * Held apart from name() so the wire string could differ from the constant's name. Today every
     * constant passes its own name.
     */
    private final String type;

    TeaserType(String type) {
        this.type = type;
    }

    /**
     * Filled only in the static block below and never changed afterwards.
     */
    private static final Map<String, TeaserType> map = new HashMap<>();

    static {
        for (final TeaserType teaserType : values()) {
            // Keyed by the string, not by name(). If two constants shared a string, the later put
            // would replace the earlier one, and valueFor could never return the first.
            map.put(teaserType.type, teaserType);
        }
    }

    public String getType() {
        return type;
    }

    /**
     * An unknown or null string returns null, not an exception.
     */
    public static TeaserType valueFor(String type) {
        // The match is exact and case-sensitive, so "season_list" returns null.
        return map.get(type);
    }
}
