/*
 * Snaps a LinearLayoutManager-driven RecyclerView so the settled item lines up with the edge named
 * by the gravity (start, end, top or bottom) rather than the centre. attachToRecyclerView stores
 * the view and its right-to-left flag, which the distance and edge searches use to tell the
 * leading end. findSnapView picks the child nearest that edge through findEdgeView and records its
 * adapter position. calculateDistanceToFinalSnap turns that child into x and y offsets, which the
 * scroller from createScroller reuses when a fling reaches its target. No view is chosen once the
 * list is fully scrolled to its far end in the snap direction.
 */
package com.drabelix.androidcore.utils;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GravitySnapHelper extends LinearSnapHelper {
	/**
	 * Compared with Gravity.START, END, TOP and BOTTOM; any other value makes findSnapView return
	 * null and calculateDistanceToFinalSnap use the end measure on each scrollable axis.
	 */
	private final int gravity;
	/**
	 * Cached per layout manager; the getters rebuild a helper when they are passed a different
	 * layout manager.
	 */
	private @Nullable OrientationHelper mVerticalHelper;
	private @Nullable OrientationHelper mHorizontalHelper;
	private @Nullable RecyclerView recyclerView;

	private boolean isRtl = false;

	/**
	 * Adapter position of the view last returned by findSnapView, or -1 when none was found or no
	 * RecyclerView is attached.
	 */
	private int currentSnappedPosition;

	public GravitySnapHelper(int gravity) {
		super();
		this.gravity = gravity;
	}

	@Override
	public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
		// The superclass runs first, so if it throws, the stored view and direction keep their
		// earlier values.
		super.attachToRecyclerView(recyclerView);
		if (recyclerView != null) {
			// The direction is read once here, so a later layout direction change is not seen
			// until the helper is attached again; detaching with null keeps the old flag.
			isRtl = recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
		}
		this.recyclerView = recyclerView;
	}

	/**
	 * Returns how far the view's decorated end lies beyond the helper's end edge, negative when it
	 * falls short, so scrolling by it brings that end flush with the edge.
	 */
	private int distanceToEnd(View view, LinearLayoutManager layoutManager, OrientationHelper helper) {

		Integer itemPosition = recyclerView != null ? recyclerView.getChildLayoutPosition(view) : null;
		boolean clipToPadding = recyclerView != null && recyclerView.getClipToPadding();

		// Edge cases are position 0 when the list is right-to-left or reversed, or the last
		// position when it is left-to-right or reversed; with no RecyclerView attached the
		// position is null and neither matches.
		if (itemPosition != null && itemPosition == 0 && (isRtl || layoutManager.getReverseLayout()) || itemPosition != null && itemPosition == layoutManager.getItemCount() - 1 && (!isRtl || layoutManager.getReverseLayout())) {
			// First or last item of the list
			if (clipToPadding) {
				// Snap normally
				return helper.getDecoratedEnd(view) - helper.getEnd();
			} else {
				// For example, with getEnd() 1000 and getEndAfterPadding() 960 the cutoff is 980:
				// a decorated end of 970 gives 970 - 960 = 10, while 990 gives 990 - 1000 = -10.
				int result = helper.getDecoratedEnd(view);
				// With clipToPadding off, an edge item that has not passed the midpoint between
				// getEndAfterPadding() and getEnd() is measured against getEndAfterPadding() instead of getEnd().
				if (result < helper.getEnd() - (helper.getEnd() - helper.getEndAfterPadding()) / 2) {
					// Not past the halfway point: measure against getEndAfterPadding() instead of getEnd()
					return result - helper.getEndAfterPadding();
				}
				return result - helper.getEnd();
			}
		}
		// Any other item is measured from its decorated end to getEnd(), whatever clipToPadding
		// is.
		if (clipToPadding) {
			// Snap normally
			return helper.getDecoratedEnd(view) - helper.getEnd();
		}
		return helper.getDecoratedEnd(view) - helper.getEnd();
	}

	/**
	 * Returns the view's decorated start, its offset from the helper's zero origin, so scrolling
	 * by it moves the view's start to that origin.
	 */
	private int distanceToStart(View view, LinearLayoutManager layoutManager, OrientationHelper helper) {

		boolean clipToPadding = recyclerView != null && recyclerView.getClipToPadding();
		Integer itemPosition = recyclerView != null ? recyclerView.getChildLayoutPosition(view) : null;

		// Edge cases mirror distanceToEnd: position 0 when left-to-right or reversed, or the last
		// position when right-to-left or reversed.
		if (itemPosition != null && itemPosition == 0 && (!isRtl || layoutManager.getReverseLayout()) || itemPosition != null && itemPosition == layoutManager.getItemCount() - 1 && (isRtl || layoutManager.getReverseLayout())) {
			// First or last item of the list
			if (clipToPadding) {
				// Snap normally
				return helper.getDecoratedStart(view);
			}
			int result = helper.getDecoratedStart(view);
			// For example, with getStartAfterPadding() 41 the cutoff is 41 / 2 = 20: a start of 30
			// becomes 30 - 41 = -11, while a start of 10 stays 10.
			if (result >= (helper.getStartAfterPadding() / 2)) {
				// Past the halfway point: shift back by getStartAfterPadding()
				result -= helper.getStartAfterPadding();
			}
			return result;
		}
		if (clipToPadding) {
			// Snap normally
			return helper.getDecoratedStart(view);
		}
		return helper.getDecoratedStart(view);
	}

	/**
	 * Returns the attached child whose chosen edge is closest to the matching edge of the layout,
	 * or null when there are no children or isAtEndOfList says scrolling has reached the far end.
	 */
	private View findEdgeView(LinearLayoutManager layoutManager, OrientationHelper helper, boolean postLayout) {
		if (layoutManager.getChildCount() == 0) {
			return null;
		}

		if(isAtEndOfList(layoutManager)) {
			return null;
		}

		View closestChild = null;
		final int itemCount = layoutManager.getChildCount();
		// Smallest distance so far; the strict comparison below keeps the earliest child when two
		// distances tie.
		int start = Integer.MAX_VALUE;

		for (int i = 0; i < itemCount; i++) {
			final View child = layoutManager.getChildAt(i);
			int distance;
			// postLayout means measure from the start edge; in a right to left horizontal layout
			// the start and end edges swap.
			boolean flip = isRtl && layoutManager.canScrollHorizontally();
			// For example, END on a right-to-left horizontal list passes postLayout false with
			// flip true, so the start edge is measured.
			if ((postLayout && !flip) || (!postLayout && flip)) {
				distance = Math.abs(helper.getDecoratedStart(child));
			} else {
				distance = Math.abs(helper.getDecoratedEnd(child) - helper.getEnd());
			}
			if (distance < start) {
				start = distance;
				closestChild = child;
			}
		}
		return closestChild;
	}

	@NotNull
	@Override
	public int[] calculateDistanceToFinalSnap(@NotNull RecyclerView.LayoutManager layoutManager, @NotNull View targetView) {
		// out[0] holds the horizontal and out[1] the vertical distance; an axis the layout manager
		// cannot scroll gets 0.
		final int[] out = new int[2];
		// Precondition: the layout manager must be a LinearLayoutManager, otherwise this cast
		// throws ClassCastException.
		final LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
		if (linearLayoutManager.canScrollHorizontally()) {
			// Horizontal coordinates run left to right even in right-to-left mode, so START in
			// left-to-right and END in right-to-left both measure to the start; any other gravity
			// measures to the end.
			if((isRtl && gravity == Gravity.END) || (!isRtl && gravity == Gravity.START)) {
				out[0] = distanceToStart(targetView, linearLayoutManager, getHorizontalHelper(layoutManager));
			} else {
				out[0] = distanceToEnd(targetView, linearLayoutManager, getHorizontalHelper(layoutManager));
			}
		} else {
			out[0] = 0;
		}

		if (linearLayoutManager.canScrollVertically()) {
			// Only TOP measures to the start vertically; a reversed layout does not change this
			// choice.
			if(gravity == Gravity.TOP) {
				out[1] = distanceToStart(targetView, linearLayoutManager, getVerticalHelper(linearLayoutManager));
			} else {
				out[1] = distanceToEnd(targetView, linearLayoutManager, getVerticalHelper(linearLayoutManager));
			}
		} else {
			out[1] = 0;
		}

		return out;
	}

	@Override
	protected @Nullable RecyclerView.SmoothScroller createScroller(@NotNull RecyclerView.LayoutManager layoutManager) {
		// Returns null when no RecyclerView with a context is attached; otherwise the scroller
		// recomputes the snap offsets once the target view has been laid out.
		return recyclerView != null && recyclerView.getContext() != null ? new androidx.recyclerview.widget.LinearSmoothScroller(recyclerView.getContext()) {
			@Override
			protected void onTargetFound(@NotNull View targetView, @NotNull RecyclerView.State state, @NotNull RecyclerView.SmoothScroller.Action action) {
				final int[] snapDistances = calculateDistanceToFinalSnap(layoutManager, targetView);
				final int dx = snapDistances[0];
				final int dy = snapDistances[1];
				// Duration is based on the larger offset, so dx -120 and dy 0 decelerate over 120
				// pixels; a zero time leaves the action unchanged.
				final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
				if (time > 0) {
					action.update(dx, dy, time, mDecelerateInterpolator);
				}
			}
		} : null;
	}

	@Override
	public @Nullable View findSnapView(@NotNull RecyclerView.LayoutManager layoutManager) {

		// Layout managers other than LinearLayoutManager get no snap view.
		if (!(layoutManager instanceof LinearLayoutManager)) {
			return null;
		}

		View view = null;

		// TOP and START measure from the start edge, END and BOTTOM from the end; any other
		// gravity leaves view null.
		switch (gravity) {
			case Gravity.TOP:
				view = findEdgeView((LinearLayoutManager)layoutManager, getVerticalHelper(layoutManager), true);
				break;
			case Gravity.START:
				view = findEdgeView((LinearLayoutManager)layoutManager, getHorizontalHelper(layoutManager), true);
				break;
			case Gravity.END:
				view = findEdgeView((LinearLayoutManager)layoutManager, getHorizontalHelper(layoutManager), false);
				break;
			case Gravity.BOTTOM:
				view = findEdgeView((LinearLayoutManager)layoutManager, getVerticalHelper(layoutManager), false);
				break;
		}

		int position = -1;
		if(view != null) {
			position = recyclerView != null ? recyclerView.getChildAdapterPosition(view) : -1;
		}
		currentSnappedPosition = position;

		return view;
	}

	/**
	 * Uses the last item for START or TOP in normal order and END or BOTTOM reversed, otherwise
	 * the first item. For example, with 10 items in normal order and gravity START, this returns
	 * true once position 9 is completely visible.
	 */
	private boolean isAtEndOfList(@NotNull LinearLayoutManager layoutManager) {
		if (!layoutManager.getReverseLayout() && gravity == Gravity.START
			|| layoutManager.getReverseLayout() && gravity == Gravity.END
			|| (!layoutManager.getReverseLayout() && gravity == Gravity.TOP)
			|| layoutManager.getReverseLayout() && gravity == Gravity.BOTTOM) {
			return layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
		} else {
			return layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
		}
	}

	private @Nullable View findSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
		@Nullable View snapView = super.findSnapView(layoutManager);

		if(!isViewInCenterOfParent(snapView, layoutManager.getWidth())) {
			View maybeSnapView = layoutManager.findViewByPosition(layoutManager.getItemCount() - 1);

			View firstViewPosition = layoutManager.findViewByPosition(0);

			if(isViewInCenterOfParent(maybeSnapView, layoutManager.getWidth())) {
				snapView = maybeSnapView;
			} else if (isViewInCenterOfParent(firstViewPosition, layoutManager.getWidth())) {
				snapView = firstViewPosition;
			}
		}

		return snapView;
	}

	private boolean isViewInCenterOfParent(@Nullable View view, int parentWidthPx) {
		if(view == null) {
			return false;
		}
		if(view.getWidth() == 0) {
			return false;
		}
		int halfParentWidthPx = parentWidthPx / 2;
		int viewLeft = view.getLeft() + 1;
		int viewRight = view.getRight();
		return 	viewLeft <= halfParentWidthPx && viewRight > halfParentWidthPx;
	}

	/**
	 * Reuses the cached helper only while it belongs to the given layout manager, because an
	 * OrientationHelper measures through the manager it was created with.
	 */
	private @NotNull OrientationHelper getVerticalHelper(@NotNull RecyclerView.LayoutManager layoutManager) {
		OrientationHelper tempMVerticalHelper = mVerticalHelper;
		if(tempMVerticalHelper != null && tempMVerticalHelper.getLayoutManager() == layoutManager) {
			return tempMVerticalHelper;
		} else {
			mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
			return mVerticalHelper;
		}

	}

	private @NotNull OrientationHelper getHorizontalHelper(@NotNull RecyclerView.LayoutManager layoutManager) {
		OrientationHelper tempMHorizontal = mHorizontalHelper;
		if(tempMHorizontal != null && tempMHorizontal.getLayoutManager() == layoutManager) {
			return tempMHorizontal;
		} else {
			mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
			return mHorizontalHelper;
		}
	}

	public final int getGravity() {
		return gravity;
	}
}
