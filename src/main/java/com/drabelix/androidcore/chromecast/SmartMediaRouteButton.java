/*
 * Media route button that refuses to open its chooser dialog while the host's state is saved,
 * which avoids a fragment commit after onSaveInstanceState.
 */
package com.drabelix.androidcore.chromecast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.app.MediaRouteButton;

/**
 * Route button that declines to show its dialog while the fragment manager reports isStateSaved() as true.
 */
public class SmartMediaRouteButton extends MediaRouteButton {

    public SmartMediaRouteButton(Context context) {
        super(context);
    }

    public SmartMediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartMediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Activity extends ContextWrapper, so it is checked inside the loop; a chain that ends at a
     * non-wrapper context returns null.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    /**
     * Null when the host is not a FragmentActivity, and then the check in showDialog is skipped.
     */
    private FragmentManager getFragmentManager() {
        Activity activity = getActivity();
        if (activity instanceof FragmentActivity) {
            return ((FragmentActivity) activity).getSupportFragmentManager();
        }
        return null;
    }

    @Override
    public boolean showDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // A dialog fragment committed after state saving throws an IllegalStateException, so
            // false is returned to report that no dialog was shown.
            if (fragmentManager.isStateSaved()) {
                return false;
            }
        }
        return super.showDialog();
    }
}
