/*
 * Binding model for a hero teaser that turns one TeaserData and a StylingModel into the text,
 * colours, fonts and tap handling a layout binds to. Text getters return empty strings, or an
 * empty list, when there is no teaser data. Hero colour and shadow getters fall back to white,
 * transparent or zero blur when styling is null. Accent and underline colours and both typefaces
 * read styling without that check, so they need styling to be set. The see-more action forwards
 * the tapped view and the teaser to the item click listener.
 */
package com.welnovio.tceverywhere.widgets.teaser.binding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.FontLoader;
import com.welnovio.tceverywhere.global.utils.TextViewEllipsizing;
import com.welnovio.tceverywhere.widgets.teaser.model.TeaserData;
import com.drabelix.dal.model.teaser.TeaserThumbnail;
import com.drabelix.dal.model.theme.StylingModel;

import java.util.ArrayList;
import java.util.List;

public class HeroTeaserViewModel extends androidx.databinding.BaseObservable {

    /**
     * Called with the tapped view and the teaser shown by this model.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, TeaserData teaserData);
    }

    private TeaserData teaserData;
    private Context context;
    private OnItemClickListener itemClickListener;
    private StylingModel styling;

    public HeroTeaserViewModel(Context context, TeaserData teaserData, OnItemClickListener itemClickListener,
                               StylingModel styling) {
        this.teaserData = teaserData;
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.styling = styling;
    }


    /**
     * Keeps the first four characters of the published value; values of four characters or fewer,
     * and null, are returned unchanged.
     */
    public String getPublishedYear() {
        if (teaserData==null) {
            return "";
        }
        String published = teaserData.getPublished();
        if (published!=null && published.length()>4) {
            published = published.substring(0, 4);
        }
        return published;
    }

    /**
     * Reads teaserData without a null check, so it needs teaser data; it is true only for a
     * non-null, non-empty attribution.
     */
    public boolean hasAttribution() {
        return !TextUtils.isEmpty(teaserData.getAttribution());
    }

    public float getAspectRatio() {
        // The same for every teaser; any aspect ratio set on TeaserData is not read here.
        return 1.77f;
    }

    public int getAccentColor() {
        // Color.parseColor throws IllegalArgumentException for a colour string it does not
        // recognise.
        return Color.parseColor(styling.getAccent().getPrimary());
    }

    public Typeface getSemiboldTypeface() {
        return FontLoader.loadTypeface(context, styling.getFont().getFaceSemibold());
    }

    public String getAttribution() {
        if (teaserData==null) {
            return "";
        }
        return teaserData.getAttribution();
    }

    public int getUnderlineColor() {
        return Color.parseColor(styling.getNavigation().getUnderlineColor());
    }

    public String getSummary() {
        if (teaserData==null) {
            return "";
        }
        return teaserData.getSummary();
    }

    /**
     * A new listener is built on each call. Ellipsis changes are ignored, and a see-more tap goes
     * to the item click listener only when one was given.
     */
    public TextViewEllipsizing.EllipsizeListener getEllipsizeListener() {
        return new TextViewEllipsizing.EllipsizeListener() {
            @Override
            public void onEllipsizeChanged(boolean ellipsized) {
            }

            @Override
            public void onSeeMoreClick(View view) {
                if (itemClickListener!=null) {
                    itemClickListener.onItemClick(view, teaserData);
                }
            }
        };
    }

    public Typeface getTypeface() {
        return FontLoader.loadTypeface(context, styling.getFont().getFace());
    }

    public StylingModel getStyling() {
        return styling;
    }

    public int getTextColor() {
        if (styling==null) {
            return Color.WHITE;
        }
        // Hero colours come from the styling's hero teaser section as ready-made colour ints, so
        // no parsing happens here.
        return styling.getHeroTeaser().getTextColor();
    }

    public int getTextColorShadow() {
        if (styling==null) {
            return Color.TRANSPARENT;
        }
        return styling.getHeroTeaser().getTextColorShadow();
    }

    public int getTextColorShadowBlur() {
        if (styling==null) {
            return 0;
        }
        return styling.getHeroTeaser().getTextColorShadowBlur();
    }

    public int getHeadlineColorShadow() {
        if (styling==null) {
            return Color.TRANSPARENT;
        }
        return styling.getHeroTeaser().getHeadlineColorShadow();
    }

    public int getHeadlineColorShadowBlur() {
        if (styling==null) {
            return 0;
        }
        return styling.getHeroTeaser().getHeadlineColorShadowBlur();
    }

    /**
     * Passes rank to the teaser data before the other fields are set, so teaserData must be
     * non-null for this constructor.
     */
    public HeroTeaserViewModel(Context context, TeaserData teaserData, int rank, OnItemClickListener itemClickListener,
                               StylingModel styling) {
        this.teaserData = teaserData;
        teaserData.setRank(rank);
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.styling = styling;
    }

    public String getTitle() {
        if (teaserData==null) {
            return "";
        }
        return teaserData.getTitle();
    }

    public int getTitleColor() {
        if (styling==null) {
            return Color.WHITE;
        }
        return styling.getHeroTeaser().getHeadlineColor();
    }

    /**
     * A fresh empty list stands in for missing teaser data; otherwise the teaser's own list is
     * returned, and that list may itself be null.
     */
    public List<TeaserThumbnail> getThumbnails() {
        if (teaserData==null) {
            return new ArrayList<>();
        }
        return teaserData.getTeaserThumbnails();
    }

    public int getPlaceholderResId() {
        return R.drawable.placeholder;
    }
}
