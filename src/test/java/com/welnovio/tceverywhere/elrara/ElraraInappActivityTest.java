/*
 * Checks that the purchase screen never grants access by itself. buy builds ElraraInappActivity
 * with a monthly SubscriptionModel in its intent. Without any setup the store answers unpaid, and
 * the screen shows the unpaid message. StoreStandIn.answerNextAsPaid makes only the next answer
 * paid, and then the screen waits for the backend's receipt check and shows the receipt error.
 * Both cases must end with RESULT_CANCELED.
 */
package com.welnovio.tceverywhere.elrara;

import static com.welnovio.tceverywhere.StandInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.drabelix.dal.model.firebase.SubscriptionModel;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.MainScreenHost;
import com.welnovio.tceverywhere.StandInApp;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraInappActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.ApiStandIn;
import store.StoreStandIn;

/**
 * The purchase screen never grants access on its own: the store stand-in answers unpaid, and even
 * a paid answer needs the backend to confirm the receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class ElraraInappActivityTest {

    private StandInApp app;
    private ApiStandIn standIn;

    @Before
    public void setUp() throws IOException {
        app = (StandInApp) RuntimeEnvironment.getApplication();
        standIn = app.startBackend();
    }

    @After
    public void tearDown() {
        MainScreenHost.stop(standIn);
    }

    @Test
    public void anUnpaidPurchaseUnlocksNothing() {
        ElraraInappActivity activity = buy();
        // The unpaid message appears right after setup, with no wait.
        assertEquals(activity.getString(R.string.elrara_inapp_not_paid), ((TextView) activity.findViewById(R.id.reset_msg)).getText().toString());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPaidPurchaseStillNeedsTheBackendToConfirmIt() {
        // This must be called before buy(), since it applies to the next answer the store gives.
        StoreStandIn.answerNextAsPaid("order-1", "purchase-token-1");
        ElraraInappActivity activity = buy();
        TextView message = activity.findViewById(R.id.reset_msg);
        String refused = activity.getString(R.string.firebase_receipt_error);
        // The refusal only appears once the backend has answered the receipt check, so the test
        // waits for it; contentEquals compares the shown CharSequence with the string.
        waitFor(() -> refused.contentEquals(message.getText()));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    private ElraraInappActivity buy() {
        SubscriptionModel monthly = new SubscriptionModel();
        monthly.setOfferId("monthly");
        monthly.setTitle("Monthly");
        monthly.setPrice("$4.99");
        // The model goes into the intent under a key taken from a string resource.
        Intent intent = new Intent(app, ElraraInappActivity.class).putExtra(app.getString(R.string.extra_elrara_subscription_model), monthly);
        return Robolectric.buildActivity(ElraraInappActivity.class, intent).setup().get();
    }
}
