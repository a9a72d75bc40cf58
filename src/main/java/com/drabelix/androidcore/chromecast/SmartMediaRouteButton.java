package com.drabelix.androidcore.chromecast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.fragment.app.d;
import androidx.fragment.app.i;
import androidx.mediarouter.app.a;

/**
 * Route button that declines to show its dialog while the fragment manager reports i() as true.
 */
public class SmartMediaRouteButton extends a {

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
     * Stops at the first non-wrapper context, so a plain Context gives null.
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
     * Null when the host is not a d, and then the check in showDialog is skipped.
     */
    private i getFragmentManager() {
        Activity activity = getActivity();
        if (activity instanceof d) {
            return ((d) activity).getSupportFragmentManager();
        }
        return null;
    }

    @Override
    public boolean showDialog() {
        i fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // Returns false without opening the dialog.
            if (fragmentManager.i()) {
                return false;
            }
        }
        return super.showDialog();
    }
}
