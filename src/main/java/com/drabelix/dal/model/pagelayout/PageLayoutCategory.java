/*
 * Maps each page-layout category to its OTT wire string and builds a reverse lookup once, when the
 * class loads.
 */
package com.drabelix.dal.model.pagelayout;

import java.util.HashMap;
import java.util.Map;

public enum PageLayoutCategory {
    Episode("OTTEpisode"),
    Page("OTTPage"),
    Epg("OTTEpg"),
    Show("OTTShow"),
    Season("OTTSeason"),
    Search("OTTSearch"),
    Text("OTTText"),
    Feed("OTTFeed"),
    Settings("OTTSettings"),
    Button("OTTButton"),
    Subscribe("OTTSubscribe");

    private final String category;

    PageLayoutCategory(String category) {
        this.category = category;
    }

    /**
     * Must stay declared above the static block. Enum constants are created first, then this map,
     * then the block fills it.
     */
    private static final Map<String, PageLayoutCategory> map = new HashMap<>();

    static {
        for (final PageLayoutCategory type : values()) {
            map.put(type.category, type);
        }
    }

    /**
     * Overloads equals rather than overriding it. It compares the wire string, so
     * Show.equals("OTTShow") is true.
     */
    public boolean equals(String type) {
        return category.equals(type);
    }

    public String getType() {
        return category;
    }

    /**
     * Returns null for any string not listed, including "Show" itself.
     */
    public static PageLayoutCategory valueFor(String category) {
        return map.get(category);
    }
}
