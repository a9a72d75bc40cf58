/*
 * Drives endless scrolling for a RecyclerView. On each scroll it reads the first and last visible
 * positions and the item count through a delegate matched to the layout manager. When the last
 * visible item comes within a threshold of the end, it asks for another page. Property setters
 * keep the manager, the delegate and the threshold (rows times span count) in step. A loading
 * flag, the last seen item count and a page counter form the paging state, which new items,
 * loadingDone and resetState change.
 */
package com.drabelix.androidcore.utils.browse

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Subclasses override onLoadMore and optionally onScrollEvent. The default delegate is chosen from
 * the manager's runtime type, and a null manager yields a delegate that reports zeros.
 */
abstract class EndlessRecyclerViewScrollListener @JvmOverloads constructor(
        layoutManager: RecyclerView.LayoutManager? = null,
        delegate: LayoutManagerDelegate = autoDetectDelegate(layoutManager)
) : RecyclerView.OnScrollListener() {

    /**
     * Assigning a manager replaces the delegate by auto-detection, which in turn recomputes
     * visibleThreshold, and an unsupported manager type throws here. The constructor's value is
     * stored without running this setter.
     */
    var layoutManager: RecyclerView.LayoutManager? = layoutManager
        set(value) {
            field = value
            // Runs after the field is set, so the delegate setter reads the new manager's span
            // count.
            delegate = autoDetectDelegate(value)
        }

    var delegate: LayoutManagerDelegate = delegate
        set(value) {
            field = value
            // Example: rowsThreshold 5 with a 3-span grid gives a threshold of 15 items.
            visibleThreshold = rowsThreshold * value.getThresholdMultiplier(layoutManager)
        }

    constructor(layoutManager: LinearLayoutManager) : this(layoutManager, LinearLayoutManagerDelegate())

    constructor(layoutManager: GridLayoutManager) : this(layoutManager, GridLayoutManagerDelegate())

    constructor(layoutManager: StaggeredGridLayoutManager) : this(layoutManager, StaggeredGridLayoutManagerDelegate())

    companion object {
        // GridLayoutManager is a subclass of LinearLayoutManager, so its branch must stay ahead of
        // the Linear one. Otherwise a grid would get a multiplier of 1 instead of its span count.
        private fun autoDetectDelegate(layoutManager: RecyclerView.LayoutManager?): LayoutManagerDelegate =
                when (layoutManager) {
                    null -> UndefinedLayoutManagerDelegate()
                    is StaggeredGridLayoutManager -> StaggeredGridLayoutManagerDelegate()
                    is GridLayoutManager -> GridLayoutManagerDelegate()
                    is LinearLayoutManager -> LinearLayoutManagerDelegate()
                    else -> throw IllegalArgumentException("Unsupported manager ${layoutManager.javaClass.canonicalName}")
                }

        private const val DEFAULT_THRESHOLD = 5
    }

    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true
    private val startingPageIndex = 0

    /**
     * Each method receives the listener's current manager and casts it to the type the delegate
     * expects, so a null or mismatched manager makes that cast throw.
     */
    interface LayoutManagerDelegate {
        fun getFirstVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int
        fun getLastVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int
        fun getDiff(layoutManager: RecyclerView.LayoutManager?, dx: Int, dy: Int): Int

        fun getThresholdMultiplier(layoutManager: RecyclerView.LayoutManager?): Int
    }

    /**
     * Used while no manager is set: it reports position 0, no scroll difference and multiplier 1,
     * so the threshold equals rowsThreshold.
     */
    class UndefinedLayoutManagerDelegate : LayoutManagerDelegate {
        override fun getFirstVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int = 0
        override fun getLastVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int = 0
        override fun getDiff(layoutManager: RecyclerView.LayoutManager?, dx: Int, dy: Int): Int = 0
        override fun getThresholdMultiplier(layoutManager: RecyclerView.LayoutManager?): Int = 1
    }

    class LinearLayoutManagerDelegate : LayoutManagerDelegate {
        override fun getFirstVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int =
                (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        override fun getLastVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int =
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        override fun getDiff(layoutManager: RecyclerView.LayoutManager?, dx: Int, dy: Int): Int =
                if ((layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL) dx else dy

        override fun getThresholdMultiplier(layoutManager: RecyclerView.LayoutManager?): Int = 1
    }

    class GridLayoutManagerDelegate : LayoutManagerDelegate {
        override fun getFirstVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int =
                (layoutManager as GridLayoutManager).findFirstVisibleItemPosition()

        override fun getLastVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int =
                (layoutManager as GridLayoutManager).findLastVisibleItemPosition()

        override fun getDiff(layoutManager: RecyclerView.LayoutManager?, dx: Int, dy: Int): Int =
                if ((layoutManager as GridLayoutManager).orientation == GridLayoutManager.HORIZONTAL) dx else dy

        /**
         * Scaling by span count makes the threshold count whole rows rather than single items.
         */
        override fun getThresholdMultiplier(layoutManager: RecyclerView.LayoutManager?): Int = (layoutManager as GridLayoutManager).spanCount
    }

    class StaggeredGridLayoutManagerDelegate : LayoutManagerDelegate {
        /**
         * Minimum over the per-span positions. For [3, 1, 4] it returns 1, and an empty array
         * returns 0.
         */
        private fun getFirstVisibleItem(positions: IntArray): Int {
            var minItemPosition = 0
            for (index in positions.indices) {
                minItemPosition = if (index == 0) {
                    positions[index]
                } else if (positions[index] < minItemPosition) {
                    positions[index]
                } else {
                    minItemPosition
                }
            }
            return minItemPosition
        }

        /**
         * Maximum over the per-span positions. For [3, 1, 4] it returns 4.
         */
        private fun getLastVisibleItem(positions: IntArray): Int {
            var maxItemPosition = 0
            for (index in positions.indices) {
                maxItemPosition = if (index == 0) {
                    positions[index]
                } else if (positions[index] > maxItemPosition) {
                    positions[index]
                } else {
                    maxItemPosition
                }
            }
            return maxItemPosition
        }

        override fun getFirstVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int =
                getFirstVisibleItem((layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(null))

        override fun getLastVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int =
                getLastVisibleItem((layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null))

        override fun getDiff(layoutManager: RecyclerView.LayoutManager?, dx: Int, dy: Int): Int =
                if ((layoutManager as StaggeredGridLayoutManager).orientation == StaggeredGridLayoutManager.HORIZONTAL) dx else dy

        override fun getThresholdMultiplier(layoutManager: RecyclerView.LayoutManager?): Int =
                (layoutManager as StaggeredGridLayoutManager).spanCount
    }

    private fun maybeLoadMore(view: RecyclerView, lastVisibleItemPosition: Int, totalItemCount: Int) {
        // If the total item count is zero and the previous isn't, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            // Any shrink, not only to zero, restarts paging and lowers the baseline. Loading is
            // re-armed only when the list became empty, so a shrunk non-empty list that was not
            // loading can trigger a load in this same call.
            this.currentPage = this.startingPageIndex
            this.previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // Incremented before the call, so the first request carries startingPageIndex + 1.
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    protected fun getDiff(dx: Int, dy: Int): Int = delegate.getDiff(layoutManager, dx, dy)

    protected fun getFirstVisiblePosition(): Int = delegate.getFirstVisiblePosition(layoutManager)

    /**
     * A null manager counts as zero items.
     */
    protected fun getItemCount(): Int = layoutManager?.itemCount ?: 0

    protected fun getLastVisiblePosition(): Int = delegate.getLastVisiblePosition(layoutManager)

    /**
     * Clears the loading flag without moving the baseline, for instance after a request that added
     * nothing. The next onScrolled can then request the following page if the threshold is still
     * met.
     */
    open fun loadingDone() {
        loading = false
    }

    /**
     * Only the item count is forwarded; page and view are dropped, so the one-argument overload
     * never sees the page number.
     */
    fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        onLoadMore(totalItemsCount)
    }

    // Called when more data should be loaded
    open fun onLoadMore(totalItemsCount: Int) {}

    /**
     * Drops itemCount when forwarding, so override this form to receive the count.
     */
    open fun onScrollEvent(diff: Int, firstVisiblePosition: Int, lastVisiblePosition: Int, itemCount: Int) {
        onScrollEvent(diff, firstVisiblePosition, lastVisiblePosition)
    }

    open fun onScrollEvent(diff: Int, firstVisiblePosition: Int, lastVisiblePosition: Int) {}

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val firstVisiblePosition = getFirstVisiblePosition()
        val lastVisiblePosition = getLastVisiblePosition()
        val itemCount = getItemCount()
        val diff = getDiff(dx, dy)

        // Paging state is updated, and onLoadMore possibly called, before the scroll hook runs.
        this.maybeLoadMore(view, lastVisiblePosition, itemCount)
        onScrollEvent(diff, firstVisiblePosition, lastVisiblePosition, itemCount)
    }

    // Call this method whenever performing new searches
    fun resetState() {
        // Restores the initial state, so the next scroll treats whatever items are present as a
        // completed first load.
        this.currentPage = this.startingPageIndex
        this.previousTotalItemCount = 0
        this.loading = true
    }

    /**
     * Built from DEFAULT_THRESHOLD rather than rowsThreshold because rowsThreshold is declared
     * below and would still read 0 during initialization. The delegate, declared above, is already
     * set.
     */
    var visibleThreshold = DEFAULT_THRESHOLD * delegate.getThresholdMultiplier(layoutManager)
        private set

    /**
     * Threshold in rows, or in items for linear lists. Setting it rescales visibleThreshold by the
     * delegate's multiplier.
     */
    var rowsThreshold: Int = DEFAULT_THRESHOLD
        set(value) {
            field = value
            visibleThreshold = field * delegate.getThresholdMultiplier(layoutManager)
        }
}
