/*
 * Builds an OTTText menu entry by hand for /text/about on the backend, opens it with openTextPage,
 * and checks the PlaintextFragment's view for the loaded text and the page's title. A new host is
 * started before each test and stopped after it. The text is matched with contains, since its view
 * may hold more than this sentence; the title is then matched exactly, once the load has shown it.
 */
package com.welnovio.tceverywhere.plaintext.ui.view;

import static com.welnovio.tceverywhere.MainScreenHost.texts;
import static com.welnovio.tceverywhere.MainScreenHost.waitFor;
import static org.junit.Assert.assertTrue;

import com.welnovio.tceverywhere.MainScreenHost;
import com.drabelix.dal.model.menu.ApiMenuModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A text-page link loads its text from the backend and shows it under the page's title. */
@RunWith(RobolectricTestRunner.class)
public class PlaintextFragmentTest {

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
    public void textPageShowsItsText() {
        ApiMenuModel about = new ApiMenuModel();
        about.setTitle("About");
        about.setType("OTTText");
        about.setPath(host.standIn.getBaseUrl() + "/text/about");
        host.main.openTextPage(about);

        PlaintextFragment screen = host.screen(PlaintextFragment.class);
        waitFor(() -> texts(screen.getView(), new ArrayList<>()).stream().anyMatch(t -> t.contains("This text comes from the backend stand-in.")));
        List<String> shown = texts(screen.getView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("About"));
    }
}
