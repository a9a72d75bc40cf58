package com.drabelix.androidcore.epg;

import android.graphics.Rect;
import android.view.View;
import android.widget.Scroller;

import com.drabelix.androidcore.epg.model.EpgEvent;
import com.drabelix.androidcore.epg.model.FocusSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks which channel row and which event have D-pad focus inside an EpgView. It also scrolls the
 * view so the focused event stays inside the configured focus area.
 */
public class EpgFocus {

    /**
     * Listener which is called as the focused {@link EpgEvent} is changed
     */
    public interface OnEventFocusedListener {
        void onEventFocused(int channelPosition, EpgEvent event);
    }

    /**
     * Channel position meaning no row is focused. lookForFocusedEvent skips every negative
     * position.
     */
    private static final int UNFOCUSED = -1;

    int focusedChannelPosition;
    EpgEvent focusedEvent;

    private EpgView epgView;
    private Scroller scroller;

    private ArrayList<OnEventFocusedListener> focusListeners = new ArrayList<>();

    /**
     * Starts unfocused. A row is chosen only after a move or after focusedChannelPosition is set
     * directly.
     */
    EpgFocus(EpgView epgView, Scroller scroller) {
        this.focusedChannelPosition = UNFOCUSED;
        this.epgView = epgView;
        this.scroller = scroller;
    }

    /**
     * @return whether the epgView is scrolled away from its left edge.
     */
    private boolean canScrollLeft() {
        return epgView.getScrollX()>0;
    }

    /**
     * Horizontal scrolling is bounded by maxHorizontalScroll on the view, and scrollBy clamps to
     * the same limit.
     */
    private boolean canScrollRight() {
        return epgView.getScrollX()<epgView.maxHorizontalScroll;
    }

    /**
     * @return the x coordinate at which the focus area of the event area starts.
     */
    private int getEventAreaStart() {
        // The event area is the view width minus the channel column and its margin. For example,
        // 1920 - (300 + 20) = 1600.
        int epgEventAreaStart = epgView.getWidth() - (epgView.epgStyle.getChannelLayoutWidth() + epgView.epgStyle.getChannelLayoutMargin());
        // The result is an absolute x in content coordinates: scroll offset, then channel column,
        // then the start offset of the focus area. For example, 500 + 320 + 1600*10/100 = 980.
        return epgView.getScrollX() + epgView.epgStyle.getChannelLayoutWidth() + epgView.epgStyle.getChannelLayoutMargin() + getFocusAreaOffsetStartX(epgEventAreaStart);
    }

    private int getFocusAreaOffsetEndX(int maxWidth) {
        // Percent values are applied with integer division, so they truncate. For example, 1600 *
        // 33 / 100 = 528.
        return maxWidth * getFocusSettings().getFocusEndAreaPercentX() / 100;
    }

    private int getFocusAreaOffsetEndY(int maxHeight) {
        return maxHeight * getFocusSettings().getFocusEndAreaPercentY() / 100;
    }

    private int getFocusAreaOffsetStartX(int maxWidth) {
        return maxWidth * getFocusSettings().getFocusStartAreaPercentX() / 100;
    }

    private int getFocusAreaOffsetStartY(int maxHeight) {
        return maxHeight * getFocusSettings().getFocusStartAreaPercentY() / 100;
    }

    private FocusSettings getFocusSettings() {
        return epgView.epgSettings.getFocusSettings();
    }

    /**
     * This is the maximum number of pixels by which we need to scroll.
     * This value will vary based on the size of the epgView and the scroll scrollPercent
     * @return the max number of pixels by which the epgView can scroll
     */
    private int getMaxScrollBy() {
        // Caps a single horizontal focus step to a percentage of the event area. For example, a
        // width of 1600 at 50% gives a cap of 800 px.
        return (epgView.getWidth() - (epgView.epgStyle.getChannelLayoutWidth() + epgView.epgStyle.getChannelLayoutMargin())) * getFocusSettings().getMaxFocusScrollPercent() / 100;
    }

    private int getMaxVerticalScroll(){
        if (epgView.epgSettings.verticalDiscreteScrollingEnabled()) {
            // With discrete scrolling the limit is reduced by one row height and increased by the
            // distance from the top to the first row. This lets the last row settle into row
            // alignment.
            return epgView.maxVerticalScroll - epgView.epgStyle.getChannelLayoutHeight() + epgView.getVerticalDistanceFromTopToTheFirstRow();
        } else {
            return epgView.maxVerticalScroll;
        }
    }

    /**
     * Returns the overlap length of two time ranges, or 0 when they are disjoint. For example,
     * 10–20 and 15–30 share 5.
     */
    private long getSharedTime(EpgEvent first, EpgEvent second) {
        if (first.getEndTime() < second.getStartTime()) {
            return 0;
        }
        if (second.getEndTime() < first.getStartTime()) {
            return 0;
        }
        if (first.getStartTime() < second.getStartTime()) {
            return first.getEndTime() - second.getStartTime();
        }
        return second.getEndTime() - first.getStartTime();
    }

    private int getVerticalScrollDelta(int deltaY, int startY, int scrollY, int maxVerticalScroll, int verticalDistanceBetweenRows) {
        if (epgView.epgSettings.verticalDiscreteScrollingEnabled()) {
            // Pads the delta so that startY + delta lands on a row boundary. For example, with
            // rows of 100, startY 0 and delta 130 give an offset of 70, for 200 in total. A result
            // already on a boundary gets an offset of 0.
            int offset = (verticalDistanceBetweenRows - (startY + deltaY) % verticalDistanceBetweenRows) % verticalDistanceBetweenRows;
            // Near the bottom limit no padding is added, so the scroll does not overshoot the
            // clamped maximum.
            if(scrollY + deltaY < maxVerticalScroll) {
                return deltaY + offset;
            }
        }
        return deltaY;
    }

    /**
     * True when the range starts inside the focus area, ends inside it, or spans it entirely. Both
     * ends are inclusive.
     */
    private boolean isInFocusArea(long startTime, long endTime) {
        int epgEventAreaWidth = epgView.getWidth() - (epgView.epgStyle.getChannelLayoutWidth() + epgView.epgStyle.getChannelLayoutMargin());
        int eventAreaStartX = epgView.getScrollX() + epgView.epgStyle.getChannelLayoutWidth () + epgView.epgStyle.getChannelLayoutMargin();
        int focusAreaStartX = eventAreaStartX + getFocusAreaOffsetStartX (epgEventAreaWidth);
        int focusAreaEndX = eventAreaStartX + getFocusAreaOffsetEndX(epgEventAreaWidth);
        long focusAreaStartTime = epgView.getTimeFrom(focusAreaStartX);
        long focusAreaEndTime = epgView.getTimeFrom(focusAreaEndX);
        return  ((startTime >= focusAreaStartTime && startTime <= focusAreaEndTime) ||
                (endTime >= focusAreaStartTime && endTime <= focusAreaEndTime) ||
                (startTime <= focusAreaStartTime && endTime >= focusAreaEndTime));
    }

    /**
     * Containment only: one event must lie fully within the other. Partial overlaps return false.
     */
    private boolean isTimeOverlapping(EpgEvent first, EpgEvent second) {
        // check if the focused event completely contained in the new event.
        // Alternatively the new event could be completely contained in the currently focused event
        return (first.getStartTime() <= second.getStartTime() && first.getEndTime() >= second.getEndTime()) ||
                (second.getStartTime() <= first.getStartTime() && second.getEndTime() >= first.getEndTime());
    }

    private void moveFocus(int direction) {

        // Last possible position in this epgView
        // This adapts to any changes to the height of the viewport
        int lastVisibleChannelPosition = epgView .getLastVisibleChannelPosition();

        // Handle focus change up & down
        if (direction == View.FOCUS_DOWN) {
            // Are we trying to move to the next channel that's not in the epgView or do we reach the bottom
            if (focusedChannelPosition >= lastVisibleChannelPosition) {
                // At the last visible row, focus leaves the EPG instead of scrolling down. When no
                // other view accepts focus, nothing changes.
                View nextFocus = epgView .focusSearch(View.FOCUS_DOWN);
                if (nextFocus != null && nextFocus != epgView ) {
                    Rect previouslyFocusedRect = new Rect();
                    epgView .getFocusedRect(previouslyFocusedRect);
                    nextFocus.requestFocus(View.FOCUS_DOWN, previouslyFocusedRect);
                    // Clears the row and the event after handing focus away, so returning to the
                    // view starts unfocused.
                    reset();
                }
                return;
            }
            // Update the focused index
            focusedChannelPosition ++;
            // Look for a focused event at this channel
            lookForFocusedEvent();
            // The event is chosen before scrolling, so the focus area is measured against the
            // current scroll position.
            verticalScrollOnFocus();
        }

        if (direction == View.FOCUS_UP) {
            // Row 0 and UNFOCUSED (-1) both try to pass focus upward rather than decrementing.
            if (focusedChannelPosition <= 0) {
                View nextFocus = epgView .focusSearch(View.FOCUS_UP);
                if (nextFocus != null && nextFocus != epgView ) {
                    Rect previouslyFocusedRect = new Rect();
                    epgView .getFocusedRect(previouslyFocusedRect);
                    nextFocus.requestFocus(View.FOCUS_UP, previouslyFocusedRect);
                    reset();
                }
                return;
            }
            // Update the focused channel position
            focusedChannelPosition --;
            // Look for focused event at new channel
            lookForFocusedEvent();
            verticalScrollOnFocus();
        }

        // Handle focus change left & right
        if (direction == View.FOCUS_LEFT) {

            // Get all the events for this channel and find the focused one
            List<EpgEvent> events = epgView.getEpgData().getEvents(focusedChannelPosition);
            // Index of the event just before the focused one. It stays -1 when the focused event
            // is first in the channel.
            int previous = -1;
            for (int i = 0; i < events.size(); i ++) {
                EpgEvent event = events.get(i);
                // The match is by identity. If the focused event is not the same object in this
                // list, nothing happens.
                if (event == focusedEvent) {

                    // The current start of the epgView's viewport
                    int epgEventAreaStart = getEventAreaStart();

                    // Is this event totally out of view, if so scroll by the max amount
                    if (epgEventAreaStart - epgView.getXFrom(focusedEvent.getStartTime()) > getMaxScrollBy()) {
                        scrollBy(getMaxScrollBy() * -1, 0);
                        return;
                    }

                    // Is there a previous event in this epgView
                    if (previous != -1) {

                        // Can we scroll back enough to show the previous event by scrolling back the max scroll amount
                        if (epgEventAreaStart - epgView.getXFrom(events.get(previous).getStartTime()) < getMaxScrollBy()) {

                            // Scroll the remaining time but don't go past the start
                            int offset = Math.max(epgView.getXFrom(focusedEvent.getStartTime()) - epgEventAreaStart,0);
                            if (epgView.getXFrom(events.get(previous).getStartTime()) < epgEventAreaStart) {
                                scrollBy((Math.max(epgView.getXFrom(events.get(previous).getEndTime()),epgEventAreaStart) - epgView.getXFrom(events.get(previous).getStartTime()) - offset) * -1, 0);
                            }
                            setFocused(events.get(previous));

                        } else {
                            // If not scroll by the max amount and check if we have an event
                            if (scrollBy(getMaxScrollBy() * -1, 0)) {
                                setFocused(events.get(previous));
                            }
                        }
                    } else {

                        if (epgView.getXFrom(focusedEvent.getStartTime()) < epgEventAreaStart) {
                            // Scroll the remaining time
                            scrollBy((Math.max(epgView.getXFrom(focusedEvent.getEndTime()),epgEventAreaStart) - epgView.getXFrom(focusedEvent.getStartTime())) * -1, 0);
                        }

                        // There is no previous so do nothing
                    }
                    return;
                }
                previous = i;
            }
        }

        if (direction == View.FOCUS_RIGHT) {

            // Get all the events for this channel and find the next event
            List<EpgEvent> events = epgView.getEpgData().getEvents(focusedChannelPosition);
            // -1 when nothing is focused or the event is not in this channel's list. The
            // setFocused call below then picks index 0.
            int currentIndex = focusedEvent != null ? events.indexOf(focusedEvent) : -1;

            // Get the current position of the epgView's viewport
            int epgEventAreaStart = getEventAreaStart();

            if (currentIndex >= 0 && currentIndex < events.size() - 1) {

                // Scroll to the end of the focused event only when that end is within one maximum
                // step. Otherwise, take a capped scroll below.
                if (epgView.getXFrom(focusedEvent.getEndTime()) - epgEventAreaStart <= getMaxScrollBy()) {
                    // Scrolling starts from the later of the event start and the area start, so an
                    // event already partly scrolled past is not scrolled over twice.
                    int correctSharedEnd = Math.max(epgView.getXFrom(focusedEvent.getStartTime()), epgEventAreaStart);
                    int delta = epgView.getXFrom(focusedEvent.getEndTime()) - correctSharedEnd;
                    scrollBy(delta, 0);
                    setFocused(events.get(currentIndex + 1));
                    return;
                }
            }

            // If there isn't another event it's possible that we can still scroll so we try to do that
            if (canScrollRight()) {
                scrollBy(getMaxScrollBy(), 0);
            } else if (currentIndex < events.size() - 1) {
                setFocused(events.get(currentIndex + 1));
            }
        }
    }

    /**
     * Clamps the requested move to 0..max on both axes and animates it over 600 ms. Returns false
     * when the clamped move is zero.
     */
    private boolean scrollBy(int x, int y) {
        int moveX;
        int moveY;
        int currentScrollX = epgView.getScrollX();
        int currentScrollY = epgView.getScrollY();

        // Make sure we don't scroll out of bounds
        if (currentScrollX + x < 0) {
            moveX = 0 - currentScrollX;
        } else {
            moveX = x;
        }

        if (currentScrollY + y < 0) {
            moveY = 0 - currentScrollY;
        } else {
            moveY = y;
        }

        if (currentScrollX + moveX > epgView .maxHorizontalScroll) {
            moveX = epgView .maxHorizontalScroll - currentScrollX;
        }

        int maxVerticalScroll = getMaxVerticalScroll();
        // The check uses >=, so reaching exactly the limit is still clamped to the limit.
        if (currentScrollY + moveY >= maxVerticalScroll) {
            moveY = maxVerticalScroll - currentScrollY;
        }

        // If we are not actually scrolling return false
        if (moveX == 0 && moveY == 0) {
            return false;
        }

        // Start scrolling the viewport
        int startX = scroller.getCurrX();
        int startY = scroller.getCurrY();

        int verticalScrollDelta = getVerticalScrollDelta(moveY, startY,currentScrollY,maxVerticalScroll, epgView.epgStyle.getChannelLayoutHeight());
        scroller.startScroll(startX, startY, moveX, verticalScrollDelta, EpgView.EPG_SCROLL_SPEED);
        return true;
    }

    private void verticalScrollOnFocus() {
        // Top of the focused row in content y. For example, row 3 with a height of 120 gives 360.
        int verticalDeltaToFocusedRow = focusedChannelPosition * epgView.epgStyle.getChannelLayoutHeight();
        int height = epgView.getHeight() - epgView.getVerticalDistanceFromTopToTheFirstRow();
        int delta = 0;
        if (verticalDeltaToFocusedRow < epgView .getScrollY() + getFocusAreaOffsetStartY(height)) {
            // Moves at least one full row. min with a negative row height keeps small corrections
            // from being smaller than one row.
            delta = Math.min(epgView.epgStyle.getChannelLayoutHeight()*-1,verticalDeltaToFocusedRow - (epgView .getScrollY() + getFocusAreaOffsetStartY(height)));
        } else if (verticalDeltaToFocusedRow > epgView .getScrollY() + getFocusAreaOffsetEndY(height)) {
            // Moves at least one full row downward.
            delta = Math.max(epgView.epgStyle.getChannelLayoutHeight(),verticalDeltaToFocusedRow - (epgView .getScrollY() + getFocusAreaOffsetEndY(height)));
        }

        if (delta != 0) {
            scrollBy(0, delta);
        }
    }

    void addOnEventFocusedListener(OnEventFocusedListener listener) {
        focusListeners.add(listener);
    }

    /**
     * Lets a new move begin once both axes are more than 75% through the running scroll. Without
     * this limit, fast key repeats would stack scrolls.
     */
    boolean allowNextFocusMove() {
        scroller.computeScrollOffset();
        if (scroller.isFinished()) {
            return true;
        }

        float progressX = 1f;
        // An axis that is not moving counts as complete, which avoids dividing by zero.
        if (Math.abs(scroller.getStartX() - scroller.getFinalX()) > 0) {
            progressX = ((float) Math.abs(scroller.getStartX() - scroller.getCurrX())) / Math.abs(scroller.getStartX() - scroller.getFinalX());
        }

        float progressY = 1f;
        if (Math.abs(scroller.getStartY() - scroller.getFinalY()) > 0) {
            progressY = ((float) Math.abs(scroller.getStartY() - scroller.getCurrY())) / Math.abs(scroller.getStartY() - scroller.getFinalY());
        }

        return progressX > 0.75f && progressY > 0.75f;
    }

    void lookForFocusedEvent() {
        lookForFocusedEvent(false);
    }

    void moveFocusAndRedraw(int direction) {
        if (!allowNextFocusMove()) {
            // A rejected move still requests a redraw, so the animation keeps advancing.
            epgView.postInvalidateOnAnimation();
            return;
        }

        moveFocus(direction);
        epgView.postInvalidateOnAnimation();
    }

    void removeOnEventFocusedListener(OnEventFocusedListener listener) {
        focusListeners.remove(listener);
    }

    void reset() {
        focusedChannelPosition = UNFOCUSED;
        setFocused(null);
    }

    /**
     * An event that ends before the focus area, or starts beyond the farthest scrollable edge, is
     * ignored. In that case the previous focus is kept and listeners are not called.
     */
    void setFocused(EpgEvent focused) {
        if (focused != null) {
            int eventStartX = epgView.getXFrom(focused.getStartTime());
            if (epgView.getXFrom(focused.getEndTime()) < getEventAreaStart()) {
                return;
            }

            if (eventStartX > epgView.maxHorizontalScroll + epgView.getWidth()) {
                return;
            }
        }
        // Listeners are called even when the same event is set again, so clients can react to a
        // refocus.
        focusedEvent = focused;
        for (EpgFocus.OnEventFocusedListener listener : focusListeners) {
            listener.onEventFocused(focusedChannelPosition, focusedEvent);
        }
    }

    /**
     * force allows a refresh while the view lacks focus. The channel index must be within the
     * channel count.
     */
    void lookForFocusedEvent(boolean force) {
        // If we don't have this view focused then we shouldn't change the focused event until we regain focus
        if ((!force) && !epgView.hasFocus()) {
            return;
        }
        if (focusedChannelPosition >= 0 && focusedChannelPosition < epgView .getEpgData().getChannelCount()) {
            lookForFocusedEvent(focusedChannelPosition);
        }
    }

    private void lookForFocusedEvent(int channelIndex) {

        EpgEvent bestOverlap = null;
        EpgEvent lastEvent = null;
        List<EpgEvent> eventList = epgView.getEpgData().getEvents(channelIndex);
        for (EpgEvent epgEvent : eventList) {

            // Using the start time for both ends tests whether the event starts inside the focus
            // area.
            boolean isStartingInBounds = isInFocusArea(epgEvent.getStartTime(), epgEvent.getStartTime());
            // The start-to-end range tests whether any part of the event is in the focus area.
            boolean isEndingInBounds = isInFocusArea(epgEvent.getStartTime(), epgEvent.getEndTime());
            if (isStartingInBounds) {

                // If we have focused an epgEvent reset it and just re focus the change so that clients can react
                if (focusedEvent == null || isTimeOverlapping(focusedEvent, epgEvent)) {
                    setFocused(epgEvent);
                    return;
                }
                // Among the other candidates, the one sharing the most time with the old focus is
                // kept. The first is kept on ties.
                if (bestOverlap == null || getSharedTime(epgEvent, focusedEvent) > getSharedTime(bestOverlap, focusedEvent)) {
                    bestOverlap = epgEvent;
                }
            }

            if (isEndingInBounds) {
                lastEvent = epgEvent;
            }
        }

        if (bestOverlap != null) {
            setFocused(bestOverlap);
        } else if (lastEvent != null) {
            setFocused(lastEvent);
        } else {
            setFocused(null);
        }
    }


}
