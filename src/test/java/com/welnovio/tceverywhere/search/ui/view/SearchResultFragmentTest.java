/*
 * Opens search on the main screen, types a query into the SearchResultFragment's field and follows
 * the suggestions list and the results block by their visibility. The suggestions overlay is
 * visible while suggestions are listed, and gone once a pick's results are shown in the page
 * layout. The test reads the fragment's views and presenter fields directly.
 */
package com.welnovio.tceverywhere.search.ui.view;

import static com.welnovio.tceverywhere.MainScreenHost.texts;
import static com.welnovio.tceverywhere.MainScreenHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovio.tceverywhere.MainScreenHost;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Typing a query lists its suggestions; picking one shows the page of its results. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultFragmentTest {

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
    public void queryShowsSuggestionsAndAPickShowsItsResults() {
        host.main.showSearch();
        SearchResultFragment screen = host.screen(SearchResultFragment.class);

        // Only the text is set, with no key or submit sent, so the suggestions must come from the
        // text change alone.
        screen.searchEdit.setText("winter");
        waitFor(() -> texts(screen.recyclerViewSuggestions, new ArrayList<>()).contains("Harbor Lights"));
        assertEquals(View.VISIBLE, screen.suggestionsOverlay.getVisibility());

        // Position 0 is the first suggestion; its holder is looked up after the wait above, so it
        // is bound, and below it must be the presenter's selected suggestion.
        RecyclerView.ViewHolder pick = screen.recyclerViewSuggestions.findViewHolderForAdapterPosition(0);
        pick.itemView.performClick();
        // The results count as shown only when the block is visible and the results page holds an
        // episode teaser, not just the text of the suggestion.
        waitFor(() -> screen.searchResultBlock.getVisibility() == View.VISIBLE
                && texts(screen.pageLayoutComponent, new ArrayList<>()).contains("Harbor Fish Stew"));
        assertEquals(View.GONE, screen.suggestionsOverlay.getVisibility());
        assertEquals("Harbor Lights", screen.presenter.getSelectedSuggestion().getLabel());
    }
}
