/*
 * Callback that the presenter hands to the media handler for opening the expanded controller
 * screen.
 */
package com.drabelix.androidcore.chromecast;

interface ControllerActivityLauncher {
    void launch();
}
