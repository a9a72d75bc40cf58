/*
 * Splits a total width into count equal columns, with padding on both outer edges and spacing
 * between neighbours. It answers pixel offsets of column edges and the widths of column spans. The
 * constructor derives a single step width, one column plus one gap, which every query reuses; all
 * state is fixed at construction.
 */
package com.drabelix.androidcore.utils;

import org.jetbrains.annotations.NotNull;

public final class DesignGridCalculator {
    public enum ColumnSide {
        START,
        END
    }

    /**
     * [padding] empty space on both sides, [spacing] separates the columns
     **/
    private final int padding;
    private final int spacing;
    private final int count;
    private final int total;
    private final int stepWidth;

    public DesignGridCalculator(int padding, int spacing, int count, int total) {
        this.padding = padding;
        this.spacing = spacing;
        this.count = count;
        this.total = total;
        // Adding one spacing lets count columns and count-1 gaps divide evenly. For example, total
        // 360, padding 16, spacing 8 and count 4 give (360-32+8)/4 = 84, so each column is 76
        // wide. Math.max(1, count) avoids division by zero, and the outer max keeps the step from
        // falling below spacing.
        stepWidth = Math.max(spacing, (total - padding * 2 + spacing) / Math.max(1, count));
    }

    public final int getPadding() {
        return padding;
    }

    public final int getSpacing() {
        return spacing;
    }

    public final int getCount() {
        return count;
    }

    public final int getTotal() {
        return total;
    }

    public final int getOffset(int index, @NotNull ColumnSide side) {
        if (index < 0) {
            return 0;
        }
        if (index >= count) {
            return total;
        }
        // An index out of range maps to the grid's outer edges. END adds one column width, so in
        // the example index 1 END gives 16+84+76 = 176.
        return padding + index * stepWidth + (side == ColumnSide.END ? stepWidth - spacing : 0);
    }

    public final int getSize(int fromIndex, int toIndex) {
        // A toIndex past the last column is clamped; fromIndex is used as given.
        int toIndexCorrected = toIndex >= count ? count - 1 : toIndex;
        int countInResult = toIndexCorrected - fromIndex + 1;
        if (countInResult > 0 && countInResult <= count && stepWidth != 0) {
            // This is n steps minus the trailing gap; columns 0..2 give 3*84-8 = 244.
            return countInResult * stepWidth - spacing;
        } else {
            return 0;
        }
    }

    public final int getSize(int fromIndex, int toIndex, int minSize) {
        int size = getSize(fromIndex, toIndex);
        if (size >= minSize) {
            return size;
        }
        // If even the full inner width cannot hold minSize, the whole inner width is returned
        // instead.
        if (total - padding * 2 <= minSize) {
            return total - padding * 2;
        }
        if (stepWidth == 0) {
            return 0;
        }
        // Rounds minSize plus one gap up to a whole number of steps, so the result spans complete
        // columns. For example, minSize 100 gives (100+8+83)/84 = 2 steps and 2*84-8 = 160.
        int corrected = minSize + spacing + stepWidth - 1;
        return corrected / stepWidth * stepWidth - spacing;
    }
}
