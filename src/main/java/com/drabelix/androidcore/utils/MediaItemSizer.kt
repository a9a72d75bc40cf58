package com.drabelix.androidcore.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * Computes item size from the screen width lazily; setters that set dirty make the next getter
 * recompute.
 */
class MediaItemSizer(private val context: Context) {
    private var columnCountValue: Int = 1
    private var dirty: Boolean = true

    private var itemWidth: Int = 0
    private var itemHeight: Int = 0
    var globalPadding: Int = 0
        private set
    var itemSpacing: Int = 0
        private set

    /**
     * The current aspect ratio of the item (width / height)
     */
    var aspectRatio: Float = 16f / 9f
        private set

    /**
     * The current number of columns
     */
    val columnCount: Int
        get() {
            recalculateIfNeeded()
            return columnCountValue
        }

    private fun recalculateIfNeeded() {
        if (!dirty) {
            return
        }

        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        windowManager.defaultDisplay.getSize(size)

        // Cleared before computing, so invalid input is not retried until a setter marks dirty
        // again.
        dirty = false

        val cols = columnCountValue
        val ratio = aspectRatio
        if (cols > 0 && ratio > 0) {
            // Screen width minus padding and gaps is split evenly; e.g. 1080 wide, padding 40, 3
            // columns, spacing 10: (1080 - 40 - 20) / 3 = 340, and 16:9 height is 191.
            itemWidth = (size.x - globalPadding - ((cols - 1) * itemSpacing)) / cols
            itemHeight = (itemWidth.toFloat() / ratio).toInt()
        } else if (itemWidth > 0 && itemHeight > 0) {
            columnCountValue = (size.x - globalPadding - ((columnCountValue - 1) * itemSpacing)) / itemWidth
            aspectRatio = itemWidth.toFloat() / itemHeight.toFloat()
        }
    }

    fun getItemHeight(span: Int): Int {
        recalculateIfNeeded()
        // A spanned item covers span cells plus the span - 1 gaps between them; span 2 with 340
        // and 10 gives 690.
        return itemHeight * span + itemSpacing * (span - 1)
    }

    fun getItemWidth(span: Int): Int {
        recalculateIfNeeded()
        return itemWidth * span + itemSpacing * (span - 1)
    }

    /**
     * Items will use the fixed aspect ratio, and fit a certain number columns
     */
    fun withAspectRatio(width: Int, height: Int): MediaItemSizer {
        // Width is converted first so the division is not integer; a zero height gives an infinite
        // or NaN ratio.
        aspectRatio = width.toFloat() / height
        dirty = true
        return this
    }

    /**
     * Items will fit the screen - margins by your [withColumns] columns
     */
    fun withColumns(cols: Int): MediaItemSizer {
        columnCountValue = cols
        dirty = true
        return this
    }

    /**
     * Define specific item size. One will be the column width, which is needed for single span items
     */
    fun withFixedSize(width: Int, height: Int): MediaItemSizer {
        aspectRatio = 0f
        itemWidth = width
        itemHeight = height
        dirty = true
        return this
    }

    fun withGlobalPadding(dp: Int): MediaItemSizer {
        globalPadding = dp
        dirty = true
        return this
    }

    fun withSpacing(dp: Int): MediaItemSizer {
        itemSpacing = dp
        dirty = true
        return this
    }
}
