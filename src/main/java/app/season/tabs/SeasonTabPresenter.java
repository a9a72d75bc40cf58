/*
 * loadPageLayout fetches the page through the data layer and maps it to a show model for the view.
 * For a show with seasons, setupTabs builds one tab per season, and a selection passes through the
 * view's setTitle back into refreshSeason, which picks that season's groups and lays them out with
 * showGroups. refreshSeason reads the model given to setShowDetail, so that model must be set
 * first. lastUpdateTime records the last successful load for isCacheExpired, and the view must be
 * set before any load returns.
 */
package app.season.tabs;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.AppConfig;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.events.ChangeSeasonEvents;
import com.welnovio.tceverywhere.global.utils.ViewFader;
import com.welnovio.tceverywhere.showdetail.ui.view.ShowDetailView;
import com.drabelix.androidcore.utils.KeyValueModel;
import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.mapper.ApiShowMapper;
import com.drabelix.dal.model.pagelayout.ApiPageLayoutModel;
import com.drabelix.dal.model.show.ApiGroupListModel;
import com.drabelix.dal.model.show.ShowDetailModel;
import com.drabelix.dal.model.teaser.ApiSeasonListModel;
import com.drabelix.dal.model.theme.StylingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a show's page layout, keeps its season tabs and shows the groups of the season picked in
 * them. The tab limit is the visibility of the season selector (0 shown, 8 gone).
 */
public class SeasonTabPresenter extends SelectedSeasonModel {

    private SinclairDal dal;
    private ViewFader viewFader;
    private AnalyticsManager analytics;
    private StylingModel stylingModel;
    private ShowDetailView view;
    private ShowDetailModel showDetail;
    /**
     * Starts as GONE, so the season selector stays hidden until setTabLimit changes it.
     */
    private int tabLimit = View.GONE;
    private int selectedTabIndex;
    private long lastUpdateTime;

    public SeasonTabPresenter(SinclairDal dal, ViewFader viewFader, AnalyticsManager analytics, StylingModel stylingModel) {
        this.dal = dal;
        this.viewFader = viewFader;
        this.analytics = analytics;
        this.stylingModel = stylingModel;
    }

    public void setView(ShowDetailView view) {
        this.view = view;
    }

    public StylingModel getStylingModel() {
        return stylingModel;
    }

    public ViewFader getViewFader() {
        return viewFader;
    }

    public boolean isCacheExpired() {
        // Expired once more than AppConfig.requestTimeoutMs has passed since the last successful
        // load; while lastUpdateTime is still 0, it is expired from the start.
        return System.currentTimeMillis() > lastUpdateTime + AppConfig.requestTimeoutMs;
    }

    public void loadPageLayout(String path) {
        dal.getPageLayout(path, null, new ApiCallback<ApiPageLayoutModel>() {
            @Override
            public void onResponse(ApiPageLayoutModel pageLayout) {
                // A result that arrives after the screen became inactive is dropped, so the view
                // is not touched and the cache time stays unchanged.
                if (!view.isActive()) {
                    return;
                }
                if (pageLayout == null || pageLayout.getPage() == null) {
                    // A missing page shows the empty state and leaves lastUpdateTime as it was, so
                    // the cache stays expired.
                    view.showEmptyResponse();
                    return;
                }
                lastUpdateTime = System.currentTimeMillis();
                ShowDetailModel model = ApiShowMapper.fromShowResponse(pageLayout);
                view.showDetail(model);
                // With seasons the selected tab shows its groups; without, the show's own groups.
                if (model.getSeasons() == null) {
                    // Passes an empty season list plus the show's groups, so showGroups chooses a
                    // grid or rows from the show groups alone.
                    showGroups(new ArrayList<>(), model.getGroups());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (view.isActive()) {
                    // Only the failure's message reaches the view, and that message may be null.
                    view.showError(t.getMessage());
                }
            }
        });
    }

    public void setShowDetail(ShowDetailModel showDetail, int numSeasons) {
        this.showDetail = showDetail;
    }

    public ShowDetailModel getShowDetail() {
        return showDetail;
    }

    public int getTabLimit() {
        return tabLimit;
    }

    public void setTabLimit(int tabLimit) {
        this.tabLimit = tabLimit;
        // 109 is the generated binding id of seasonSelectorVisibility
        notifyPropertyChanged(109);
    }

    public int getSelectedTabIndex() {
        return selectedTabIndex;
    }

    /**
     * One tab a season, keyed by the season id; picking a tab hands its id to the view's title,
     * which comes back through refreshSeason.
     */
    public void setupTabs(List<KeyValueModel> seasonSelectorData, TabLayout tabLayout, int selectedIdx) {
        // Removing the old listeners first stops each call from stacking another listener, which
        // would log the event and set the title once for every earlier call.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        for (KeyValueModel season : seasonSelectorData) {
            // Added unselected, so building the tabs selects none of them. The tag carries the
            // season id that the listener hands on.
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tab_item).setText(season.getValue()).setTag(season.getKey()), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Runs both for user taps and for the select() below, so the initial tab also logs
                // an event and sets the title.
                selectedTabIndex = tab.getPosition();
                analytics.trackEvent(ChangeSeasonEvents.select((String) tab.getTag()));
                view.setTitle((String) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // An index past the end falls back to the first tab. With no tabs or a negative index,
        // getTabAt returns null and nothing is selected.
        TabLayout.Tab selected = tabLayout.getTabAt(selectedIdx < tabLayout.getTabCount() ? selectedIdx : 0);
        if (selected != null) {
            selected.select();
        }
    }

    /**
     * Shows the groups of the season with this id, followed by the show's other groups.
     */
    public void refreshSeason(String title) {
        // Needs a model with seasons from setShowDetail; an id that matches no season leaves the
        // shown groups as they are.
        for (ApiSeasonListModel season : showDetail.getSeasons()) {
            if (season.getId() != null && season.getId().equals(title)) {
                showGroups(season.getGroups(), showDetail.getGroups());
                return;
            }
        }
    }

    /**
     * A single group is shown as a grid of its teasers, several as rows of collections.
     */
    private void showGroups(List<ApiGroupListModel> seasonGroups, List<ApiGroupListModel> showGroups) {
        // Copied, so adding the show's groups never changes the season's own list. Season groups
        // come first: one season group and no show groups gives a grid, and one of each gives two
        // collection rows.
        List<ApiGroupListModel> groups = new ArrayList<>(seasonGroups);
        if (showGroups != null) {
            groups.addAll(showGroups);
        }
        if (groups.isEmpty()) {
            // With no groups at all the list is hidden rather than shown empty.
            view.hideRecyclerView();
        } else if (groups.size() == 1) {
            view.showTeasers(groups.get(0).getTeasers());
        } else {
            view.showCollections(groups);
        }
    }
}
