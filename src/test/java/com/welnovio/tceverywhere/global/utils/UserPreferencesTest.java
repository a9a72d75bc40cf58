/*
 * Writes a station and a member type through one UserPreferences and reads them back through a new
 * one on the same application context, so the values must be stored behind the context and not
 * only in the object; the first read also shows a fresh run starts with no station.
 */
package com.welnovio.tceverywhere.global.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chosen station and member type outlive the preferences object (auto-city selection reads them back). */
@RunWith(RobolectricTestRunner.class)
public class UserPreferencesTest {
    @Test
    public void stationAndMemberTypeAreKeptAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(new UserPreferences(context).getStation());

        UserPreferences preferences = new UserPreferences(context);
        preferences.setStation("wxyz");
        preferences.setMemberType("premium");

        UserPreferences later = new UserPreferences(context);
        assertEquals("wxyz", later.getStation());
        assertEquals("premium", later.getMemberType());
    }
}
