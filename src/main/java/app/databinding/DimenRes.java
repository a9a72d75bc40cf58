/*
 * Re-exports six player-library dimension ids as static fields read from that library's R: the cue
 * point width, three spacing steps, and the track name and title sizes.
 */
package app.databinding;

import com.drabelix.smartexoplayer.R;

/**
 * Dimension ids used by the player library, taken from the generated R.
 */
public final class DimenRes {

  public static final int smart_exo_player_cue_point_width = R.dimen.smart_exo_player_cue_point_width;
  public static final int smart_exo_player_spacing_small = R.dimen.smart_exo_player_spacing_small;
  public static final int smart_exo_player_spacing_medium = R.dimen.smart_exo_player_spacing_medium;
  public static final int smart_exo_player_spacing_xlarge = R.dimen.smart_exo_player_spacing_xlarge;
  public static final int smart_exo_player_track_name = R.dimen.smart_exo_player_track_name;
  public static final int smart_exo_player_track_title = R.dimen.smart_exo_player_track_title;

  /**
   * Private, so the class only holds the static ids.
   */
  private DimenRes() {
  }
}
