/*
 * Drives the main screen through MainScreenHost against the backend at host.standIn and checks
 * what the page screen shows and where taps lead. Each test makes its own host and tearDown stops
 * it. Most tests first call rows(), which hands back the page_layout_component of the PageFragment
 * on screen once a given text has appeared in it. The station-card test pauses frames and moves
 * the main looper's clock by hand, so the countdown's timing can be checked.
 */
package com.welnovio.tceverywhere.page;

import static com.welnovio.tceverywhere.MainScreenHost.find;
import static com.welnovio.tceverywhere.MainScreenHost.tap;
import static com.welnovio.tceverywhere.MainScreenHost.texts;
import static com.welnovio.tceverywhere.MainScreenHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.drabelix.dal.model.menu.ApiMenuModel;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.MainScreenHost;
import com.welnovio.tceverywhere.global.utils.UserPreferences;
import com.welnovio.tceverywhere.page.ui.view.PageFragment;
import com.welnovio.tceverywhere.showdetail.ui.view.ShowDetailFragment;
import com.welnovio.tceverywhere.video.ui.view.VideoPlayerActivity;
import com.welnovio.tceverywhere.widgets.livenow.LiveNowTileView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ui.databinding.PageBarBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * The page screen in the main screen against the backend stand-in: a page's rows in the server's
 * order with their teasers, the live-now tiles of a feed row, where a tap on a teaser leads, and
 * the station card's countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class PageScreenTest {

    /**
     * Set by each test because the station-card test needs launch() where the others use start();
     * tearDown stops whichever was made.
     */
    private MainScreenHost host;

    @Before
    public void setUp() {
        // Frames come as the clock runs, so a countdown takes its time.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void homePageShowsItsRowsInServerOrderWithTheirTeasers() throws IOException {
        host = MainScreenHost.start();
        // Waiting for the episode teaser "Thaw" makes sure the page's rows are loaded before their
        // order is read.
        View rows = rows("Thaw");

        // The carousel goes up into the collapsing header; the other rows stay in the page in the
        // order of the layout: the text teaser, then each list under its title.
        waitFor(() -> texts(host.main.findViewById(R.id.header_holder), new ArrayList<>()).contains("The Return"));
        // assertInOrder checks only relative order, so texts the page adds between these, such as
        // other teasers, do not break the test.
        assertInOrder(texts(rows, new ArrayList<>()), "Welcome to Stand-in TV", "Latest Episodes", "Undertow", "Thaw",
                "Our Shows", "Harbor Lights", "Live Now", "Stand-in News");
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onATabletThePageIsBuiltThroughItsTabletBinding() throws IOException {
        host = MainScreenHost.start();
        rows("Thaw");

        // DataBindingUtil.getBinding returns the binding attached to the fragment's root view, so
        // under the sw600dp qualifier the page must have been inflated through PageBarBinding.
        assertTrue(DataBindingUtil.getBinding(shown().getView()) instanceof PageBarBinding);
    }

    @Test
    public void feedRowShowsLiveNowTiles() throws IOException {
        host = MainScreenHost.start();
        // Opens the live page from a menu entry whose path points at the backend's
        // /pagelayout/live.
        host.main.openPage(menuItem("/pagelayout/live"), true);
        View rows = rows("Morning Briefing");

        assertInOrder(texts(rows, new ArrayList<>()), "All Channels", "Briefings", "Morning Briefing");
        View tile = find(rows, "Morning Briefing");
        // Walks up the parents from the teaser's text view until a LiveNowTileView is found; at
        // the root the parent is no View, so the walk ends with null and the assertion fails.
        while (tile != null && !(tile instanceof LiveNowTileView)) {
            tile = tile.getParent() instanceof View ? (View) tile.getParent() : null;
        }
        assertNotNull("the teaser is not in a live-now tile", tile);
    }

    @Test
    public void tapOnAnEpisodeOpensThePlayerAndOnAShowTheShow() throws IOException {
        host = MainScreenHost.start();
        View rows = rows("Thaw");

        tap(find(rows, "Thaw"));
        // getNextStartedActivity takes the next intent the main activity started off the queue; an
        // episode teaser must have led to an intent for VideoPlayerActivity, which is not run
        // here.
        Intent player = shadowOf(host.main).getNextStartedActivity();
        assertNotNull("the player is not started", player);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());

        tap(find(rows, "Harbor Lights"));
        // A show teaser instead stays in the main screen: ShowDetailFragment takes the content and
        // the title becomes the show's name.
        host.screen(ShowDetailFragment.class);
        assertEquals("Harbor Lights", host.main.getTitle().toString());
        // Back brings back the home page under its own title.
        host.main.onBackPressed();
        rows("Thaw");
        assertEquals("Home", host.main.getTitle().toString());
    }

    @Test
    public void withoutAStationTheStationCardComesFirstAndSendsItsTeaserWhenItsCountdownEnds() throws IOException {
        // launch() instead of start(): with no station chosen yet, the stations page is shown
        // first, and rows() waits for its card's text.
        host = MainScreenHost.launch();
        assertTrue(texts(rows("Watch WSTA"), new ArrayList<>()).contains("Your local station"));
        Fragment stations = shown();
        // The page shown is told apart by its extra_path argument, the backend's base URL plus
        // /pagelayout/stations.
        assertEquals(host.standIn.getBaseUrl() + "/pagelayout/stations", stations.getArguments().getString("extra_path"));

        // The stand-in's countdown is 10 s: halfway the card is still there.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The clock moves 5 s and only what fell due runs; 5 s is short of the 10 s countdown, so
        // the very same fragment must still be shown.
        assertSame(stations, shown());

        // Another 10 s brings the total to 15 s, past the countdown: the card's teaser must by
        // then have saved WSTA in UserPreferences and replaced the stations page with home for
        // that station.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("WSTA", new UserPreferences(host.main).getStation());
        assertTrue(shown() instanceof PageFragment);
        assertEquals(host.standIn.getBaseUrl() + "/pagelayout/home?station=WSTA", shown().getArguments().getString("extra_path"));
        assertEquals("Home", host.main.getTitle().toString());
    }

    /**
     * Builds an OTTPage entry for a path on the backend; the title is always "Live TV" whatever
     * the path.
     */
    private ApiMenuModel menuItem(String path) {
        ApiMenuModel menuItem = new ApiMenuModel();
        menuItem.setType("OTTPage");
        menuItem.setTitle("Live TV");
        menuItem.setPath(host.standIn.getBaseUrl() + path);
        return menuItem;
    }

    private Fragment shown() {
        // The fragment in the main screen's content container; its id comes from the
        // com.drabelix.dal resources, not from the app's R.
        return host.main.getSupportFragmentManager().findFragmentById(com.drabelix.dal.R.id.content);
    }

    /** The rows of the page shown, once they hold the text. */
    private View rows(String text) {
        // A one-element array lets the lambda store the view it found, since a lambda can only
        // capture effectively final locals; the value from the check that finally passed is the
        // one returned.
        View[] rows = new View[1];
        // shown() is read again on every check because the fragment may change while waiting;
        // through the short-circuit, rows[0] is only assigned once a PageFragment with a view is
        // there.
        waitFor(() -> shown() instanceof PageFragment && shown().getView() != null
                && texts(rows[0] = shown().getView().findViewById(R.id.page_layout_component), new ArrayList<>()).contains(text));
        return rows[0];
    }

    /**
     * Searches each expected text only after the previous match, so a repeated text needs one
     * occurrence for each time it is expected. Example: texts [A, B, A, C], expected A, A, C: A at
     * 0 gives from = 1; A at index 1 of [B, A, C] gives from = 3; C at index 0 of [C] gives from =
     * 4, and all pass.
     */
    private static void assertInOrder(List<String> texts, String... expected) {
        int from = 0;
        for (String text : expected) {
            int at = texts.subList(from, texts.size()).indexOf(text);
            assertTrue("'" + text + "' missing or out of order in " + texts, at >= 0);
            from += at + 1;
        }
    }
}
