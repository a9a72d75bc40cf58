/*
 * Base fragment that sets up the host activity's toolbar in one of three modes and routes teaser
 * clicks to navigation, playback or search. Each of setupToolbar, setupTransparentToolbar and
 * setupBackToolbar installs the subclass's Toolbar as the support action bar, fills the title and
 * logo, and reports mode 0, 1 or 2 to a BaseActivity host through setMenuMode. The injected
 * authManager, analyticsTracker and dal fields are read by updateProviderLogo and onTeaserClicked,
 * so BaseFragmentInjector must set them first. Category and description screens are pushed by
 * replacing com.drabelix.dal.R.id.content and adding the transaction to the back stack. On resume
 * the fragment removes every sibling of its view from the parent container.
 */
package com.welnovio.tceverywhere.global.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.bumptech.glide.Glide;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.AppConfig;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.events.NavigateEvents;
import com.welnovio.tceverywhere.showcategory.ui.view.ShowCategoryFragment;
import com.welnovio.tceverywhere.showdetail.ui.view.ShowDescriptionFragment;
import com.welnovio.tceverywhere.video.ui.view.VideoPlayerActivity;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.pagelayout.PageLayoutCategory;
import com.drabelix.dal.model.show.ApiGroupListModel;
import com.drabelix.dal.model.show.ShowDetailModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserRestrictionModel;

import app.binding.BrandConfig;
import app.core.common.data.mvpd.AuthManager;

public abstract class BaseToolbarFragment extends BaseFragment {

    /**
     * Assigned by BaseFragmentInjector; records a select event at the start of every teaser click.
     */
    AnalyticsManager analyticsTracker;

    /**
     * Assigned by BaseFragmentInjector; used only in the Episode branch to request custom params.
     */
    SinclairDal dal;

    /**
     * Assigned by BaseFragmentInjector; supplies the current provider and login state used by
     * updateProviderLogo.
     */
    AuthManager authManager;

    /**
     * Used as the up indicator by setupToolbar.
     */
    protected abstract Drawable getNavigationIcon();

    /**
     * Source of the title, logo and provider-logo views. setupTransparentToolbar and
     * setupBackToolbar return early when it is null, but setupToolbar does not.
     */
    protected abstract Toolbar getToolbar();

    protected abstract String getToolbarTitle();

    /**
     * Subclasses override this to opt in. With the default false, the provider logo is hidden and
     * its click listener is cleared.
     */
    protected boolean shouldShowProviderLogo() {
        return false;
    }

    /**
     * Shows the signed-in provider's logo, loaded with Glide, only when all of these hold: the
     * layout has the view, the brand supports provider logos, the subclass opts in, the user is
     * logged in and the provider is an SSO provider. In any other case it hides the view and
     * removes its listener.
     */
    private void updateProviderLogo() {
        ImageView providerLogoView = (ImageView) getToolbar().findViewById(R.id.toolbar_provider_logo);
        if (providerLogoView != null && BrandConfig.INSTANCE.isProviderLogoSupported()) {

            Mvpd mvpd = authManager.getCurrentMvpd();

            if (!shouldShowProviderLogo() || !authManager.isLoggedIn() || !BrandConfig.INSTANCE.isSsoMvpd(mvpd)) {
                providerLogoView.setOnClickListener(null);
                providerLogoView.setVisibility(View.GONE);
            } else {
                Glide.with(providerLogoView.getContext()).load(mvpd.getLogoUrl())
                        .into(providerLogoView);
                providerLogoView.setVisibility(View.VISIBLE);

                final String url = BrandConfig.INSTANCE.getMvpdUrl(mvpd.getId());

                // With an empty or null URL the logo is still shown, but no click listener is set
                // here.
                if (!TextUtils.isEmpty(url)) {
                    // A tap opens the provider URL through an ACTION_VIEW intent.
                    providerLogoView.setOnClickListener(view -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    });
                }
            }
        }
    }

    /**
     * When this is false, setupTransparentToolbar hides the logo and setupBackToolbar turns off
     * the action bar's title display.
     */
    protected abstract boolean isNavigationEnabled();

    /**
     * Both drawer helpers cast the host to MainActivity, so they only work when this fragment is
     * hosted there.
     */
    protected void openDrawer() {
        ((MainActivity) getActivity()).openDrawer();
    }

    protected void closeDrawer() {
        ((MainActivity) getActivity()).closeDrawer();
    }

    /**
     * Opens ShowCategoryFragment with the group model as its argument. When show is non-null, its
     * hero teaser is also passed; a null show just leaves that argument out.
     */
    protected void showCategory(ShowDetailModel show, ApiGroupListModel model) {
        ShowCategoryFragment category = new ShowCategoryFragment();
        Bundle bundle = new Bundle();
        if (show != null) {
            bundle.putSerializable(getString(R.string.extra_show_detail_teaser_model), show.getHeroTeaser());
        }

        bundle.putSerializable(getString(R.string.extra_teaser_item_collection_model), model);
        category.setArguments(bundle);

        // Replaces the content container and adds the transaction to the back stack under
        // SHOW_FRAGMENT, so pressing back returns here; showDescription uses the same transaction
        // steps.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction().setReorderingAllowed(true);
        BaseActivity.applySlideTransition(fragmentTransaction);
        fragmentTransaction.replace(com.drabelix.dal.R.id.content, category);
        fragmentTransaction.addToBackStack("SHOW_FRAGMENT");
        fragmentTransaction.commit();
    }

    /**
     * Pushes ShowDescriptionFragment with the teaser as its only argument.
     */
    protected void showDescription(ApiTeaserModel model) {
        ShowDescriptionFragment description = new ShowDescriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(getString(R.string.extra_teaser_model), model);
        description.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction().setReorderingAllowed(true);
        BaseActivity.applySlideTransition(fragmentTransaction);
        fragmentTransaction.replace(com.drabelix.dal.R.id.content, description);
        fragmentTransaction.addToBackStack("SHOW_FRAGMENT");
        fragmentTransaction.commit();
    }

    /**
     * Starts VideoPlayerActivity only for a non-null model that has at least one of a video URL, a
     * DAI video URL or a document URL; otherwise the call does nothing.
     */
    protected void playVideo(ApiTeaserModel model) {
        if (model != null && (model.getVideoUrl() != null || model.getVideoDaiUrl() != null || model.getDocumentUrl() != null)) {
            startActivity(VideoPlayerActivity.createIntent(getContext(), model));
        }
    }

    /**
     * Tracks the select event first, so model must be non-null. It then dispatches on the category
     * that PageLayoutCategory.valueFor maps from the content type. Categories without a case do
     * nothing beyond the tracked event.
     */
    protected void onTeaserClicked(ApiTeaserModel model) {
        analyticsTracker.trackEvent(NavigateEvents.select(model.getId()));
        boolean hasCustParams = false;

        switch (PageLayoutCategory.valueFor(model.getContentType())) {

            // The second argument is true only when the action equals "storeStation": an action of
            // "storeStation" gives true, while a null or any other action gives false.
            case Button:
                ((MainActivity) getActivity()).openTeaser(model,
                        model.getAction() != null && model.getAction().equals("storeStation"));
                break;

            case Feed:
                playVideo(model);
                break;

            // Season and Show have no body and fall through to Page, so all three open the teaser
            // with false.
            case Season:
            case Show:

            case Page:
                ((MainActivity) getActivity()).openTeaser(model, false);
                break;
            case Episode:
                // fetch the precise custom params when any restriction carries content
                if (model.getTeaserRestrictionModels() != null) {
                    // Stops at the first restriction whose content is non-empty. A null list, or
                    // one where every content is empty, leaves hasCustParams false.
                    for (TeaserRestrictionModel restrictionModel : model.getTeaserRestrictionModels()) {
                        if (!TextUtils.isEmpty(restrictionModel.getContent())) {
                            hasCustParams = true;
                            break;
                        }
                    }
                }

                if (hasCustParams) {
                    // The return value is unused, and playVideo runs next whether or not this
                    // request was made.
                    dal.getCustomParamsExtraPrecise(AppConfig.CUST_PARAMS_EXTRA_URL, null);
                }

                playVideo(model);
                break;

            // Hands off to MainActivity.showSearch without passing any model data.
            case Search:
                ((MainActivity) getActivity()).showSearch();
                break;

        }
    }

    /**
     * Shorthand for the standard toolbar with its title hidden.
     */
    protected void hideToolbarTitle() {
        setupToolbar(true);
    }

    /**
     * Mode 0 turns the up indicator on, resets the title margin, and shows or hides the title. It
     * then refreshes the provider logo and uses the theme's logo, or the bundled ab_logo when the
     * theme has none. It also applies the theme's navigation background colour when one is set.
     */
    protected void setupToolbar(boolean hideTitle) {
        TextView title = (TextView) getToolbar().findViewById(R.id.toolbar_title);
        ImageView logo = (ImageView) getToolbar().findViewById(R.id.toolbar_logo);

        ((AppCompatActivity) getActivity()).setSupportActionBar(getToolbar());

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(getNavigationIcon());
            actionBar.setDisplayHomeAsUpEnabled(true);

            // Passing true resets the title's left margin to 0 on every setup.
            setTitleLeftMargin(true, title);

            if (title != null) {
                if (hideTitle) {
                    title.setText("");
                    title.setVisibility(View.GONE);
                } else {
                    title.setText(getToolbarTitle());
                    title.setVisibility(View.VISIBLE);
                }
            }

            updateProviderLogo();

            if (getThemeModel().getStylingModel().getImageLogo() == null) {
                logo.setImageResource(R.drawable.ab_logo);
            } else {
                Glide.with(logo.getContext()).load(
                        getThemeModel().getStylingModel().getImageLogo())
                        .into(logo);
            }

            // Color.parseColor expects a colour string such as "#RRGGBB" and throws
            // IllegalArgumentException on a value it cannot parse.
            if (getThemeModel().getStylingModel().getNavigation().getToolBarBackground() != null) {

                ColorDrawable colorDrawable
                        = new ColorDrawable(Color.parseColor(
                        getThemeModel().getStylingModel().getNavigation().getToolBarBackground()));

                actionBar.setBackgroundDrawable(colorDrawable);
            }
        }

        // The mode is reported even when there is no action bar, so the host's menu mode still
        // follows this fragment.
        notifyActivityMode(0);
    }

    /**
     * Mode 1 turns off the up button and sets the title text. The logo becomes a transparent
     * drawable, or is hidden when navigation is disabled. The provider logo is refreshed before
     * the action-bar check.
     */
    protected void setupTransparentToolbar() {
        if (getToolbar() == null) return;

        TextView title = (TextView) getToolbar().findViewById(R.id.toolbar_title);
        ImageView logo = (ImageView) getToolbar().findViewById(R.id.toolbar_logo);

        ((AppCompatActivity) getActivity()).setSupportActionBar(getToolbar());

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        updateProviderLogo();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);

            if (title != null)
                title.setText(getToolbarTitle());

            if (!isNavigationEnabled()) {
                logo.setVisibility(View.GONE);
            } else if (logo != null) {
                logo.setImageResource(R.drawable.background_transparent);
            }
        }
        notifyActivityMode(1);
    }

    /**
     * Mode 2 turns on the up button and sets the fragment's title; the provider logo is not
     * touched here.
     */
    protected void setupBackToolbar() {
        if (getToolbar() == null) return;

        TextView title = (TextView) getToolbar().findViewById(R.id.toolbar_title);

        ((AppCompatActivity) getActivity()).setSupportActionBar(getToolbar());

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            title.setText(getToolbarTitle());

            if (!isNavigationEnabled())
                actionBar.setDisplayShowTitleEnabled(false);
        }
        notifyActivityMode(2);
    }


    /**
     * Only hide == true has any effect, setting the left margin to 0. The title's layout params
     * must be MarginLayoutParams, or the cast fails.
     */
    protected void setTitleLeftMargin(boolean hide, TextView title) {
        if (hide) {
            ViewGroup.MarginLayoutParams titleParams
                    = (ViewGroup.MarginLayoutParams) title.getLayoutParams();

            titleParams.leftMargin = 0;
            title.setLayoutParams(titleParams);
        }
    }

    /**
     * Mode values 0, 1 and 2 come from setupToolbar, setupTransparentToolbar and setupBackToolbar.
     * A host that is not a BaseActivity is skipped.
     */
    protected void notifyActivityMode(final int mode) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setMenuMode(mode);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes every sibling of this fragment's view. The index advances only past this view,
        // because each removal shifts later children down. For children [A, me, B]: A is removed
        // at 0, me is skipped to index 1, then B is removed at 1, leaving [me].
        if (getView() != null && getView().getParent() != null) {
            ViewGroup parentView = (ViewGroup) getView().getParent();
            int i = 0;
            while (i < parentView.getChildCount()) {
                if (parentView.getChildAt(i) != getView()) {
                    parentView.removeView(parentView.getChildAt(i));
                } else {
                    i++;
                }
            }
        }
    }
}
