/*
 * Callback pair with onRetry and onDismiss for implementers to handle.
 */
package com.welnovio.tceverywhere.global.ui.view;

public interface ViewStateListener {
    void onRetry();
    void onDismiss();
}
