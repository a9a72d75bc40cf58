/*
 * Opens a show by a hand-built OTTShow teaser and checks the ShowDetailFragment's season tabs
 * against the rows below them. Selecting a tab must swap the first row's episodes and move the
 * presenter's selected index. episodesShown reads the count from the inner list of that first row.
 */
package com.welnovio.tceverywhere.showdetail.ui.view;

import static com.welnovio.tceverywhere.MainScreenHost.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.MainScreenHost;
import com.drabelix.dal.model.teaser.ApiTeaserModel;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        ApiTeaserModel show = new ApiTeaserModel();
        show.setContentType("OTTShow");
        show.setLink(host.standIn.getBaseUrl() + "/pagelayout/show-harbor");
        host.main.openTeaser(show, false);

        ShowDetailFragment screen = host.screen(ShowDetailFragment.class);
        // Both parts must hold at once: the tabs can arrive before the first season's row is
        // bound.
        waitFor(() -> screen.seasonTabLayout.getTabCount() == 2 && episodesShown(screen) == 3);
        assertEquals("Season 1", screen.seasonTabLayout.getTabAt(0).getText().toString());
        assertEquals("Season 2", screen.seasonTabLayout.getTabAt(1).getText().toString());

        // Selecting tab 1 shows Season 2, whose row holds 2 episodes instead of 3.
        screen.seasonTabLayout.getTabAt(1).select();
        waitFor(() -> episodesShown(screen) == 2);
        assertEquals(1, screen.presenter.getSelectedTabIndex());
    }

    /** The teasers in the first row (the season's episodes), or -1 while the row is not laid out. */
    private static int episodesShown(ShowDetailFragment screen) {
        // Null until the first row is laid out, hence -1, which no count compared with can equal.
        RecyclerView.ViewHolder row = screen.recyclerView.findViewHolderForAdapterPosition(0);
        if (row == null) {
            return -1;
        }
        // horizontalAdapter is the id of the row's inner RecyclerView; its adapter count is the
        // whole season, not what is on screen.
        RecyclerView teasers = row.itemView.findViewById(R.id.horizontalAdapter);
        return teasers.getAdapter().getItemCount();
    }
}
