/*
 * Search screen that drives a search field, a suggestions overlay, a result area and a no-result
 * message. The field is handed to SearchViewModel, which pushes suggestions back through
 * showSuggestions; picking one stores it on the presenter and either records its URL as a query or
 * shows its message as a no-result text. When a page layout arrives, its results are shown in
 * PageLayoutComponent and the overlay is closed. Up to three recent selections are kept as history
 * and listed ahead of live suggestions, and screen, refine and abandon events go to the analytics
 * tracker.
 */
package com.welnovio.tceverywhere.search.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindBool;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.events.SearchEvents;
import com.welnovio.tceverywhere.global.analytics.model.Screen;
import com.welnovio.tceverywhere.global.ui.view.BaseToolbarFragment;
import com.welnovio.tceverywhere.widgets.PageLayoutCallback;
import com.welnovio.tceverywhere.widgets.PageLayoutComponent;
import com.welnovio.tceverywhere.widgets.teaser.model.TeaserData;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.androidcore.utils.ColorCursorEditText;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.menu.ApiMenuModel;
import com.drabelix.dal.model.pagelayout.ApiPageLayoutModel;
import com.drabelix.dal.model.pagelayout.PageLayoutCategory;
import com.drabelix.dal.model.search.ApiSearchSuggestion;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.sinclairapi.ApiManager;
import search.adapter.SearchSuggestionAdapter;
import app.search.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseToolbarFragment implements SearchResultView, PageLayoutCallback, PageLayoutComponent.Listener {

    @BindDrawable(R.drawable.arrow_back)
    Drawable arrow;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.search_result_block)
    NestedScrollView searchResultBlock;

    @BindView(R.id.recycler_view_suggestions)
    RecyclerView recyclerViewSuggestions;

    @BindView(R.id.no_result_view)
    LinearLayout noResultView;

    @BindView(R.id.no_result_view_text)
    TextView noResultTextView;

    @BindView(R.id.page_layout_component)
    PageLayoutComponent pageLayoutComponent;

    @BindView(R.id.suggestions_overlay)
    ViewGroup suggestionsOverlay;

    @BindString(R.string.search_hint)
    String searchString;

    @BindBool(R.bool.smart_phone)
    boolean smartPhone;

    @BindView(R.id.toolbar_search_edit)
    ColorCursorEditText searchEdit;

    @BindView(R.id.toolbar_hide_suggestions)
    ImageView hideSuggestionsImage;

    SinclairDal dal;
    SearchViewModel presenter;
    AnalyticsManager tracker;

    @BindString(R.string.extra_show_detail_teaser_model)
    String extraShowDetailTeaserModel;

    @BindString(R.string.save_instance_page_layout)
    String saveInstanceKeyPageLayout;

    @BindString(R.string.save_instance_page_rows)
    String saveInstanceKeyPageRows;

    @BindString(R.string.save_instance_page_scrolls)
    String saveInstanceKeyPageScrolls;

    @BindString(R.string.save_instance_abandon_disabled)
    String saveInstanceKeyAbandonDisabled;

    /**
     * When true, onDestroyView skips the abandon event; read from arguments in onCreateView and
     * written back in saveArgs.
     */
    private boolean abandonDisabled;

    private SearchSuggestionAdapter suggestionsAdapter;

    /**
     * Copies of selected suggestions flagged as history, oldest at index 0, capped at three
     * entries.
     */
    private ArrayList<ApiSearchSuggestion> suggestionHistory = new ArrayList<>();

    @Override
    protected boolean handleBackPressed() {
        return false;
    }

    @Override
    protected void saveArgs(Bundle outState) {
        // The flag is saved under a key taken from a string resource, the same key onCreateView
        // reads from arguments.
        outState.putBoolean(saveInstanceKeyAbandonDisabled, abandonDisabled);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected Drawable getNavigationIcon() {
        return arrow;
    }

    @Override
    public void showProgress() {
        // Progress visibility is held by the presenter rather than by a view in this fragment.
        presenter.setVisibility(View.VISIBLE);
    }


    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return "";
    }

    @Override
    public String getSearchPath() {
        // The first menu model whose type matches the Search category type supplies the path; a
        // null menu list or no match gives "".
        if (getMenuModels() != null) {
            for (ApiMenuModel menuModel : getMenuModels()) {
                if (menuModel.getType().equals(PageLayoutCategory.Search.getType())) {
                    return menuModel.getPath();
                }
            }
        }
        return "";
    }

    @Override
    protected void setupBackToolbar() {
        super.setupBackToolbar();
        // The accent primary color string is parsed once for the cursor and again for its pointer.
        searchEdit.setCursorColor(Color.parseColor(getThemeModel().getStylingModel().getAccent().getPrimary()));
        searchEdit.setCursorPointerColor(Color.parseColor(getThemeModel().getStylingModel().getAccent().getPrimary()));
        // mutate gives this ImageView its own drawable state, so the color filter does not tint
        // other users of the same drawable.
        hideSuggestionsImage.getDrawable().mutate().setColorFilter(Color.parseColor(getThemeModel().getStylingModel().getNavigation().getButtonColor()), PorterDuff.Mode.SRC_IN);
        // The close icon stays hidden until showSuggestions makes it visible.
        hideSuggestionsImage.setVisibility(View.GONE);
        hideSuggestionsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSuggestions();
            }
        });
    }

    @Override
    public void showSuggestions(String query, List<ApiSearchSuggestion> suggestions) {
        // History comes first, then live results, with no de-duplication: history [A] plus live
        // [A, B] lists A, A, B.
        List<ApiSearchSuggestion> mergedSuggestions = new ArrayList<>();
        mergedSuggestions.addAll(suggestionHistory);
        mergedSuggestions.addAll(suggestions);
        hideSuggestionsImage.setVisibility(View.VISIBLE);
        suggestionsOverlay.setVisibility(View.VISIBLE);
        // suggestionsAdapter exists only after setupSuggestions has run in onCreateView.
        suggestionsAdapter.setSuggestions(mergedSuggestions);
    }

    @Override
    protected boolean isNavigationEnabled() {
        return smartPhone;
    }

    @Override
    protected BasisObservable createModel() {
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    public void hideProgress() {
        presenter.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        // Once the fragment is inactive the call is ignored; otherwise the error text is replaced
        // by a fixed no-results string.
        if (!isActive()) {
            return;
        }
        showNoResults(getString(R.string.no_search_results));
    }

    @Override
    public void onPageLayoutLoaded(ApiPageLayoutModel pageLayoutModel) {
        // Layout results can arrive after the fragment is detached, when views and resources are
        // no longer usable.
        if (!isAdded()) {
            return;
        }
        // The label comes from the suggestion stored in onSuggestionSelected, and the teasers from
        // the first page of the layout.
        String label = presenter.getSelectedSuggestion().getLabel();
        List<ApiTeaserModel> teaserModels = pageLayoutModel.getPage().get(0).getApiTeaserModels();
        showTeasers(label, teaserModels);
        // hideSuggestions also clears the search field through the presenter.
        hideSuggestions();
        pageLayoutComponent.setPageLayout(pageLayoutModel, getThemeModel().getStylingModel());
    }

    public void showTeasers(String seeMoreTitle, List<ApiTeaserModel> teaserModels) {
        // Shows the result block and hides both the no-result view and progress.
        searchResultBlock.setVisibility(View.VISIBLE);
        hideNoResultView();
        hideProgress();
    }

    private void hideNoResultView() {
        if (noResultView != null) {
            noResultView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuggestionSelected(ApiSearchSuggestion apiSearchSuggestion) {
        // The selection is stored first so onPageLayoutLoaded can read its label when the layout
        // arrives.
        presenter.setSelectedSuggestion(apiSearchSuggestion);
        // A non-empty URL starts a query; a null or empty URL shows the suggestion's own message
        // as the no-result text.
        if (apiSearchSuggestion.getUrl() != null && !apiSearchSuggestion.getUrl().isEmpty()) {
            presenter.recordQuery(apiSearchSuggestion.getUrl());
        } else {
            showNoResults(apiSearchSuggestion.getMessage());
        }
        // A copy is flagged as history, leaving the adapter's suggestion unchanged.
        ApiSearchSuggestion suggestion = apiSearchSuggestion.getCopy();
        suggestion.setFromHistory(true);
        boolean hasSearchItemInHistory = false;
        // Duplicates are matched by label only; the loop scans the whole history list.
        for (ApiSearchSuggestion historyItem : suggestionHistory) {
            if (historyItem.getLabel().equals(suggestion.getLabel())) {
                hasSearchItemInHistory = true;
            }
        }
        // Keep only the three most recent distinct selections
        if (!hasSearchItemInHistory) {
            suggestionHistory.add(suggestion);
            // Example: history [A, B, C] plus a new D gives four entries, so index 0 is removed,
            // leaving [B, C, D].
            if (suggestionHistory.size() > 3) {
                suggestionHistory.remove(0);
            }
        }
    }

    @Override
    public void hideSuggestions() {
        hideSuggestionsImage.setVisibility(View.GONE);
        suggestionsOverlay.setVisibility(View.GONE);
        presenter.clearSearchField();
    }

    @Override
    public ApiManager.ApiConfig getApiConfig() {
        return dal.getApiConfig();
    }

    @Override
    public void onVodDocumentLoaded(ApiTeaserModel apiTeaserModel) {
        pageLayoutComponent.refreshFeedItem(apiTeaserModel);
    }

    @Override
    public boolean isSuggestionsShown() {
        // Suggestions count as shown exactly when the overlay is VISIBLE, which showSuggestions
        // sets and hideSuggestions clears.
        return suggestionsOverlay.getVisibility() == View.VISIBLE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before super.onCreateView and presenter.attach, since presenter,
        // tracker and dal are null until then.
        getFragmentComponent().injectSearchResult(this);
        super.onCreateView(inflater, container, savedInstanceState);
        presenter.attach(this, this);
        tracker.trackScreen(getActivity(), Screen.SEARCH);
        pageLayoutComponent.addListener(this);

        if (hasInsertedFlag()) {
            getArguments().containsKey(saveInstanceKeyPageScrolls);
            // abandonDisabled defaults to false when the argument is absent.
            abandonDisabled = getArguments().getBoolean(saveInstanceKeyAbandonDisabled, false);
        }

        // Binding the search field needs the views bound by super.onCreateView and a presenter
        // already attached.
        presenter.bindSearchField(searchEdit);
        setupBackToolbar();
        // Creates the adapter that showSuggestions relies on, so presenter callbacks arriving
        // before this point would find it null.
        setupSuggestions();
        return getRootView();
    }

    @Override
    public void onDestroyView() {
        if (!abandonDisabled) {
            // The abandon event carries whatever text is still in the field; it is read before
            // super.onDestroyView tears the view down.
            String query = searchEdit.getText().toString();
            tracker.trackEvent(SearchEvents.abandon(query));
        }
        super.onDestroyView();
    }

    private void setupSuggestions() {
        suggestionsAdapter = new SearchSuggestionAdapter();

        suggestionsAdapter.setOnItemClickListener(new SearchSuggestionAdapter.OnSuggestionClickListener() {
            @Override
            public void onSuggestionClick(View v, int pos, ApiSearchSuggestion suggestion) {
                // The refine event is tracked with the clicked label before the selection is
                // handled.
                tracker.trackEvent(SearchEvents.refine(suggestion.getLabel()));
                onSuggestionSelected(suggestion);
            }
        });


        // A vertical, non-reversed list for the suggestions.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewSuggestions.setLayoutManager(layoutManager);
        recyclerViewSuggestions.setAdapter(suggestionsAdapter);
    }




    @Override
    public void onPause() {
        // The keyboard is hidden before the base class pauses.
        presenter.hideKeyboard();
        super.onPause();
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (hasInsertedFlag()) {
            getArguments().containsKey(saveInstanceKeyPageScrolls);
        }
    }


    @Override
    public void onTeaserLayoutChanged(View teaserLayout, TeaserData teaserData) {

    }

    @Override
    public void onTeaserChanged(ApiTeaserModel teaserModel) {
        // The teaser is adjusted with dal before being passed to onTeaserClicked.
        teaserModel.shrinkUpNextModelStream(dal);
        onTeaserClicked(teaserModel);
    }

    @Override
    public void showNoResults(String message) {
        // Hides progress, the presenter's view and the result block, and shows the message in the
        // no-result view.
        hideProgress();
        noResultTextView.setText(message);
        showNoResultView();
        presenter.setVisibility(View.GONE);
        searchResultBlock.setVisibility(View.GONE);
    }

    private void showNoResultView() {
        if (noResultView != null) {
            noResultView.setVisibility(View.VISIBLE);
        }
    }

    // Relaunches the app's launcher activity on top of the current task
    private void restartApp() {
        Context context = getActivityComponent().application().getBaseContext();
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance of the launch
        // activity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void showApplyDialog(final String query) {
        new AlertDialog.Builder(getContext())
                .setTitle("Waring")
                .setMessage("Select Apply to save your changes (the app will terminate & manual restart needed).")
                .setPositiveButton("Apply", new
                        DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming applies the overrides for the query and then restarts
                                // the app; Cancel only dismisses the dialog.
                                presenter.applyUrlOverrides(query);
                                restartApp();
                            }
                        })
                .setNegativeButton("Cancel", new
                        DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
