/*
 * Drives a search screen's suggestion and query flow. bindSearchField hooks an EditText so that
 * typing is debounced into fetchSuggestions, which asks the dal for suggestions using the search
 * key taken from attach. onSuggestionsLoaded then either shows the suggestions or completes a
 * query that was submitted too early. pendingQuery marks the query whose suggestions are scheduled
 * or in flight, queuedQuery marks a submitted query waiting for them, and searchBundle caches the
 * last loaded suggestions for matching and reopening. attach is expected first, since responses
 * and selections call the search view directly.
 */
package app.search.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.UrlQuerySanitizer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.events.SearchEvents;
import com.welnovio.tceverywhere.global.ui.view.ConnectivityBaseActivity;
import com.welnovio.tceverywhere.global.utils.UserPreferences;
import com.welnovio.tceverywhere.search.ui.view.SearchResultView;
import com.welnovio.tceverywhere.widgets.PageLayoutCallback;
import com.welnovio.tceverywhere.widgets.PageLayoutLoader;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.search.ApiSearchBundle;
import com.drabelix.dal.model.search.ApiSearchSuggestion;

public class SearchViewModel extends BasisObservable {
    private SinclairDal dal;
    private UserPreferences preferences;
    private Context context;
    private AnalyticsManager analyticsManager;
    private int visibility = View.GONE;
    private PageLayoutLoader suggestionLoader;
    private String pendingQuery = null;
    private SearchResultView searchView;
    private boolean firstSearch = true;
    private ApiSearchBundle searchBundle;
    private String queuedQuery = null;
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An edit that removes as many characters as it inserts, for example swapping "a" for
            // "b", schedules no search.
            if (before == count) {
                return;
            }
            if (s.length() > 0) {
                scheduleSearch(s.toString());
            } else {
                // Clearing the text drops the cached bundle, so submitQuery matches nothing and a
                // tap cannot reopen old suggestions.
                searchBundle = null;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private String lastQuery = "";
    private String searchKey;
    private Handler handler;
    private Runnable pendingSearch;
    private EditText searchField;
    private ApiSearchSuggestion selectedSuggestion;

    /**
     * Marks a suggestion as chosen and switches the view to its loading state; it calls the search
     * view directly, so it needs attach first.
     */
    public void setSelectedSuggestion(ApiSearchSuggestion suggestion) {
        selectedSuggestion = suggestion;
        hideKeyboard();
        searchView.showProgress();
        searchView.hideSuggestions();
    }

    public void applyUrlOverrides(String testMode) {
        // "?resetall" anywhere in the string restores the dal's default config from the view's API
        // config. Otherwise, each of brand, appversion and apiversion that is present overrides
        // the matching dal setting, and an absent one leaves that setting unchanged.
        if (testMode.contains("?resetall")) {
            dal.setDefaultConfig(searchView.getApiConfig());
        } else {
            // getValue returns null for a missing parameter, which the checks below rely on.
            UrlQuerySanitizer query = new UrlQuerySanitizer(testMode);
            String brand = query.getValue("brand");
            String app = query.getValue("appversion");
            String api = query.getValue("apiversion");
            query.getValue("mvpd");
            query.getValue("elrara");

            if (brand != null) {
                dal.overrideBrand(brand);
            }

            if (app != null) {
                dal.overrideAppVersion(app);
            }

            if (api != null) {
                dal.overrideApiVersion(api);
            }
        }
    }

    public void clearSearchField() {
        searchBundle = null;
        hideKeyboard();
        searchField.clearFocus();
        // The watcher is detached while the text is set here, otherwise setText would fire
        // onTextChanged and schedule a search for the label; it is reattached afterwards.
        searchField.removeTextChangedListener(textWatcher);
        // After a selection the field shows that suggestion's label instead of being emptied.
        if(selectedSuggestion != null) {
            searchField.setText(selectedSuggestion.getLabel());
        }else{
            searchField.setText("");
        }

        searchField.addTextChangedListener(textWatcher);
    }


    public void setVisibility(int visibility) {
        this.visibility = visibility;
        // Notifies observers so the layout re-reads getVisibility.
        notifyPropertyChanged(97);
    }

    /**
     * Only stores collaborators; attach and bindSearchField wire the view and the field later.
     */
    public SearchViewModel(final SinclairDal dal, Context context, AnalyticsManager analyticsManager, UserPreferences preferences) {
        this.dal = dal;
        this.context = context;
        this.analyticsManager = analyticsManager;
        this.preferences = preferences;
    }

    // debounces typing: only the last query within 500 ms is fetched
    private void scheduleSearch(final String query) {
        // The Handler is created on first use on the calling thread's looper, which for
        // text-watcher calls is the UI thread.
        if (handler == null) {
            handler = new Handler();
        } else {
            handler.removeCallbacks(pendingSearch);
        }

        // pendingQuery is set now rather than when the fetch starts, so a query submitted during
        // the 500 ms wait already counts as pending in submitQuery.
        setPendingQuery(query);

        pendingSearch = new Runnable() {
            @Override
            public void run() {
                fetchSuggestions(query);
            }
        };

        handler.postDelayed(pendingSearch, 500);
    }

    /**
     * Fetches at once without debouncing; the scheduled runnable, the touch handler and
     * bindSearchField all call it.
     */
    public void fetchSuggestions(final String query) {

        pendingQuery = query;

        dal.suggestions(searchKey, query, new ApiCallback<ApiSearchBundle>() {
            @Override
            public void onResponse(ApiSearchBundle apiSearchBundle) {
                // pendingQuery is cleared before onSuggestionsLoaded runs, so a resubmission there
                // no longer sees the query as pending and does not queue it again.
                pendingQuery = null;
                if (apiSearchBundle == null) {
                    showNoResults();
                } else {
                    onSuggestionsLoaded(query, apiSearchBundle);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                pendingQuery = null;
                Log.e("TestLog", String.valueOf(throwable.getMessage()));
                // Only a failure for an already submitted query reports no results; failures while
                // merely typing stay silent.
                if (query.equals(queuedQuery)) {
                    showNoResults();
                }
            }
        });
    }

    private void submitQuery(String query) {

        // The first distinct query is tracked as initiate and later ones as reenter. Repeating the
        // previous query tracks nothing, and since lastQuery starts empty, an empty first
        // submission tracks nothing either.
        if (!query.equals(lastQuery)) {
            analyticsManager.trackEvent(firstSearch ? SearchEvents.initiate(query) : SearchEvents.reenter(query));
        }

        lastQuery = query;

        firstSearch = false;

        if (searchBundle != null) {
            for (final ApiSearchSuggestion suggestion : searchBundle.getSuggestions()) {
                // Selects the first cached suggestion whose label equals the query ignoring case,
                // for example "News" matches a suggestion labelled "news".
                if (suggestion.getLabel() != null && suggestion.getLabel().equalsIgnoreCase(query)) {
                    searchView.onSuggestionSelected(suggestion);
                    break;
                }
            }
        }

        if (query.contains("#?")) {
            searchView.showApplyDialog(query);
        }

        // suggestions for this query are still loading: select it now and resubmit once they arrive
        if (isPendingQuery(query)) {

            // Example: typing "news" and pressing enter during the wait or while the request runs
            // selects a label-only "news" suggestion; when the "news" response arrives, the query
            // is resubmitted against the fresh bundle.
            ApiSearchSuggestion suggestion = new ApiSearchSuggestion();

            suggestion.setLabel(query);
            setSelectedSuggestion(suggestion);

            queuedQuery = query;
        }
    }

    public void setPendingQuery(String searchText) {
        this.pendingQuery = searchText;
    }

    public void showNoResults() {
        // Any queued submission is dropped first; the message appears only while the view reports
        // itself active.
        queuedQuery = null;
        if (isSearchViewAttached()) {
            searchView.showNoResults(context.getString(com.sbgtv.marqueesports.R.string.no_search_results));
        }
    }

    public void onSuggestionsLoaded(String query, ApiSearchBundle searchBundle) {
        // The bundle is always cached. With a submission queued, only a response for that same
        // query completes it, and a response for another query, such as an earlier typed prefix,
        // is neither shown nor resubmitted.
        this.searchBundle = searchBundle;
        if (queuedQuery != null) {
            if (queuedQuery.equals(query)) {
                submitQuery(queuedQuery);
                queuedQuery = null;
            }
        } else if (isSearchViewAttached()) {
            searchView.showSuggestions(query, searchBundle.getSuggestions());
        }
    }

    public void attach(SearchResultView searchView, PageLayoutCallback callback) {
        this.searchView = searchView;
        suggestionLoader = new PageLayoutLoader(dal, callback, preferences);
        // Every fetch passes searchKey, so attaching before bindSearchField gives its initial
        // empty-query fetch a key.
        searchKey = searchView.getSearchPath();
    }

    public ApiSearchSuggestion getSelectedSuggestion() {
        return selectedSuggestion;
    }

    public void recordQuery(String query) {
        // Uses the loader built in attach.
        suggestionLoader.loadPageLayout(query);
    }

    public int getVisibility() {
        return visibility;
    }

    public void hideKeyboard() {
        // Does nothing until a field is bound, since the window token comes from that field.
        if (searchField != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindSearchField(final EditText editText) {
        searchField = editText;

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, whatever its actionId, submits the current text and consumes
                // the event.
                submitQuery(editText.getText().toString());
                return true;
            }
        });

        searchField.addTextChangedListener(textWatcher);

        searchField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On release, if the suggestions are hidden, the cached bundle is reopened
                    // without a network call; otherwise non-empty text is fetched again right
                    // away.
                    if (!searchView.isSuggestionsShown() && searchBundle != null) {
                        searchView.showSuggestions("last-reopen", searchBundle.getSuggestions());
                    } else if (editText.getText().length() > 0) {
                        fetchSuggestions(editText.getText().toString());
                    }
                }

                // This check runs for every touch action, not only release.
                if (context instanceof ConnectivityBaseActivity) {
                    ((ConnectivityBaseActivity) context).cancelHideKeyboard();
                }

                // Returning false leaves the touch to the EditText, so focus and cursor placement
                // still work.
                return false;
            }
        });

        editText.requestFocus();

        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

        // load suggestions for an empty query
        fetchSuggestions("");
    }

    public boolean isPendingQuery(String query) {
        // A null pendingQuery never matches.
        return pendingQuery != null && pendingQuery.equals(query);
    }

    public boolean isSearchViewAttached() {
        // Delegates to the view's active state, so it needs attach first.
        return searchView.isActive();
    }
}
