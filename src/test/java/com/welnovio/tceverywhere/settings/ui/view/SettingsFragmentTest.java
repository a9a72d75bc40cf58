/*
 * Finds the settings entry among the application's menu models, selects it as the menu would, and
 * reads the texts of the SettingsFragment. A signed-out run must show the account and TV-provider
 * sections, each with a "Sign in" button. The text-page links must be exactly the two expected
 * entries. The title must change to the entry's own.
 */
package com.welnovio.tceverywhere.settings.ui.view;

import static com.welnovio.tceverywhere.MainScreenHost.texts;
import static com.welnovio.tceverywhere.MainScreenHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnovio.tceverywhere.MainScreenHost;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.drabelix.dal.model.menu.ApiMenuModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings entry of the menu shows the account and TV-provider state and the text-page links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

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
    public void settingsShowTheSignedOutAccountAndTheTextPages() {
        ApiMenuModel settings = null;
        for (ApiMenuModel item : ((BaseApplication) host.main.getApplication()).getMenuModels()) {
            // Only an OTTSettings entry with children is picked; if several match, the last one is
            // kept.
            if ("OTTSettings".equals(item.getType()) && !item.getChildren().isEmpty()) {
                settings = item;
            }
        }
        host.main.onMenuItemSelected(settings);
        SettingsFragment screen = host.screen(SettingsFragment.class);

        // The wait is on the "1.7.0" text; the other texts are then read once from the same view.
        waitFor(() -> texts(screen.getView(), new ArrayList<>()).contains("1.7.0"));
        List<String> shown = texts(screen.getView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Account", "Forgot password?", "TV provider")));
        // Signed out of both the account and the TV provider: both buttons offer to sign in.
        assertEquals(2, shown.stream().filter("Sign in"::equals).count());
        // Exact equality of lists: the layout holds these two links in this order and no other
        // text.
        assertEquals(Arrays.asList("About", "Terms of Use"), texts(screen.textPagesLayout, new ArrayList<>()));
        // The entry's title, not the home page's before it.
        assertEquals("Settings", host.main.getTitle().toString());
    }
}
