/*
 * Keeps the member type and station strings in one app-wide SharedPreferences file. Getters return
 * null when a value is not set.
 */
package com.welnovio.tceverywhere.global.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreferences {
    private final SharedPreferences prefs;

    public UserPreferences(Context context) {
        // The application context keeps the preferences from holding an activity.
        this.prefs = context.getApplicationContext().getSharedPreferences("com.welnovio.tceverywhere", Context.MODE_PRIVATE);
    }

    public String getMemberType() {
        return prefs.getString("memberType", null);
    }

    public String getStation() {
        return prefs.getString("station", null);
    }

    public void setMemberType(String memberType) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("memberType", memberType);
        // apply() writes to disk in the background. The in-memory value is visible to getters at
        // once.
        editor.apply();
    }

    public void setStation(String station) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("station", station);
        editor.apply();
    }
}
