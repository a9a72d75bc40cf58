/*
 * Marker interface for the page screen that adds nothing to BackPressHandler; PageFragment
 * implements it.
 */
package com.welnovio.tceverywhere.page.ui.view;

import com.welnovio.tceverywhere.global.ui.view.BackPressHandler;

public interface PageView extends BackPressHandler
{
}
