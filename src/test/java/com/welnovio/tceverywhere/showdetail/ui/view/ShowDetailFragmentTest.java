/*
 * Robolectric tests of the show detail screen, each run against a MainScreenHost made in setUp and
 * stopped in tearDown. openHarbor has the main activity open an "OTTShow" teaser linked to the
 * show-harbor page layout, then takes the ShowDetailFragment on screen. The tests poll its season
 * tabs and recycler with waitFor. episodesShown gives -1 until the first row is bound, so the
 * polled conditions stay false until then.
 */
package com.welnovio.tceverywhere.showdetail.ui.view;

import static com.welnovio.tceverywhere.MainScreenHost.first;
import static com.welnovio.tceverywhere.MainScreenHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.recyclerview.widget.RecyclerView;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.MainScreenHost;
import com.welnovio.tceverywhere.global.utils.TextViewEllipsizing;
import com.drabelix.dal.model.teaser.ApiTeaserModel;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** A show teaser opens the show with one tab a season; each tab lists the episodes of its season. */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailFragmentTest {

    private MainScreenHost host;

    @Before
    public void setUp() throws IOException {
        host = MainScreenHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void showLoadsItsSeasonsAndATabShowsItsEpisodes() {
        ShowDetailFragment screen = openHarbor();
        // Both are polled in one condition, so the text checks below run only once the two tabs
        // and the first season's three teasers are in place.
        waitFor(() -> screen.seasonTabLayout.getTabCount() == 2 && episodesShown(screen) == 3);
        assertEquals("Season 1", screen.seasonTabLayout.getTabAt(0).getText().toString());
        assertEquals("Season 2", screen.seasonTabLayout.getTabAt(1).getText().toString());

        // Selecting the second tab should swap the row to that season's two teasers and leave the
        // presenter at index 1.
        screen.seasonTabLayout.getTabAt(1).select();
        waitFor(() -> episodesShown(screen) == 2);
        assertEquals(1, screen.presenter.getSelectedTabIndex());
    }

    /**
     * Native graphics mode measures text with real fonts, which the three-line ellipsizing needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void seeMoreOpensTheDescriptionOnceAfterTheShowIsShownAgain() {
        ShowDetailFragment screen = openHarbor();
        waitFor(() -> screen.seasonTabLayout.getTabCount() == 2);
        // A reload after the cache has expired shows the show again.
        screen.showDetail(screen.presenter.getShowDetail());
        // Advances the main looper by 100 ms and runs what is due, so work posted by showDetail is
        // done before the view is searched.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        TextViewEllipsizing description = first(screen.getView(), TextViewEllipsizing.class);
        // A summary too long for its three lines ends in a see-more link.
        description.setText("A fishing town keeps its secrets through a long winter. ".repeat(20));
        // A layout pass by hand with bounds one pixel larger each way. Afterwards the text must be
        // Spanned with a ClickableSpan; otherwise the cast or the [0] below fails the test.
        description.layout(0, 0, description.getWidth() + 1, description.getHeight() + 1);
        Spanned text = (Spanned) description.getText();
        // Taken before the click so the assertion demands exactly one new entry, even though the
        // show was displayed twice.
        int stack = host.main.getSupportFragmentManager().getBackStackEntryCount();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(description);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(stack + 1, host.main.getSupportFragmentManager().getBackStackEntryCount());
    }

    private ShowDetailFragment openHarbor() {
        ApiTeaserModel show = new ApiTeaserModel();
        show.setContentType("OTTShow");
        show.setLink(host.standIn.getBaseUrl() + "/pagelayout/show-harbor");
        host.main.openTeaser(show, false);
        return host.screen(ShowDetailFragment.class);
    }

    /** The teasers in the first row (the season's episodes), or -1 while the row is not laid out. */
    private static int episodesShown(ShowDetailFragment screen) {
        // Null while position 0 has no bound view holder, as before the first layout.
        RecyclerView.ViewHolder row = screen.recyclerView.findViewHolderForAdapterPosition(0);
        if (row == null) {
            return -1;
        }
        RecyclerView teasers = row.itemView.findViewById(R.id.horizontalAdapter);
        return teasers.getAdapter().getItemCount();
    }
}
