/*
 * Re-exports the player library's layout ids as static fields, so app code reaches the video view,
 * the playback view and the three track-selection screens in one place.
 */
package app.databinding;

import com.drabelix.smartexoplayer.R;

/**
 * Layout ids of the player library, one constant per layout, taken from the generated R.
 */
public final class LayoutIds {

  public static final int smart_video_view = R.layout.smart_video_view;
  public static final int smart_playback_view = R.layout.smart_playback_view;
  public static final int track_selection = R.layout.track_selection;
  public static final int track_selection_item = R.layout.track_selection_item;
  public static final int track_selection_fullscreen_dialog = R.layout.track_selection_fullscreen_dialog;

  private LayoutIds() {
  }
}
