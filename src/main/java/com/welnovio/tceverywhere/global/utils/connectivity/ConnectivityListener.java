package com.welnovio.tceverywhere.global.utils.connectivity;

/**
 * Told by ConnectivityReceiver when the connection goes down or comes back.
 */
public interface ConnectivityListener {

    /**
     * A connection is available again.
     */
    void onRefresh();

    void onConnectionLost();
}
