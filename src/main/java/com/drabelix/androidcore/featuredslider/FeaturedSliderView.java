/*
 * A deprecated compound view that inflates a layout holding a FeaturedSliderViewPager and a
 * FeaturedSliderPageIndicator, then forwards its public setters to one of those two children or to
 * its FeaturedSliderAdapter. Each constructor runs init in the same order: inflate, look up both
 * children, apply the styled attributes through the public setters, then build the adapter, size
 * the pager and bind the indicator to the pager. The attribute step must come after the lookups
 * because every setter dereferences viewPager or pageIndicator. Click listeners and data go to the
 * adapter, while slide listeners and auto-play settings go to the pager.
 */
package com.drabelix.androidcore.featuredslider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drabelix.androidcore.utils.MediaItemSizer;
import com.drabelix.androidcore.utils.browse.MediaItemClickListener;
import com.drabelix.androidcore.utils.browse.MediaItemsList;

import androidx.core.content.ContextCompat;

@Deprecated
@SuppressWarnings({"WeakerAccess", "unused"})
public class FeaturedSliderView extends RelativeLayout {

    private FeaturedSliderAdapter featuredSliderAdapter;
    FeaturedSliderViewPager viewPager;
    FeaturedSliderPageIndicator pageIndicator;

    public FeaturedSliderView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public FeaturedSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FeaturedSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.featured_slider_view, this);

        // Both children must be found before initAttrs runs, since each setter it calls writes
        // straight into one of them.
        viewPager = (FeaturedSliderViewPager) findViewById(R.id.carousel_viewpager);
        pageIndicator = (FeaturedSliderPageIndicator) findViewById(R.id.carousel_page_indicator);

        // The caller's defStyleAttr is passed through with no default style resource, so XML
        // values win, then the theme style, then the code defaults below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FeaturedSliderView, defStyle, 0);
        initAttrs(typedArray);

        setupAdapter(context);
    }

    private void initAttrs(TypedArray typedArray) {
        // These values are applied after the pager's own constructor has read its attributes, so
        // they override anything set on the pager itself; the defaults match the pager's field
        // defaults (wrap on, auto-play on, 4000 ms, no disable on interaction).
        setWrapAround(typedArray.getBoolean(R.styleable.FeaturedSliderView_wrap_around, true));
        setAutoPlay(typedArray.getBoolean(R.styleable.FeaturedSliderView_auto_play, true));
        setAutoPlayDuration(typedArray.getInteger(R.styleable.FeaturedSliderView_auto_play_duration, 4000));
        setAutoPlayDisableOnInteraction(typedArray.getBoolean(R.styleable.FeaturedSliderView_auto_play_disable_on_interaction, false));

        setIndicatorWidth(
                typedArray.getDimension(R.styleable.FeaturedSliderView_indicator_width, getResources().getDimension(R.dimen.featured_slider_indicator_size)));
        setIndicatorHeight(
                typedArray.getDimension(R.styleable.FeaturedSliderView_indicator_height, getResources().getDimension(R.dimen.featured_slider_indicator_size)));
        setIndicatorSpacing(
                typedArray.getDimension(R.styleable.FeaturedSliderView_indicator_spacing, getResources().getDimension(R.dimen.featured_slider_indicator_spacing)));
        // When the attribute is absent, -1 is passed to the indicator unchanged.
        setIndicatorType(
                typedArray.getInt(R.styleable.FeaturedSliderView_indicator_type, -1));

        setIndicatorSelectedColor(
                typedArray.getColor(R.styleable.FeaturedSliderView_indicator_color_active, ContextCompat.getColor(getContext(), R.color.featured_slider_indicator_active)));
        setIndicatorUnselectedColor(
                typedArray.getColor(R.styleable.FeaturedSliderView_indicator_color_inactive, ContextCompat.getColor(getContext(), R.color.featured_slider_indicator_inactive)));

        // Recycled only after every attribute has been read; reading afterwards is not allowed.
        typedArray.recycle();
    }

    // The pager is sized to one item from MediaItemSizer before the adapter is attached, and the
    // indicator is bound last so it sees a pager that already has its adapter.
    private void setupAdapter(Context context) {
        featuredSliderAdapter = new FeaturedSliderAdapter(context);
        MediaItemSizer mediaItemSizer = new MediaItemSizer(context);

        // The params object comes from the inflated layout; it is edited in place and then set
        // again so the new size is applied.
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.width = mediaItemSizer.getItemWidth(1);
        layoutParams.height = mediaItemSizer.getItemHeight(1);
        viewPager.setLayoutParams(layoutParams);

        viewPager.setAdapter(featuredSliderAdapter);
        pageIndicator.setViewPager(viewPager);
    }

    // featuredSliderAdapter is created in setupAdapter during construction, so these delegating
    // methods can use it right away.
    public void addMediaItemClickListener(MediaItemClickListener listener) {
        this.featuredSliderAdapter.addMediaItemClickListener(listener);
    }

    public void addSlideChangedListener(SlideChangedListener listener) {
        this.viewPager.addSlideChangedListener(listener);
    }

    public void clearMediaItemClickListener() {
        this.featuredSliderAdapter.clearMediaItemClickListener();
    }

    public void removeMediaItemClickListener(MediaItemClickListener listener) {
        this.featuredSliderAdapter.removeMediaItemClickListener(listener);
    }

    public void removeSlideChangedListener(SlideChangedListener listener) {
        this.viewPager.removeSlideChangedListener(listener);
    }

    public void setAutoPlay(final boolean state) {
        this.viewPager.setAutoPlay(state);
    }

    public void setAutoPlayDisableOnInteraction(final boolean state) {
        this.viewPager.setAutoPlayDisableOnInteraction(state);
    }

    public void setAutoPlayDuration(final int millis) {
        this.viewPager.setAutoPlayDuration(millis);
    }

    // Only the adapter receives the new list; this method does nothing directly to the pager or
    // indicator.
    public void setData(MediaItemsList mediaItems) {
        this.featuredSliderAdapter.setData(mediaItems);
    }

    public void setIndicatorHeight(float indicatorHeight) {
        this.pageIndicator.setIndicatorHeight(indicatorHeight);
    }

    public void setIndicatorSelectedColor(int indicatorSelectedColor) {
        this.pageIndicator.setIndicatorSelectedColor(indicatorSelectedColor);
    }

    public void setIndicatorSpacing(float spacing) {
        this.pageIndicator.setIndicatorSpacing(spacing);
    }

    public void setIndicatorType(int type) {
        this.pageIndicator.setIndicatorType(type);
    }

    public void setIndicatorUnselectedColor(int unSelectedColor) {
        this.pageIndicator.setIndicatorUnselectedColor(unSelectedColor);
    }

    public void setIndicatorWidth(float indicatorWidth) {
        this.pageIndicator.setIndicatorWidth(indicatorWidth);
    }

    public void setWrapAround(final boolean state) {
        this.viewPager.setWrapAround(state);
    }

    // Called by the pager once scrolling settles, with the real item position (not the virtual
    // page index) and whether the auto-play timer caused the move.
    public interface SlideChangedListener {
        void onSlideChanged(int toPosition, boolean autoPlay);
    }
}
