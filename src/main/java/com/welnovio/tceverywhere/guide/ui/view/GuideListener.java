/*
 * Receives the guide fragment's selection, layout-height and channel-count callbacks; the fragment
 * skips them when it was built without a listener.
 */
package com.welnovio.tceverywhere.guide.ui.view;

import android.app.Activity;

import com.drabelix.androidcore.epg.model.EpgChannel;
import com.drabelix.androidcore.epg.model.EpgEvent;

public interface GuideListener {
    void onChannelSelected(Activity currentActivity, EpgChannel channel);
    /**
     * Gets the three-row height, or the total height of all rows when that is smaller.
     */
    void onInitialChannelIndex(int index);
    void onChannelCountLoaded(Activity currentActivity, int size);
    void onEventSelected(Activity currentActivity, EpgChannel channel, EpgEvent event);
}
