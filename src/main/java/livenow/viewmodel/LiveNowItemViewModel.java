/*
 * Adapts one teaser to the shared LiveNowViewModel by passing its id, thumbnails, title and logo
 * URL to the base constructor, then adds stream-specific styling getters and a click handler.
 * Typefaces are loaded through FontLoader on every call, and colors come as ints from the teaser
 * styling. The click listener hands this item's teaser to the supplied TeaserClickListener.
 */
package livenow.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.ClickDebouncer;
import com.welnovio.tceverywhere.global.utils.FontLoader;
import com.welnovio.tceverywhere.widgets.livenow.LiveNowViewModel;
import com.welnovio.tceverywhere.widgets.teaser.view.listener.TeaserClickListener;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.theme.StylingModel;

public class LiveNowItemViewModel extends LiveNowViewModel {

    private TeaserClickListener clickHandler;
    private ApiTeaserModel teaser;
    private Context context;
    private StylingModel styling;

    public LiveNowItemViewModel(TeaserClickListener clickHandler, Context context, ApiTeaserModel teaser, StylingModel styling) {
        // The teaser must be non-null because its getters run before anything else. Its title
        // fills two argument positions, and the 0, 1000 and null arguments are the same for every
        // teaser.
        super(context, teaser.getId(), teaser.getTeaserThumbnails(), R.drawable.placeholder, teaser.getTitle(), 0, 1000, teaser.getLogoUrl(), null, teaser.getTitle());
        // a present label is shown on the right side
        if (getLabel() != null) {
            setSide(Side.RIGHT);
        }
        // These can only be set after the super call, and every getter below depends on them.
        this.teaser = teaser;
        this.clickHandler = clickHandler;
        this.styling = styling;
        this.context = context;
    }


    public Typeface getLogoFontTypeface() {
        return FontLoader.loadTypeface(context, styling.getTeaser().getStreamLogoFontFace());
    }

    public int getStreamTextColor() {
        return styling.getTeaser().getStreamTextColor();
    }

    public Typeface getLiveTagTypeface() {
        return FontLoader.loadTypeface(context, styling.getTeaser().getStreamLiveTagFontFace());
    }

    /**
     * Each call returns a new listener that captures this item's handler and teaser, so a click
     * always reports the teaser this model was built for.
     */
    public View.OnClickListener getClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounces the view before the handler runs.
                ClickDebouncer.debounceClick(view);
                clickHandler.onTeaserClick(view, teaser);
            }
        };
    }

    public int getLogoBgColor() {
        return styling.getTeaser().getStreamLogoBgColor();
    }

    public int getLogoTextColor() {
        return styling.getTeaser().getStreamLogoTextColor();
    }

    public Typeface getFontTypeface() {
        return FontLoader.loadTypeface(context, styling.getTeaser().getStreamFontFace());
    }
}
