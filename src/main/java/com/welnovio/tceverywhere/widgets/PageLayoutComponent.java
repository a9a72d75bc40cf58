/*
 * A vertical scroll view that turns a page layout model into stacked sections and forwards clicks
 * from them. setPageLayout clears earlier sections, stores the styling model, then walks the pages
 * in order; each page type is sent to a builder that inflates a view and appends it through the
 * overridden addView, which routes it into the inner vertical LinearLayout. Builders read
 * stylingModel, so it is set before any page is rendered. Clicks from the carousel, hero, teaser
 * adapters and the auto-advancing card all reach the registered Listeners. A Feed_list section
 * keeps its adapter and items so that single items can be refreshed later.
 */
package com.welnovio.tceverywhere.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.FontLoader;
import com.welnovio.tceverywhere.widgets.autocity.PageViewModel;
import com.welnovio.tceverywhere.widgets.autocity.TimerButton;
import com.welnovio.tceverywhere.widgets.teaser.view.listener.TeaserClickListener;
import com.welnovio.tceverywhere.widgets.text.DetailViewModel;
import com.welnovio.tceverywhere.widgets.text.TextHolder;
import com.welnovio.tceverywhere.widgets.text.TileViewModel;
import com.welnovio.tceverywhere.widgets.text.TitleSubtitleHolder;
import com.welnovio.tceverywhere.widgets.teaser.binding.HeroTeaserViewModel;
import com.welnovio.tceverywhere.widgets.teaser.convert.TeaserConverter;
import com.welnovio.tceverywhere.widgets.teaser.model.TeaserData;
import com.welnovio.tceverywhere.widgets.teaseritem.adapter.TeaserAdapter;
import com.drabelix.androidcore.featuredslider.FeaturedSliderPageIndicator;
import com.drabelix.androidcore.featuredslider.FeaturedSliderViewPager;
import com.drabelix.dal.model.pagelayout.ApiPageLayoutModel;
import com.drabelix.dal.model.pagelayout.ApiPageModel;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.teaser.TeaserItemType;
import com.drabelix.dal.model.theme.StylingModel;

import carousel.adapter.CarouselAdapter;
import app.ui.databinding.LabelBinding;
import app.ui.databinding.TeaserItemImageTextBinding;
import app.ui.databinding.TeaserItemTextBinding;
import app.ui.databinding.TimerButtonBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a PageLayout - list of Components
 * Handles a click from a Teaser
 */
public class PageLayoutComponent extends NestedScrollView implements HeroTeaserViewModel.OnItemClickListener,
        TeaserClickListener, CarouselAdapter.OnItemClickListener {

    /**
     * Milliseconds each carousel page stays on screen before auto-play advances; applied only when
     * a carousel has more than one teaser. It is static and non-final, so every instance shares
     * it.
     */
    private static int carouselAutoPlayDuration = 6000;

    /**
     * Adapter of the most recently built Feed_list section; it stays null until such a section
     * exists, and refreshFeedItem depends on it.
     */
    private TeaserAdapter feedAdapter;
    /**
     * The last carousel, auto-city and hero views built are kept for the public getters and, for
     * autoCityView, for stopping and restarting its timer.
     */
    private View carouselView;
    private View autoCityView;
    private View heroView;
    /**
     * Created in init as the scroll view's single direct child; every section view is appended to
     * it.
     */
    private LinearLayout contentLayout;
    /**
     * Read from a boolean resource; it picks the item type and layout manager for season lists and
     * is passed to the carousel adapter.
     */
    private boolean isSmartPhone;

    /**
     * The teaser list of the last Feed_list page, held by reference rather than copied.
     */
    private List<ApiTeaserModel> feedItems;

    private StylingModel stylingModel;
    private ApiPageLayoutModel pageLayoutModel;

    private Context context;
    private int spacingLarge;
    private int carouselMarginBottom;
    /**
     * Listeners are only ever added; every click event is sent to each of them in insertion order.
     */
    private List<Listener> listeners = new ArrayList<>();

    public PageLayoutComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /*
    Generates a single Card - AutoCity or equivalent
     */
    private void addFullScreenCard(ApiPageModel apiPageModel) {
        // Inflated against contentLayout with attach set to false, so the layout params come from
        // contentLayout but the view is attached later by addView.
        autoCityView = LayoutInflater.from(context).inflate(R.layout.auto_city_view, contentLayout, false);
        TimerButtonBinding screenBinding = DataBindingUtil.bind(autoCityView);
        // The same view model is updated by the timer below, which keeps the bound countdown
        // current.
        PageViewModel viewModel = new PageViewModel(apiPageModel);

        if (screenBinding != null) {
            screenBinding.setItem(viewModel);
            screenBinding.executePendingBindings();
        }

        autoCityView.findViewById(R.id.auto_city_selection_start_watching).setOnClickListener(view -> {
            onTeaserClick(view, apiPageModel.getButton());
        });

        TimerButton timerButton = autoCityView.findViewById(R.id.auto_city_selection_start_watching);
        // Each tick stores the remaining time in the view model; when it reaches 0 the button's
        // teaser is sent as a click with a null view, just as if the user had tapped it. The
        // lambda must return a value, hence the null.
        timerButton.setTimerListener(timeLeft -> {
            viewModel.setTimeLeftMillis(timeLeft);
            if(timeLeft == 0L){
                onTeaserClick(null, apiPageModel.getButton());
            }

            return null;
        });

        // The countdown starts as soon as the card is built; stopAutoCityTimer and
        // startAutoCityTimer let the host pause and resume it.
        timerButton.startTimer();

        addView(autoCityView);
    }

    // inflates the carousel layout;
    private void addCarousel(ApiPageModel apiPageModel) {
        carouselView = View.inflate(context, R.layout.carousel_view, null);
        FeaturedSliderViewPager viewPager = carouselView.findViewById(R.id.carousel_viewpager);
        FeaturedSliderPageIndicator pageIndicator = carouselView.findViewById(R.id.carousel_page_indicator);

        // With one teaser, auto-play and wrap-around are off and the indicator is INVISIBLE, so it
        // keeps its space; with three teasers the pager loops and advances every
        // carouselAutoPlayDuration ms.
        boolean hasMoreThanOneItem = apiPageModel.getApiTeaserModels().size() > 1;
        viewPager.setAutoPlay(hasMoreThanOneItem);
        viewPager.setWrapAround(hasMoreThanOneItem);

        pageIndicator.setVisibility(hasMoreThanOneItem ? View.VISIBLE : View.INVISIBLE);

        CarouselAdapter carouselAdapter = new CarouselAdapter(context, isSmartPhone);
        carouselAdapter.addOnItemClickListener(this);
        viewPager.setAdapter(carouselAdapter);
        // The adapter is attached to the pager and the indicator before the teasers are set, so
        // the new items reach an adapter that is already connected.
        pageIndicator.setViewPager(viewPager);
        carouselAdapter.setTeasers(apiPageModel.getApiTeaserModels(), stylingModel);
        viewPager.setAutoPlayDuration(carouselAutoPlayDuration);

        addView(carouselView);
    }

    private void addFeedList(ApiPageModel apiPageModel) {
        // store the Feed list items
        setFeedItems(apiPageModel.getApiTeaserModels());
        // add recyclerview with items
        addTeaserList(apiPageModel);
    }

    /**
     * Runs from the constructor while the scroll view has no children, so the overridden addView
     * puts contentLayout directly into the NestedScrollView, which accepts only one direct child.
     * All later views then go into contentLayout.
     */
    private void init(Context context) {
        this.context = context;

        this.isSmartPhone = getResources().getBoolean(R.bool.smart_phone);
        spacingLarge = getResources().getDimensionPixelSize(R.dimen.spacing_large);
        carouselMarginBottom = getResources().getDimensionPixelSize(R.dimen.carousel_margin_bottom);

        contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        addView(contentLayout);
    }

    private void renderPages() {
        // Pages are rendered in list order, and each page adds its section below the previous one.
        for (ApiPageModel apiPageModel : pageLayoutModel.getPage()) {
            addPage(apiPageModel);
        }
    }

    private void addHeroTeaser(ApiPageModel apiPageModel) {
        heroView = View.inflate(context, R.layout.hero_teaser, null);

        LabelBinding textTeaserBinding = DataBindingUtil.bind(heroView);
        // Only the first teaser of the page is shown, so the page must hold at least one teaser.
        TeaserData teaserData = TeaserConverter.fromApiTeaser(apiPageModel.getApiTeaserModels().get(0));
        // This component is passed to the view model as its click listener, so hero clicks arrive
        // in onItemClick(View, TeaserData).
        textTeaserBinding.setViewModel(new HeroTeaserViewModel(context, teaserData, this, stylingModel));

        addView(heroView);
    }

    private void addTextTeaser(ApiPageModel apiPageModel) {
        View contentView;
        ViewDataBinding binding;

        // With no image URL (null or empty), a text tile shows the title with the content path as
        // subtitle. Otherwise an image tile loads the URL with Glide and shows one joined string;
        // for example, title "News" and path "/news" give "News /news".
        if (apiPageModel.getImageURL() == null || apiPageModel.getImageURL().length() == 0) {
            contentView = View.inflate(context, R.layout.teaser_item_text, null);
            binding = DataBindingUtil.bind(contentView);
            DetailViewModel viewModel;

            TitleSubtitleHolder textHolder = new TitleSubtitleHolder();
            textHolder.setTitle(apiPageModel.getDisplayTitle());
            textHolder.setSubtitle(apiPageModel.getContentPath());

            viewModel = new DetailViewModel(textHolder, stylingModel);
            ((TeaserItemTextBinding) binding).setViewModel(viewModel);
        } else {
            contentView = View.inflate(context, R.layout.teaser_item_image_text, null);
            ImageView titleImageView = contentView.findViewById(R.id.title_image);
            Glide.with(context)
                    .load(apiPageModel.getImageURL())
                    .into(titleImageView);
            binding = DataBindingUtil.bind(contentView);
            TileViewModel viewModel;

            TextHolder textHolder = new TextHolder();
            textHolder.setValue(apiPageModel.getDisplayTitle() + " " + apiPageModel.getContentPath());

            viewModel = new TileViewModel(textHolder, stylingModel);
            ((TeaserItemImageTextBinding) binding).setViewModel(viewModel);
        }
        // Bindings are flushed at once so the tile has its text before it is attached.
        binding.executePendingBindings();
        addView(contentView);
    }

    private void addPage(ApiPageModel apiPageModel) {
        // Most list types share addTeaserList, where the adapter and layout manager are chosen by
        // type again. Full_screen_card, Carousel_list, Hero and Text_teaser have their own
        // builders, and Feed_list also stores its items. Types with no case add nothing.
        switch (apiPageModel.getType()) {
            case Carousel_list:
                addCarousel(apiPageModel);
                break;
            case Hero:
                addHeroTeaser(apiPageModel);
                break;
            case Text_teaser:
                addTextTeaser(apiPageModel);
                break;
            case Standard_list:
                addTeaserList(apiPageModel);
                break;
            case Recommended_list:
                addTeaserList(apiPageModel);
                break;
            case Latest_list:
                addTeaserList(apiPageModel);
                break;
            case Poster_list:
                addTeaserList(apiPageModel);
                break;
            case Full_screen_card:
                addFullScreenCard(apiPageModel);
                break;
            case Three_column_teaser_list:
                addTeaserList(apiPageModel);
                break;
            case Four_column_teaser_list:
                addTeaserList(apiPageModel);
                break;
            case Grid_list:
                addTeaserList(apiPageModel);
                break;
            case Feed_list:
                addFeedList(apiPageModel);
                break;
        }
    }

    private TeaserAdapter createTeaserAdapter(ApiPageModel apiPageModel) {

        TeaserAdapter teaserAdapter;

        switch (apiPageModel.getType()) {
            case SeasonGrid_list:
            case Season_list:
                if (isSmartPhone) {
                    teaserAdapter = new TeaserAdapter(context, this, TeaserItemType.FullScreen, stylingModel);
                } else {
                    teaserAdapter = new TeaserAdapter(context, this, stylingModel);
                }
                break;
            case Feed_list:
                // The feed adapter is also kept in a field so that refreshFeedItem can update one
                // of its items later.
                feedAdapter = new TeaserAdapter(context, this, TeaserItemType.Feed, stylingModel);

                teaserAdapter = feedAdapter;
                break;
            default:
                // Every type without its own case gets small teaser items.
                teaserAdapter = new TeaserAdapter(context, this, TeaserItemType.Small, stylingModel);
                break;
        }

        return teaserAdapter;
    }

    private RecyclerView.LayoutManager createLayoutManager(ApiPageModel apiPageModel) {
        RecyclerView.LayoutManager layoutManager;
        switch (apiPageModel.getType()) {
            case Season_list:
            case SeasonGrid_list:
                if (isSmartPhone) {
                    layoutManager = new LinearLayoutManager(context);
                } else {
                    // On tablets, season lists use a vertical grid of 4 columns; every other type
                    // becomes a single horizontal row.
                    layoutManager = new GridLayoutManager(context, 4);
                }
                break;
            default:
                layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                break;
        }

        return layoutManager;
    }

    private void addTeaserList(ApiPageModel apiPageModel) {
        // create an adapter, save reference to Feed adapter locally
        TeaserAdapter teaserAdapter = createTeaserAdapter(apiPageModel);
        // different layout manager:
        // LinearLayout - smartphone is either Season_list or SeasonGrid_list
        //          GridLayout > season_list, season_grid -> 4 columns for tablets
        RecyclerView.LayoutManager layoutManager = createLayoutManager(apiPageModel);

        // Items are set before the section is built and added to the screen.
        teaserAdapter.setItems(apiPageModel.getApiTeaserModels());
        addView(buildSectionView(apiPageModel, teaserAdapter, layoutManager));
    }

    // Build the whole recycler view
    // consists of the upper headline and the pagemodel
    private View buildSectionView(ApiPageModel page, RecyclerView.Adapter teaserAdapter,
                                  RecyclerView.LayoutManager layoutManager) {
        // A visible title wraps the list in an inflated layout with a styled headline; otherwise a
        // bare RecyclerView is returned.
        if (page.isTitleVisible()) {
            return createHeaderedRecyclerView(teaserAdapter, layoutManager, page.getDisplayTitle());
        } else {
            return createPlainRecyclerView(teaserAdapter, layoutManager);
        }
    }

    private View createHeaderedRecyclerView(RecyclerView.Adapter teaserAdapter,
                                            RecyclerView.LayoutManager layoutManager,
                                            String title) {
        View sectionView = View.inflate(context, R.layout.headered_recycler_view, null);
        RecyclerView recyclerView = sectionView.findViewById(R.id.recycler_view);

        TextView textTitle = sectionView.findViewById(R.id.title);
        textTitle.setText(title);
        // Headline colour and font come from the teaser styling, so stylingModel must be non-null
        // by now.
        textTitle.setTextColor(stylingModel.getTeaser().getHeadlineColor());
        textTitle.setTypeface(FontLoader.loadTypeface(context,
                stylingModel.getTeaser().getHeadlineFontFace()));

        // Nested scrolling is off so the outer NestedScrollView handles vertical scrolling. With
        // clipToPadding off, items can scroll into the left padding.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setClipToPadding(false);
        recyclerView.setAdapter(teaserAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPadding(spacingLarge, 0, 0, 0);

        return sectionView;
    }

    private RecyclerView createPlainRecyclerView(RecyclerView.Adapter teaserAdapter,
                                                 RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setClipToPadding(false);
        recyclerView.setAdapter(teaserAdapter);
        recyclerView.setLayoutManager(layoutManager);

        // Unlike the headered section, the plain list also gets top padding of
        // carouselMarginBottom, which takes the place of the headline's space.
        recyclerView.setPadding(spacingLarge, carouselMarginBottom, 0, 0);

        return recyclerView;
    }

    @Override
    public void onItemClick(View view, int position, ApiTeaserModel teaserModel) {
        // Clicks with a null teaser are ignored; the others go to onTeaserChanged on every
        // listener.
        if (teaserModel != null) {
            notifyListeners(teaserModel);
        }
    }

    private void notifyListeners(ApiTeaserModel teaserModel) {
        for (Listener listener : listeners) {
            listener.onTeaserChanged(teaserModel);
        }
    }

    // the first child is the content layout itself, all later views go into it
    @Override
    public void addView(View child) {
        // During init the count is 0 and contentLayout becomes the direct child; after that the
        // count is 1, so every section view goes into contentLayout.
        if (getChildCount() == 0) {
            super.addView(child);
        } else {
            contentLayout.addView(child);
        }
    }

    public View getCarousel() {
        return carouselView;
    }

    @Override
    public void onItemClick(View teaserItem, TeaserData teaserData) {
        // Teaser-data clicks go to onTeaserLayoutChanged, together with the clicked item view.
        for (Listener listener : listeners) {
            listener.onTeaserLayoutChanged(teaserItem, teaserData);
        }
    }

    public List<ApiTeaserModel> getFeedItems() {
        return feedItems;
    }

    private void setFeedItems(List<ApiTeaserModel> items) {
        feedItems = items;
    }

    public View getHero() {
        return heroView;
    }

    public StylingModel getStylingModel() {
        return stylingModel;
    }

    @Override
    public void onTeaserClick(View view, ApiTeaserModel apiTeaserModel) {
        notifyListeners(apiTeaserModel);
    }

    // stops the auto city timer
    public void stopAutoCityTimer() {
        if (autoCityView != null) {
            // autoCityView is set only when a full-screen card has been built; without one this
            // method does nothing.
            TimerButton timerButton = autoCityView.findViewById(R.id.auto_city_selection_start_watching);
            timerButton.cancelTimer();
        }
    }

    // restarts the timer for autocity.
    public void startAutoCityTimer() {
        if (autoCityView != null) {
            ((TimerButton) autoCityView
                    .findViewById(R.id.auto_city_selection_start_watching)).startTimer();
        }
    }

    public void setPageLayout(ApiPageLayoutModel pageLayoutModel, StylingModel stylingModel) {
        // Only the section views are removed; contentLayout itself stays the scroll view's child.
        clearContent();

        this.stylingModel = stylingModel;
        this.pageLayoutModel = null;
        this.pageLayoutModel = pageLayoutModel;

        renderPages();
    }

    private void clearContent() {
        // removeAllViews on contentLayout drops every section, but the view fields such as
        // heroView and carouselView keep their earlier values.
        contentLayout.removeAllViews();
    }

    public void refreshFeedItem(ApiTeaserModel updatedItem) {
        // Requires that a Feed_list section has been built, since feedAdapter is set only there.
        feedAdapter.refreshItem(updatedItem);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeView(View child) {
        // contentLayout is set in the constructor, so removals normally target section views
        // inside it rather than the scroll view's own child.
        if (contentLayout != null) {
            contentLayout.removeView(child);
        } else {
            super.removeView(child);
        }
    }

    /**
     * Receives clicks from every section; the two methods split them by whether the click carries
     * a TeaserData with its view or an ApiTeaserModel.
     */
    public interface Listener {
        void onTeaserLayoutChanged(View teaserItem, TeaserData teaserData);

        void onTeaserChanged(ApiTeaserModel teaserModel);
    }
}
