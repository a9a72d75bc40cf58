/*
 * Loads and shows a page layout for the path given to newInstance. initViews reads the path,
 * onResume asks the presenter for it through showMessage, and onPageLayoutLoaded sets up the
 * toolbar or drawer, binds the layout into the PageLayoutComponent, moves a carousel or hero into
 * the header and hides the loading state. On pages that contain a feed list, feed items are sent
 * to the presenter once and then every minute on a Handler. onPause stops that loop and the auto
 * city timer. The host activity must implement ViewStateListener, which onAttach checks, and must
 * be a BaseActivity for showError.
 */
package com.welnovio.tceverywhere.page.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindBool;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity;
import com.welnovio.tceverywhere.global.ui.view.BaseToolbarFragment;
import com.welnovio.tceverywhere.global.ui.view.ViewStateListener;
import com.welnovio.tceverywhere.global.utils.HtmlUtils;
import com.welnovio.tceverywhere.global.utils.ToolbarAlphaController;
import com.welnovio.tceverywhere.widgets.PageLayoutCallback;
import com.welnovio.tceverywhere.widgets.PageLayoutComponent;
import com.welnovio.tceverywhere.widgets.teaser.model.ApiTeaserData;
import com.welnovio.tceverywhere.widgets.teaser.model.TeaserData;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.pagelayout.ApiPageLayoutModel;
import com.drabelix.dal.model.pagelayout.ApiPageModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserType;
import com.drabelix.dal.model.theme.StylingModel;

import java.util.concurrent.TimeUnit;

import page.viewmodel.PageViewModel;

public class PageFragment extends BaseToolbarFragment implements PageView, AppBarLayout.OnOffsetChangedListener, PageLayoutCallback, PageLayoutComponent.Listener {
    /**
     * Set by PageFragmentInjector; used only when trimming the up-next stream in onTeaserChanged.
     */
    SinclairDal dal;
    BaseApplication application;
    @BindDrawable(R.drawable.menu)
    Drawable menuDrawable;

    @BindView(R.id.page_layout_component)
    PageLayoutComponent pageLayoutComponent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.header_holder)
    RelativeLayout headerHolder;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * Set by PageFragmentInjector; it drives loading, carousel updates and the staleness check in
     * onResume.
     */
    PageViewModel pagePresenter;
    @BindString(R.string.extra_channel)
    String extraChannel;
    @BindString(R.string.extra_teaser_model)
    String extraTeaserModel;
    @BindString(R.string.extra_page_layout)
    String extraPageLayout;
    @BindString(R.string.save_instance_page_layout)
    String saveInstanceKeyPageLayout;
    @BindString(R.string.save_instance_page_rows)
    String saveInstanceKeyPageRows;
    @BindString(R.string.save_instance_page_scrolls)
    String saveInstanceKeyPageScrolls;
    /**
     * Decides isNavigationEnabled, so the menu navigation icon is used only when this resource is
     * true.
     */
    @BindBool(R.bool.smart_phone)
    boolean smartPhone;

    /**
     * Read from the arguments in initViews and passed to the presenter on each reload in onResume.
     */
    private String path;
    /**
     * Null until onCreateView, so onOffsetChanged ignores offsets that arrive earlier.
     */
    private ToolbarAlphaController toolbarFader = null;
    /**
     * Both this and refreshRunnable stay null until a feed-list page is bound, which is why
     * onPause checks both.
     */
    private Handler handler;
    /**
     * Set on each view creation so the first onResume after it always requests the page, even if
     * the presenter doesn't report staleness.
     */
    private boolean needsRefresh = true;
    private Runnable refreshRunnable;

    private void attachHeaderComponent()
    {
        // The carousel wins when both a carousel and a hero exist. Each is removed from the
        // component before being added to headerHolder, because Android throws if a view that
        // still has a parent is added to another parent.
        if (pageLayoutComponent.getCarousel() != null)
        {
            pageLayoutComponent.removeView(pageLayoutComponent.getCarousel());
            headerHolder.addView(pageLayoutComponent.getCarousel());
        }
        else if (pageLayoutComponent.getHero() != null)
        {
            pageLayoutComponent.removeView(pageLayoutComponent.getHero());
            headerHolder.addView(pageLayoutComponent.getHero());
        }
    }

    /**
     * Returns on the first Feed_list entry; an empty page list gives false.
     */
    private boolean hasFeedList(ApiPageLayoutModel pageLayoutModel)
    {
        for (ApiPageModel pageModel : pageLayoutModel.getPage())
        {
            if (pageModel.getType() == TeaserType.Feed_list)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Guarded because layout callbacks can arrive after the fragment has left its activity.
     */
    private void hideLoading()
    {
        if (getActivity() != null)
        {
            ((ViewStateListener)getActivity()).onDismiss();
        }
    }

    public static PageFragment newInstance(final String stringModel)
    {
        final PageFragment pageFragment = new PageFragment();
        final Bundle arguments = new Bundle();
        // Uses the same "extra_path" key that initViews reads.
        arguments.putSerializable("extra_path", stringModel);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    private void refreshFeed()
    {
        // unbind nulls pageLayoutComponent, so a refresh that fires after the view is gone does
        // nothing.
        if (pageLayoutComponent != null)
        {
            pagePresenter.updateCarousel(pageLayoutComponent.getFeedItems());
        }
    }

    private void bindPageLayout(final ApiPageLayoutModel pageLayoutModel)
    {
        // A layout without its own styling falls back to the theme's styling model.
        final StylingModel stylingModel = pageLayoutModel.getStylingModel() != null ? pageLayoutModel.getStylingModel() : getThemeModel().getStylingModel();

        pageLayoutComponent.setPageLayout(pageLayoutModel, stylingModel);

        attachHeaderComponent();
        hideLoading();

        // Pages with a feed list poll for feed updates
        if (hasFeedList(pageLayoutModel))
        {
            // The first update is sent at once and the repeats start one minute later.
            refreshFeed();
            scheduleFeedRefresh();
        }
    }

    /**
     * Shows the host's loading state through its onRetry callback; skipped when detached.
     */
    private void showLoading()
    {
        if (getActivity() != null)
        {
            ((ViewStateListener)getActivity()).onRetry();
        }
    }

    /**
     * Each call replaces handler and refreshRunnable. The runnable reposts itself through the
     * field, so the loop runs until onPause removes refreshRunnable.
     */
    private void scheduleFeedRefresh()
    {
        // A Handler made with no arguments posts to the looper of the calling thread.
        handler = new Handler();
        refreshRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                refreshFeed();
                // Get feed data every minute
                handler.postDelayed(refreshRunnable, TimeUnit.MINUTES.toMillis(1));
            }
        };
        // Get feed data every minute
        handler.postDelayed(refreshRunnable, TimeUnit.MINUTES.toMillis(1));
    }

    @Override
    protected Drawable getNavigationIcon()
    {
        return menuDrawable;
    }

    @Override
    protected Toolbar getToolbar()
    {
        return toolbar;
    }

    /**
     * The activity title may hold HTML markup; it is parsed and shown as plain text.
     */
    @Override
    protected String getToolbarTitle()
    {
        return HtmlUtils.parseHtml(getActivity().getTitle().toString()).toString();
    }

    /**
     * The teaser data is unwrapped to its API model before its description is shown.
     */
    @Override
    public void onTeaserLayoutChanged(View view, TeaserData teaserData) {
        showDescription(ApiTeaserData.unwrapTeaser(teaserData));
    }

    @Override
    protected boolean isNavigationEnabled()
    {
        return smartPhone;
    }

    @Override
    protected BasisObservable createModel()
    {
        return pagePresenter;
    }

    @Override
    protected void initViews(final Bundle savedInstanceState)
    {
        // Requires creation through newInstance; otherwise getArguments() is null here.
        path = getArguments().getString("extra_path");
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_page;
    }

    @Override
    protected boolean shouldShowProviderLogo()
    {
        return true;
    }

    @Override
    protected boolean handleBackPressed()
    {
        return false;
    }


    /**
     * The alert is titled with the api_conflict string; nothing is shown once the fragment is
     * detached.
     */
    @Override
    public void showError(final String message)
    {
        if (this.getActivity() != null)
        {
            ((BaseActivity)this.getActivity()).showAlert(getContext(), this.getString(R.string.api_conflict), message);
        }
    }

    @Override
    public void onPageLayoutLoaded(ApiPageLayoutModel pageLayoutModel)
    {
        // The presenter is told the current activity title before the layout is applied.
        pagePresenter.navigateTo(getActivity().getTitle().toString());

        // A layout with isHideNav opens the drawer. Otherwise the toolbar, hidden since
        // onCreateView, is shown expanded with its title hidden, and the drawer is closed.
        if (pageLayoutModel.isHideNav())
        {
            openDrawer();
        }
        else
        {
            hideToolbarTitle();
            toolbar.setVisibility(View.VISIBLE);
            appBarLayout.setExpanded(true, true);
            closeDrawer();
        }
        // markRefreshed follows a bind; isStale is what onResume checks before reloading.
        if (pageLayoutModel != null)
        {
            bindPageLayout(pageLayoutModel);
            pagePresenter.markRefreshed();
        }
    }

    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset)
    {
        if (toolbarFader == null)
        {
            return;
        }
        // The fraction comes from toolbarFader, which was attached to the same app bar, and not
        // from verticalOffset.
        final float alphaFraction = toolbarFader.getAlphaFraction();
        pagePresenter.getViewFader().applyAlpha(toolbarTitle, alphaFraction);
    }

    /**
     * The loaded teaser is passed to the component to update its feed item.
     */
    @Override
    public void onVodDocumentLoaded(ApiTeaserModel teaserModel)
    {
        pageLayoutComponent.refreshFeedItem(teaserModel);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Checking here lets showLoading and hideLoading cast the activity to ViewStateListener
        // without a type check.
        if (!(context instanceof ViewStateListener))
            throw new RuntimeException("Activity must implement LoaderView!");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        getFragmentComponent().injectPage(this);
        super.onCreateView(inflater, container, savedInstanceState);
        // The toolbar stays hidden and collapsed until onPageLayoutLoaded shows it.
        toolbar.setVisibility(View.GONE);
        appBarLayout.setExpanded(false);

        pagePresenter.initCarousel(this, this);

        // Keeps this fragment instance across configuration changes, so path and the presenter
        // survive while the views are rebuilt by this method.
        setRetainInstance(true);

        showLoading();

        pageLayoutComponent.addListener(this);

        toolbarFader = new ToolbarAlphaController();
        toolbarFader.attach(appBarLayout, toolbar, new ColorDrawable(getResources().getColor(R.color.dark_green_blue_2)));
        // Makes the next onResume request the page again for the newly created views.
        needsRefresh = true;

        return getRootView();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        pageLayoutComponent.stopAutoCityTimer();
        // The feed loop isn't reposted in onResume; it starts again only when bindPageLayout binds
        // a feed-list page.
        if (handler != null && refreshRunnable != null)
        {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        pageLayoutComponent.startAutoCityTimer();

        // For example, the first resume after onCreateView reloads because needsRefresh is true. A
        // later resume after a pause reloads only if the presenter reports the page as stale.
        if (needsRefresh || pagePresenter.isStale())
        {
            showLoading();
            pagePresenter.showMessage(path);
            needsRefresh = false;
        }
    }

    @Override
    public void onTeaserChanged(ApiTeaserModel apiTeaserModel)
    {
        // The up-next stream is trimmed with the data access layer before the teaser is handled
        // like a click.
        apiTeaserModel.shrinkUpNextModelStream(dal);
        onTeaserClicked(apiTeaserModel);
    }
}
