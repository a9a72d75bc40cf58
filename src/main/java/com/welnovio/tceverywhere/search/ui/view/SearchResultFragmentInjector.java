/*
 * Static setters that write the search fragment's package-private fields, which is why they sit in
 * the same package. Each runs during the fragment's injection call, before onCreateView uses the
 * fields.
 */
package com.welnovio.tceverywhere.search.ui.view;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.drabelix.dal.SinclairDal;
import app.search.viewmodel.SearchViewModel;

// Assigns injected dependencies to the fragment's package-private fields
public final class SearchResultFragmentInjector {

    /**
     * The tracker is used from onCreateView onward, for the screen, refine and abandon events.
     */
    public static void injectAnalyticsManager(SearchResultFragment searchResultFragment, AnalyticsManager tracker) {
        searchResultFragment.tracker = tracker;
    }

    public static void injectDal(SearchResultFragment searchResultFragment, SinclairDal dal) {
        searchResultFragment.dal = dal;
    }

    public static void injectSearchViewModel(SearchResultFragment searchResultFragment, SearchViewModel presenter) {
        searchResultFragment.presenter = presenter;
    }
}
