/*
 * Wraps one search suggestion for data binding, exposing its label and an icon chosen by whether
 * the suggestion came from history.
 */
package app.search.viewmodel;

import com.drabelix.dal.model.search.ApiSearchSuggestion;

public class SuggestionItemViewModel extends androidx.databinding.BaseObservable {
    private ApiSearchSuggestion suggestion;

    public SuggestionItemViewModel(ApiSearchSuggestion suggestion) {
        this.suggestion = suggestion;
    }

    public int getIconResId() {
        // History entries get the history drawable; every other entry gets the search drawable.
        if (suggestion.isFromHistory()) {
            return com.sbgtv.marqueesports.R.drawable.history;
        } else {
            return com.sbgtv.marqueesports.R.drawable.search;
        }
    }

    public String getLabel() {
        return suggestion.getLabel();
    }
}
