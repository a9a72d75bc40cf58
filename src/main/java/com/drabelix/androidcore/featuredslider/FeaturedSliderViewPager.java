/*
 * A ViewPager that fakes endless scrolling and runs an auto-play timer. When wrapping is on, the
 * adapter reports a large virtual page count and the pager keeps its index near an offset of 100
 * times the real count, while the public setCurrentItem and getCurrentItem work in real positions.
 * The timer's onFinish sets isAutoPlayScroll and moves one page. When scrolling returns to idle,
 * the page listener re-centres an index that has drifted, notifies slide listeners and decides
 * whether to restart the timer. Adapter changes reach onDataSetChanged through a DataSetObserver,
 * which restores the last real position kept in lastRealPosition.
 */
package com.drabelix.androidcore.featuredslider;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

@SuppressWarnings({"WeakerAccess", "unused"})
public class FeaturedSliderViewPager extends ViewPager {
    FeaturedSliderViewPagerAdapter adapter;
    protected boolean wrapAround = true;
    protected boolean autoPlay = true;
    protected int autoPlayDuration = 4000;
    // The duration is used as both the total time and the tick interval, so each run fires
    // onFinish once; maybeStartAutoPlay replaces this timer so that a new duration takes effect.
    protected AutoPlayTimer autoPlayTimer = new AutoPlayTimer(autoPlayDuration, autoPlayDuration);
    // True from the moment the timer fires until the next idle state, so the idle handler can tell
    // timer moves from user swipes.
    protected boolean isAutoPlayScroll = false;
    private boolean autoPlayDisableOnInteraction;
    // Latched by a user swipe when disable-on-interaction is on; only a change through setAutoPlay
    // clears it, and while it is set, neither maybeStartAutoPlay nor onDataSetChanged starts the
    // timer.
    private boolean autoPlayDisabledOnInteraction;
    private List<FeaturedSliderView.SlideChangedListener> slideChangedListeners = new ArrayList<>();
    // -1 means no position has been recorded yet.
    private int lastRealPosition = (-1);

    private boolean isRTL;
    protected ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // 0 = idle
            if (state == 0) {
                if (getAdapter() != null) {
                    int currentIndex = getCurrentItemIndex();

                    // With 5 real items the offset is 500, so an index below 495 or above 505 is
                    // re-centred: for example 507 gives itemPosition 2, and setCurrentItem(2,
                    // false) lands on 502. With wrapping off, the index is always below the range,
                    // so the call just re-selects the same page.
                    boolean isBeforeRange = currentIndex < getOffsetAmount() - adapter.getRealCount();
                    boolean isAfterRange = currentIndex > getOffsetAmount() + adapter.getRealCount();
                    int itemPosition = currentIndex % adapter.getRealCount();

                    if (isBeforeRange || isAfterRange) {
                        // Jump back to the middle range
                        setCurrentItem(itemPosition, false);
                    }

                    dispatchSlideChanged(itemPosition, isAutoPlayScroll);

                    // Without disable-on-interaction the timer always restarts. With it, the timer
                    // restarts only after a timer-driven move, and a user swipe latches
                    // autoPlayDisabledOnInteraction instead.
                    if (autoPlay) {
                        if (!autoPlayDisableOnInteraction) {
                            autoPlayTimer.start();
                        } else if (isAutoPlayScroll) {
                            autoPlayTimer.start();
                        } else {
                            autoPlayDisabledOnInteraction = true;
                        }
                    }
                }
                // Reset on every idle state so a later user swipe is not mistaken for an auto-play
                // move.
                isAutoPlayScroll = false;
            } else {
                // Any drag or settle cancels the countdown so it cannot fire mid-scroll; the next
                // idle state restarts it.
                autoPlayTimer.cancel(); // pause playing
            }
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };
    // Both notifications go to the same handler, so invalidation restores the position just as a
    // change does.
    protected DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            onDataSetChanged();
        }
    };

    public FeaturedSliderViewPager(Context context) {
        this(context, null);
    }

    public FeaturedSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The pager's own XML attributes, with the same defaults as FeaturedSliderView.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FeaturedSliderViewPager);
        setWrapAround(typedArray.getBoolean(R.styleable.FeaturedSliderViewPager_wrap_around, true));
        setAutoPlay(typedArray.getBoolean(R.styleable.FeaturedSliderViewPager_auto_play, true));
        setAutoPlayDuration(typedArray.getInteger(R.styleable.FeaturedSliderViewPager_auto_play_duration, 4000));
        setAutoPlayDisableOnInteraction(typedArray.getBoolean(R.styleable.FeaturedSliderViewPager_auto_play_disable_on_interaction, false));
        typedArray.recycle();

        // Min 1 slide
        setOffscreenPageLimit(1);

        addOnPageChangeListener(onPageChangeListener);
    }

    // The virtual index of real position 0, for example 5 items × 100 = 500; this is 0 when the
    // adapter reports no pages.
    private int getOffsetAmount() {
        if (getAdapter().getCount() == 0) {
            return 0;
        } else {
            return getAdapter().getRealCount() * 100;
        }
    }

    // Always cancels the current timer and, if auto-play may run, builds a new one with the
    // current duration; a duration of 0 or less leaves auto-play stopped.
    private void maybeStartAutoPlay() {
        if (autoPlayTimer != null) {
            autoPlayTimer.cancel();
        }
        if (autoPlay && autoPlayDuration > 0 && !autoPlayDisabledOnInteraction) {
            autoPlayTimer = new AutoPlayTimer(autoPlayDuration, autoPlayDuration);
            autoPlayTimer.start();
        }
    }

    // Passing the same adapter again does nothing. Otherwise the observer moves from the old
    // adapter to the new one, the wrap flag is pushed down, and the RTL flag is read from the
    // adapter; this is the only place isRTL is read from it.
    private void setAdapterInternal(FeaturedSliderViewPagerAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        PagerAdapter oldAdapter = this.adapter;
        if (oldAdapter != null) {
            oldAdapter.unregisterDataSetObserver(adapterObserver);
        }
        this.adapter = adapter;
        super.setAdapter(this.adapter);

        if (this.adapter != null) {
            this.adapter.setWrapAround(this.wrapAround);
            this.adapter.registerDataSetObserver(adapterObserver);
            this.isRTL = adapter.isRtl();
        }
    }

    public void addSlideChangedListener(FeaturedSliderView.SlideChangedListener listener) {
        slideChangedListeners.add(listener);
    }

    // The position is recorded before any listener runs, so a later data change can restore it.
    protected void dispatchSlideChanged(int itemPosition, boolean autoPlay) {
        lastRealPosition = itemPosition;

        for (FeaturedSliderView.SlideChangedListener listener : slideChangedListeners) {
            listener.onSlideChanged(itemPosition, autoPlay);
        }
    }

    @Override
    public FeaturedSliderViewPagerAdapter getAdapter() {
        return (FeaturedSliderViewPagerAdapter) super.getAdapter();
    }

    // Returns the real position when wrapping; for example, virtual index 502 with 5 items gives
    // 2.
    @Override
    public int getCurrentItem() {
        if (getAdapter() == null) {
            return 0;
        } else {
            if (getAdapter().getCount() == 0 || !this.wrapAround)
                return super.getCurrentItem();
            else
                return super.getCurrentItem() % getAdapter().getRealCount();
        }
    }

    // The raw virtual index, which is what the wrapping arithmetic works on.
    protected int getCurrentItemIndex() {
        return super.getCurrentItem();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-play starts on attach and is cancelled on detach, so a detached pager does not keep
        // a timer running.
        maybeStartAutoPlay();
    }

    // If the new real count still covers lastRealPosition, that position is kept; for example,
    // last 3 with a new count of 2 falls back to 0, or to 1 in RTL. The timer then runs only if
    // auto-play is allowed and there is not exactly one item.
    public void onDataSetChanged() {
        // Keep lastRealPosition and restore it, if it is still within range
        int count = adapter == null ? 0 : adapter.getRealCount();

        if (lastRealPosition >= 0 && lastRealPosition < count) {
            // Restore position
            setCurrentItem(lastRealPosition, false);
        } else if (isRTL) {
            // The one-argument overload is forced to a non-smooth jump below.
            setCurrentItem(count - 1);
        } else {
            setCurrentItem(0, false);
        }
        if (autoPlay && autoPlayDuration > 0 && !autoPlayDisabledOnInteraction && count != 1) {
            autoPlayTimer.start();
        } else {
            autoPlayTimer.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        autoPlayTimer.cancel();
    }

    public void removeSlideChangedListener(FeaturedSliderView.SlideChangedListener listener) {
        slideChangedListeners.remove(listener);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        setAdapterInternal((FeaturedSliderViewPagerAdapter) adapter);
    }

    // Smooth scroll is assumed to be false
    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    // Setting a new value clears the interaction latch, so turning auto-play back on works even
    // after a user swipe stopped it.
    public void setAutoPlay(final boolean state) {
        if (this.autoPlay == state) {
            return;
        }
        this.autoPlayDisabledOnInteraction = false;
        this.autoPlay = state;
        maybeStartAutoPlay();
    }

    // Only stored here; it is checked at the next idle state.
    public void setAutoPlayDisableOnInteraction(final boolean state) {
        this.autoPlayDisableOnInteraction = state;
    }

    public void setAutoPlayDuration(final int millis) {
        if (this.autoPlayDuration == millis) {
            return;
        }

        this.autoPlayDuration = millis;
        maybeStartAutoPlay();
    }

    // item is a real position; with wrapping on and 5 items, item 3 maps to 500 + 3 = 503.
    // lastRealPosition stores item as given.
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        lastRealPosition = item;
        if (getAdapter().getCount() == 0 || !this.wrapAround)
            super.setCurrentItem(item, smoothScroll);
        else
            super.setCurrentItem(getOffsetAmount() + (item % getAdapter().getCount()), smoothScroll);
    }

    // Takes a raw virtual index and records its real position, for example 501 with 5 items gives
    // 1, or -1 when the list is empty.
    protected void setCurrentItemIndex(int item, boolean smoothScroll) {
        // Calculate real index, to be able to restore it later on data set changes
        if (adapter != null) {
            int count = adapter.getRealCount();
            lastRealPosition = count == 0 ? -1 : item % count;
        }

        super.setCurrentItem(item, smoothScroll);
    }

    public void setHeight(int length) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = length;
    }

    // When the flag changes, the adapter's setWrapAround calls notifyDataSetChanged, which comes
    // back through adapterObserver to onDataSetChanged and re-maps the current position.
    public void setWrapAround(final boolean state) {
        this.wrapAround = state;
        if (adapter != null) {
            adapter.setWrapAround(state);
        }
    }

    protected class AutoPlayTimer extends CountDownTimer {
        public AutoPlayTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Set before moving, so the idle handler reports this move as auto-play.
            isAutoPlayScroll = true;
            // With wrapping, the raw index steps by one (backwards in RTL) and re-centring waits
            // for the idle state. Without wrapping, getCount equals the real count, so the move
            // uses real positions and jumps between the last item and 0 at the ends.
            if (wrapAround) {
                if (isRTL) {
                    setCurrentItemIndex(getCurrentItemIndex() - 1, true);
                } else {
                    setCurrentItemIndex(getCurrentItemIndex() + 1, true);
                }
            } else {
                if (isRTL) {
                    if (getCurrentItem() == 0) {
                        setCurrentItem(getAdapter().getCount() - 1, true);
                    } else {
                        setCurrentItem(getCurrentItem() - 1, true);
                    }
                } else {
                    if ((getAdapter().getCount() - 1) == getCurrentItem()) {
                        setCurrentItem(0, true);
                    } else {
                        setCurrentItem(getCurrentItem() + 1, true);
                    }
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
}
