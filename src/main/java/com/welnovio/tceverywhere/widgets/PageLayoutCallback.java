package com.welnovio.tceverywhere.widgets;

import com.welnovio.tceverywhere.global.ui.view.BackPressHandler;
import com.drabelix.dal.model.pagelayout.ApiPageLayoutModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;

/**
 * Helper callback interface for easy loading of the PageLayouts from the DAL
 */

public interface PageLayoutCallback extends BackPressHandler {
    /**
     * Gets the failure message, which may be null.
     */
    void showError(String message);

    void onPageLayoutLoaded(ApiPageLayoutModel apiPageLayoutModel);

    /**
     * Gets the same teaser object the loader was given, after its fields have been copied from the
     * loaded document.
     */
    void onVodDocumentLoaded(ApiTeaserModel apiVodTeaser);
}
