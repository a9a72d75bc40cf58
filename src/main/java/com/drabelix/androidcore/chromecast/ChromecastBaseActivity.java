/*
 * Base activity that connects the shared ChromecastPresenter singleton to the activity lifecycle
 * when a subclass reports that casting is enabled. In onCreate it initialises the presenter with
 * the application context and sets up its activity launcher. It adds the cast menu, tells the
 * presenter when the activity pauses or resumes while a device is connected, and notifies it on
 * destroy. Every hook checks isCastingEnabled() again, so the answer must stay the same for the
 * whole life of the activity.
 */
package com.drabelix.androidcore.chromecast;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ChromecastBaseActivity extends AppCompatActivity {
    private static final String TAG = ChromecastBaseActivity.class.getSimpleName();

    protected ChromecastPresenter chromecastPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isCastingEnabled()){
            // Runs before super.onCreate, so the presenter and its launcher exist before any
            // superclass creation work starts.
            chromecastPresenter = ChromecastPresenter.getInstance();
            chromecastPresenter.init(getApplicationContext());
            chromecastPresenter.setupExtendedActivityLauncher(this);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Method used to determine if current project is implementing ChromeCast
     * @return boolean
     */
    public abstract boolean isCastingEnabled();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isCastingEnabled()){
            ChromecastPresenter.inflateChromecastMenu(this, menu);
        }
        super.onCreateOptionsMenu(menu);
        // Returns true whatever the superclass returns, so the options menu is always shown.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isCastingEnabled()){
            chromecastPresenter.onActivityDestroyed();
        }

    }
    @Override
    protected void onPause() {
        if (isCastingEnabled() && ChromecastPresenter.getInstance().isChromecastConnected()) {
            chromecastPresenter.setChromecastState(ChromecastPresenter.ChromecastState.PAUSE);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (isCastingEnabled() && ChromecastPresenter.getInstance().isChromecastConnected()) {
            chromecastPresenter.setChromecastState(ChromecastPresenter.ChromecastState.RESUME);
        }
        super.onResume();
    }
}
