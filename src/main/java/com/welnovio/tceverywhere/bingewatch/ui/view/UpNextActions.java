/*
 * Single-action callback, implemented by UpNextFragment, that starts playback of the next item.
 */
package com.welnovio.tceverywhere.bingewatch.ui.view;

public interface UpNextActions {
  void onPlayNext();
}
