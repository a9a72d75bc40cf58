/*
 * Callbacks that SearchResultFragment implements for its search presenter: progress, suggestion
 * display and selection, no-result messages, the search path, API config and the apply dialog;
 * back-press handling comes from BackPressHandler.
 */
package com.welnovio.tceverywhere.search.ui.view;

import com.welnovio.tceverywhere.global.ui.view.BackPressHandler;
import com.drabelix.dal.model.search.ApiSearchSuggestion;
import com.drabelix.sinclairapi.ApiManager;

import java.util.List;

public interface SearchResultView extends BackPressHandler {

    void showProgress();

    String getSearchPath();

    void showSuggestions(String query, List<ApiSearchSuggestion> suggestions);

    void onSuggestionSelected(ApiSearchSuggestion apiSearchSuggestion);

    void hideSuggestions();

    ApiManager.ApiConfig getApiConfig();

    boolean isSuggestionsShown();

    void showNoResults(String error);

    /**
     * The implementation asks for confirmation before applying overrides for the query and
     * restarting.
     */
    void showApplyDialog(String query);
}
