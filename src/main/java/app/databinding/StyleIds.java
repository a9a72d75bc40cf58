/*
 * Re-exports the fullscreen dialog style, together with SmartExoPlayerView's styleable array and
 * its attribute indexes, so the player view reads its XML attributes through this class.
 */
package app.databinding;

import com.drabelix.smartexoplayer.R;

/**
 * Style and styleable ids used by the player library, taken from the generated R: the dialog
 * style and SmartExoPlayerView's attribute array with its indexes.
 */
public final class StyleIds {

  public static final int FullscreenDialog = R.style.FullscreenDialog;

  /**
   * The index constants are positions in this array. They go to TypedArray getters after
   * obtainStyledAttributes is called with this same array, and only fit arrays of this styleable.
   */
  public static final int[] SmartExoPlayerView = R.styleable.SmartExoPlayerView;
  public static final int SmartExoPlayerView_use_controls = R.styleable.SmartExoPlayerView_use_controls;
  public static final int SmartExoPlayerView_use_progress = R.styleable.SmartExoPlayerView_use_progress;
  public static final int SmartExoPlayerView_use_track_selector = R.styleable.SmartExoPlayerView_use_track_selector;
  public static final int SmartExoPlayerView_play_button = R.styleable.SmartExoPlayerView_play_button;
  public static final int SmartExoPlayerView_pause_button = R.styleable.SmartExoPlayerView_pause_button;

  private StyleIds() {
  }
}
