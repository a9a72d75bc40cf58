/*
 * Immutable set of row layout settings, built with a fluent builder. Each builder method stores
 * one value and returns the builder, and build copies all six values into a new component whose
 * fields are final.
 */
package com.drabelix.androidcore.utils.browse;

/**
 * An immutable wrapper for unique details of each row.
 */
@Deprecated
public class MediaRowComponent {

    private final ColumnType columnType;
    private final int itemSpacing;
    private final int totalSidePadding;
    private final boolean isReversedLayout;
    private final boolean isFeatured;
    private final BrowseRowType browseRowType;

    public BrowseRowType getBrowseRowType() {
        return browseRowType;
    }

    public ColumnType getColumnType() {
        return columnType;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getTotalSidePadding() {
        return totalSidePadding;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public boolean isReversedLayout() {
        return isReversedLayout;
    }

    /**
     * Values never set on the builder keep their defaults: null for the two type fields, 0 for
     * spacing and padding, and false for the flags.
     */
    private MediaRowComponent(MediaRowComponentBuilder builder) {

        this.columnType = builder.columnType;
        this.totalSidePadding = builder.totalSidePadding;
        this.itemSpacing = builder.itemSpacing;
        this.isReversedLayout = builder.isReversedLayout;
        this.isFeatured = builder.isFeatured;
        this.browseRowType = builder.browseRowType;
    }

    /**
     * Builder calls may come in any order; only the last value set for each field is used.
     */
    public static class MediaRowComponentBuilder {
        private ColumnType columnType;
        private int itemSpacing;
        private int totalSidePadding;
        private boolean isReversedLayout;
        private boolean isFeatured;
        private BrowseRowType browseRowType;

        public MediaRowComponentBuilder() {
        }

        public MediaRowComponentBuilder browseRowType(BrowseRowType browseRowType) {
            this.browseRowType = browseRowType;
            return this;
        }

        /**
         * Each call makes a new component from the builder's current values, so one builder can
         * produce several. Later builder changes don't alter components already built.
         */
        public MediaRowComponent build() {
            return new MediaRowComponent(this);
        }

        public MediaRowComponentBuilder columnType(ColumnType columnType) {
            this.columnType = columnType;
            return this;
        }

        public MediaRowComponentBuilder isFeatured(boolean isFeatured) {
            this.isFeatured = isFeatured;
            return this;
        }

        public MediaRowComponentBuilder isReversedLayout(boolean isReversedLayout) {
            this.isReversedLayout = isReversedLayout;
            return this;
        }

        public MediaRowComponentBuilder itemSpacing(int itemSpacing) {
            this.itemSpacing = itemSpacing;
            return this;
        }

        public MediaRowComponentBuilder totalSidePadding(int totalSidePadding) {
            this.totalSidePadding = totalSidePadding;
            return this;
        }
    }
}
