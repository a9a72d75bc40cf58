/*
 * Extends NestedScrollView so that a vertical scroll is first offered to NestedRecyclerView
 * descendants that straddle the viewport's top or bottom edge. The outer view moves only by what
 * they leave over. Touch handling keeps the last finger delta in mLastMotionDelta, which
 * onOverScrolled reads when the incoming step is zero. fling starts a private DircetionalScroller
 * with a quintic ease-out alongside the base fling. computeScroll advances that scroller each
 * frame, lets nested parents pre-consume part of the step, and feeds the result to onOverScrolled.
 */
package com.drabelix.androidcore.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

public class NestedIntelligentScrollView extends NestedScrollView {
	private static final boolean SHOULD_LOG_CALL_METHODS = false;
	private static final boolean SHOULD_USE_INTELLIGENT_SCROLL = true;
	private static final boolean SHOULD_LOG_FOCUS_METHODS = false;
	/**
	 * Ease-out curve f(t) = (t - 1)^5 + 1, where f(0) = 0, f(1) = 1 and f(0.5) = 0.96875, so most
	 * of the distance is covered early.
	 */
	private static final Interpolator sQuinticInterpolator =
		new Interpolator() {
			@Override
			public float getInterpolation(float t) {
				t -= 1.0f;
				return t * t * t * t * t + 1.0f;
			}
		};

	public NestedIntelligentScrollView(final Context context) {
		this(context, null);
	}

	public NestedIntelligentScrollView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NestedIntelligentScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * When false, onInterceptTouchEvent and ACTION_DOWN in onTouchEvent both return false.
	 */
	private boolean scrollable = true;

	/**
	 * Hold the last pointer Y and the last per-move delta, which is previous Y minus current Y.
	 * The delta is reset to 0 on touch-down and on any action other than a move.
	 */
	int mLastMotionY = 0;
	int mLastMotionDelta = 0;
	int mActivePointerId = 0;

	/**
	 * Field initializers run after the super constructor, so getContext() already returns the
	 * view's context here. copyFlingData replaces this instance on every fling.
	 */
	private NestedRecyclerView.DircetionalScroller mScroller =
		new NestedRecyclerView.DircetionalScroller(getContext(), sQuinticInterpolator);

	@Override
	public void clearFocus() {
		super.clearFocus();
	}

	@Override
	public void computeScroll() {
		int oldY = mScroller.getCurrY();
		mScroller.computeScrollOffset();
		if (!mScroller.isFinished()) {
			int newY = mScroller.getCurrY();

			// dy here is an absolute target position, not a step: the current scrollY plus how far
			// the scroller moved this frame. Example: the scroller moves from 100 to 130 with
			// scrollY 500, giving 530. If a nested parent pre-consumes 10, the view is asked to go
			// to 520, a step of 20.
			int dy = newY + getScrollY() - oldY;

			final int[] consumed =  new int[2];

			// The nested scroll is started and stopped around this single pre-scroll so parents
			// can take part of each frame's step.
			startNestedScroll(SCROLL_AXIS_VERTICAL);

			if (dispatchNestedPreScroll(0, dy, consumed, null)) {
				dy -= consumed[1];
			}

			stopNestedScroll();

			onOverScrolled(0, dy, false, false);

			// Requests another frame until the scroller finishes.
			ViewCompat.postInvalidateOnAnimation(NestedIntelligentScrollView.this);
		}
	}

	protected void copyFlingData(final int dy) {
		mScroller = new NestedRecyclerView.DircetionalScroller(getContext(), sQuinticInterpolator);
		// The scroller starts at 0 with velocity dy and no bounds, and computeScroll uses only the
		// differences between its positions.
		mScroller.fling(0, 0, 0, dy, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	@SuppressLint("NewApi")
    @Override
	protected boolean dispatchGenericFocusedEvent(final MotionEvent event) {
		return super.dispatchGenericFocusedEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent event) {
		// The delta is cleared on touch-down here, before interception or children see the event,
		// so it is not carried into a new gesture even when onTouchEvent is not reached.
		final int action = MotionEventCompat.getActionMasked(event);

		if (action == MotionEvent.ACTION_DOWN) {
			mLastMotionY = (int) event.getY();
			mLastMotionDelta = 0;
		}

		return super.dispatchTouchEvent(event);
	}

	@Override
	public void fling(final int dy) {
		if (SHOULD_USE_INTELLIGENT_SCROLL) {
			copyFlingData(dy);
		}

		super.fling(dy);
	}

	@Override
	public View focusSearch(final View focused, final int direction) {
		return super.focusSearch(focused, direction);
	}

	protected int getDistOfNestedChildViewToBottomEdge(final View nestedChildView) {

		// When the child ends above the viewport bottom, returns the gap between them: scrollY
		// 200, height 800 and child bottom 900 give 100. Otherwise returns -1.
		final int nestedChildViewBottom = getTopOfNestedChild(nestedChildView) + nestedChildView.getHeight();

		if (nestedChildViewBottom < getScrollY() + getHeight()) {
			return getScrollY() + getHeight() - nestedChildViewBottom;
		}

		return -1;
	}

	protected int getDistOfNestedChildViewToTopEdge(final View nestedChild) {

		final int nestedChildTop = getTopOfNestedChild(nestedChild);

		// Positive only when the child starts below the viewport top, and -1 otherwise.
		if (nestedChildTop > getScrollY()) {
			return nestedChildTop - getScrollY();
		}

		return -1;
	}

	protected int getTopOfNestedChild(final View nestedChild) {

		// Sums getTop() up the parent chain until this view is reached, giving the child's top in
		// this view's content coordinates. The child is expected to be a descendant of this view.
		int top = nestedChild.getTop();

		View view = nestedChild;
		while (view.getParent() != null && view.getParent() != this) {
			view = (View) view.getParent();
			top += view.getTop();
		}

		return top;
	}

	protected boolean isNestedChildViewOnBottomEdge(final View nestedChildView) {

		// Find top of nested child view from top of NestedIntelligentScrollView
		final int nestedChildViewTop = getTopOfNestedChild(nestedChildView);

		// True when the child crosses the viewport bottom, starting above it and ending at or
		// below it, and is not GONE.
		return (nestedChildViewTop < getScrollY() + getHeight()
				&& nestedChildViewTop + nestedChildView.getHeight() >= getScrollY() + getHeight()) &&
			nestedChildView.getVisibility() != View.GONE;
	}

	protected boolean isNestedChildViewOnTopEdge(final View nestedChildView) {

		// Find top of nested child view from top of NestedIntelligentScrollView
		final int nestedChildViewTop = getTopOfNestedChild(nestedChildView);

		// True when the child spans the viewport top, with its top at or above scrollY and its
		// bottom below it, and is not GONE.
		return (nestedChildViewTop <= getScrollY()
				&& nestedChildViewTop + nestedChildView.getHeight() > getScrollY()) &&
			nestedChildView.getVisibility() != View.GONE;
	}

	public boolean isScrollable() {
		return scrollable;
	}

	@Override
	protected void onFocusChanged(final boolean gainFocus, final int direction, final Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent event) {
		if (!scrollable) {
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onNestedFling(final View target, final float velocityX, final float velocityY, final boolean consumed) {
		return super.onNestedFling(target, velocityX, velocityY, consumed);
	}

	@Override
	public boolean onNestedPreFling(final View target, final float velocityX, final float velocityY) {
		return super.onNestedPreFling(target, velocityX, velocityY);
	}

	@Override
	public void onNestedPreScroll(final View target, final int dx, final int dy, final int[] consumed) {
		super.onNestedPreScroll(target, dx, dy, consumed);
	}

	@SuppressLint("NewApi")
    @Override
	public void onNestedScroll(final View target, final int dxConsumed, final int dyConsumed,
							   final int dxUnconsumed, final int dyUnconsumed) {
		super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
	}

	@SuppressLint("NewApi")
    @Override
	public void onNestedScrollAccepted(final View child, final View target, final int nestedScrollAxes) {
		super.onNestedScrollAccepted(child, target, nestedScrollAxes);
	}

	@Override
	protected void onOverScrolled(final int scrollX, final int scrollY, final boolean clampedX, final boolean clampedY) {

		// Calculate delta each time a touch event moves the scroll view vertically
		int dy = scrollY - getScrollY();
		int dx = scrollX - getScrollX();

		// A zero delta is handled as a fling and falls back to the last touch delta
		boolean itIsAFling = false;
		// dy is the requested position minus the current one, positive toward the end of the
		// content. When it is zero, the last touch delta is used instead and the outer view is not
		// moved in this call, so only nested children can scroll.
		if (dy == 0) {
			itIsAFling = true;
			dy = mLastMotionDelta != 0 ? mLastMotionDelta : dy;
		}

		// Intelligent scrolling to top or bottom NestedRecyclerView child views
		int nestedScrollAmtLeft;
		int nestedScrollAmtRight;

		// Only one leftover is set per call and the other stays 0. Each helper returns the full
		// delta if no edge child took it, or 0 if one scrolled by it.
		if (dy > 0) {
			nestedScrollAmtRight = scrollTopMostVisibleNestedScrollChild(this, dy);
			nestedScrollAmtLeft = 0;
		} else {
			nestedScrollAmtLeft = scrollBottomMostVisibleNestedScrollChild(this, dy);
			nestedScrollAmtRight = 0;
		}

		// The resulting position is clamped to 0..getScrollRange().
		int modifiedScrollY = getScrollY() + nestedScrollAmtRight + nestedScrollAmtLeft;
		int max = getScrollRange();

		if (modifiedScrollY < 0) {
			modifiedScrollY = 0;
		} else if (modifiedScrollY > max) {
			modifiedScrollY = max;
		}

		if (itIsAFling == false &&
			(nestedScrollAmtLeft != 0 || nestedScrollAmtRight != 0)) {

			// Runs when no nested child took the delta. Downward scrolls look for a
			// NestedRecyclerView below the top within the delta. Upward scrolls give a distance of
			// 0 or less, so they go to the plain move below.
			if (nestedScrollAmtLeft == dy ||
				nestedScrollAmtRight == dy) {

				int distToFirstUnderSize;

				if (dy > 0) {
					distToFirstUnderSize = scrollDistToFirstNestedScrollChildUnderTop(this);
					if (distToFirstUnderSize < 0) {
						distToFirstUnderSize = 0;
					}

				} else {
					int distToFirstOverSize = scrollDistToFirstNestedScrollChildOverBottom(this);
					if (distToFirstOverSize < 0) {
						distToFirstOverSize = 0;
					}

					distToFirstUnderSize = distToFirstOverSize * -1;
				}

				// See if there are any child scroll views that that are under the new Y
				if (distToFirstUnderSize > 0 &&
					Math.abs(nestedScrollAmtLeft + nestedScrollAmtRight) > Math.abs(distToFirstUnderSize)) {

					// Example: a delta of 100 with the next NestedRecyclerView 40 pixels below the
					// top moves the outer view by 40 and leaves 60 in itemPixelAdjustment. The
					// recursive call then finds that child on the top edge and scrolls it by the
					// 60.
					int adjustedScrollY = getScrollY() + distToFirstUnderSize;

					// Check for minimum scroll Y
					int itemPixelAdjustment = 0;
					if (adjustedScrollY < 0) {
						adjustedScrollY = 0;

						// Check max scroll Y
					} else if (adjustedScrollY > max) {
						adjustedScrollY = max;

						// Check for a new target view to scroll to
					} else {
						// The remainder is carried on only when the snap position lies inside the
						// scroll range, and at either limit it is dropped.
						itemPixelAdjustment = nestedScrollAmtLeft + nestedScrollAmtRight - distToFirstUnderSize;

					}

					super.onOverScrolled(scrollX, adjustedScrollY, clampedX, clampedY);

					if (itemPixelAdjustment != 0) {
						// Uses getScrollY() after the move, so the recursive call sees a step of
						// exactly itemPixelAdjustment.
						onOverScrolled(0, getScrollY() + itemPixelAdjustment, clampedX, clampedY);
					}

				} else {
					super.onOverScrolled(scrollX, modifiedScrollY, clampedX, clampedY);

				}

			} else {
				super.onOverScrolled(scrollX, modifiedScrollY, clampedX, clampedY);
			}

		}
	}

	@Override
	protected boolean onRequestFocusInDescendants(final int direction, final Rect previouslyFocusedRect) {
		return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
	}

	@Override
	protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean onStartNestedScroll(final View child, final View target, final int nestedScrollAxes) {
		// Only a request for exactly the horizontal axis goes to the base class, and vertical or
		// combined requests from descendants are refused.
		if (nestedScrollAxes == SCROLL_AXIS_HORIZONTAL) {
			return super.onStartNestedScroll(child, target, nestedScrollAxes);
		}

		return false;
	}

	@SuppressLint("NewApi")
    @Override
	public void onStopNestedScroll(final View target) {
		super.onStopNestedScroll(target);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent ev) {
		if (SHOULD_USE_INTELLIGENT_SCROLL) {

			final int action = MotionEventCompat.getActionMasked(ev);

			switch (action) {
				case MotionEvent.ACTION_DOWN: {
					// Returning false on a touch-down means this view does not receive the rest of
					// the gesture.
					if (!scrollable) {
						return false;
					}
					mLastMotionY = (int) ev.getY();
					mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
					startNestedScroll(SCROLL_AXIS_VERTICAL);

					mLastMotionDelta = 0;

					// A touch-down stops the DircetionalScroller so computeScroll stops moving
					// content under the finger.
					mScroller.computeScrollOffset();
					if (!mScroller.isFinished()) {
						mScroller.abortAnimation();
					}

					break;
				}

				case MotionEvent.ACTION_MOVE: {
					final int activePointerIndex = MotionEventCompat.findPointerIndex(ev, mActivePointerId);

					// A pointer id not present in this event is ignored for this move.
					if (activePointerIndex == -1) {
						break;
					}

					final int y = (int) MotionEventCompat.getY(ev, activePointerIndex);
					// Positive when the finger moves up, the same sign as an increasing scrollY.
					final int dy = mLastMotionY - y;

					mLastMotionDelta = dy;

					mLastMotionY = y;
					break;
				}

				default:
					// Any other action clears the delta so onOverScrolled does not reuse it.
					mLastMotionDelta = 0;
					break;
			}
		}

		return super.onTouchEvent(ev);
	}

	@Override
	public void requestChildFocus(final View child, final View focused) {
		super.requestChildFocus(child, focused);
	}

	@Override
	public boolean requestFocus(final int direction, final Rect previouslyFocusedRect) {
		return super.requestFocus(direction, previouslyFocusedRect);
	}

	protected int scrollBottomMostVisibleNestedScrollChild(final ViewGroup viewGroup, int amount) {

		// Walks descendants depth-first in child order, skipping GONE groups. The first
		// NestedRecyclerView on the bottom edge that can scroll by the amount takes all of it, and
		// the amount becomes 0. One that cannot ends the scan of its own group. Returns what is
		// left.
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View view = viewGroup.getChildAt(i);
			if (view instanceof NestedRecyclerView && isNestedChildViewOnBottomEdge(view)) {
				final NestedRecyclerView nestedRecyclerViewChild = (NestedRecyclerView) view;

				if (!nestedRecyclerViewChild.canScrollBy(amount)) {
					break;
				} else {
					nestedRecyclerViewChild.scrollBy(0, amount);

					amount = 0;
				}

			} else if (view instanceof ViewGroup) {
				if (view.getVisibility() != View.GONE) {
					amount = scrollBottomMostVisibleNestedScrollChild((ViewGroup) view, amount);
				}
			}
		}

		return amount;
	}

	protected int scrollDistToFirstNestedScrollChildOverBottom(final ViewGroup viewGroup) {

		// Scans from the last child backwards, recursing into groups, and returns the first
		// positive distance found, or -1 when there is none.
		for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
			View view = viewGroup.getChildAt(i);
			if (view instanceof NestedRecyclerView) {
				final int distOfNestedChildViewToBottomEdge = getDistOfNestedChildViewToBottomEdge(view);
				if (distOfNestedChildViewToBottomEdge > 0) {
					return distOfNestedChildViewToBottomEdge;
				}
			} else if (view instanceof ViewGroup) {
				final int innerViewGroupResult = scrollDistToFirstNestedScrollChildOverBottom((ViewGroup) view);
				if (innerViewGroupResult > 0) {
					return innerViewGroupResult;
				}
			}
		}
		return -1;
	}

	protected int scrollDistToFirstNestedScrollChildUnderTop(final ViewGroup viewGroup) {

		// Same search run from the first child forward, using the distance from the viewport top
		// down to a child's top.
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View view = viewGroup.getChildAt(i);
			if (view instanceof NestedRecyclerView) {
				final int distOfNestedChildViewToBottomEdge = getDistOfNestedChildViewToTopEdge(view);
				if (distOfNestedChildViewToBottomEdge > 0) {
					return distOfNestedChildViewToBottomEdge;
				}
			} else if (view instanceof ViewGroup) {
				final int innerViewGroupResult = scrollDistToFirstNestedScrollChildUnderTop((ViewGroup) view);
				if (innerViewGroupResult > 0) {
					return innerViewGroupResult;
				}
			}
		}
		return -1;
	}

	protected int scrollTopMostVisibleNestedScrollChild(final ViewGroup viewGroup, int amount) {

		// Mirror of scrollBottomMostVisibleNestedScrollChild for a child crossing the viewport
		// top.
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View view = viewGroup.getChildAt(i);
			if (view instanceof NestedRecyclerView && isNestedChildViewOnTopEdge(view)) {
				final NestedRecyclerView nestedRecyclerViewChild =
					(NestedRecyclerView) view;

				if (!nestedRecyclerViewChild.canScrollBy(amount)) {
					break;
				} else {
					nestedRecyclerViewChild.scrollBy(0, amount);

					amount = 0;
				}
			} else if (view instanceof ViewGroup) {
				// Ignore view group sections that are GONE
				if (view.getVisibility() != View.GONE) {
					amount = scrollTopMostVisibleNestedScrollChild((ViewGroup) view, amount);
				}
			}
		}
		return amount;
	}

	public void setScrollingEnabled(final boolean scrollable) {
		this.scrollable = scrollable;
	}

	@Override
	public boolean startNestedScroll(final int axes) {
		return super.startNestedScroll(axes);

	}

	public boolean isIntelligentScroll() {
		// Always true for this class.
		return true;
	}
}
