/*
 * Builds the rectangular text badges drawn on guide cells and caches each one in a static field
 * after its first build.
 */
package app.epg.label;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.FontLoader;
import com.drabelix.androidcore.utils.TextDrawable;
import com.drabelix.dal.model.theme.StylingModel;

public class LabelDrawables {
    /**
     * Process-wide caches: the context and styling of the first build fix each badge's size, font
     * and colours, and later styling is ignored.
     */
    private static Drawable liveDrawable, plusDrawable;

    /**
     * Id 1 gives the live badge and id 2 the plus badge; any other id returns null.
     */
    public static Drawable getDrawable(int labelId, Context context, StylingModel styling) {
        switch (labelId) {
            case 1: return buildLiveDrawable(context, styling);
            case 2: return buildPlusDrawable(context, styling);
        }

        return null;
    }

    private static Drawable buildLiveDrawable(Context context, StylingModel styling) {
        if (liveDrawable == null) {
            final int textSize = context.getResources().getDimensionPixelSize(R.dimen.label_text_size);

            // Color.parseColor throws IllegalArgumentException if a styling colour string is not
            // in a format it accepts.
            liveDrawable = TextDrawable.builder()
                .beginConfig()
                .fontSize(textSize)
                .useFont(FontLoader.loadTypeface(context, "opensans_bold.ttf"))
                .bold()
                .textColor(Color.parseColor(styling.getEpg().getCellLiveTagTextColor()))
                .endConfig()
                .buildRect(context.getString(R.string.label_live), Color.parseColor(styling.getEpg().getCellLiveTagBgColor()));
        }
        return liveDrawable;
    }

    private static Drawable buildPlusDrawable(Context context, StylingModel styling) {
        if (plusDrawable == null) {
            final int textSize = context.getResources().getDimensionPixelSize(R.dimen.label_text_size);

            // Reuses the live badge's text colour. Its background comes from the teaser styling
            // and is passed as is, without parsing.
            plusDrawable = TextDrawable.builder()
                .beginConfig()
                .fontSize(textSize)
                .useFont(FontLoader.loadTypeface(context, "opensans_bold.ttf"))
                .bold()
                .textColor(Color.parseColor(styling.getEpg().getCellLiveTagTextColor()))
                .endConfig()
                .buildRect(context.getString(R.string.label_plus), styling.getTeaser().getVodTagColor());
        }
        return plusDrawable;
    }
}
