/*
 * Exposes, read-only, everything one media tile shows: its identity, texts and image, duration and
 * progress in seconds, progress bar visibility, text sizing limits and the fab overlay flag.
 */
package com.drabelix.androidcore.utils.browse;

/**
 * A media entry shown in a browse row or the featured slider; MediaItemViewModel reads these
 * values for the item layout. Sizes and max lines of zero or less mean "use the default".
 */
@Deprecated
public interface MediaItem extends RowItem {
    String getId();

    String getTitle();

    String getSubtitle();

    String getImageUrl();

    String getExtraInfo();

    int getDurationInSeconds();

    int getProgressInSeconds();

    /**
     * View.VISIBLE, INVISIBLE or GONE for the progress bar.
     */
    int getSeekbarVisibility();

    float getTitleSize();

    float getSubtitleSize();

    int getTitleMaxLines();

    boolean isShowFabOverlay();
}
