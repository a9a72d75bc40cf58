/*
 * Declares the player library's view ids as literal int constants in a nested id class, for places
 * where Java needs constant expressions.
 */
package app.databinding;

/**
 * ButterKnife's R2 for the player library: view ids as compile-time constants (the values of
 * ViewIds, fixed in res/values/public.xml), as @BindView needs them.
 */
public final class R2 {

  /**
   * Mirrors R.id so that R2.id.x reads like R.id.x; each literal must equal the id that the
   * resource build gives the view.
   */
  public static final class id {
    public static final int video_frame = 2131362549;
    public static final int subtitles = 2131362458;
    public static final int smart_exo_root = 2131362406;
    public static final int shutter = 2131362396;
    public static final int progress = 2131362327;
    public static final int overlay = 2131362304;
    public static final int ad_overlay = 2131361871;

    private id() {
    }
  }

  private R2() {
  }
}
