/*
 * Re-exports the player library's string ids as static fields: the audio and subtitle track
 * labels, their disabled and default entries, and the play and pause descriptions.
 */
package app.databinding;

import com.drabelix.smartexoplayer.R;

/**
 * String ids used by the player library, taken from the generated R.
 */
public final class StringRes {

  public static final int audio = R.string.audio;
  public static final int subtitles = R.string.subtitles;
  public static final int disabled = R.string.disabled;
  public static final int disabled_audio = R.string.disabled_audio;
  public static final int disabled_subtitles = R.string.disabled_subtitles;
  public static final int string_default = R.string.string_default;
  public static final int exo_controls_play_description = R.string.exo_controls_play_description;
  public static final int exo_controls_pause_description = R.string.exo_controls_pause_description;

  /**
   * There are no instances; only the static ids are used.
   */
  private StringRes() {
  }
}
