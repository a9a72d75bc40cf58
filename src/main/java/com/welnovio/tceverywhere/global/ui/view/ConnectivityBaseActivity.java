/*
 * Activity base that ties a connectivity receiver to onStart and onStop and sets orientation and
 * fullscreen flags from the device type and configuration. It also hides the soft keyboard shortly
 * after a touch on a root view that subclasses supply. On connection loss it adds a
 * NoConnectionDialogFragment over android.R.id.content, or disables the retry button of the one
 * already registered; onRefresh enables that button again. The dialog registers itself through
 * setNoConnectionDialog and is cleared through clearNoConnectionDialog, which then calls
 * onNetworkAvailable for subclasses. startActivity and onBackPressed are overridden to apply
 * custom transition animations.
 */
package com.welnovio.tceverywhere.global.ui.view;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.utils.connectivity.ConnectivityListener;
import com.welnovio.tceverywhere.global.utils.connectivity.ConnectivityReceiver;
import com.drabelix.androidcore.chromecast.ChromecastBaseActivity;

/**
 * Base activity for listening for connectivity changes.
 * Displays a dialog when the connection goes down and re-enables its retry button when it comes back up.
 */
public abstract class ConnectivityBaseActivity extends ChromecastBaseActivity implements ConnectivityListener {

    /**
     * A new receiver is created in each onStart and unregistered in onStop, so these calls must
     * stay paired.
     */
    private ConnectivityReceiver networkReceiver;
    /**
     * Set in onCreate before updateOrientation first reads smartphone mode and data-loaded state
     * from it.
     */
    private BaseApplication app;

    /**
     * True between onResume and onPause; a pending keyboard-hide runnable does nothing while this
     * is false.
     */
    protected boolean isResumed = false;

    /**
     * Created lazily on the first touch, on the thread that calls hideKeyboardDelayed.
     */
    private Handler handler;
    private Runnable hideKeyboardRunnable;

    /**
     * Non-null while a dialog is registered. It is set in onConnectionLost and again from the
     * dialog's onCreateView, and it decides which branch onConnectionLost and onRefresh take.
     */
    private NoConnectionDialogFragment noConnectionDialog;

    /**
     * Each touch cancels the pending runnable and posts a new one 50 ms later, so a burst of
     * touches hides the keyboard once, 50 ms after the last touch.
     */
    private void hideKeyboardDelayed(final ViewGroup container) {
        if (handler == null) {
            handler = new Handler();
        } else {
            handler.removeCallbacks(hideKeyboardRunnable);
        }

        hideKeyboardRunnable = new Runnable() {
            @Override
            public void run() {
                if (isResumed) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
                    }

                    // Also clears focus from the container's focused direct child, if there is
                    // one.
                    if (container.getFocusedChild() != null) {
                        container.getFocusedChild().clearFocus();
                    }
                }
            }
        };

        handler.postDelayed(hideKeyboardRunnable, 50);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The fade-in and zoom-out pair is applied after the superclass has handled back.
        overridePendingTransition(android.R.anim.fade_in, R.anim.pop_zoom_out);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes fullscreen from the new configuration's orientation.
        updateFullscreen(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (BaseApplication) getApplication();
        updateOrientation();
        updateFullscreen(null);

        // The receiver is registered only in onStart, so onCreate checks the connection itself and
        // opens the dialog when offline.
        if (!hasNetworkConnection()) {
            onConnectionLost();
        }
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so a keyboard runnable that fires later is ignored.
        isResumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateOrientation();
        isResumed = true;
        // Installs the touch listener again on each resume; this does nothing while
        // getTouchableRoot returns null.
        setupTouchToHideKeyboard();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerConnectivityReceiver();
    }

    @Override
    protected void onStop() {
        unregisterConnectivityReceiver();
        super.onStop();
    }

    private void registerConnectivityReceiver() {
        // The receiver is constructed with this activity as its listener.
        networkReceiver = new ConnectivityReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void setupTouchToHideKeyboard() {
        final ViewGroup root = getTouchableRoot();
        if (root == null) return;
        root.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboardDelayed(root);
                // Returning false leaves the touch unconsumed, so normal handling continues.
                return false;
            }
        });
    }

    /**
     * Does nothing before the first touch, while handler is still null.
     */
    public void cancelHideKeyboard() {
        if (handler != null) {
            handler.removeCallbacks(hideKeyboardRunnable);
        }
    }

    /**
     * Returning the default null turns touch-to-hide off; subclasses return a root ViewGroup to
     * turn it on.
     */
    public ViewGroup getTouchableRoot() {
        return null;
    }

    private void unregisterConnectivityReceiver() {
        unregisterReceiver(networkReceiver);
    }

    /**
     * Returns true if network connection is present, false otherwise.
     *
     * @return network connection state
     */
    protected boolean hasNetworkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Only a null active NetworkInfo counts as no connection.
        return networkInfo != null;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every startActivity(Intent) call on this activity is followed by the slide-from-right
        // transition.
        overridePendingTransition(R.anim.slide_from_right, R.anim.fade_out_and_stay);
    }

    @Override
    public boolean isCastingEnabled() {
        // Casting is off by default, which keeps isChromecastActive false unless a subclass
        // overrides this.
        return false;
    }

    protected boolean isChromecastActive() {
        return isCastingEnabled() && chromecastPresenter.isChromecastConnected();
    }

    /**
     * Set orientation depending on whether the device is a tablet or a smartphone.
     */
    protected void updateOrientation() {
        boolean isSmartPhone = getResources().getBoolean(R.bool.smart_phone);

        // Does nothing in smartphone mode. Otherwise a smart_phone device stays in portrait until
        // data is loaded and then uses sensor landscape, while other devices always use sensor
        // landscape.
        if (!app.isSmartPhoneMode()) {
            if (isSmartPhone) {
                if (!app.isDataLoaded()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
    }

    protected void updateFullscreen(Configuration configuration) {
        Window window = getWindow();

        // On Lollipop and later the window draws its own system bar backgrounds and the status bar
        // is black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

        // A null configuration falls back to the current resource configuration, as in the call
        // from onCreate.
        int orientation = configuration == null ? getResources().getConfiguration().orientation : configuration.orientation;

        // Devices that are not phones are always fullscreen; phones are fullscreen only in
        // landscape, so a phone rotated to portrait clears FLAG_FULLSCREEN.
        if (!getResources().getBoolean(R.bool.smart_phone) || orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onRefresh() {

        // With no dialog open, a restored connection needs no action.
        if(noConnectionDialog == null) {
            return;
        }

        noConnectionDialog.setRetryEnabled(true);
    }

    /**
     * The dialog closes only through its enabled retry button, so the connection is back.
     */
    public void clearNoConnectionDialog() {
        // Cleared before onNetworkAvailable, so a connection loss reported during the reload
        // creates a new dialog.
        noConnectionDialog = null;
        onNetworkAvailable();
    }

    /**
     * Called when the user retries after the connection came back. Subclasses reload here.
     */
    public void onNetworkAvailable() {
    }

    public void setNoConnectionDialog(NoConnectionDialogFragment noConnectionDialog) {
        this.noConnectionDialog = noConnectionDialog;
    }

    @Override
    public void onConnectionLost() {
        // A repeated loss only disables retry on the existing dialog rather than adding a second
        // one.
        if(noConnectionDialog != null)   {
            // dialog is open
            noConnectionDialog.setRetryEnabled(false);
            return;
        }

        // Display the dialog - we don't have an active internet connection
        FragmentManager fragmentManager = getFragmentManager();
        // Assigned before the commit, so a further loss reported before the dialog's view exists
        // already sees a dialog as open.
        noConnectionDialog = new NoConnectionDialogFragment();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The dialog is added as an ordinary fragment into the content view with the open
        // transition.
        ft.add(android.R.id.content, noConnectionDialog).commit();
    }
}
