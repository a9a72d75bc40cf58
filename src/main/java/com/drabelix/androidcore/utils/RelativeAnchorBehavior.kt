/*
 * Positions a CoordinatorLayout child next to the view named by its anchorId. The child's gravity
 * picks which side of the child meets a point, and anchorGravity picks that point on the anchor;
 * the result is then shifted by offsetX and offsetY and clamped inside the parent's padding and
 * the child's margins. onLayoutChild places the child on each layout pass, and
 * onDependentViewChanged nudges it by the pixel difference when the anchor moves. With isAutoHide
 * set, both paths also show or hide the child from the anchor's visibility or, for an app bar,
 * from how far it has collapsed. Temporary Rects come from a pool shared by all instances, while
 * the Matrix and RectF scratch objects belong to each instance.
 */
package com.drabelix.androidcore.utils

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.util.Pools
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

class RelativeAnchorBehavior : CoordinatorLayout.Behavior<View> {
    /**
     * Horizontal shift in pixels added after gravity alignment; a positive value moves the child
     * toward the end edge, because it is subtracted in right-to-left layouts.
     */
    var offsetX = 0
    /**
     * Vertical shift in pixels, positive moving down, applied before clamping.
     */
    var offsetY = 0
    var isAutoHide = false

    /**
     * Scratch objects reused by calculateDescendantRect so layout and dependency changes do not
     * allocate each time; each is created on first use.
     */
    private var tmpMatrix: Matrix? = null
    private var tmpRectF: RectF? = null

    /**
     * Programmatic constructor; auto-hide is on unless turned off here, even though the property
     * itself starts false.
     */
    constructor(offsetX: Int = 0, offsetY: Int = 0, isAutoHide: Boolean = true) : super() {
        this.offsetX = offsetX
        this.offsetY = offsetY
        this.isAutoHide = isAutoHide
    }

    /**
     * Used when the behavior is declared in XML; offsets and auto-hide come from the
     * RelativeAnchorBehavior_Layout attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    /**
     * Writes child's bounds in parent's coordinate space into out, including ancestor scroll and
     * any translation, scale or rotation, as a bounding box rounded to whole pixels.
     */
    private fun calculateDescendantRect(parent: ViewGroup, child: View, out: Rect) {
        var matrix = tmpMatrix
        if (matrix == null) {
            matrix = Matrix()
            tmpMatrix = matrix
        } else {
            // Reset is needed because offsetDescendantMatrix only pre-multiplies onto whatever the
            // matrix already holds.
            matrix.reset()
        }

        var rect = tmpRectF
        if (rect == null) {
            rect = RectF()
            tmpRectF = rect
        }

        rect.set(0f, 0f, child.width.toFloat(), child.height.toFloat())
        offsetDescendantMatrix(parent, child, matrix)
        matrix.mapRect(rect)
        // Adding 0.5 before truncating rounds each non-negative edge to the nearest pixel; for
        // example, 12.6 becomes 13.
        out.set(
                (rect.left + 0.5f).toInt(),
                (rect.top + 0.5f).toInt(),
                (rect.right + 0.5f).toInt(),
                (rect.bottom + 0.5f).toInt()
        )
    }

    /**
     * Works out where child should sit beside anchor and writes those bounds to out, without
     * moving anything.
     */
    private fun calculateDesiredPosition(
            parent: CoordinatorLayout,
            child: View,
            lp: CoordinatorLayout.LayoutParams,
            anchor: View,
            layoutDirection: Int,
            out: Rect
    ) {
        val anchorRect = acquireTempRect()
        calculateDescendantRect(parent, anchor, anchorRect)

        // Despite the names, resolvedAnchorGravity comes from the child's own gravity, which picks
        // the child edge to align, and resolvedGravity comes from anchorGravity, which picks the
        // point on the anchor. Both are made absolute, so START and END become LEFT or RIGHT for
        // layoutDirection.
        val resolvedAnchorGravity = GravityCompat.getAbsoluteGravity(resolveAnchoredChildGravity(lp.gravity), layoutDirection)
        val resolvedGravity = GravityCompat.getAbsoluteGravity(resolveGravity(lp.anchorGravity), layoutDirection)
        val childHorizontalGravity = resolvedAnchorGravity and Gravity.HORIZONTAL_GRAVITY_MASK
        val childVerticalGravity = resolvedAnchorGravity and Gravity.VERTICAL_GRAVITY_MASK
        val anchorHorizontalGravity = resolvedGravity and Gravity.HORIZONTAL_GRAVITY_MASK
        val anchorVerticalGravity = resolvedGravity and Gravity.VERTICAL_GRAVITY_MASK

        val childWidth = child.measuredWidth
        val childHeight = child.measuredHeight

        // Example: for an anchor spanning x 100 to 300, anchorGravity RIGHT gives left 300; with
        // child gravity LEFT and width 56, the next block moves it to 244, so the child's right
        // edge sits at the anchor's right edge.
        val left = when (anchorHorizontalGravity) {
            Gravity.CENTER_HORIZONTAL -> anchorRect.left + anchorRect.width() / 2
            Gravity.LEFT -> anchorRect.left
            Gravity.RIGHT -> anchorRect.right
            else -> anchorRect.left
        }

        var top = when (anchorVerticalGravity) {
            Gravity.CENTER_VERTICAL -> anchorRect.top + anchorRect.height() / 2
            Gravity.TOP -> anchorRect.top
            Gravity.BOTTOM -> anchorRect.bottom
            else -> anchorRect.top
        }

        // Child gravity LEFT places the child wholly left of the anchor point, RIGHT wholly to its
        // right, and CENTER_HORIZONTAL centres it on the point; any other value behaves like LEFT.
        var adjustedLeft = left
        when (childHorizontalGravity) {
            Gravity.CENTER_HORIZONTAL -> adjustedLeft -= childWidth / 2
            Gravity.LEFT -> adjustedLeft -= childWidth
            Gravity.RIGHT -> {}
            else -> adjustedLeft -= childWidth
        }

        // Likewise, TOP puts the child above the point and BOTTOM below it; unmatched values act
        // as TOP.
        when (childVerticalGravity) {
            Gravity.CENTER_VERTICAL -> top -= childHeight / 2
            Gravity.TOP -> top -= childHeight
            Gravity.BOTTOM -> {}
            else -> top -= childHeight
        }

        // Subtracting in RTL keeps a positive offsetX moving toward the end edge in either
        // direction.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            adjustedLeft -= offsetX
        } else {
            adjustedLeft += offsetX
        }

        top += offsetY

        // Clamps so the child and its margins stay inside the parent's padding; if the range is
        // empty, max wins and the child sits at the left or top bound. Example: parent width 400,
        // no padding or margins, child width 56 keeps left between 0 and 344.
        adjustedLeft = Math.max(Math.min(adjustedLeft, parent.width - parent.paddingRight - childWidth - lp.rightMargin), parent.paddingLeft + lp.leftMargin)
        top = Math.max(Math.min(top, parent.height - parent.paddingBottom - childHeight - lp.bottomMargin), parent.paddingTop + lp.topMargin)
        out.set(adjustedLeft, top, adjustedLeft + childWidth, top + childHeight)
    }

    /**
     * Reads pixel offsets from XML. Each axis starts at zero, and the second read uses the negated
     * current value as its default, so a missing end or bottom attribute leaves the first result
     * unchanged. Example: offsetFromEnd of 16px alone yields offsetX of -16.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.RelativeAnchorBehavior_Layout)
        // An end/bottom offset, when given, takes precedence over the start/top one
        offsetX = 0
        offsetX = attributes.getDimensionPixelOffset(R.styleable.RelativeAnchorBehavior_Layout_behavior_offsetFromStart, offsetX)
        offsetX = -attributes.getDimensionPixelOffset(R.styleable.RelativeAnchorBehavior_Layout_behavior_offsetFromEnd, -offsetX)
        offsetY = 0
        offsetY = attributes.getDimensionPixelOffset(R.styleable.RelativeAnchorBehavior_Layout_behavior_offsetFromTop, offsetY)
        offsetY = -attributes.getDimensionPixelOffset(R.styleable.RelativeAnchorBehavior_Layout_behavior_offsetFromBottom, -offsetY)
        // Auto-hide defaults to on when the attribute is absent.
        isAutoHide = attributes.getBoolean(R.styleable.RelativeAnchorBehavior_Layout_behavior_autoHide, true)
        attributes.recycle()
    }

    /**
     * Full layout path: computes the desired bounds, lays child out there, then returns that
     * pooled Rect.
     */
    private fun layoutAnchoredChild(
            parent: CoordinatorLayout,
            child: View,
            lp: CoordinatorLayout.LayoutParams,
            anchor: View,
            layoutDirection: Int
    ) {
        val desiredPosition = acquireTempRect()
        calculateDesiredPosition(parent, child, lp, anchor, layoutDirection, desiredPosition)
        child.layout(desiredPosition.left, desiredPosition.top, desiredPosition.right, desiredPosition.bottom)
        releaseTempRect(desiredPosition)
    }

    /**
     * Returns true only when auto-hide is on and dependency is the child's anchor, in which case
     * the visibility has just been applied; other dependencies are ignored.
     */
    private fun maybeUpdateVisibility(
            parent: CoordinatorLayout,
            child: View,
            dependency: View
    ): Boolean {
        if (!isAutoHide) return false
        val lp = child.layoutParams as CoordinatorLayout.LayoutParams
        if (lp.anchorId != dependency.id) return false
        setVisibility(child, shouldBeVisible(parent, child, dependency))
        return true
    }

    /**
     * An anchor that is not VISIBLE always hides the child. An AppBarLayout that is a direct child
     * of parent keeps the child visible only while its bottom edge lies more than
     * getAppBarMinHeight pixels below the parent's top. Any other anchor keeps it visible.
     */
    private fun shouldBeVisible(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency.visibility != View.VISIBLE) return false
        return when {
            dependency is AppBarLayout && dependency.parent === parent -> {
                val rect = acquireTempRect()
                try {
                    calculateDescendantRect(parent, dependency, rect)
                    rect.bottom > getAppBarMinHeight(dependency)
                } finally {
                    releaseTempRect(rect)
                }
            }
            else -> true
        }
    }

    override fun onAttachedToLayoutParams(lp: CoordinatorLayout.LayoutParams) {
        // Unless the layout params already set dodgeInsetEdges, the child defaults to moving out
        // of the way of views that inset the bottom edge.
        if (lp.dodgeInsetEdges == 0) lp.dodgeInsetEdges = Gravity.BOTTOM
    }

    /**
     * For the anchor, this compares the child's current bounds with the desired ones and shifts
     * the child by the difference instead of laying it out again. It reports true when the child
     * moved or its visibility was updated, which tells CoordinatorLayout the child changed.
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val lp = child.layoutParams as CoordinatorLayout.LayoutParams
        var changed = false
        if (lp.anchorId == dependency.id) {
            val currentPosition = acquireTempRect()
            val desiredPosition = acquireTempRect()
            calculateDescendantRect(parent, child, currentPosition)
            calculateDesiredPosition(parent, child, lp, dependency, child.layoutDirection, desiredPosition)
            val dx = desiredPosition.left - currentPosition.left
            val dy = desiredPosition.top - currentPosition.top
            if (dx != 0) {
                ViewCompat.offsetLeftAndRight(child, dx)
                changed = true
            }
            if (dy != 0) {
                ViewCompat.offsetTopAndBottom(child, dy)
                changed = true
            }
        }
        // The visibility call sits on the left of || so it still runs when the child has already
        // moved.
        return maybeUpdateVisibility(parent, child, dependency) || changed
    }

    /**
     * Refreshes visibility for every dependency before positioning; returning true tells
     * CoordinatorLayout that this behavior laid the child out itself.
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val lp = child.layoutParams as CoordinatorLayout.LayoutParams
        val dependencies = parent.getDependencies(child)
        for (i in 0 until dependencies.size) {
            val dependency = dependencies[i]
            maybeUpdateVisibility(parent, child, dependency)
        }

        val anchorResource = parent.findViewById<View>(lp.anchorId)
        // With no findable anchor, the child gets CoordinatorLayout's standard layout, so the
        // offsets and clamping do not apply.
        if (anchorResource == null) {
            parent.onLayoutChild(child, layoutDirection)
        } else {
            layoutAnchoredChild(parent, child, lp, anchorResource, layoutDirection)
        }
        return true
    }

    companion object {
        /**
         * Builds the transform from view's coordinates to parent's. It recurses up to the direct
         * child of parent first and then pre-multiplies each level's scroll, position and own
         * matrix, so when a point is mapped the view's own matrix applies first and the outermost
         * ancestor's last.
         */
        private fun offsetDescendantMatrix(parent: ViewParent, view: View, matrix: Matrix) {
            val viewParent = view.parent
            if (viewParent is View && viewParent !== parent) {
                offsetDescendantMatrix(parent, viewParent, matrix)
                matrix.preTranslate(-viewParent.scrollX.toFloat(), -viewParent.scrollY.toFloat())
            }

            matrix.preTranslate(view.left.toFloat(), view.top.toFloat())
            if (!view.matrix.isIdentity) {
                matrix.preConcat(view.matrix)
            }
        }

        /**
         * Shared by every instance. At most 12 released Rects are kept, and acquire creates a new
         * Rect whenever the pool is empty.
         */
        private val sRectPool = Pools.SimplePool<Rect>(12)

        private fun acquireTempRect(): Rect {
            return sRectPool.acquire()?:Rect()
        }

        private fun releaseTempRect(rect: Rect) {
            // Cleared so the next borrower never sees stale bounds.
            rect.setEmpty()
            sRectPool.release(rect)
        }

        /**
         * Collapse threshold for auto-hide: twice the app bar's minimum height, else twice its
         * last child's minimum height, else a third of its current height. Example: a 300px bar
         * with no minimum heights gives 100, so the child hides once the bar's bottom is at 100px
         * or less.
         */
        private fun getAppBarMinHeight(layout: AppBarLayout): Int {
            val minHeight = ViewCompat.getMinimumHeight(layout)
            return when {
                minHeight != 0 -> minHeight * 2
                else -> {
                    val childCount = layout.childCount
                    val lastChildMinHeight = if (childCount >= 1) ViewCompat.getMinimumHeight(layout.getChildAt(childCount - 1)) else 0
                    if (lastChildMinHeight != 0) lastChildMinHeight * 2
                    else layout.height / 3
                }
            }
        }

        private fun setVisibility(view: View, visible: Boolean) {
            // A FloatingActionButton uses its own show and hide; other views switch between
            // VISIBLE and GONE.
            if (view is FloatingActionButton) if (visible) view.show() else view.hide()
            else view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /**
         * A child with no gravity is centred on the anchor point on both axes.
         */
        private fun resolveAnchoredChildGravity(gravity: Int) = when {
            gravity == Gravity.NO_GRAVITY -> Gravity.CENTER
            else -> gravity
        }

        /**
         * Fills each axis left unset in anchorGravity with START or TOP. Example: BOTTOM alone
         * becomes BOTTOM or START, the anchor's bottom-start corner.
         */
        private fun resolveGravity(gravity: Int): Int {
            var gravity = gravity
            if ((gravity and Gravity.HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity = gravity or Gravity.START
            }
            if ((gravity and Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity = gravity or Gravity.TOP
            }
            return gravity
        }
    }
}
