/*
 * Maps an API teaser to a list item model. It copies the id, title, thumbnails, video URL,
 * duration and attribution, and uses the summary as the subtitle.
 */
package com.welnovio.tceverywhere.widgets.teaser.item;

import android.view.View;

import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserItemModel;

public class TeaserItemMapper {
    public static TeaserItemModel toTeaserItem(ApiTeaserModel apiTeaser) {
        TeaserItemModel teaserItem = new TeaserItemModel();
        teaserItem.setId(apiTeaser.getId());

        teaserItem.setTitle(apiTeaser.getTitle());
        teaserItem.setSubtitle(apiTeaser.getSummary());
        teaserItem.setTeaserThumbnails(apiTeaser.getTeaserThumbnails());

        // Every mapped item hides its subtitle and shows its label area, whatever the teaser
        // holds.
        teaserItem.setSubtitleVisibility(View.GONE);
        teaserItem.setLabelVisibility(View.VISIBLE);
        teaserItem.setStreamUrl(apiTeaser.getVideoUrl());
        teaserItem.setDuration(apiTeaser.getDurationSec());
        teaserItem.setAttribution(apiTeaser.getAttribution());
        // A teaser that is live and carries the plus label gets both label types, in this order;
        // one that is neither gets none.
        if (apiTeaser.isLive()) {
            teaserItem.addLabelType("OTTLive");
        }
        if (apiTeaser.hasPlusLabel()) {
            teaserItem.addLabelType("OTTPlus");
        }
        return teaserItem;
    }
}
