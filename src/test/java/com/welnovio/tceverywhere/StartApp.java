/*
 * Runs the app from its launcher activity and follows it through each activity it starts, printing
 * what each one shows. Each activity is built with Robolectric and its clock is run in 100 ms
 * steps. Once a second it checks for a started activity, and it moves to the next one when there
 * is one or when 15 s have passed. print lists the app's fragments from both the framework and the
 * support managers, the visible texts of the window and the last permission request. Fragments
 * that have a view but are not shown are printed separately.
 */
package com.welnovio.tceverywhere;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.ApiStandIn;

/**
 * The README's start command: plays the host. It starts the API stand-in, points the app's config
 * setting at it and launches the app from its launcher activity as Android would, then follows each
 * activity the app starts and prints every screen it reaches: the activity, its fragments and the
 * visible texts. Not a test (surefire runs it only when named: -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from the "port" system property and is 0 when that is unset.
        ApiStandIn standIn = new ApiStandIn(Paths.get("stubs/backend/data"), Integer.getInteger("port", 0)).start();
        System.setProperty("config.url", standIn.getBaseUrl() + "/config");
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, which Robolectric fills in from the
        // app's manifest.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            while (next != null) {
                // The class named in the intent's component is loaded and must be an Activity
                // subclass.
                Activity screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                // Cleared so that the loop below looks for the next activity afresh; when it finds
                // none, the outer loop ends after printing.
                next = null;
                // Runs the app's clock for up to 15 s, until it starts the next activity.
                for (int i = 0; i < 150 && next == null; i++) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    Thread.sleep(10);
                    if (i % 10 == 9) {
                        // The call removes the intent it returns, so each started activity is
                        // followed once.
                        next = shadowOf(app).getNextStartedActivity();
                        // A screen of the system's, such as the permission request, is not the app's.
                        if (next != null && next.getComponent() == null) {
                            // Setting next back to null lets the loop keep waiting for an intent
                            // that names one of the app's activities.
                            next = null;
                        }
                    }
                }
                // Printed after the wait, so the output shows the screen as it stood when it
                // started the next activity, or after 15 s.
                print(screen);
            }
        } finally {
            standIn.stop();
        }
    }

    private static void print(Activity screen) {
        // "(finished)" marks an activity that finished itself, as a screen that hands over to
        // another one does.
        System.out.println("== " + screen.getClass().getName() + (screen.isFinishing() ? " (finished)" : ""));
        List<String> fragments = new ArrayList<>();
        // The framework fragment manager is read apart from the support one; their fragments are
        // listed together.
        for (android.app.Fragment fragment : screen.getFragmentManager().getFragments()) {
            // The lifecycle library's own fragment is no screen of the app.
            if (!fragment.getClass().getName().startsWith("androidx.")) {
                fragments.add(fragment.getClass().getSimpleName());
            }
        }
        List<Fragment> hidden = new ArrayList<>();
        // Only a FragmentActivity has support fragments.
        if (screen instanceof FragmentActivity) {
            fragments(((FragmentActivity) screen).getSupportFragmentManager(), fragments, hidden);
        }
        System.out.println("   fragments: " + fragments);
        // The texts are read from the whole decor view, so toolbars and dialogs drawn in the
        // window count as well.
        System.out.println("   texts: " + MainScreenHost.texts(screen.getWindow().getDecorView(), new ArrayList<>()));
        if (shadowOf(screen).getLastRequestedPermission() != null) {
            System.out.println("   asks for: " + List.of(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
        }
        // A fragment laid out but not shown, such as the menu in a closed drawer, with its texts.
        for (Fragment fragment : hidden) {
            List<String> texts = new ArrayList<>();
            // The fragment's root is not passed itself, since its own hidden state would drop
            // every text; each child is checked on its own visibility.
            for (int i = 0; fragment.getView() instanceof ViewGroup && i < ((ViewGroup) fragment.getView()).getChildCount(); i++) {
                MainScreenHost.texts(((ViewGroup) fragment.getView()).getChildAt(i), texts);
            }
            System.out.println("   " + fragment.getClass().getSimpleName() + " (not shown): " + texts);
        }
    }

    private static void fragments(FragmentManager manager, List<String> into, List<Fragment> hidden) {
        // The recursion only goes into visible fragments' children. A hidden fragment that has a
        // view goes to hidden, and its child fragments are not looked at.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible()) {
                into.add(fragment.getClass().getSimpleName());
                fragments(fragment.getChildFragmentManager(), into, hidden);
            } else if (fragment.getView() != null) {
                hidden.add(fragment);
            }
        }
    }
}
