/*
 * Loads page layouts and per-teaser documents through the DAL and reports the results to a
 * PageLayoutCallback. Responses that arrive while the callback reports itself inactive are
 * dropped.
 */
package com.welnovio.tceverywhere.widgets;

import android.util.Log;

import com.welnovio.tceverywhere.global.utils.UserPreferences;
import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.pagelayout.ApiPageLayoutModel;
import com.drabelix.dal.model.pagelayout.PageLayoutCategory;
import com.drabelix.dal.model.teaser.ApiTeaserModel;

import java.util.List;

public class PageLayoutLoader {

    private SinclairDal sinclairDal;
    private PageLayoutCallback callback;
    private UserPreferences stationProvider;

    public PageLayoutLoader(SinclairDal sinclairDal, PageLayoutCallback callback, UserPreferences stationProvider) {
        this.sinclairDal = sinclairDal;
        this.callback = callback;
        this.stationProvider = stationProvider;
    }

    /**
     * Copies the fetched document into the same teaser object, so any list that holds the
     * reference sees the new data. A null response gives no callback, and a failure is only
     * logged.
     */
    private void fetchVodDocument(final ApiTeaserModel vodDocTeaser) {
        sinclairDal.getVodDocument(vodDocTeaser.getDocumentUrl(), new ApiCallback<ApiTeaserModel>() {
            @Override
            public void onResponse(ApiTeaserModel updatedVodTeaser) {
                if (!callback.isActive()) {
                    return;
                }
                if (updatedVodTeaser != null) {
                    vodDocTeaser.copyFrom(updatedVodTeaser);
                    callback.onVodDocumentLoaded(vodDocTeaser);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e("TestLog", t.getMessage() + "");
            }
        });
    }

    public void loadPageLayout(String pageDocumentUrl) {
        String actualPageDocumentUrl = pageDocumentUrl;

        String stationString = null;
        // A URL that already carries a station parameter is sent with a null station; otherwise
        // the saved station is passed on.
        if (!actualPageDocumentUrl.contains("station=")) {
            stationString = stationProvider.getStation();
        }

        sinclairDal.getPageLayout(actualPageDocumentUrl,
                stationString, new ApiCallback<ApiPageLayoutModel>() {
                    @Override
                    public void onResponse(ApiPageLayoutModel pageLayout) {
                        // As with document loads, a response that arrives after the callback is
                        // no longer active is dropped.
                        if (!callback.isActive()) {
                            return;
                        }
                        callback.onPageLayoutLoaded(pageLayout);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failures reach the callback even when it is inactive, unlike successful
                        // responses.
                        callback.showError(t.getMessage());
                        Log.e("TestLog", t.getMessage() + "");
                    }
                }
        );
    }

    /**
     * Starts one document request for each teaser whose content type maps to Feed and whose
     * document URL is non-empty; a null list does nothing.
     */
    public void fetchFeedDocuments(List<ApiTeaserModel> feedItems) {
        if (feedItems == null) {
            return;
        }
        for (ApiTeaserModel teaser : feedItems) {
            if (PageLayoutCategory.valueFor(teaser.getContentType()).equals(PageLayoutCategory.Feed) &&
                    teaser.getDocumentUrl() != null && !teaser.getDocumentUrl().isEmpty()) {
                fetchVodDocument(teaser);
            }
        }
    }
}
