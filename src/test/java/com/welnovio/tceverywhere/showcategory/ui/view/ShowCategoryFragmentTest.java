/*
 * Opens a show by a hand-built OTTShow teaser for /pagelayout/show-harbor on the backend, clicks
 * the first row of the ShowDetailFragment, and checks the ShowCategoryFragment it leads to. The
 * grid must carry the row's title and all 3 of its teasers.
 */
package com.welnovio.tceverywhere.showcategory.ui.view;

import static com.welnovio.tceverywhere.MainScreenHost.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovio.tceverywhere.MainScreenHost;
import com.welnovio.tceverywhere.showdetail.ui.view.ShowDetailFragment;
import com.drabelix.dal.model.teaser.ApiTeaserModel;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A row of a show ("see all") opens the grid of all its teasers under the row's title. */
@RunWith(RobolectricTestRunner.class)
public class ShowCategoryFragmentTest {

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
    public void seeAllShowsEveryTeaserOfTheRow() {
        ApiTeaserModel show = new ApiTeaserModel();
        show.setContentType("OTTShow");
        show.setLink(host.standIn.getBaseUrl() + "/pagelayout/show-harbor");
        host.main.openTeaser(show, false);
        RecyclerView rows = host.screen(ShowDetailFragment.class).getView().findViewById(com.sbgtv.marqueesports.R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null until position 0 is laid out, so the click
        // waits until the row exists.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShowCategoryFragment screen = host.screen(ShowCategoryFragment.class);
        assertEquals("Episodes", screen.presenter.getTitle());
        // The adapter's count covers every teaser of the row, not only those that fit on screen.
        assertEquals(3, screen.showDetailRecyclerView.getAdapter().getItemCount());
    }
}
