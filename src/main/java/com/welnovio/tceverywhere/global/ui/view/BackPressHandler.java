/*
 * Declares one boolean query, isActive, for implementers to report their state.
 */
package com.welnovio.tceverywhere.global.ui.view;

public interface BackPressHandler {
    boolean isActive();
}
