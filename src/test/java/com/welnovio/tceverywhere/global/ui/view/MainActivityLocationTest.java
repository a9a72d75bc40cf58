/*
 * Checks what the main screen does with the location. MainScreenHost.start brings the screen up,
 * which asks for location permission. The test swaps in FixClient as the location provider's
 * client and then hands the screen a granted permission result. The first test waits until updates
 * have been requested and the custom params' DMA has changed from its first value. The second
 * starts with no last fix, delivers one through the callback that requestLocationUpdates stored,
 * and checks that the provider keeps it.
 */
package com.welnovio.tceverywhere.global.ui.view;

import static com.welnovio.tceverywhere.MainScreenHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import com.drabelix.dal.location.LocationProvider;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.welnovio.tceverywhere.MainScreenHost;
import com.welnovio.tceverywhere.StandInApp;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The main screen asks for the location and, once it is granted, starts the location updates and
 * requests the custom params with the coordinates, so the backend answers with the nearest
 * market. Google Play services' fused provider gives no fix under Robolectric, so the provider is
 * handed a client that holds one, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLocationTest {

    private MainScreenHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void onceTheLocationIsGrantedTheCustomParamsFollowIt() throws IOException {
        host = MainScreenHost.start();
        StandInApp app = (StandInApp) RuntimeEnvironment.getApplication();
        // The request was made while the main screen started, so it is read from the shadow.
        ShadowActivity.PermissionsRequest asked = shadowOf(host.main).getLastRequestedPermission();
        assertTrue(List.of(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // This is the DMA from the custom params loaded before any location was known.
        assertEquals("648", app.getCustParams().getDma());

        Location bayport = new Location("fused");
        bayport.setLatitude(37.77);
        bayport.setLongitude(-122.42);
        FixClient client = new FixClient(app, bayport);
        // The client is set before the permission result, so the updates the grant starts go to
        // it.
        app.getAppComponent().locationProvider().setLocationClient(client);
        // The shadow application grants too, so permission checks after the result pass.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // The result goes straight to the activity, with every entry a grant.
        host.main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // Both conditions are needed: the updates were requested, and the DMA changed to the value
        // the backend gives for these coordinates.
        waitFor(() -> client.updatesRequested && "807".equals(app.getCustParams().getDma()));
    }

    @Test
    public void aFixThatTheUpdatesBringIsKeptOnADeviceThatHadNone() throws IOException {
        host = MainScreenHost.start();
        StandInApp app = (StandInApp) RuntimeEnvironment.getApplication();
        ShadowActivity.PermissionsRequest asked = shadowOf(host.main).getLastRequestedPermission();
        LocationProvider provider = app.getAppComponent().locationProvider();
        // A null fix makes getLastLocation answer with no location.
        FixClient client = new FixClient(app, null);
        provider.setLocationClient(client);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        host.main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // requestLocationUpdates stores the callback, so waiting for it means the updates have
        // started.
        waitFor(() -> client.updates != null);

        Location bayport = new Location("fused");
        bayport.setLatitude(37.77);
        bayport.setLongitude(-122.42);
        // Delivers the fix through the stored callback, as the fused provider would.
        client.updates.onLocationResult(LocationResult.create(List.of(bayport)));
        assertTrue(provider.isLocationLoaded());
        // The latitude is compared within 0.001.
        assertEquals(37.77, provider.getLocation().getCoordinates().getLatitude(), 0.001);
    }

    /** The fused provider of a device that has a fix. */
    private static class FixClient extends FusedLocationProviderClient {
        /**
         * Returned by getLastLocation; it may be null.
         */
        private final Location fix;
        /**
         * Set by requestLocationUpdates and read by the tests' waits.
         */
        boolean updatesRequested;
        LocationCallback updates;

        FixClient(Context context, Location fix) {
            super(context);
            this.fix = fix;
        }

        @Override
        public Task<Location> getLastLocation() {
            // An already completed task, so listeners get the fix, or null, at once.
            return Tasks.forResult(fix);
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            updatesRequested = true;
            updates = callback;
            // The request completes at once and successfully; nothing is delivered until a test
            // calls the stored callback.
            return Tasks.forResult(null);
        }
    }
}
