/*
 * Each constant fixes its size once in the constructor; getSize returns 0 for every constant
 * except FullScreen.
 */
package com.drabelix.dal.model.teaser;

import android.view.ViewGroup;

/**
 * Size class of the teasers in a row. Only FullScreen carries its own width (match parent); the
 * others take theirs from dimension resources.
 */
public enum TeaserItemType {
    Small(0),
    Medium(0),
    FullScreen(ViewGroup.LayoutParams.MATCH_PARENT),
    Feed(0);

    private final int size;

    TeaserItemType(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
