/*
 * Re-exports four of the player library's colour ids as static fields, so that app code can refer
 * to them through one class.
 */
package app.databinding;

import com.drabelix.smartexoplayer.R;

/**
 * Colour ids used by the player library, taken from the generated R.
 */
public final class ColorRes {

  public static final int accent = R.color.accent;
  public static final int semi_black_2 = R.color.semi_black_2;
  public static final int white = R.color.white;
  public static final int white_54 = R.color.white_54;

  private ColorRes() {
  }
}
