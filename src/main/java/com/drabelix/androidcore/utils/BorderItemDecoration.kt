/*
 * Draws a colored strip of a set thickness above every RecyclerView item except the item at
 * adapter position zero. getItemOffsets reserves that gap, and onDrawOver paints into it, so both
 * use the same width.
 */
package com.drabelix.androidcore.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BorderItemDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    /**
     * Copied into paint on every set, so the next draw uses the new color.
     */
    var color: Int = 0
        set(value) {
            field = value
            paint.color = value
        }

    var width: Int = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A zero width reserves no offsets, so there is nothing to paint.
        if (width == 0) {
            return
        }

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        (0 until parent.childCount).forEach { index ->
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // Don't add any border to the first item
            if (parent.getChildAdapterPosition(child) == 0) {
                return@forEach
            }

            // Top of the item's margin box; with top 100 and width 2 the strip covers y 98 to 100.
            val bottom = child.top - params.topMargin

            c.drawRect(
                left.toFloat(), bottom.toFloat() - width, right.toFloat(),
                bottom.toFloat(), paint
            )
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val height =
            if (parent.getChildAdapterPosition(view) == 0) {
                0 // don't add any offset to the first item
            } else {
                width
            }

        outRect.set(0, height, 0, 0)
    }
}
