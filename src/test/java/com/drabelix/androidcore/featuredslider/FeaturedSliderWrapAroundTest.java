package com.drabelix.androidcore.featuredslider;

import static org.junit.Assert.assertEquals;

import com.drabelix.androidcore.utils.browse.MediaItem;
import com.drabelix.androidcore.utils.browse.MediaItemsList;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The slider pages over a large virtual range parked in its middle; the pager's current item and
 * the page indicator's dot are the real item, also when auto-play steps past the last slide.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturedSliderWrapAroundTest {

    @Test
    public void indicatorFollowsTheRealSlideAcrossTheWrapAround() {
        FeaturedSliderView slider = new FeaturedSliderView(RuntimeEnvironment.getApplication());
        slider.setData(new MediaItemsList(Collections.nCopies(3, (MediaItem) null)));
        FeaturedSliderViewPager pager = slider.viewPager;

        assertEquals(3, pager.getAdapter().getRealCount());
        assertEquals(10000, pager.getAdapter().getCount());
        assertEquals(300, pager.getCurrentItemIndex());
        assertEquals(3, slider.pageIndicator.pageCount);
        assertEquals(0, slider.pageIndicator.currentPage);

        pager.setCurrentItem(2);
        assertEquals(302, pager.getCurrentItemIndex());
        assertEquals(2, slider.pageIndicator.currentPage);

        pager.autoPlayTimer.onFinish();
        assertEquals(303, pager.getCurrentItemIndex());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, slider.pageIndicator.currentPage);
    }
}
