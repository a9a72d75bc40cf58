/*
 * Computes pixel heights for an EPG grid from its channel list, style metrics and settings. Both
 * public methods add the same parts: top bar, one margin, optional live-text height and a border
 * correction. totalHeight adds the height of every channel, using group or regular row heights.
 * measureHeight adds rows for only a requested number of regular channels. measureHeight stores
 * that number before it measures.
 */
package com.welnovio.tceverywhere.global.utils;

import com.drabelix.androidcore.epg.EpgStyle;
import com.drabelix.androidcore.epg.model.EpgData;
import com.drabelix.androidcore.epg.model.EpgSettings;

import org.jetbrains.annotations.NotNull;

public final class EpgLayoutCalculator {

    @NotNull
    private EpgData epgData;
    @NotNull
    private EpgStyle epgStyle;
    @NotNull
    private EpgSettings epgSettings;

    /**
     * Number of regular-height rows that visibleChannelsHeight adds; measureHeight overwrites it.
     */
    private int visibleChannelCount;

    public EpgLayoutCalculator(@NotNull EpgData epgData, @NotNull EpgStyle epgStyle, @NotNull EpgSettings epgSettings) {
        this.epgData = epgData;
        this.epgStyle = epgStyle;
        this.epgSettings = epgSettings;

        // At the start, 3 visible channels are assumed.
        this.visibleChannelCount = 3;
    }

    /**
     * Pulls the height in by half the thinner border width, using integer division. Min widths 3
     * and 5 give -1. A min of 0 gives 0, and a negative min such as -4 gives +4.
     */
    private final int borderOffset() {
        int offset = (Math.min(epgStyle.getBorderWidth(), epgStyle.getBorderWidthSelected()));
        if (offset > 0) {
            return (-1 * (offset / 2));
        } else {
            return (-1 * offset);
        }
    }

    private final int allChannelsHeight() {
        return (rangeHeight(0, epgData.getChannelCount() - 1));
    }

    /**
     * Sums row height plus margin over channels start to end, both included. If start > end it
     * returns 0, so an empty channel list (end -1) gives 0 height.
     */
    private final int rangeHeight(int start, int end) {
        int count = 0;

        if (start <= end) {
            int i = start;
            while (true) {
                if (epgData.getChannel(i).isChannelGroup()) {
                    count = count + (epgStyle.getChannelGroupLayoutHeight() + epgStyle.getChannelLayoutMargin());
                } else {
                    count = count + (epgStyle.getChannelLayoutHeight() + epgStyle.getChannelLayoutMargin());
                }
                if (i == end) break;
                i++;
            }
        }
        return (count);
    }

    /**
     * Treats every visible row as a regular channel, ignoring group rows. With 3 rows, height 100
     * and margin 10, the sum is 330.
     */
    private final int visibleChannelsHeight() {
        int count = 0;

        int i = 0;
        int visibleChannelCount = this.visibleChannelCount;
        while (i < visibleChannelCount) {
            count = count + (epgStyle.getChannelLayoutHeight() + epgStyle.getChannelLayoutMargin());
            i++;
        }
        return (count);
    }

    /**
     * Total height the layout wants
     * @return total height
     */
    public final int totalHeight() {
        // The live-text strip counts only when the settings supply live text.
        int liveText = epgSettings.getTimeBarLiveText() == null ? 0 :
                epgStyle.getTimeBarLiveTextHeight();
        return (epgStyle.getTopBarHeightPx() +
                epgStyle.getChannelLayoutMargin() +
                liveText +
                borderOffset() +
                allChannelsHeight());
    }

    /**
     * Returns the height for the layout, so that the provided number of channels
     * will be visible.
     * @param minNumChannels minimal number of channels to display
     * @return recommended height
     */
    public final synchronized int measureHeight(int minNumChannels) {
        // Stored in the field so that visibleChannelsHeight reads it. The method is synchronized
        // so a concurrent call cannot change the count between the write and the read.
        this.visibleChannelCount = minNumChannels;
        int liveText = epgSettings.getTimeBarLiveText() == null ? 0 :
                epgStyle.getTimeBarLiveTextHeight();
        return (epgStyle.getTopBarHeightPx() +
                epgStyle.getChannelLayoutMargin() +
                liveText +
                borderOffset() +
                visibleChannelsHeight());
    }

}
