/*
 * Typed list of media items, built empty or from a collection.
 */
package com.drabelix.androidcore.utils.browse;

import java.util.Collection;
import java.util.List;

/**
 * Media Items List represents the list of the MediaItems.
 */
@Deprecated
public class MediaItemsList extends RowItemsList<MediaItem> {
    public MediaItemsList() {
        super();
    }

    public MediaItemsList(Collection<MediaItem> collection) {
        super(collection);
    }

    /**
     * Returns the argument itself when it is already this type, wraps any other list in a new one,
     * and gives an empty list for null.
     */
    @SuppressWarnings("unused")
    public static MediaItemsList obtain(List<MediaItem> value) {
        return value instanceof MediaItemsList ? (MediaItemsList) value : value != null ? new MediaItemsList(value) : new MediaItemsList();
    }
}
