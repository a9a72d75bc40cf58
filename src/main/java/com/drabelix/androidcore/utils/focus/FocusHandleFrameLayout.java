/*
 * A FrameLayout that steers directional focus for its subtree. focusSearch finds the next shown
 * target and returns null to keep focus inside when the move would leave in a blocked direction.
 * When focusRemember is on, it also records the child that focus is leaving from.
 * requestChildFocus later sends focus back to that child, or to one a FocusRememberListener picks,
 * by posting a requestFocus. When focusCatch is on, requestFocus tries descendants before the
 * default handling, and the remember state in lastFocusedView and lastRequestedFocusedView carries
 * over between these calls.
 */
package com.drabelix.androidcore.utils.focus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drabelix.androidcore.utils.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FocusHandleFrameLayout extends FrameLayout {

    /**
     * All of these start false and change only through init's XML attributes or the setters.
     */
    private boolean focusRemember, focusBlockLeft, focusBlockRight, focusBlockUp, focusBlockDown, focusCatch;
    @Nullable
    private FocusRememberListener focusRememberListener;
    @Nullable
    private FocusBlockListener focusBlockListener;
    /**
     * lastFocusedView is the child to restore on the next focus entry and is set to null once
     * used. lastRequestedFocusedView is the child most recently sent focus through
     * requestChildFocus, which clearFocus turns back into lastFocusedView.
     */
    private View lastFocusedView, lastRequestedFocusedView;

    public FocusHandleFrameLayout(@NotNull final Context context) {
        super(context);
        init(null);
    }

    public FocusHandleFrameLayout(@NotNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FocusHandleFrameLayout(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @SuppressLint("NewApi")
    public FocusHandleFrameLayout(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Repeats the parent's search from each candidate and skips descendants that are not shown,
     * stopping at a shown descendant or at a result outside the subtree. Null counts as outside
     * and is returned as is. If the search returns the view it started from, that view is returned
     * so the loop ends.
     */
    private View findFirstVisibleFocusDest(final View viewToStartFocus, final int direction) {
        @Nullable
        View focusedView = viewToStartFocus;
        while (true) {
            final @Nullable View newFocusedView = super.focusSearch(focusedView, direction);
            if (!isViewChildOfOurs(this, newFocusedView)) {
                return newFocusedView;
            }
            else if (newFocusedView == focusedView) {
                return focusedView;
            }
            focusedView = newFocusedView;
            if (focusedView != null && focusedView.isShown()) {
                return focusedView;
            }
        }
    }

    /**
     * An attribute missing from the XML leaves its flag false, and the TypedArray is recycled once
     * it has been read.
     */
    private void init(final AttributeSet attributeSet) {
        final TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.FocusHandleFrameLayout);
        final int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            final int attr = a.getIndex(i);
            if (attr == R.styleable.FocusHandleFrameLayout_blockFocusDirectionDown) {
                focusBlockDown = a.getBoolean(attr, false);
            } else if (attr == R.styleable.FocusHandleFrameLayout_blockFocusDirectionUp) {
                focusBlockUp = a.getBoolean(attr, false);
            } else if (attr == R.styleable.FocusHandleFrameLayout_blockFocusDirectionLeft) {
                focusBlockLeft = a.getBoolean(attr, false);
            } else if (attr == R.styleable.FocusHandleFrameLayout_blockFocusDirectionRight) {
                focusBlockRight = a.getBoolean(attr, false);
            } else if (attr == R.styleable.FocusHandleFrameLayout_focusCatch) {
                focusCatch = a.getBoolean(attr, false);
            } else if (attr == R.styleable.FocusHandleFrameLayout_focusRemember) {
                focusRemember = a.getBoolean(attr, false);
            }
        }
        a.recycle();
    }

    /**
     * Searches depth-first over the whole subtree, so grandchildren count but the group itself
     * does not, and a null view yields false. The cost grows with the subtree size, and
     * focusSearch calls this up to three times per search.
     */
    private boolean isViewChildOfOurs(final @NotNull ViewGroup viewGroup, final View viewChildToFind) {
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childAt = viewGroup.getChildAt(i);
            if (viewChildToFind == childAt) {
                return true;
            } else if (childAt instanceof ViewGroup && isViewChildOfOurs((ViewGroup) childAt, viewChildToFind)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clearFocus() {
        // Saves the child that last took focus so the next requestChildFocus can restore it after
        // focus is cleared from here.
        if(focusRemember && lastRequestedFocusedView != null){
            lastFocusedView = lastRequestedFocusedView;
        }
        super.clearFocus();
    }

    @Override
    public View focusSearch(final View view, final int direction) {
        // Example: focus is on child A, right is pressed and candidate B lies outside. With
        // focusBlockRight set, the listener hears FOCUS_RIGHT and null keeps focus on A; without
        // it, A is remembered and B is returned.
        final boolean isCurrFocusInside = isViewChildOfOurs(this, view);
        final View newPotentialFocus = findFirstVisibleFocusDest(view, direction);
        final boolean isNewFocusInside = isViewChildOfOurs(this, newPotentialFocus);
        Log.d(VIEW_LOG_TAG, "focusSearch newPotentialFocus = " + newPotentialFocus);
        Log.d(VIEW_LOG_TAG, "focusSearch newPotentialFocus = " + newPotentialFocus);

        // only try to block the focus search between those two views which are inside this, otherwise the next listener will handle this
        if (isCurrFocusInside) {
            // Only the four arrow directions are checked, so FOCUS_FORWARD and FOCUS_BACKWARD are
            // never blocked. The listener gets this layout as its first argument, not the focused
            // child.
            if (direction == FOCUS_LEFT
                    && !isNewFocusInside
                    && focusBlockLeft) {
                if (focusBlockListener != null) {
                    focusBlockListener.onFocusBlocked(this, FOCUS_LEFT);
                }
                return null;
            }
            if (direction == FOCUS_RIGHT
                    && !isNewFocusInside
                    && focusBlockRight) {
                if (focusBlockListener != null) {
                    focusBlockListener.onFocusBlocked(this, FOCUS_RIGHT);
                }
                return null;
            }
            if (direction == FOCUS_UP
                    && !isNewFocusInside
                    && focusBlockUp) {
                if (focusBlockListener != null) {
                    focusBlockListener.onFocusBlocked(this, FOCUS_UP);
                }
                return null;
            }
            if (direction == FOCUS_DOWN
                    && !isNewFocusInside
                    && focusBlockDown) {
                if (focusBlockListener != null) {
                    focusBlockListener.onFocusBlocked(this, FOCUS_DOWN);
                }
                return null;
            }
        }

        // A child is remembered only when focus is about to leave the subtree, so moves between
        // children inside never overwrite it.
        if (focusRemember && !isViewChildOfOurs(this, newPotentialFocus)) {
            lastFocusedView = view;
        }
        return newPotentialFocus;
    }

    public final boolean getFocusBlockDown() {
        return focusBlockDown;
    }

    public final boolean getFocusBlockLeft() {
        return focusBlockLeft;
    }

    @Nullable
    public final FocusBlockListener getFocusBlockListener() {
        return focusBlockListener;
    }

    public final boolean getFocusBlockRight() {
        return focusBlockRight;
    }

    public final boolean getFocusBlockUp() {
        return focusBlockUp;
    }

    public final boolean getFocusCatch() {
        return focusCatch;
    }

    public final boolean getFocusRemember() {
        return focusRemember;
    }

    @Nullable
    public final FocusRememberListener getFocusRememberListener() {
        return focusRememberListener;
    }

    @Override
    public void requestChildFocus(@Nullable final View child, @Nullable final View focused) {
        if (focusRemember) {
            // Redirects when a remembered child exists, or when nothing inside holds focus yet.
            if (lastFocusedView != null || findFocus() == null) {// only if something has been previously selected or if there is no focus
                View focusRequestView = lastFocusedView;
                if (focusRememberListener != null) {
                    // The listener may replace the target, and a null answer falls back to the
                    // remembered child.
                    focusRequestView = focusRememberListener.provideChildToBeFocused(child, focused, lastFocusedView);
                    if (focusRequestView == null) {
                        focusRequestView = lastFocusedView;
                    }
                }
                // Clearing lastFocusedView makes the remembered child usable once. The request
                // that the posted call triggers then finds it null while focus is inside, takes
                // the else branch and only records the child.
                lastFocusedView = null;
                lastRequestedFocusedView = focusRequestView;
                final View finalFocusRequestView = focusRequestView;
                // Posting delays requestFocus until the current focus change and
                // super.requestChildFocus have finished, so focus first lands where requested and
                // then moves to the target. A null target does nothing.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalFocusRequestView != null) {
                            finalFocusRequestView.requestFocus();
                        }
                    }
                });
                super.requestChildFocus(child, focused);
            } else {
                // first time a request is made set it as the last requested
                lastRequestedFocusedView = focused;
                super.requestChildFocus(child, focused);
            }
        } else {
            super.requestChildFocus(child, focused);
        }
    }

    @Override
    public boolean requestFocus(final int direction, final Rect previouslyFocusedRect) {
        // Descendants are asked first, and the default handling runs only when none of them took
        // focus.
        if (focusCatch) {
            Log.d(VIEW_LOG_TAG, "requestFocus direction = " + direction);
            final boolean focusFoundInChildren = onRequestFocusInDescendants(direction, previouslyFocusedRect);
            Log.d(VIEW_LOG_TAG, "requestFocus focus found in children = " + focusFoundInChildren);
            return focusFoundInChildren ? true : super.requestFocus(direction, previouslyFocusedRect); // if nothing found use the superclass behaviour
        } else {
            return super.requestFocus(direction, previouslyFocusedRect);
        }
    }

    public final void setFocusBlockDown(final boolean focusBlockDown) {
        this.focusBlockDown = focusBlockDown;
    }

    public final void setFocusBlockLeft(final boolean focusBlockLeft) {
        this.focusBlockLeft = focusBlockLeft;
    }

    public final void setFocusBlockListener(@Nullable final FocusBlockListener focusBlockListener) {
        this.focusBlockListener = focusBlockListener;
    }

    public final void setFocusBlockRight(final boolean focusBlockRight) {
        this.focusBlockRight = focusBlockRight;
    }

    public final void setFocusBlockUp(final boolean focusBlockUp) {
        this.focusBlockUp = focusBlockUp;
    }

    public final void setFocusCatch(final boolean focusCatch) {
        this.focusCatch = focusCatch;
    }

    /**
     * Turning this off leaves any stored view in place, so it can be used again if remembering is
     * turned back on.
     */
    public final void setFocusRemember(final boolean focusRemember) {
        this.focusRemember = focusRemember;
    }

    public final void setFocusRememberListener(@Nullable final FocusRememberListener focusRememberListener) {
        this.focusRememberListener = focusRememberListener;
    }

    /**
     * Called each time focusSearch blocks a move out of the subtree.
     */
    public interface FocusBlockListener {
        void onFocusBlocked(@NotNull final View currFocusedView, final int direction);
    }

    /**
     * Returns the child to focus on re-entry. viewToFocus is the remembered child and may be null.
     */
    public interface FocusRememberListener {
        @Nullable
        View provideChildToBeFocused(@Nullable View currChildView, @Nullable View currFocusedView, @Nullable View viewToFocus);
    }

}
