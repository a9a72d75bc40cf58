/*
 * Empty marker type the detail fragment looks for in its arguments.
 */
package com.welnovio.tceverywhere.videodetail.ui.view;

public interface VideoDetailListener {
}
