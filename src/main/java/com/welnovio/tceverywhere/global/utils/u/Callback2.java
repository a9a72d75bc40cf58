/*
 * Two no-argument notifications, one for a refresh and one for a dismissal.
 */
package com.welnovio.tceverywhere.global.utils.u;

public interface Callback2 {
    void onRefresh();
    void onDismiss2();
}
