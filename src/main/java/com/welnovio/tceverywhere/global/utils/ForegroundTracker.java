/*
 * Detects returns to the foreground by counting started activities. A start that brings the count
 * to 1 more than 10 seconds after the last stop notifies listeners with true, while starting the
 * splash screen notifies them with false. Stops only lower the count and record the time; they
 * notify nobody.
 */
package com.welnovio.tceverywhere.global.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.welnovio.tceverywhere.splash.ui.view.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Starts at 0, so the first non-splash start after launch passes the 10 second check.
     */
    private long lastStoppedTime = 0;
    private int startedCount = 0;
    private List<Listener> listeners = new ArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void notifyListeners(boolean foreground) {
        for (Listener l : listeners) {
            l.onForegroundChanged(foreground);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        final long currentTime = System.currentTimeMillis();
        final int curCount = ++startedCount;

        if (activity instanceof SplashActivity) {
            notifyListeners(false);
        } else if (currentTime - lastStoppedTime > 10 * 1000 && curCount == 1) {
            notifyListeners(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --startedCount;
        lastStoppedTime = System.currentTimeMillis();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface Listener {
        void onForegroundChanged(boolean inForeground);
    }
}
