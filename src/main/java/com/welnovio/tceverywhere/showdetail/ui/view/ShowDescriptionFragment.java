/*
 * Shows a single teaser's description screen, with the teaser passed serialized in the fragment
 * arguments under extraTeaserModel. initViews reads the teaser. onCreateView then wraps it in a
 * HeroTeaserViewModel, stores that as the presenter's selected season, and styles the toolbar from
 * that season's navigation colour. hideToolbarTitle reads the season back from the presenter, so
 * it must run after setSelectedSeason.
 */
package com.welnovio.tceverywhere.showdetail.ui.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindBool;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.sbgtv.marqueesports.R;
import app.season.tabs.SelectedSeasonModel;
import com.welnovio.tceverywhere.global.ui.view.BaseToolbarFragment;
import com.welnovio.tceverywhere.widgets.teaser.binding.HeroTeaserViewModel;
import com.welnovio.tceverywhere.widgets.teaser.convert.TeaserConverter;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.model.teaser.ApiTeaserModel;

public class ShowDescriptionFragment extends BaseToolbarFragment {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindBool(R.bool.smart_phone) boolean smartPhone;
    @BindDrawable(R.drawable.arrow_back) Drawable backDrawable;

    @BindString(R.string.extra_teaser_model) String extraTeaserModel;

    /**
     * Expected to be set by the injection call at the start of onCreateView; hideToolbarTitle
     * reads the selected season back from it.
     */
    SelectedSeasonModel presenter;

    ApiTeaserModel teaser;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Read without a key check, while getToolbarTitle and onCreateView dereference it, so the
        // arguments must carry this teaser.
        teaser = (ApiTeaserModel) getArguments().getSerializable(extraTeaserModel);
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
        return teaser.getTitle();
    }

    /**
     * Despite its name, on phones this shows the teaser title in the custom title view, and on
     * other devices the title view is visible but empty. Phones also get a toolbar background
     * taken from the selected season's styling.
     */
    @Override
    protected void hideToolbarTitle() {

        if (smartPhone) {
            ColorDrawable drawable = null;
            // Each link of the styling chain is null-checked; if any link is missing, drawable
            // stays null and the dark_green_blue fallback colour is used.
            if(presenter.getSelectedSeason() != null &&
                presenter.getSelectedSeason().getStyling() != null &&
                presenter.getSelectedSeason().getStyling().getNavigation() != null) {
                drawable = new ColorDrawable(Color.parseColor(
                        presenter.getSelectedSeason().getStyling().getNavigation().getToolBarBackground()));
            }

            if (drawable != null) {
                toolbar.setBackground(drawable);
            } else {
                toolbar.setBackgroundColor(getResources().getColor(R.color.dark_green_blue));
            }
        }

        TextView toolbarTextView = (TextView) getToolbar().findViewById(R.id.toolbar_title);
        ImageView toolbarLogoImageView = (ImageView) toolbar.findViewById(R.id.toolbar_logo);
        ((AppCompatActivity) getActivity()).setSupportActionBar(getToolbar());

        // Called after setSupportActionBar, so it returns the action bar backed by this fragment's
        // toolbar.
        androidx.appcompat.app.ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            setTitleLeftMargin(true, toolbarTextView);
            toolbarTextView.setVisibility(View.VISIBLE);

            if (smartPhone) {
                toolbarTextView.setText(getToolbarTitle());
            } else {
                toolbarTextView.setText("");
            }

            // The built-in title is turned off so only the custom toolbar_title view shows text,
            // avoiding two titles.
            actionBar.setDisplayShowTitleEnabled(false);

            // The logo view may be absent from the toolbar layout, hence the null check.
            if (toolbarLogoImageView != null) {
                toolbarLogoImageView.setVisibility(View.GONE);
            }
        }
        notifyActivityMode(2);
    }

    @Override
    protected boolean handleBackPressed() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_show_description;
    }

    @Override
    protected BasisObservable createModel() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection runs first so the presenter exists before setSelectedSeason is called.
        getFragmentComponent().injectShowDescription(this);
        super.onCreateView(inflater, container, savedInstanceState);
        HeroTeaserViewModel viewModel = new HeroTeaserViewModel(getContext(),
                TeaserConverter.fromApiTeaser(teaser), null, getThemeModel().getStylingModel());
        // Must come before hideToolbarTitle, which reads this season's styling to colour the
        // toolbar.
        presenter.setSelectedSeason(viewModel);
        hideToolbarTitle();
        return getRootView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
