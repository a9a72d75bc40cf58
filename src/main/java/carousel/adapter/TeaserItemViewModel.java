/*
 * Supplies one carousel teaser's text, thumbnails and styling to an item layout through getters.
 * Every getter reads the teaser or styling on demand, so nothing is cached and each typeface
 * getter loads through FontLoader on every call. Most colors come as ints from the hero-teaser
 * styling; the underline color is parsed from a string. The compact flag switches the image
 * between a square and a widescreen ratio.
 */
package carousel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

import androidx.databinding.BaseObservable;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.FontLoader;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserThumbnail;
import com.drabelix.dal.model.theme.Gradient;
import com.drabelix.dal.model.theme.StylingModel;

import java.util.List;

public class TeaserItemViewModel extends BaseObservable {

    private ApiTeaserModel teaser;
    private boolean compact;
    private StylingModel styling;
    private Context context;

    public TeaserItemViewModel(Context context, ApiTeaserModel teaser, boolean compact, StylingModel styling) {
        this.teaser = teaser;
        this.compact = compact;
        this.styling = styling;
        this.context = context;
    }

    public String getTitle() {
        return teaser.getTitle();
    }

    public int getTitleColor() {
        // An int taken as-is from the hero-teaser styling, so no string parsing is done here.
        int color = styling.getHeroTeaser().getHeadlineColor();
        return color;
    }

    public String getAttribution() {
        // A null teaser gives an empty attribution rather than a lookup.
        if (teaser == null) return "";
        return teaser.getAttribution();
    }

    public int getUnderlineColor() {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for an unknown string.
        return Color.parseColor(styling.getNavigation().getUnderlineColor());
    }

    public Typeface getSemiboldTypeface() {
        // Uses the semibold face, while getTypeface and getHeadlineTypeface use the regular face.
        return FontLoader.loadTypeface(context, styling.getFont().getFaceSemibold());
    }

    public String getSummary() {
        return teaser.getSummary();
    }

    public int getTextColor() {
        return styling.getHeroTeaser().getTextColor();
    }

    public Typeface getTypeface() {
        return FontLoader.loadTypeface(context, styling.getFont().getFace());
    }

    public int getTextShadowColor() {
        return styling.getHeroTeaser().getTextColorShadow();
    }

    public int getTextShadowBlur() {
        return styling.getHeroTeaser().getTextColorShadowBlur();
    }

    public GradientDrawable getGradientDrawable() {
        Gradient gradient = styling.getHeroTeaser().getGradient();
        // GradientDrawable spreads the colors evenly along the given orientation; for example, two
        // colors from top to bottom fade from the first into the second.
        return new GradientDrawable(gradient.getOrientation(), gradient.getColors());
    }

    public List<TeaserThumbnail> getThumbnails() {
        return teaser.getTeaserThumbnails();
    }

    public float getAspectRatio() {
        // Compact items are square; otherwise 1.77 is close to 16:9 (16 / 9 = 1.777...).
        if (compact) {
            return 1;
        } else {
            return 1.77F;
        }
    }

    public int getPlaceholderRes() {
        // The same drawable is returned for every teaser.
        return R.drawable.placeholder;
    }

    public Typeface getHeadlineTypeface() {
        // Loads the same regular face as getTypeface.
        return FontLoader.loadTypeface(context, styling.getFont().getFace());
    }

    public int getHeadlineShadowColor() {
        return styling.getHeroTeaser().getHeadlineColorShadow();
    }

    public int getHeadlineShadowBlur() {
        return styling.getHeroTeaser().getHeadlineColorShadowBlur();
    }
}
