/*
 * Custom view that draws one dot per real slider item and highlights the current one. setViewPager
 * wires it up: a page listener updates currentPage on each selection, and a data observer on the
 * pager's adapter recounts the pages whenever the adapter reports a change. Each recount requests
 * a layout, because the measured width grows with the number of dots, and then a redraw. onMeasure
 * and onDraw share getDotsWidth, so the drawn dots always match the measured width.
 */
package com.drabelix.androidcore.featuredslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a FeaturedSliderViewPager, one per real item, the current one in the selected
 * colour; it follows the pager's page changes and its adapter's data changes.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class FeaturedSliderPageIndicator extends View {
    // Indicator type for square dots; any other type, -1 when unset, draws round ones.
    public static final int TYPE_SQUARE = 1;

    // A single Paint and RectF are reused for every dot, and the paint's colour is set again for
    // each dot.
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dot = new RectF();
    private FeaturedSliderViewPager viewPager;
    private float indicatorWidth;
    private float indicatorHeight;
    private float indicatorSpacing;
    private int indicatorType = -1;
    private int selectedColor;
    private int unselectedColor;
    int pageCount;
    int currentPage;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        // Example: with 3 items, position 7 gives dot 1; the pageCount check avoids dividing by
        // zero before any data arrives.
        @Override
        public void onPageSelected(int position) {
            // The pager reports the virtual wrap-around index; the dot is its real item.
            currentPage = pageCount == 0 ? 0 : position % pageCount;
            invalidate();
        }
    };
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updatePages();
        }

        @Override
        public void onInvalidated() {
            updatePages();
        }
    };

    public FeaturedSliderPageIndicator(Context context) {
        this(context, null);
    }

    public FeaturedSliderPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorWidth = getResources().getDimension(R.dimen.featured_slider_indicator_size);
        // The height defaults to the width, so the dots start round or square rather than
        // stretched.
        indicatorHeight = indicatorWidth;
        indicatorSpacing = getResources().getDimension(R.dimen.featured_slider_indicator_spacing);
        selectedColor = ContextCompat.getColor(context, R.color.featured_slider_indicator_active);
        unselectedColor = ContextCompat.getColor(context, R.color.featured_slider_indicator_inactive);
    }

    // The pager's adapter must be set before this call; the indicator counts that adapter's items.
    public void setViewPager(FeaturedSliderViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The observer stays registered on this adapter only, so an adapter later swapped on the
        // pager is not followed.
        viewPager.getAdapter().registerDataSetObserver(dataSetObserver);
        updatePages();
    }

    private void updatePages() {
        pageCount = viewPager.getAdapter().getRealCount();
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private float getDotsWidth() {
        // Example: 3 dots of 10 px with 5 px spacing give 30 + 10 = 40 px; with no dots the result
        // is 0, because max stops the spacing count going negative.
        return pageCount * indicatorWidth + Math.max(0, pageCount - 1) * indicatorSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + Math.round(getDotsWidth());
        int height = getPaddingTop() + getPaddingBottom() + Math.round(indicatorHeight);
        // resolveSize uses the wanted size under UNSPECIFIED, caps it under AT_MOST and takes the
        // parent's size under EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dots are centred in the space inside the padding.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - getDotsWidth()) / 2f;
        // The dots are top-aligned inside the padding, so any extra height from an exact spec
        // stays below them.
        float top = getPaddingTop();
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? selectedColor : unselectedColor);
            dot.set(left, top, left + indicatorWidth, top + indicatorHeight);
            if (indicatorType == TYPE_SQUARE) {
                canvas.drawRect(dot, paint);
            } else {
                canvas.drawOval(dot, paint);
            }
            // Each step moves one dot width plus one spacing, matching getDotsWidth.
            left += indicatorWidth + indicatorSpacing;
        }
    }

    // The size and spacing setters request a layout because they change the measured size; the
    // colour and type setters only redraw.
    public void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        requestLayout();
    }

    public void setIndicatorSelectedColor(int indicatorSelectedColor) {
        this.selectedColor = indicatorSelectedColor;
        invalidate();
    }

    public void setIndicatorSpacing(float spacing) {
        this.indicatorSpacing = spacing;
        requestLayout();
    }

    public void setIndicatorType(int type) {
        this.indicatorType = type;
        invalidate();
    }

    public void setIndicatorUnselectedColor(int unSelectedColor) {
        this.unselectedColor = unSelectedColor;
        invalidate();
    }

    public void setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        requestLayout();
    }
}
