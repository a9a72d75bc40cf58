/*
 * Displays a show's detail page: a hero teaser, optional season tabs, and a list of either teasers
 * or collections, all driven by a SeasonTabPresenter. The fragment registers itself as that
 * presenter's view. It receives detail, teaser lists, collection lists and errors through the
 * ShowDetailView methods. onResume reloads the page for the path given to newInstance, but only
 * when the presenter's cache has expired. A loader is shown through the host activity, which must
 * implement ViewStateListener, and is dismissed once detail is bound or an empty or error response
 * arrives. saveArgs stores the bound detail, the selected tab and the list scroll position, and
 * onCreateView reads them back under the same keys.
 */
package com.welnovio.tceverywhere.showdetail.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindBool;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.events.SeeAllEvents;
import com.welnovio.tceverywhere.global.analytics.model.Screen;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity;
import com.welnovio.tceverywhere.global.ui.view.BaseToolbarFragment;
import com.welnovio.tceverywhere.global.ui.view.ViewStateListener;
import com.welnovio.tceverywhere.global.utils.HtmlUtils;
import com.welnovio.tceverywhere.global.utils.RecyclerScrollState;
import com.welnovio.tceverywhere.global.utils.ToolbarAlphaController;
import com.welnovio.tceverywhere.widgets.teaser.view.listener.TeaserClickListener;
import com.welnovio.tceverywhere.widgets.teaser.binding.HeroTeaserViewModel;
import com.welnovio.tceverywhere.widgets.teaser.convert.TeaserConverter;
import com.welnovio.tceverywhere.widgets.teaser.model.TeaserData;
import com.welnovio.tceverywhere.widgets.teaseritem.adapter.CollectionAdapter;
import com.welnovio.tceverywhere.widgets.teaseritem.adapter.TeaserAdapter;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.androidcore.utils.browse.GridSpacingItemDecoration;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.show.ApiGroupListModel;
import com.drabelix.dal.model.show.ShowDetailModel;
import com.drabelix.dal.model.teaser.ApiSeasonListModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;

import app.season.tabs.SeasonTabPresenter;
import app.teaser.factory.LayoutManagerFactory;
import app.teaser.factory.TeaserAdapterFactory;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own app bar offset listener, teaser click listener and collection item click
 * listener, so all of these callbacks land in this class.
 */
public class ShowDetailFragment extends BaseToolbarFragment
        implements ShowDetailView, AppBarLayout.OnOffsetChangedListener, TeaserClickListener, CollectionAdapter.OnItemClickListener {

    /**
     * Holds tabs, hero model, title fader and loading; it is set as this fragment's view in
     * onCreateView and returned from createModel.
     */
    @Inject
    SeasonTabPresenter presenter;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    SinclairDal dal;

    @Inject
    BaseApplication application;

    @BindDrawable(R.drawable.menu)
    Drawable menuDrawable;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds a TeaserAdapter or a CollectionAdapter, depending on the last setupRecyclerView call;
     * the casts in configureRecyclerView, showTeasers and showCollections rely on that kind
     * matching.
     */
    private RecyclerView.Adapter adapter;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Copied from the hero teaser in bindShowDetail; heroTitle feeds the toolbar title and heroId
     * is passed to Screen.fromTitle for screen tracking.
     */
    private String heroTitle;
    private String heroId;

    @BindBool(R.bool.smart_phone)
    boolean smartPhone;

    @BindView(R.id.season_tabs)
    TabLayout seasonTabLayout;

    @BindString(R.string.extra_teaser_model)
    String extraTeaserModel;

    @BindString(R.string.extra_page_layout)
    String extraPageLayout;

    @BindString(R.string.save_instance_show_detail)
    String saveInstanceKeyShowDetail;

    @BindString(R.string.save_instance_show_season_select)
    String saveInstanceKeyShowSeasonSelect;

    @BindString(R.string.save_instance_page_scrolls)
    String saveInstanceKeyPageScrolls;

    /**
     * Kept so configureRecyclerView can remove the previous decoration before adding a new one.
     */
    private GridSpacingItemDecoration gridDecoration;
    /**
     * Set once onCreateView has tracked the screen for a known heroId; while it is true,
     * bindShowDetail skips its own tracking.
     */
    private boolean heroLoaded;
    /**
     * Last bound detail, passed on when a collection item is clicked.
     */
    private ShowDetailModel showDetail;
    /**
     * Page path read from the arguments in initViews and reloaded in onResume.
     */
    private String path;

    /**
     * Stays null for the Marquee brand, which turns off the toolbar title fade in onOffsetChanged.
     */
    private ToolbarAlphaController scrollHelper = null;


    /**
     * Both loader helpers cast the activity to ViewStateListener, which onAttach enforces; the
     * null check covers calls made after the fragment is detached.
     */
    private void hideLoader() {
        if(getActivity() != null) ((ViewStateListener) getActivity()).onDismiss();
    }

    /**
     * The path is stored under "extra_path", which is where initViews reads it back.
     */
    public static ShowDetailFragment newInstance(String path) {

        ShowDetailFragment f = new ShowDetailFragment();

        Bundle args = new Bundle();
        args.putSerializable("extra_path", path);
        f.setArguments(args);

        return f;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
       path = getArguments().getString("extra_path");
    }

    @Override
    protected boolean shouldShowProviderLogo() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_show_detail;
    }

    /**
     * Phones let the list join nested scrolling with the app bar, while tablets turn it off. Grid
     * spacing applies only to teaser lists on tablets. Collections get zero padding, and teaser
     * lists get large spacing on all four sides.
     */
    private void configureRecyclerView(boolean isCollection, int numColumns) {
        if (getActivity() == null || recyclerView == null) return;

        Resources resources = getResources();
        int mediumSpacing = resources.getDimensionPixelSize(R.dimen.spacing_medium);

        if(smartPhone){
            recyclerView.setNestedScrollingEnabled(true);
        }
        else{
            recyclerView.setNestedScrollingEnabled(false);
        }

        if (!isCollection) {
            if (!smartPhone) {
                // Removing the old decoration first stops spacing from stacking up on each list
                // refresh.
                if (gridDecoration != null) {
                    recyclerView.removeItemDecoration(gridDecoration);
                }
                gridDecoration = new GridSpacingItemDecoration(numColumns, mediumSpacing, false);
                recyclerView.addItemDecoration(gridDecoration);
            }
        }

        if (isCollection) {
            ((CollectionAdapter)adapter).setOnItemClickListener(this);

            recyclerView.setPadding(0, 0, 0, 0);
        } else {
            int largerSpacing =  resources.getDimensionPixelSize(R.dimen.spacing_large);
            recyclerView.setPadding(largerSpacing, largerSpacing, largerSpacing, largerSpacing);
        }
    }

    /**
     * Injection must run first because presenter, analyticsManager and application are all used
     * below; the bound layout views are used only after super.onCreateView returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getFragmentComponent().injectShowDetail(this);


        super.onCreateView(inflater, container, savedInstanceState);
        presenter.setView(this);
        setupTransparentToolbar();


        appBarLayout.addOnOffsetChangedListener(this);

        showLoader();

        // When restoring, the saved detail and tab index are rebound and the list scroll position
        // is put back.
        if (hasInsertedFlag()) {
            if (getArguments().containsKey(saveInstanceKeyShowDetail)) {

                // Falls back to the first tab when no index was saved.
                int seasonSelectionIdx = getArguments().getInt(saveInstanceKeyShowSeasonSelect, 0);

                // Refresh tabs
                ShowDetailModel showData = (ShowDetailModel)getArguments().getSerializable(saveInstanceKeyShowDetail);
                if (showData != null) {
                    bindShowDetail(showData, seasonSelectionIdx);
                }
            }

            if (getArguments().containsKey(saveInstanceKeyPageScrolls)) {
                RecyclerScrollState scrollState = ((RecyclerScrollState)getArguments()
                        .getSerializable(saveInstanceKeyPageScrolls));
                scrollState.restoreScrollPosition(recyclerView);
            }
        }

        // heroId is already set here only if bindShowDetail ran earlier for this instance;
        // tracking at this point sets heroLoaded so later binds skip it.
        if (heroId != null) {
            analyticsManager.trackScreen(getActivity(), Screen.fromTitle(heroId));
            heroLoaded = true;
        }

        // Color.parseColor throws IllegalArgumentException if the styling value is not a
        // recognised colour string.
        ColorDrawable backgroundLayer = new ColorDrawable(Color.parseColor(presenter.getStylingModel().getNavigation().getToolBarBackground()));

        if(application.getBrand() != BaseApplication.Brand.Marquee) {
            scrollHelper = new ToolbarAlphaController();
            scrollHelper.attach(appBarLayout, toolbar, backgroundLayer);
        }

        return rootView;
    }

    /**
     * Clears the analytics show context while the screen is paused; showDetail and bindShowDetail
     * set it again when detail is bound.
     */
    @Override
    public void onPause() {
        analyticsManager.setShowContext(null);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh cache keeps the current content, and only an expired cache triggers the loader
        // and a reload of the page at path.
        if (!presenter.isCacheExpired()) {
            return;
        }

        showLoader();

        presenter.loadPageLayout(path);
    }

    @Override
    protected boolean handleBackPressed() {
        return false;
    }

    /**
     * heroTitle may hold HTML markup, so it is parsed down to plain text first.
     */
    @Override
    protected String getToolbarTitle() {
        return HtmlUtils.parseHtml(heroTitle).toString();
    }

    @Override
    protected Drawable getNavigationIcon() {
        return menuDrawable;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * The navigation icon is enabled only on phones.
     */
    @Override
    protected boolean isNavigationEnabled() {
        return smartPhone;
    }

    @Override
    protected BasisObservable createModel() {
        return presenter;
    }

    /**
     * A new adapter and layout manager are built on every list update, both for three columns,
     * which configureRecyclerView also uses for grid spacing; configuration and attachment happen
     * only when the factory returns an adapter.
     */
    private void setupRecyclerView(boolean isCollection) {

        adapter = TeaserAdapterFactory.createAdapter(isCollection, getContext(), this, smartPhone, getThemeModel().getStylingModel());
        RecyclerView.LayoutManager lm = LayoutManagerFactory.createLayoutManager(isCollection, getContext(), smartPhone, 3);
        if (adapter == null) return;

        configureRecyclerView(isCollection, 3);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void hideRecyclerView() {
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Picks the first season flagged as selected. For example, flags [false, true, true] give
     * index 1. With no flag set, or no season list at all, index 0 is used.
     */
    @Override
    public void showDetail(ShowDetailModel showDetail) {
        int seasonSelectionIdx = 0;

        if (showDetail.getSeasons() != null) {
            int index = 0;
            for (ApiSeasonListModel seasonListModel : showDetail.getSeasons()) {

                if (seasonListModel.isSelected()) {
                    seasonSelectionIdx = index;
                    break;
                }

                index ++;
            }
        }

        bindShowDetail(showDetail, seasonSelectionIdx);

        analyticsManager.setShowContext(showDetail);

    }

    /**
     * Rebuilds the list as teasers, shows it again if hideRecyclerView had hidden it, then hands
     * over the items.
     */
    @Override
    public void showTeasers(List<ApiTeaserModel> teasers) {
        setupRecyclerView(false);
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }

        ((TeaserAdapter)adapter).setItems(teasers);
    }

    /**
     * Same flow as showTeasers, but with a collection adapter that also receives the current
     * styling model.
     */
    @Override
    public void showCollections(List<ApiGroupListModel> collections) {
        setupRecyclerView(true);
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }

        ((CollectionAdapter)adapter).setGroups(collections, getThemeModel().getStylingModel());
    }

    public void showLoader(){
        if(getActivity() != null) ((ViewStateListener) getActivity()).onRetry();
    }


    /**
     * Shows a fixed toast and dismisses the loader, so the screen does not stay in its loading
     * state.
     */
    @Override
    public void showEmptyResponse() {
        Toast.makeText(getContext(), "Response null", Toast.LENGTH_LONG).show();
        hideLoader();
    }

    @Override
    public void showError(String er) {
        if(getActivity() != null) ((BaseActivity)getActivity()).showAlert(getContext(), getString(R.string.api_conflict), er);
        hideLoader();
    }


    /**
     * Tracks the see-all selection by the group's uuid, then opens the category using the last
     * bound show detail.
     */
    @Override
    public void onItemClick(View view, ApiGroupListModel item) {
        analyticsManager.trackEvent(SeeAllEvents.select(item.getUuid()));

        showCategory(showDetail, item);
    }

    /**
     * The hero title and id are captured before screen tracking and toolbar setup, so both use the
     * new values. Without a hero teaser, the previous title and id are kept. The season count is 0
     * when the season list is null, and the loader is dismissed last.
     */
    public void bindShowDetail(ShowDetailModel showDetail, int seasonSelectionIdx) {
        this.showDetail = showDetail;

        analyticsManager.setShowContext(showDetail);

        if(showDetail.getHeroTeaser() != null){
            heroTitle = showDetail.getHeroTeaser().getTitle();
            heroId = showDetail.getHeroTeaser().getId();
        }

        if (!heroLoaded) {
            analyticsManager.trackScreen(getActivity(), Screen.fromTitle(heroId));
        }

        setupTransparentToolbar();

        int numSeasons = (showDetail.getSeasons() == null) ? 0 : showDetail.getSeasons().size();


        if(showDetail.getHeroTeaser() != null){
            setupHeroTeaser(showDetail.getHeroTeaser(), numSeasons);
        }

        updateSeasonTabs(showDetail, seasonSelectionIdx, numSeasons);
        hideLoader();
    }

    /**
     * Converts the API teaser, wraps it with the season count and a click handler that opens this
     * teaser's description, and gives the result to the presenter as the selected season model.
     */
    public void setupHeroTeaser(ApiTeaserModel heroTeaser, int numSeasons) {
        TeaserData model = TeaserConverter.fromApiTeaser(heroTeaser);
        HeroTeaserViewModel heroModel = new HeroTeaserViewModel(getContext(), model, numSeasons, new HeroTeaserViewModel.OnItemClickListener() {
            @Override
            public void onItemClick(View view, TeaserData item) {
                showDescription(heroTeaser);
            }
        }, getThemeModel().getStylingModel());

        presenter.setSelectedSeason(heroModel);
    }

    /**
     * With seasons, the tab limit is 0 and tabs are built from the season selector data using the
     * chosen index. Without seasons, only a tab limit of 8 is set and no tabs are built.
     */
    private void updateSeasonTabs(ShowDetailModel showData, int seasonSelectionIdx, int numSeasons) {
        presenter.setShowDetail(showData, numSeasons);

        if (numSeasons > 0) {
            presenter.setTabLimit(0);
            presenter.setupTabs(showData.getSeasonSelectorData(), seasonTabLayout, seasonSelectionIdx);
        } else {
            presenter.setTabLimit(8);
        }
    }

    /**
     * The title is not shown directly; it is forwarded to the presenter's refreshSeason.
     */
    @Override
    public void setTitle(String title) {
        presenter.refreshSeason(title);
    }

    /**
     * Writes the presenter's detail, the selected tab index and the list scroll position under the
     * same keys onCreateView checks when restoring.
     */
    @Override
    protected void saveArgs(Bundle outState) {

        outState.putSerializable(saveInstanceKeyShowDetail, presenter.getShowDetail());
        outState.putInt(saveInstanceKeyShowSeasonSelect, presenter.getSelectedTabIndex());

        RecyclerScrollState pageScrollState = new RecyclerScrollState();
        pageScrollState.saveScrollPosition(recyclerView);
        outState.putSerializable(saveInstanceKeyPageScrolls, pageScrollState);


        super.onSaveInstanceState(outState);
    }

    /**
     * Ignores the offset value and fades the toolbar title by the controller's current alpha
     * fraction.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (scrollHelper == null) {
            return;
        }

        float fraction = scrollHelper.getAlphaFraction();
        presenter.getViewFader().applyAlpha(toolbarTitle, fraction);

    }

    @Override
    public void onTeaserClick(View view, ApiTeaserModel item) {

        item.shrinkUpNextModelStream(dal);

       onTeaserClicked(item);

    }

    /**
     * Fails at attach time if the host cannot take loader callbacks, because showLoader and
     * hideLoader cast the activity to ViewStateListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(!(context instanceof ViewStateListener)) { throw new RuntimeException("Activity must implement LoaderView!"); }
    }
}
