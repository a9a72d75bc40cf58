/*
 * Callback pair for cast receiver connection changes: connect passes the live session, and
 * disconnect passes an error code.
 */
package com.drabelix.androidcore.chromecast;

import com.google.android.gms.cast.framework.CastSession;

/**
 * Told by ChromecastPresenter when the cast receiver application connects or disconnects.
 */
public interface ChromecastConnectListener {
    void onApplicationConnected(CastSession castSession);

    void onApplicationDisconnected(int error);
}
