/*
 * Builds TeaserData from an API teaser. It wraps the teaser in ApiTeaserData so that unwrapTeaser
 * can recover the source model, then copies the published value, title, summary, thumbnails and
 * attribution. Every converted teaser gets rank 0 and aspect ratio 2.5.
 */
package com.welnovio.tceverywhere.widgets.teaser.convert;

import com.welnovio.tceverywhere.widgets.teaser.model.ApiTeaserData;
import com.welnovio.tceverywhere.widgets.teaser.model.TeaserData;
import com.drabelix.dal.model.teaser.ApiTeaserModel;

public class TeaserConverter {
    public static TeaserData fromApiTeaser(ApiTeaserModel apiTeaser) {
        // The API teaser is dereferenced for every field, so a null input throws.
        TeaserData teaserData = new ApiTeaserData(apiTeaser);
        teaserData.setPublished(apiTeaser.getPublished());
        teaserData.setRank(0);
        teaserData.setTitle(apiTeaser.getTitle());
        teaserData.setSummary(apiTeaser.getSummary());
        teaserData.setTeaserThumbnails(apiTeaser.getTeaserThumbnails());
        teaserData.setAspectRatio(2.5F);
        teaserData.setAttribution(apiTeaser.getAttribution());
        return teaserData;
    }
}
