/*
 * Bindable presentation model for one teaser tile. The constructor maps the API teaser to a
 * TeaserItemModel and keeps the teaser styling. Getters turn that item into text, visibility,
 * colors and typefaces for data binding. A null mapped item hides the view and makes the text
 * getters return empty values. The label getters choose their values from the label types,
 * checking OTTLive before OTTPlus. Clicks are debounced and then forwarded with the original API
 * teaser.
 */
package com.welnovio.tceverywhere.widgets.teaser.view.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.ClickDebouncer;
import com.welnovio.tceverywhere.global.utils.FontLoader;
import com.welnovio.tceverywhere.widgets.teaser.item.TeaserItemMapper;
import com.welnovio.tceverywhere.widgets.teaser.view.listener.TeaserClickListener;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserItemModel;
import com.drabelix.dal.model.teaser.TeaserThumbnail;
import com.drabelix.dal.model.theme.StylingModel;
import com.drabelix.dal.model.theme.styling.StylingTeaser;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

public class TeaserViewModel extends BaseObservable {

    private ApiTeaserModel apiTeaser;
    private TeaserItemModel item;
    private TeaserClickListener listener;
    private float width = 0;
    private float height = 0;
    private Context context;
    private StylingTeaser styling;

    /**
     * styles must be non-null because getTeaser is called on it. The mapped item may be null, and
     * the item getters handle that case.
     */
    public TeaserViewModel(ApiTeaserModel apiTeaser,
                           TeaserClickListener listener,
                           Context context,
                           float width,
                           float height,
                           StylingModel styles) {
        item = TeaserItemMapper.toTeaserItem(apiTeaser);
        this.apiTeaser = apiTeaser;
        this.listener = listener;
        this.width = width;
        this.height = height;
        this.context = context;
        this.styling = styles.getTeaser();
    }

    /**
     * Leaves width and height at 0, so getWidth yields WRAP_CONTENT and getHeight yields the
     * media_item_height dimension.
     */
    public TeaserViewModel(ApiTeaserModel apiTeaser, TeaserClickListener listener, Context context,
                           StylingModel styles) {
        item = TeaserItemMapper.toTeaserItem(apiTeaser);
        this.apiTeaser = apiTeaser;
        this.listener = listener;
        this.context = context;
        this.styling = styles.getTeaser();
    }

    public float getAspectRatio() {
        return 1.77f;
    }

    public int getPlaceholderRes() {
        return R.drawable.placeholder;
    }

    public float getWidth() {
        // WRAP_CONTENT is -2 and is returned as a float. For example, width 0 gives -2.0f and
        // width 300 gives 300.0f.
        return width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width;
    }

    public float getHeight() {
        return height == 0 ? context.getResources().getDimension(R.dimen.media_item_height) : height;
    }

    public View.OnClickListener getClickListener() {
        // Returns a new listener on each call. Each click first calls ClickDebouncer with the
        // view, then forwards the unmapped apiTeaser rather than the item.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickDebouncer.debounceClick(v);
                listener.onTeaserClick(v, apiTeaser);
            }
        };
    }

    public String getTitle() {
        if (item == null) {
            return "";
        }
        return item.getTitle();
    }

    public String getSubtitle() {
        if (item == null) {
            return "";
        }
        return item.getSubtitle();
    }

    public int getSubtitleVisibility() {
        if (item == null) {
            return View.GONE;
        }
        return item.getSubtitleVisibility();
    }

    public int getTitleColor(){
        return styling.getHeadlineColor();
    }

    public Typeface getHeadlineTypeface() {
        // Loads the typeface through FontLoader on every call, using the font face named by the
        // teaser styling.
        return FontLoader.loadTypeface(context, styling.getHeadlineFontFace());
    }

    public Typeface getStreamFontTypeface() {
        return FontLoader.loadTypeface(context, styling.getStreamFontFace());
    }

    public int getViewVisibility() {
        return item == null ? View.GONE : View.VISIBLE;
    }

    public int getAttributionColor() {
        return ContextCompat.getColor(context, R.color.attribution_text_color);
    }

    public String getAttribution() {
        if (item == null) {
            return "";
        }
        return item.getAttribution();
    }

    /**
     * True only for a non-null, non-empty attribution; an empty string counts as absent.
     */
    public boolean hasAttribution() {
        if (item == null || item.getAttribution() == null) {
            return false;
        }
        return !item.getAttribution().isEmpty();
    }

    public String getDurationText() {
        if (item == null) {
            return "";
        }
        // formatElapsedTime takes the duration as seconds. For example, 125 gives 02:05 and 3725
        // gives 1:02:05.
        return DateUtils.formatElapsedTime(item.getDuration());
    }

    public int getDurationVisibility() {
        if (item == null) {
            return View.GONE;
        }
        // A zero or negative duration hides the duration text.
        return item.getDuration() > 0 ? View.VISIBLE : View.GONE;
    }

    public int getLabelVisibility() {
        if (item == null) {
            return View.GONE;
        }
        return item.getLabelVisibility();
    }

    /**
     * When both label types are present, OTTLive wins. When neither is present, 0 is returned,
     * which as an ARGB value is fully transparent.
     */
    public int getLabelColor() {
        if (item != null && item.getLabelTypes() != null) {
            if (item.getLabelTypes().contains("OTTLive")) {
                return styling.getStreamLiveTagColor();
            }
            if (item.getLabelTypes().contains("OTTPlus")) {
                return styling.getVodTagColor();
            }
        }

        return 0;
    }

    /**
     * Same precedence as getLabelColor. When no type matches, the result is an empty string.
     */
    public String getLabelText() {
        if (item != null && item.getLabelTypes() != null) {
            if (item.getLabelTypes().contains("OTTLive")) {
                return context.getString(R.string.label_live);
            }
            if (item.getLabelTypes().contains("OTTPlus")) {
                return context.getString(R.string.label_plus);
            }
        }

        return "";
    }

    /**
     * OTTLive text uses getStreamTagColor, while the label color uses getStreamLiveTagColor. The
     * fallback is white.
     */
    public int getLabelTextColor() {
        if (item != null && item.getLabelTypes() != null) {
            if (item.getLabelTypes().contains("OTTLive")) {
                return styling.getStreamTagColor();
            }
            if (item.getLabelTypes().contains("OTTPlus")) {
                return styling.getVodTextColor();
            }
        }

        return Color.WHITE;
    }

    /**
     * Only OTTLive labels get a custom font; OTTPlus and all other labels use Typeface.DEFAULT.
     */
    public Typeface getLabelTypeface() {
        if (item != null && item.getLabelTypes() != null) {
            if (item.getLabelTypes().contains("OTTLive")) {
                return FontLoader.loadTypeface(context, styling.getStreamLiveTagFontFace());
            }
        }

        return Typeface.DEFAULT;
    }

    public List<TeaserThumbnail> getThumbnails() {
        // A null item yields a fresh empty list rather than null. Otherwise the item's own getter
        // result is passed through.
        if (item == null) {
            return new ArrayList<>();
        }
        return item.getTeaserThumbnails();
    }
}
