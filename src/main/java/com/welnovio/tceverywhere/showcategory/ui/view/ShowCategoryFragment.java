/*
 * Shows one group of teasers from a serialized ApiGroupListModel passed in the fragment arguments.
 * Phones get a single-column list and larger screens a two- or three-column grid. initViews reads
 * the group and the optional show teaser from the arguments; onCreateView then wires the
 * presenter, styles the toolbar, builds the list and fills the adapter. Rotation rebuilds only the
 * grid layout and its spacing, keeping the same adapter and items. While the fragment is resumed,
 * the analytics tracker holds this teaser and group as its context, and each teaser click goes
 * through the data layer before reaching the base class handler.
 */
package com.welnovio.tceverywhere.showcategory.ui.view;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindBool;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.ui.view.BaseToolbarFragment;
import com.welnovio.tceverywhere.global.utils.HtmlUtils;
import com.welnovio.tceverywhere.widgets.teaser.view.listener.TeaserClickListener;
import com.welnovio.tceverywhere.widgets.teaseritem.adapter.TeaserAdapter;
import app.showcategory.model.CategoryTitleModel;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.androidcore.utils.TextUtils;
import com.drabelix.androidcore.utils.browse.GridSpacingItemDecoration;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.show.ApiGroupListModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserItemType;

public class ShowCategoryFragment extends BaseToolbarFragment implements ShowCategoryView,
        TeaserClickListener {

    /**
     * Assigned through ShowCategoryFragmentInjector, like tracker and sinclairDal; all three stay
     * null until the injection call at the start of onCreateView.
     */
    CategoryTitleModel presenter;
    AnalyticsManager tracker;
    SinclairDal sinclairDal;

    @BindView(R.id.show_detail_row) RecyclerView showDetailRecyclerView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindBool(R.bool.smart_phone) boolean smartPhone;
    @BindDrawable(R.drawable.arrow_back) Drawable backDrawable;

    @BindString(R.string.extra_teaser_model) String extraTeaserModel;
    @BindString(R.string.extra_teaser_item_collection_model)
    String extraTeaserItemCollectionModel;
    @BindString(R.string.extra_show_detail_teaser_model) String extraTeaserItemShow;

    /**
     * Optional show teaser; it stays null when the arguments lack its key, and that null is what
     * onResume hands to the tracker.
     */
    private ApiTeaserModel teaser;
    /**
     * Group whose title feeds the toolbar and the presenter, and whose teasers fill the adapter.
     */
    private ApiGroupListModel groupList;
    private TeaserAdapter adapter;
    /**
     * Kept on larger screens so updateGridColumns can remove the old spacing before adding spacing
     * for the new column count; it stays null on phones.
     */
    private GridSpacingItemDecoration gridSpacingDecoration;

    /**
     * Picks the layout by device class. Phones get a vertical linear list with full-screen teaser
     * items; other devices get a grid whose column count follows the current orientation, e.g.
     * landscape gives spanCount 3 and a decoration spacing items for those 3 columns.
     */
    private void setupRecyclerView() {
        if (smartPhone) {
            adapter = new TeaserAdapter(getContext(), this, TeaserItemType.FullScreen, getThemeModel().getStylingModel());
            showDetailRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            boolean isLandscape = getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE;
            int spanCount = isLandscape ? 3 : 2;
            adapter = new TeaserAdapter(getContext(), this, getThemeModel().getStylingModel());
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
            int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_medium);
            gridSpacingDecoration = new GridSpacingItemDecoration(spanCount, spacing, false);
            showDetailRecyclerView.addItemDecoration(gridSpacingDecoration);
            showDetailRecyclerView.setLayoutManager(layoutManager);
        }

        // The adapter is attached in both branches before padding is applied; items are supplied
        // separately by bindTeasers.
        showDetailRecyclerView.setAdapter(adapter);
        applyPadding();
    }

    private void bindTeasers() {
        // Replaces the adapter contents with the group's teasers; the adapter must already exist,
        // so setupRecyclerView has to run first.
        adapter.setItems(groupList.getTeasers());
    }

    private void applyPadding() {
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_large);
        int topPadding = getResources().getDimensionPixelSize(R.dimen.show_category_padding_top);
        showDetailRecyclerView.setPadding(spacing, topPadding, spacing, spacing);
        // With clipping off, items scroll through the padded area instead of being cut at the
        // padding edge, while the first item still starts below the top padding.
        showDetailRecyclerView.setClipToPadding(false);
    }

    /**
     * Rebuilds the grid for a new orientation, e.g. going from portrait to landscape swaps a
     * 2-column manager and decoration for 3-column ones. Phones return early because their list is
     * linear and has no decoration to swap.
     */
    private void updateGridColumns(boolean isLandscape) {
        if (smartPhone) {
            return;
        }

        int spanCount = isLandscape ? 3 : 2;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_medium);

        // The old decoration is removed first; RecyclerView applies every attached decoration, so
        // keeping it would add the old column spacing on top of the new.
        showDetailRecyclerView.removeItemDecoration(gridSpacingDecoration);
        gridSpacingDecoration = new GridSpacingItemDecoration(spanCount, spacing, false);
        showDetailRecyclerView.addItemDecoration(gridSpacingDecoration);
        showDetailRecyclerView.setLayoutManager(layoutManager);

        // Forces all items to be rebound and laid out under the new manager.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The show teaser is optional, so it is read only when its key is present; groupList is
        // read unconditionally, and later code dereferences it without a null check.
        if (getArguments().containsKey(extraTeaserItemShow)) {
            teaser = (ApiTeaserModel) getArguments().getSerializable(extraTeaserItemShow);
        }
        groupList = (ApiGroupListModel) getArguments()
            .getSerializable(extraTeaserItemCollectionModel);
    }

    @Override
    protected boolean isNavigationEnabled() {
        return smartPhone;
    }

    @Override
    protected Drawable getNavigationIcon() {
        return backDrawable;
    }
    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        // Strips HTML markup from the group title so the toolbar shows plain text.
        return HtmlUtils.parseHtml(groupList.getTitle()).toString();
    }

    @Override
    protected void setupToolbar(boolean showNavigationIcon) {
        super.setupToolbar(showNavigationIcon);
        TextView toolbarTextView = (TextView) getToolbar().findViewById(R.id.toolbar_title);
        ImageView toolbarLogoImageView = (ImageView) getToolbar().findViewById(R.id.toolbar_logo);
        androidx.appcompat.app.ActionBar actionBar = ((AppCompatActivity) getActivity())
            .getSupportActionBar();

        if (actionBar != null) {
            // Both the action bar icon and the logo view get a transparent drawable, so no logo is
            // visible.
            actionBar.setIcon(R.drawable.background_transparent);
            if (toolbarLogoImageView != null) {
                toolbarLogoImageView.setImageResource(R.drawable.background_transparent);
            }
        }

        if (smartPhone) {
            // On phones the theme's toolbar colour string is used when it is non-empty; otherwise
            // the dark_green_blue colour resource is used.
            String toolBarBackground = getThemeModel().getStylingModel().getNavigation().getToolBarBackground();
            if (!TextUtils.isEmpty(toolBarBackground)) {
                toolbar.setBackgroundColor(Color.parseColor(toolBarBackground));
            } else {
                toolbar.setBackgroundColor(getResources().getColor(R.color.dark_green_blue));
            }
            toolbarTextView.setVisibility(View.VISIBLE);
        }
        notifyActivityMode(4);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the orientation is taken from the new configuration; updateGridColumns decides
        // whether anything changes.
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateGridColumns(isLandscape);
    }

    @Override
    protected boolean handleBackPressed() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_show_category;
    }

    @Override
    protected BasisObservable createModel() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection comes first so presenter, tracker and sinclairDal are set before
        // presenter.bindView and the later steps use them.
        getFragmentComponent().injectShowCategory(this);
        super.onCreateView(inflater, container, savedInstanceState);
        presenter.bindView(this);
        setupToolbar(!smartPhone);
        presenter.setTitle(groupList.getTitle());
        // The recycler view and adapter must be set up before bindTeasers pushes items into the
        // adapter.
        setupRecyclerView();
        bindTeasers();
        return getRootView();
    }

    @Override
    public void onPause() {
        // Clears the context that onResume set, so the tracker holds this teaser and group only
        // while the fragment is resumed.
        tracker.setTeaserAndGroupContext(null, null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.setTeaserAndGroupContext(teaser, groupList);
    }

    @Override
    public void onTeaserClick(View view, ApiTeaserModel teaser) {
        // The clicked teaser is first processed against the data layer with
        // shrinkUpNextModelStream, then passed to the base class click handling.
        teaser.shrinkUpNextModelStream(sinclairDal);
        onTeaserClicked(teaser);
    }
}
