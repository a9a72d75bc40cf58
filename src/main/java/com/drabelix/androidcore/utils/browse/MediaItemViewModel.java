/*
 * Exposes a possibly null media item to a layout as strings, visibilities, sizes, colors and click
 * listeners. Each item-dependent getter checks for null and falls back to empty text, hidden
 * views, zero progress or a size resource, so the layout can bind before an item exists. Colors
 * come from the palette read in the constructor. Every click is forwarded to the one listener with
 * an event code that tells which control was pressed.
 */
package com.drabelix.androidcore.utils.browse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.drabelix.androidcore.utils.ColorHelper;
import com.drabelix.androidcore.utils.R;
import com.drabelix.androidcore.utils.SeekBarDrawer;
import com.drabelix.androidcore.utils.styling.ColorPalette;
import com.drabelix.androidcore.utils.styling.TemplateColors;

/**
 * View model for media item layout, based on MediaItem model this provides the values
 * and click listeners for the layout.
 */
@Deprecated
public class MediaItemViewModel extends RowItemViewModel {

    /**
     * Event codes sent to the listener for the two overlay buttons; a plain item click sends 0.
     */
    public final static int EVENT_CLICK_FAB_PLAY = 10;
    public final static int EVENT_CLICK_FAB_REPLAY = 20;

    private float itemHeight;
    private float itemWidth;
    private MediaItem mediaItem;
    private ColorPalette colorPalette;
    private Context context;
    private MediaItemClickListener mediaItemView;

    public MediaItemViewModel(MediaItem mediaItem, Context context, MediaItemClickListener mediaItemClickListener, float widthPixels, float heightPixels) {
        this.mediaItem = mediaItem;
        this.mediaItemView = mediaItemClickListener;
        itemHeight = heightPixels;
        itemWidth = widthPixels;
        // The palette is read once here, and the color getters and the progress drawable all use
        // this captured one.
        colorPalette = TemplateColors.getInstance().getColorPalette();
        this.context = context;
    }

    public String getExtraInfo() {
        if (mediaItem == null) {
            return "";
        }
        return mediaItem.getExtraInfo();
    }

    /**
     * Returns GONE when there is no item or its extra info is null or empty, so the view takes no
     * space.
     */
    public int getExtraInfoVisibility() {
        if (mediaItem == null) {
            return View.GONE;
        }
        if (TextUtils.isEmpty(mediaItem.getExtraInfo())) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public int getFabColor() {
        return colorPalette.getAccent();
    }

    public View.OnClickListener getFabPlayClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaItemView.onMediaItemClick(v, mediaItem, EVENT_CLICK_FAB_PLAY);
            }
        };
    }

    public View.OnClickListener getFabReplayClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaItemView.onMediaItemClick(v, mediaItem, EVENT_CLICK_FAB_REPLAY);
            }
        };
    }

    /**
     * Both overlay buttons share this visibility, shown only when the item asks for the overlay.
     */
    public int getFabsVisibility() {
        if (mediaItem != null && mediaItem.isShowFabOverlay()) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Media item on click
     *
     * @return OnClickListener for item
     */
    public View.OnClickListener getItemClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaItemView.onMediaItemClick(v, mediaItem, 0);
            }
        };
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public float getItemWidth() {
        return itemWidth;
    }

    /**
     * Builds the progress drawable with the accent color as progress and a fixed white background,
     * passing the accent in its string form.
     */
    public Drawable getProgressDrawable() {
        String progressColor = ColorHelper.colorToString(colorPalette.getAccent());
        String backgroundColor = "#FFFFFF";
        return SeekBarDrawer.getSeekbarDrawable(context, progressColor, backgroundColor);
    }

    /**
     * Progress is in thousandths of the duration, using integer division: 30 s watched of 120 s
     * gives 30000 / 120 = 250. A zero duration returns 0 instead of dividing by zero.
     */
    public int getSeekbarProgress() {
        if (mediaItem == null) {
            return 0;
        } else if (mediaItem.getDurationInSeconds() == 0) {
            return 0;
        } else {
            return (mediaItem.getProgressInSeconds() * 1000) / mediaItem.getDurationInSeconds();
        }
    }

    /**
     * With no item the seekbar is INVISIBLE, which keeps its space; otherwise the item's own
     * visibility value decides.
     */
    public int getSeekbarVisibility() {
        if (mediaItem == null) {
            return View.INVISIBLE;
        }
        return mediaItem.getSeekbarVisibility();

    }

    public int getSubTitleColor() {
        return TemplateColors.mediumOpacity(colorPalette.getTextSecondary());
    }

    public String getSubtitle() {
        if (mediaItem == null) {
            return "";
        }
        return mediaItem.getSubtitle();
    }

    /**
     * An item size of zero or below counts as unset, so the dimension resource is used instead, in
     * pixels.
     */
    public float getSubtitleSize() {
        if (mediaItem != null && mediaItem.getSubtitleSize() > 0) {
            return mediaItem.getSubtitleSize();
        } else {
            return context.getResources().getDimension(R.dimen.android_core_item_subtitle_text_size);
        }
    }

    public int getSubtitleVisibility() {
        if (mediaItem == null) {
            return View.GONE;
        } else if (TextUtils.isEmpty(mediaItem.getSubtitle())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public String getThumbUrl() {

        if (mediaItem == null) {
            return "";
        }
        return mediaItem.getImageUrl();
    }

    public String getTitle() {
        if (mediaItem == null) {
            return "";
        }
        return mediaItem.getTitle();
    }

    public int getTitleColor() {
        return colorPalette.getTextSecondary();
    }

    /**
     * Zero or negative counts as unset and gives the default of two lines.
     */
    public int getTitleMaxLines() {
        if (mediaItem != null && mediaItem.getTitleMaxLines() > 0) {
            return mediaItem.getTitleMaxLines();
        } else {
            return 2;
        }
    }

    public float getTitleSize() {
        if (mediaItem != null && mediaItem.getTitleSize() > 0) {
            return mediaItem.getTitleSize();
        } else {
            return context.getResources().getDimension(R.dimen.android_core_item_title_text_size);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the item's space in the layout when there is no item.
     */
    public int getViewVisibility() {

        if (mediaItem == null) {
            return View.INVISIBLE;
        } else {
            return View.VISIBLE;
        }
    }

}
