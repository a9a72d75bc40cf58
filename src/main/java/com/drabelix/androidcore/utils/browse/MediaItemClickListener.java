/*
 * Single callback for every click on a media tile; the event code tells the item apart from its
 * buttons.
 */
package com.drabelix.androidcore.utils.browse;

import android.view.View;

/**
 * Receives clicks on a media item; event is 0 for the item itself or one of the
 * MediaItemViewModel.EVENT_CLICK_* codes for its buttons.
 */
@Deprecated
public interface MediaItemClickListener {
    void onMediaItemClick(View view, MediaItem item, int event);
}
