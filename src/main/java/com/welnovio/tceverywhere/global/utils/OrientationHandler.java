/*
 * Watches device tilt while a video player activity is open. It gives rotation back to the user
 * once the device is physically turned to the pose that a caller has marked with a flag. A caller
 * sets the landscape or portrait flag from outside. When the guide is shown and the device comes
 * near that pose, the listener calls enableUserOrientation and clears the flag. Sensor listening
 * starts in the constructor and lasts until stopListening.
 */
package com.welnovio.tceverywhere.global.utils;

import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.welnovio.tceverywhere.video.ui.view.VideoPlayerActivity;

public class OrientationHandler {
    private boolean landscapeFlag;
    private boolean portraitFlag;
    private VideoPlayerActivity activity;
    private OrientationEventListener orientationListener;
    /**
     * Window in degrees on each side of a target angle.
     */
    private int tolerance = 15;

    public OrientationHandler(VideoPlayerActivity activity) {
        this.activity = activity;
        startListening();
    }

    private void startListening() {
        orientationListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
            private boolean isNearLandscape(int orientation) {
                // With 15, landscape covers 75–105 and 255–285 degrees.
                return orientation >= 90 - tolerance && orientation <= 90 + tolerance ||
                        orientation >= 270 - tolerance && orientation <= 270 + tolerance;
            }

            private boolean isNearPortrait(int orientation) {
                // Portrait wraps around zero: 345–360 or 0–15.
                return orientation >= 360 - tolerance && orientation <= 360 ||
                        orientation >= 0 && orientation <= tolerance;
            }

            @Override
            public void onOrientationChanged(int orientation) {

                // Reported when the device lies flat and no tilt can be read.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }

                if (isNearLandscape(orientation)) {
                    // The flag makes this a one-shot action: once used it is cleared, and it fires
                    // again only after setLandscapeFlag(true).
                    if (isLandscapeFlagSet() && activity.isGuideShown()) {
                        activity.enableUserOrientation();
                        setLandscapeFlag(false);
                    }
                }

                if (isNearPortrait(orientation)) {
                    if (activity.isGuideShown() && isPortraitFlagSet()) {
                        // Both the portrait and landscape branches hand rotation back to the user.
                        activity.enableUserOrientation();
                        setPortraitFlag(false);
                    }
                }

            }
        };

        // If the device has no suitable sensor, the listener is never enabled and the flags have
        // no effect.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    private boolean isLandscapeFlagSet() {
        return landscapeFlag;
    }

    private boolean isPortraitFlagSet() {
        return portraitFlag;
    }

    /**
     * Must be called when the activity goes away, or the sensor keeps sending events to it.
     */
    public void stopListening() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    public void setLandscapeFlag(boolean landscapeFlag) {
        this.landscapeFlag = landscapeFlag;
    }

    public void setPortraitFlag(boolean portraitFlag) {
        this.portraitFlag = portraitFlag;
    }
}
