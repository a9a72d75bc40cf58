/*
 * Signs in through ElraraLoginActivity against the account that startBackend's data holds. signIn
 * fills the email and password fields, then clicks the sign-in button. That button is found by its
 * shape: a Button whose TextView sibling reads the label. One test checks that a correct password
 * finishes the activity with RESULT_OK and leaves the DAL logged in with a customer token. The
 * other checks that a wrong password leaves the activity open, sets an error on the password
 * layout and leaves the DAL logged out.
 */
package com.welnovio.tceverywhere.elrara;

import static com.welnovio.tceverywhere.StandInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drabelix.androidcore.utils.StyleableTextInputLayout;
import com.drabelix.dal.SinclairDal;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.MainScreenHost;
import com.welnovio.tceverywhere.StandInApp;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.ApiStandIn;

/**
 * Account sign-in through the sign-in screen, against the backend stand-in and its seeded account.
 */
@RunWith(RobolectricTestRunner.class)
public class ElraraLoginActivityTest {

    private ApiStandIn standIn;
    private SinclairDal dal;

    @Before
    public void setUp() throws IOException {
        StandInApp app = (StandInApp) RuntimeEnvironment.getApplication();
        standIn = app.startBackend();
        dal = app.getAppComponent().dal();
    }

    @After
    public void tearDown() {
        MainScreenHost.stop(standIn);
    }

    @Test
    public void theSeededAccountSignsIn() {
        ElraraLoginActivity activity = signIn("viewer@example.com", "harbor-lights");
        // The activity finishes itself once the sign-in answer arrives, so the test waits for that
        // before checking the result.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(dal.isFireBaseLoggedIn());
        assertNotNull(dal.getElraraCustomerToken());
    }

    @Test
    public void aWrongPasswordShowsTheError() {
        ElraraLoginActivity activity = signIn("viewer@example.com", "wrong-password");
        StyleableTextInputLayout passwordLayout = activity.findViewById(R.id.login_input_layout_password);
        // The error is set when the failure answer arrives, so the test waits for it.
        waitFor(() -> passwordLayout.getError() != null);
        assertEquals("The password is invalid.", passwordLayout.getError().toString());
        // After a failure the screen stays open and the DAL is not logged in.
        assertFalse(activity.isFinishing());
        assertFalse(dal.isFireBaseLoggedIn());
    }

    private ElraraLoginActivity signIn(String email, String password) {
        ElraraLoginActivity activity = Robolectric.buildActivity(ElraraLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_username)).setText(email);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        // clickAppButton returns false until the button exists and its click runs a listener, so
        // the wait also covers a layout that is still being filled in.
        waitFor(() -> clickAppButton(activity.findViewById(R.id.content_root), activity.getString(R.string.elrara_login_button)));
        return activity;
    }

    /** Clicks the app button (a button with its label beside it) that reads label. */
    private static boolean clickAppButton(View view, String label) {
        // A leaf view cannot hold the button and its label.
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        // The pattern needs exactly two children: a Button first, then a TextView whose text
        // equals the label.
        if (group.getChildCount() == 2 && group.getChildAt(0) instanceof Button && group.getChildAt(1) instanceof TextView
                && label.contentEquals(((TextView) group.getChildAt(1)).getText())) {
            // performClick returns true only when a click listener ran.
            return group.getChildAt(0).performClick();
        }
        // Depth-first search that stops at the first group that takes the click.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (clickAppButton(group.getChildAt(i), label)) {
                return true;
            }
        }
        return false;
    }
}
