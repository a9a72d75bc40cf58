/*
 * Resolves Android data binding requests for this module. Given a layout resource id and the
 * inflated root view, it returns the matching generated ViewDataBinding. It also maps
 * binding-variable ids and layout tags back to names and layout ids. A binding lookup takes two
 * steps: the R.layout id becomes a small local index through layoutIds, then a switch on that
 * index reads the root view's tag to choose between the plain folder variant and the sw600dp
 * variant of the same layout. All tables are static and filled once by static initializers, so
 * every instance reads the same data and nothing changes after class loading.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sbgtv.marqueesports.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper with no instance state, so any number of instances
 * behave alike. The three lookups overridden below are independent of each other: getDataBinder
 * reads layoutIds, getLayoutId reads LayoutTagMap, and convertBrIdToString reads BrIdNameMap.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Local indices run from 1 to 44 with no gaps. None is 0, because SparseIntArray.get returns 0
     * for an absent key and getDataBinder reads that 0 as a layout this mapper does not handle. A
     * new constant must therefore be positive and unique, and it needs its own case in the switch.
     */
    private static final int LAYOUT_ACTIVITYCLEENGFORGOTPW = 1;

    private static final int LAYOUT_ACTIVITYCLEENGINAPP = 2;

    private static final int LAYOUT_ACTIVITYCLEENGLOGIN = 3;

    private static final int LAYOUT_ACTIVITYCLEENGPWSENT = 4;

    private static final int LAYOUT_ACTIVITYCLEENGSUBSCRIBE = 5;

    private static final int LAYOUT_ACTIVITYCLEENGSUBSCRIBEBLOCK1 = 6;

    private static final int LAYOUT_ACTIVITYCLEENGSUBSCRIBEBLOCK2 = 7;

    private static final int LAYOUT_ACTIVITYCLEENGSUBSCRIBEBLOCK3 = 8;

    private static final int LAYOUT_ACTIVITYCLEENGSUBSCRIBEBLOCK4 = 9;

    private static final int LAYOUT_ACTIVITYCLEENGSUBSCRIBEBLOCK5 = 10;

    private static final int LAYOUT_ACTIVITYCLEENGTERMS = 11;

    private static final int LAYOUT_ACTIVITYMAIN = 12;

    private static final int LAYOUT_ACTIVITYSPLASH = 13;

    private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 14;

    private static final int LAYOUT_AUTOCITYVIEW = 15;

    private static final int LAYOUT_CAROUSELITEM = 16;

    private static final int LAYOUT_FRAGMENTDIALOGNOCONNECTION = 17;

    private static final int LAYOUT_FRAGMENTGUIDE = 18;

    private static final int LAYOUT_FRAGMENTMENU = 19;

    private static final int LAYOUT_FRAGMENTPAGE = 20;

    private static final int LAYOUT_FRAGMENTPLAINTEXT = 21;

    private static final int LAYOUT_FRAGMENTPROGRESSLAYER = 22;

    private static final int LAYOUT_FRAGMENTRESTRICTION = 23;

    private static final int LAYOUT_FRAGMENTSEARCHRESULT = 24;

    private static final int LAYOUT_FRAGMENTSETTINGS = 25;

    private static final int LAYOUT_FRAGMENTSHOWCATEGORY = 26;

    private static final int LAYOUT_FRAGMENTSHOWDESCRIPTION = 27;

    private static final int LAYOUT_FRAGMENTSHOWDETAIL = 28;

    private static final int LAYOUT_FRAGMENTUPNEXT = 29;

    private static final int LAYOUT_FRAGMENTVIDEODETAIL = 30;

    private static final int LAYOUT_HEROTEASER = 31;

    private static final int LAYOUT_MENUITEM = 32;

    private static final int LAYOUT_MVPDPROVIDERFAVORITEITEM = 33;

    private static final int LAYOUT_MVPDPROVIDERITEM = 34;

    private static final int LAYOUT_SEARCHSUGGESTIONITEM = 35;

    private static final int LAYOUT_SETTINGSSECTIONACCOUNT = 36;

    private static final int LAYOUT_TABITEM = 37;

    private static final int LAYOUT_TEASERITEM = 38;

    private static final int LAYOUT_TEASERITEMIMAGETEXT = 39;

    private static final int LAYOUT_TEASERITEMTEXT = 40;

    private static final int LAYOUT_VIDEOADSPROGRESSBAR = 41;

    private static final int LAYOUT_VIDEOOVERLAYRESTRICTIONS = 42;

    private static final int LAYOUT_WIDGETAPPBUTTON = 43;

    /**
     * Highest local index. It equals the 44 passed as the initial capacity of layoutIds and the
     * number of puts in the static block. The capacity is only a starting size, so a larger table
     * still works, but keeping the three equal avoids a regrow.
     */
    private static final int LAYOUT_WIDGETLIVENOWITEM = 44;

    /**
     * Maps a generated R.layout resource id, which is an arbitrary large int, to the dense local
     * index the switch in getDataBinder uses. It is filled once in the static block below and only
     * read afterwards.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(44);

    static {
        // Each key here must have the same local index as the case that handles it in
        // getDataBinder.
        layoutIds.put(R.layout.activity_elrara_forgot_pw, LAYOUT_ACTIVITYCLEENGFORGOTPW);
        // Worked example: a request with layoutId R.layout.activity_elrara_inapp finds 2 here, so
        // getDataBinder enters the LAYOUT_ACTIVITYCLEENGINAPP case, which accepts only the plain
        // folder tag.
        layoutIds.put(R.layout.activity_elrara_inapp, LAYOUT_ACTIVITYCLEENGINAPP);
        layoutIds.put(R.layout.activity_elrara_login, LAYOUT_ACTIVITYCLEENGLOGIN);
        layoutIds.put(R.layout.activity_elrara_pw_sent, LAYOUT_ACTIVITYCLEENGPWSENT);
        layoutIds.put(R.layout.activity_elrara_subscribe, LAYOUT_ACTIVITYCLEENGSUBSCRIBE);
        // The five subscribe block layouts get the consecutive indices 6 to 10. Each has its own
        // R.layout id and its own case; they do not share one.
        layoutIds.put(R.layout.activity_elrara_subscribe_block_1, LAYOUT_ACTIVITYCLEENGSUBSCRIBEBLOCK1);
        layoutIds.put(R.layout.activity_elrara_subscribe_block_2, LAYOUT_ACTIVITYCLEENGSUBSCRIBEBLOCK2);
        layoutIds.put(R.layout.activity_elrara_subscribe_block_3, LAYOUT_ACTIVITYCLEENGSUBSCRIBEBLOCK3);
        layoutIds.put(R.layout.activity_elrara_subscribe_block_4, LAYOUT_ACTIVITYCLEENGSUBSCRIBEBLOCK4);
        layoutIds.put(R.layout.activity_elrara_subscribe_block_5, LAYOUT_ACTIVITYCLEENGSUBSCRIBEBLOCK5);
        layoutIds.put(R.layout.activity_elrara_terms, LAYOUT_ACTIVITYCLEENGTERMS);
        // Each layout appears once here even when it has both a plain and an sw600dp variant. Both
        // variants share one R.layout id, and the view tag tells them apart later, not this map.
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIds.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
        layoutIds.put(R.layout.auto_city_view, LAYOUT_AUTOCITYVIEW);
        layoutIds.put(R.layout.carousel_item, LAYOUT_CAROUSELITEM);
        layoutIds.put(R.layout.fragment_dialog_no_connection, LAYOUT_FRAGMENTDIALOGNOCONNECTION);
        layoutIds.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
        layoutIds.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
        layoutIds.put(R.layout.fragment_page, LAYOUT_FRAGMENTPAGE);
        layoutIds.put(R.layout.fragment_plaintext, LAYOUT_FRAGMENTPLAINTEXT);
        layoutIds.put(R.layout.fragment_progress_layer, LAYOUT_FRAGMENTPROGRESSLAYER);
        layoutIds.put(R.layout.fragment_restriction, LAYOUT_FRAGMENTRESTRICTION);
        layoutIds.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
        layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutIds.put(R.layout.fragment_show_category, LAYOUT_FRAGMENTSHOWCATEGORY);
        layoutIds.put(R.layout.fragment_show_description, LAYOUT_FRAGMENTSHOWDESCRIPTION);
        layoutIds.put(R.layout.fragment_show_detail, LAYOUT_FRAGMENTSHOWDETAIL);
        layoutIds.put(R.layout.fragment_up_next, LAYOUT_FRAGMENTUPNEXT);
        layoutIds.put(R.layout.fragment_video_detail, LAYOUT_FRAGMENTVIDEODETAIL);
        layoutIds.put(R.layout.hero_teaser, LAYOUT_HEROTEASER);
        layoutIds.put(R.layout.menu_item, LAYOUT_MENUITEM);
        layoutIds.put(R.layout.mvpd_provider_favorite_item, LAYOUT_MVPDPROVIDERFAVORITEITEM);
        layoutIds.put(R.layout.mvpd_provider_item, LAYOUT_MVPDPROVIDERITEM);
        layoutIds.put(R.layout.search_suggestion_item, LAYOUT_SEARCHSUGGESTIONITEM);
        layoutIds.put(R.layout.settings_section_account, LAYOUT_SETTINGSSECTIONACCOUNT);
        layoutIds.put(R.layout.tab_item, LAYOUT_TABITEM);
        layoutIds.put(R.layout.teaser_item, LAYOUT_TEASERITEM);
        layoutIds.put(R.layout.teaser_item_image_text, LAYOUT_TEASERITEMIMAGETEXT);
        layoutIds.put(R.layout.teaser_item_text, LAYOUT_TEASERITEMTEXT);
        layoutIds.put(R.layout.video_ads_progress_bar, LAYOUT_VIDEOADSPROGRESSBAR);
        // Case 42 builds TeaserItemBinding2 or TeaserCardBinding, depending on the tag.
        layoutIds.put(R.layout.video_overlay_restrictions, LAYOUT_VIDEOOVERLAYRESTRICTIONS);
        // A key put here with no matching case would pass the > 0 check in getDataBinder, drop out
        // of the switch and reach the final return null, so this list and the switch must change
        // together.
        layoutIds.put(R.layout.widget_app_button, LAYOUT_WIDGETAPPBUTTON);
        layoutIds.put(R.layout.widget_live_now_item, LAYOUT_WIDGETLIVENOWITEM);
    }

    /**
     * Lists the other mappers the data binding framework consults for layouts and variable ids
     * this class does not cover: one for the base adapters library and six for other modules of
     * the program. Every call builds a fresh list and fresh mapper instances.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 7 matches the seven add calls below.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        // The list is returned in the order of these adds; nothing in this class reads it back.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.databinding.AppDataBinderMapper());
        result.add(new com.drabelix.androidcore.chromecast.DataBinderMapperImpl());
        result.add(new com.drabelix.androidcore.epg.DataBinderMapperImpl());
        result.add(new com.drabelix.androidcore.featuredslider.DataBinderMapperImpl());
        result.add(new com.drabelix.androidcore.utils.DataBinderMapperImpl());
        result.add(new com.drabelix.dal.DataBinderMapperImpl());
        // Each call allocates a new ArrayList, so the caller may keep or modify the result without
        // affecting later calls.
        return result;
    }

    /**
     * Builds the binding for a single-root layout. It returns null when layoutId is not in
     * layoutIds. It throws RuntimeException when the layout is known but the root has no tag, and
     * IllegalArgumentException when the tag names no variant of that layout. The view must be the
     * root inflated from layoutId, because its tag picks the binding class.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id that was never put, so any id absent from
        // layoutIds yields 0 here and skips straight to the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Indices start at 1, so this test is true exactly for the layouts put in the static
        // block.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so views of foreign
            // layouts are never required to carry one. Data binding roots carry a tag naming the
            // resource folder and file they came from, such as layout/activity_main_0.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag cannot be matched to a variant. It fails
                // loudly instead of returning null, so a missing tag is not confused with a layout
                // this mapper does not handle.
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a new binding or throws, so no case falls through to the
            // next. The final return null is reached from here only for a local index that has no
            // case.
            switch(localizedLayoutId) {
                // Two variants. The sw600dp tag, for the smallest-width 600dp resource folder,
                // builds the Large binding, and the plain layout tag builds the default one. The
                // two tags are distinct strings, so the order of the checks does not change the
                // result.
                case  LAYOUT_ACTIVITYCLEENGFORGOTPW: {
                    if("layout-sw600dp/activity_elrara_forgot_pw_0".equals(tag)) {
                        return new app.ui.databinding.ActivityElraraForgotPwLargeBinding(bindingComponent, view);
                    }
                    if("layout/activity_elrara_forgot_pw_0".equals(tag)) {
                        return new app.ui.databinding.ActivityElraraForgotPwBinding(bindingComponent, view);
                    }
                    // The message includes the received tag, so a mismatch, such as a view
                    // inflated from another layout passed with this id, can be traced from the
                    // exception.
                    throw new IllegalArgumentException("The tag for activity_elrara_forgot_pw is invalid. Received: " + tag);
                }
                // Only the plain folder tag is accepted here; a layout-sw600dp tag for this layout
                // would reach the throw.
                case  LAYOUT_ACTIVITYCLEENGINAPP: {
                    if("layout/activity_elrara_inapp_0".equals(tag)) {
                        return new app.ui.databinding.ActivityElraraInappBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_elrara_inapp is invalid. Received: " + tag);
                }
                // The sw600dp tag builds LoginFragmentBindingImpl and the plain tag builds
                // LoginFragmentBinding, so the tag, not the class name, decides which of the pair
                // is used.
                case  LAYOUT_ACTIVITYCLEENGLOGIN: {
                    if("layout-sw600dp/activity_elrara_login_0".equals(tag)) {
                        return new app.ui.databinding.LoginFragmentBindingImpl(bindingComponent, view);
                    }
                    if("layout/activity_elrara_login_0".equals(tag)) {
                        return new app.ui.databinding.LoginFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_elrara_login is invalid. Received: " + tag);
                }
                // Here the plain tag is tested first and builds ActivityElraraPwSentBinding, while
                // the sw600dp tag builds the Large class. The check order differs from the
                // forgot-password case, but the mapping follows the same pattern.
                case  LAYOUT_ACTIVITYCLEENGPWSENT: {
                    if("layout/activity_elrara_pw_sent_0".equals(tag)) {
                        return new app.ui.databinding.ActivityElraraPwSentBinding(bindingComponent, view);
                    }
                    if("layout-sw600dp/activity_elrara_pw_sent_0".equals(tag)) {
                        return new app.ui.databinding.ActivityElraraPwSentLargeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_elrara_pw_sent is invalid. Received: " + tag);
                }
                // Single variant: only the plain tag builds SubscribeBinding, and no Large class
                // exists for this layout.
                case  LAYOUT_ACTIVITYCLEENGSUBSCRIBE: {
                    if("layout/activity_elrara_subscribe_0".equals(tag)) {
                        return new app.ui.databinding.SubscribeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_elrara_subscribe is invalid. Received: " + tag);
                }
                // Blocks 1, 2, 3 and 5 share one pattern: the plain tag gives the default binding
                // class and the sw600dp tag gives the matching Large class, whatever order the
                // checks appear in.
                case  LAYOUT_ACTIVITYCLEENGSUBSCRIBEBLOCK1: {
                    if("layout/activity_elrara_subscribe_block_1_0".equals(tag)) {
                        return new app.ui.databinding.ActivityElraraSubscribeBlock1Binding(bindingComponent, view);
                    }
                    if("layout-sw600dp/activity_elrara_subscribe_block_1_0".equals(tag)) {
                        return new app.ui.databinding.ActivityElraraSubscribeBlock1LargeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_elrara_subscribe_block_1 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCLEENGSUBSCRIBEBLOCK2: {
                    if("layout-sw600dp/activity_elrara_subscribe_block_2_0".equals(tag)) {
                        return new app.ui.databinding.ActivityElraraSubscribeBlock2LargeBinding(bindingComponent, view);
                    }
                    if("layout/activity_elrara_subscribe_block_2_0".equals(tag)) {
                        return new app.ui.databinding.ActivityElraraSubscribeBlock2Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_elrara_subscribe_block_2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCLEENGSUBSCRIBEBLOCK3: {
                    if("layout/activity_elrara_subscribe_block_3_0".equals(tag)) {
                        return new app.ui.databinding.ActivityElraraSubscribeBlock3Binding(bindingComponent, view);
                    }
                    if("layout-sw600dp/activity_elrara_subscribe_block_3_0".equals(tag)) {
                        return new app.ui.databinding.ActivityElraraSubscribeBlock3LargeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_elrara_subscribe_block_3 is invalid. Received: " + tag);
                }
                // Block 4 does not follow that naming pattern: the sw600dp tag builds
                // SubscribeFormBinding2 and the plain tag builds SubscribeFormBinding.
                case  LAYOUT_ACTIVITYCLEENGSUBSCRIBEBLOCK4: {
                    if("layout-sw600dp/activity_elrara_subscribe_block_4_0".equals(tag)) {
                        return new app.ui.databinding.SubscribeFormBinding2(bindingComponent, view);
                    }
                    if("layout/activity_elrara_subscribe_block_4_0".equals(tag)) {
                        return new app.ui.databinding.SubscribeFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_elrara_subscribe_block_4 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCLEENGSUBSCRIBEBLOCK5: {
                    if("layout/activity_elrara_subscribe_block_5_0".equals(tag)) {
                        return new app.ui.databinding.ActivityElraraSubscribeBlock5Binding(bindingComponent, view);
                    }
                    if("layout-sw600dp/activity_elrara_subscribe_block_5_0".equals(tag)) {
                        return new app.ui.databinding.ActivityElraraSubscribeBlock5LargeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_elrara_subscribe_block_5 is invalid. Received: " + tag);
                }
                // Terms follows the two-variant pattern; the sw600dp tag is tested first and
                // builds ActivityElraraTermsLargeBinding.
                case  LAYOUT_ACTIVITYCLEENGTERMS: {
                    if("layout-sw600dp/activity_elrara_terms_0".equals(tag)) {
                        return new app.ui.databinding.ActivityElraraTermsLargeBinding(bindingComponent, view);
                    }
                    if("layout/activity_elrara_terms_0".equals(tag)) {
                        return new app.ui.databinding.ActivityElraraTermsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_elrara_terms is invalid. Received: " + tag);
                }
                // activity_main, activity_splash and auto_city_view each accept only their plain
                // tag and throw for any other value.
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new app.ui.databinding.ActivityMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if("layout/activity_splash_0".equals(tag)) {
                        return new app.ui.databinding.ActivitySplashBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                // The plain tag builds VideoPlayerBinding and the sw600dp tag builds
                // VideoPlayerSlideInBinding, so code holding the result should not assume either
                // concrete type.
                case  LAYOUT_ACTIVITYVIDEOPLAYER: {
                    if("layout/activity_video_player_0".equals(tag)) {
                        return new app.ui.databinding.VideoPlayerBinding(bindingComponent, view);
                    }
                    if("layout-sw600dp/activity_video_player_0".equals(tag)) {
                        return new app.ui.databinding.VideoPlayerSlideInBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTOCITYVIEW: {
                    if("layout/auto_city_view_0".equals(tag)) {
                        return new app.ui.databinding.AutoCityViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for auto_city_view is invalid. Received: " + tag);
                }
                // The plain tag builds TeaserItemBinding and the sw600dp tag builds
                // CarouselItemLargeBinding.
                case  LAYOUT_CAROUSELITEM: {
                    if("layout-sw600dp/carousel_item_0".equals(tag)) {
                        return new app.ui.databinding.CarouselItemLargeBinding(bindingComponent, view);
                    }
                    if("layout/carousel_item_0".equals(tag)) {
                        return new app.ui.databinding.TeaserItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for carousel_item is invalid. Received: " + tag);
                }
                // This and the following single-variant fragment cases each accept one plain tag
                // and throw for any other value.
                case  LAYOUT_FRAGMENTDIALOGNOCONNECTION: {
                    if("layout/fragment_dialog_no_connection_0".equals(tag)) {
                        return new app.ui.databinding.FragmentDialogNoConnectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_no_connection is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGUIDE: {
                    if("layout/fragment_guide_0".equals(tag)) {
                        return new app.ui.databinding.FragmentGuideBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
                }
                // The binding class for fragment_menu is DrawerBinding, not a class named after
                // the layout.
                case  LAYOUT_FRAGMENTMENU: {
                    if("layout/fragment_menu_0".equals(tag)) {
                        return new app.ui.databinding.DrawerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
                }
                // The sw600dp tag builds PageBarBinding and the plain tag builds PageLayoutBinding.
                case  LAYOUT_FRAGMENTPAGE: {
                    if("layout-sw600dp/fragment_page_0".equals(tag)) {
                        return new app.ui.databinding.PageBarBinding(bindingComponent, view);
                    }
                    if("layout/fragment_page_0".equals(tag)) {
                        return new app.ui.databinding.PageLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_page is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLAINTEXT: {
                    if("layout/fragment_plaintext_0".equals(tag)) {
                        return new app.ui.databinding.FragmentPlaintextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_plaintext is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROGRESSLAYER: {
                    if("layout/fragment_progress_layer_0".equals(tag)) {
                        return new app.ui.databinding.FragmentProgressLayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_progress_layer is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRESTRICTION: {
                    if("layout/fragment_restriction_0".equals(tag)) {
                        return new app.ui.databinding.FragmentRestrictionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_restriction is invalid. Received: " + tag);
                }
                // The plain tag builds SearchResultsBindingImpl and the sw600dp tag builds
                // FragmentSearchResultLargeBinding.
                case  LAYOUT_FRAGMENTSEARCHRESULT: {
                    if("layout/fragment_search_result_0".equals(tag)) {
                        return new app.ui.databinding.SearchResultsBindingImpl(bindingComponent, view);
                    }
                    if("layout-sw600dp/fragment_search_result_0".equals(tag)) {
                        return new app.ui.databinding.FragmentSearchResultLargeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
                }
                // fragment_settings maps to AccountSettingsBinding, another class not named after
                // its layout.
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if("layout/fragment_settings_0".equals(tag)) {
                        return new app.ui.databinding.AccountSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                // Only the plain tag builds RecyclerRowBinding.
                case  LAYOUT_FRAGMENTSHOWCATEGORY: {
                    // The sw600dp tag builds FragmentShowCategoryLargeBinding, and it is the one
                    // checked first.
                    if("layout-sw600dp/fragment_show_category_0".equals(tag)) {
                        return new app.ui.databinding.FragmentShowCategoryLargeBinding(bindingComponent, view);
                    }
                    if("layout/fragment_show_category_0".equals(tag)) {
                        return new app.ui.databinding.RecyclerRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_show_category is invalid. Received: " + tag);
                }
                // The sw600dp tag builds FragmentShowDescriptionLargeBinding and the plain tag
                // builds ContentScrollBinding.
                case  LAYOUT_FRAGMENTSHOWDESCRIPTION: {
                    if("layout-sw600dp/fragment_show_description_0".equals(tag)) {
                        return new app.ui.databinding.FragmentShowDescriptionLargeBinding(bindingComponent, view);
                    }
                    if("layout/fragment_show_description_0".equals(tag)) {
                        return new app.ui.databinding.ContentScrollBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_show_description is invalid. Received: " + tag);
                }
                // Two-variant case whose classes do follow the layout name, with the Large class
                // for the sw600dp tag.
                case  LAYOUT_FRAGMENTSHOWDETAIL: {
                    if("layout-sw600dp/fragment_show_detail_0".equals(tag)) {
                        return new app.ui.databinding.FragmentShowDetailLargeBinding(bindingComponent, view);
                    }
                    if("layout/fragment_show_detail_0".equals(tag)) {
                        return new app.ui.databinding.FragmentShowDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_show_detail is invalid. Received: " + tag);
                }
                // The plain tag builds ProgressTeaserBinding and the sw600dp tag builds
                // ProgressTeaserAltBinding.
                case  LAYOUT_FRAGMENTUPNEXT: {
                    if("layout/fragment_up_next_0".equals(tag)) {
                        return new app.ui.databinding.ProgressTeaserBinding(bindingComponent, view);
                    }
                    if("layout-sw600dp/fragment_up_next_0".equals(tag)) {
                        return new app.ui.databinding.ProgressTeaserAltBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_up_next is invalid. Received: " + tag);
                }
                // fragment_video_detail has a single plain variant, which builds HeaderBinding.
                case  LAYOUT_FRAGMENTVIDEODETAIL: {
                    if("layout/fragment_video_detail_0".equals(tag)) {
                        return new app.ui.databinding.HeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
                }
                // For hero_teaser, the sw600dp tag gives HeroTeaserLargeBinding and the plain tag
                // gives HeroTeaserBinding.
                case  LAYOUT_HEROTEASER: {
                    if("layout-sw600dp/hero_teaser_0".equals(tag)) {
                        return new app.ui.databinding.HeroTeaserLargeBinding(bindingComponent, view);
                    }
                    if("layout/hero_teaser_0".equals(tag)) {
                        return new app.ui.databinding.HeroTeaserBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for hero_teaser is invalid. Received: " + tag);
                }
                case  LAYOUT_MENUITEM: {
                    if("layout/menu_item_0".equals(tag)) {
                        return new app.ui.databinding.MenuItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
                }
                // mvpd_provider_favorite_item builds MvpdProviderBindingImpl, while the
                // neighbouring mvpd_provider_item builds MvpdProviderItemBinding, so the two item
                // layouts have unrelated binding classes.
                case  LAYOUT_MVPDPROVIDERFAVORITEITEM: {
                    if("layout/mvpd_provider_favorite_item_0".equals(tag)) {
                        return new app.ui.databinding.MvpdProviderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mvpd_provider_favorite_item is invalid. Received: " + tag);
                }
                case  LAYOUT_MVPDPROVIDERITEM: {
                    if("layout/mvpd_provider_item_0".equals(tag)) {
                        return new app.ui.databinding.MvpdProviderItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mvpd_provider_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHSUGGESTIONITEM: {
                    if("layout/search_suggestion_item_0".equals(tag)) {
                        return new app.ui.databinding.SearchSuggestionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_suggestion_item is invalid. Received: " + tag);
                }
                // settings_section_account builds SettingsRowBinding.
                case  LAYOUT_SETTINGSSECTIONACCOUNT: {
                    if("layout/settings_section_account_0".equals(tag)) {
                        return new app.ui.databinding.SettingsRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_section_account is invalid. Received: " + tag);
                }
                case  LAYOUT_TABITEM: {
                    if("layout/tab_item_0".equals(tag)) {
                        return new app.ui.databinding.TabItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + tag);
                }
                // teaser_item builds CardItemBinding, while the sibling layouts
                // teaser_item_image_text and teaser_item_text build classes named after
                // themselves.
                case  LAYOUT_TEASERITEM: {
                    if("layout/teaser_item_0".equals(tag)) {
                        return new app.ui.databinding.CardItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for teaser_item is invalid. Received: " + tag);
                }
                case  LAYOUT_TEASERITEMIMAGETEXT: {
                    if("layout/teaser_item_image_text_0".equals(tag)) {
                        return new app.ui.databinding.TeaserItemImageTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for teaser_item_image_text is invalid. Received: " + tag);
                }
                case  LAYOUT_TEASERITEMTEXT: {
                    if("layout/teaser_item_text_0".equals(tag)) {
                        return new app.ui.databinding.TeaserItemTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for teaser_item_text is invalid. Received: " + tag);
                }
                // video_ads_progress_bar builds ProgressBarBinding.
                case  LAYOUT_VIDEOADSPROGRESSBAR: {
                    if("layout/video_ads_progress_bar_0".equals(tag)) {
                        return new app.ui.databinding.ProgressBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_ads_progress_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_VIDEOOVERLAYRESTRICTIONS: {
                    if("layout/video_overlay_restrictions_0".equals(tag)) {
                        return new app.ui.databinding.TeaserItemBinding2(bindingComponent, view);
                    }
                    if("layout-sw600dp/video_overlay_restrictions_0".equals(tag)) {
                        return new app.ui.databinding.TeaserCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_overlay_restrictions is invalid. Received: " + tag);
                }
                // The two widget layouts each accept only their plain tag.
                case  LAYOUT_WIDGETAPPBUTTON: {
                    if("layout/widget_app_button_0".equals(tag)) {
                        return new app.ui.databinding.WidgetAppButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_app_button is invalid. Received: " + tag);
                }
                case  LAYOUT_WIDGETLIVENOWITEM: {
                    if("layout/widget_live_now_item_0".equals(tag)) {
                        return new app.ui.databinding.WidgetLiveNowItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_live_now_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached when layoutId is not in layoutIds, or when an index has no case. The null tells
        // the caller this mapper produced no binding for the layout.
        return null;
    }

    /**
     * Overload for layouts whose binding spans several root views. With no views it returns null.
     * Otherwise it only checks that the first view is tagged when the layout is known here. No
     * case builds a binding from several views, so every path that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checking the array before reading views[0] keeps a null or empty array from throwing
        // NullPointerException or ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected; the rest of the array is never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned both for unknown layouts and for known ones whose first view has a tag.
        return null;
    }

    /**
     * Turns a generated binding variable id back into its name through BrIdNameMap. The first call
     * initialises that holder class, so the 162 names are built only if this method is used.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so ids outside 0 to 161 give null.
        // For example, id 143 gives "title" and id 0 gives "_all".
        return BrIdNameMap.brIdNames.get(localId);
    }

    /**
     * Maps a layout tag string of the form folder/name_0 to its R.layout id. The plain and sw600dp
     * tags of one layout return the same id, so the result says which layout, not which variant.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before LayoutTagMap is touched. An unknown tag also gives 0, so the
        // result alone does not tell the two apart.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a missing key, and auto-unboxing that null would throw,
        // which is why the next line tests it first.
        Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
        // Worked example: "layout-sw600dp/hero_teaser_0" and "layout/hero_teaser_0" both return
        // R.layout.hero_teaser, while "layout/unknown_0" returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Static nested holder class. Java initialises it on first access, so the table is filled the
     * first time convertBrIdToString runs and never before.
     */
    private static class BrIdNameMap {

        /**
         * The capacity of 162 equals the entry count, since the keys run without gaps from 0 to
         * 161.
         */
        final static SparseArray<String> brIdNames = new SparseArray<String>(162);

        static {
            // Key 0 holds "_all", and every other key names one bindable variable. Keys rise in
            // the same order as the names sort as strings, with uppercase letters sorting before
            // lowercase.
            brIdNames.put(0, "_all");
            brIdNames.put(1, "accent");
            brIdNames.put(2, "accentColor");
            brIdNames.put(3, "accountVisibility");
            brIdNames.put(4, "attributionFontFace");
            brIdNames.put(5, "attributionText");
            brIdNames.put(6, "attributionTextColor");
            brIdNames.put(7, "attributionVisibility");
            brIdNames.put(8, "attributionVisible");
            brIdNames.put(9, "autoCityLogoVisible");
            brIdNames.put(10, "background");
            brIdNames.put(11, "backgroundColor");
            brIdNames.put(12, "backgroundDrawable");
            brIdNames.put(13, "buttonBackground");
            brIdNames.put(14, "buttonFontFace");
            brIdNames.put(15, "buttonText");
            brIdNames.put(16, "castReadyVisibility");
            brIdNames.put(17, "channelLogoFontFace");
            brIdNames.put(18, "clickable");
            brIdNames.put(19, "comingSoonTextVisible");
            brIdNames.put(20, "currentSeasonTitle");
            brIdNames.put(21, "description");
            brIdNames.put(22, "descriptionColor");
            brIdNames.put(23, "descriptionFontFace");
            brIdNames.put(24, "descriptionShadowColor");
            brIdNames.put(25, "descriptionShadowRadius");
            brIdNames.put(26, "dividerColor");
            brIdNames.put(27, "duration");
            brIdNames.put(28, "durationText");
            brIdNames.put(29, "durationVisibility");
            brIdNames.put(30, "ellipsizeListener");
            brIdNames.put(31, "emailVisibility");
            brIdNames.put(32, "enabled");
            brIdNames.put(33, "extraInfo");
            brIdNames.put(34, "extraInfoVisibility");
            brIdNames.put(35, "fabColor");
            brIdNames.put(36, "fabPlayClick");
            brIdNames.put(37, "fabReplayClick");
            brIdNames.put(38, "fabsVisibility");
            brIdNames.put(39, "firebaseLoggedIn");
            brIdNames.put(40, "fontFace");
            brIdNames.put(41, "footerCcDrawable");
            brIdNames.put(42, "footerCcOnClick");
            brIdNames.put(43, "footerCcVisibility");
            brIdNames.put(44, "footerText1");
            brIdNames.put(45, "footerText2");
            brIdNames.put(46, "footerText2Color");
            brIdNames.put(47, "footerTextFontFace");
            brIdNames.put(48, "footerVisibility");
            brIdNames.put(49, "forgotPwVisibility");
            brIdNames.put(50, "gradient");
            brIdNames.put(51, "greenButtonViewModelLeft");
            brIdNames.put(52, "greenButtonViewModelRight");
            brIdNames.put(53, "headlineColor");
            brIdNames.put(54, "helloText");
            brIdNames.put(55, "heroTeaserViewModel");
            brIdNames.put(56, "id");
            brIdNames.put(57, "imageList");
            brIdNames.put(58, "imageRatio");
            brIdNames.put(59, "imageUrl");
            brIdNames.put(60, "indicatorColor");
            brIdNames.put(61, "itemClick");
            brIdNames.put(62, "itemHeight");
            brIdNames.put(63, "itemWidth");
            brIdNames.put(64, "label");
            brIdNames.put(65, "labelBackgroundColor");
            brIdNames.put(66, "labelFontFace");
            brIdNames.put(67, "labelLiveFontFace");
            brIdNames.put(68, "labelText");
            brIdNames.put(69, "labelTextColor");
            brIdNames.put(70, "labelVisibility");
            brIdNames.put(71, "language");
            brIdNames.put(72, "layoutHeight");
            brIdNames.put(73, "layoutWidth");
            brIdNames.put(74, "leftTime");
            brIdNames.put(75, "linkColor");
            brIdNames.put(76, "longerTextContainerVisible");
            brIdNames.put(77, "menuTitle");
            brIdNames.put(78, "mvpdLoggedIn");
            brIdNames.put(79, "mvpdLogoImageUrl");
            brIdNames.put(80, "mvpdLogoVisibility");
            brIdNames.put(81, "mvpdProviderLogo");
            brIdNames.put(82, "mvpdProviderLogoAlpha");
            brIdNames.put(83, "mvpdProviderTitle");
            brIdNames.put(84, "onClick");
            brIdNames.put(85, "onItemClick");
            brIdNames.put(86, "onItemClickListener");
            brIdNames.put(87, "onPlayClick");
            brIdNames.put(88, "onPlayerSublayerClicked");
            brIdNames.put(89, "onRestrictionExitClick");
            brIdNames.put(90, "onSignInClick");
            brIdNames.put(91, "onSubscribeClick");
            brIdNames.put(92, "onViewClicked");
            brIdNames.put(93, "placeholderDrawable");
            brIdNames.put(94, "previewOverlayVisibility");
            brIdNames.put(95, "progressColor");
            brIdNames.put(96, "progressDrawable");
            brIdNames.put(97, "progressVisibility");
            brIdNames.put(98, "promoText");
            brIdNames.put(99, "providerVisibility");
            brIdNames.put(100, "rating");
            brIdNames.put(101, "restriction");
            brIdNames.put(102, "restrictionButtonSignVisibility");
            brIdNames.put(103, "restrictionButtonSpaceVisibility");
            brIdNames.put(104, "restrictionButtonSubscribeVisibility");
            brIdNames.put(105, "restrictionExitVisibility");
            brIdNames.put(106, "restrictionOverlayText");
            brIdNames.put(107, "restrictionOverlayVisibility");
            brIdNames.put(108, "restrictionVisibility");
            brIdNames.put(109, "seasonSelectorVisibility");
            brIdNames.put(110, "seekbarProgress");
            brIdNames.put(111, "seekbarVisibility");
            brIdNames.put(112, "selectedVisibility");
            brIdNames.put(113, "shareVisibility");
            brIdNames.put(114, "shorterTextContainerVisible");
            brIdNames.put(115, "skipPreviewButtonBackground");
            brIdNames.put(116, "skipPreviewClick");
            brIdNames.put(117, "stationLogo");
            brIdNames.put(118, "stationText");
            brIdNames.put(119, "streamFontFace");
            brIdNames.put(120, "streamLogoBgColor");
            brIdNames.put(121, "streamLogoTextColor");
            brIdNames.put(122, "streamTextBoxColor");
            brIdNames.put(123, "stylingModel");
            brIdNames.put(124, "subHeadlineColor");
            brIdNames.put(125, "subTitle");
            brIdNames.put(126, "subTitleColor");
            brIdNames.put(127, "subscriptionsGroupVisibility");
            brIdNames.put(128, "subtitle");
            brIdNames.put(129, "subtitleSize");
            brIdNames.put(130, "subtitleVisibility");
            brIdNames.put(131, "suggestionIcon");
            brIdNames.put(132, "suggestionLabel");
            brIdNames.put(133, "teaserItemViewModel");
            brIdNames.put(134, "textColor");
            brIdNames.put(135, "textContent");
            brIdNames.put(136, "textEmail");
            brIdNames.put(137, "textFontFace");
            brIdNames.put(138, "textProvider");
            brIdNames.put(139, "textShadowBlur");
            brIdNames.put(140, "textShadowColor");
            brIdNames.put(141, "thumbPosition");
            brIdNames.put(142, "thumbUrl");
            brIdNames.put(143, "title");
            brIdNames.put(144, "titleColor");
            brIdNames.put(145, "titleFontFace");
            brIdNames.put(146, "titleMaxLines");
            brIdNames.put(147, "titleShadowBlur");
            brIdNames.put(148, "titleShadowColor");
            brIdNames.put(149, "titleShadowRadius");
            brIdNames.put(150, "titleSize");
            brIdNames.put(151, "titleTextColor");
            brIdNames.put(152, "totalCount");
            brIdNames.put(153, "tvProviderGroupVisibility");
            brIdNames.put(154, "upNextText");
            brIdNames.put(155, "upNextTitle");
            brIdNames.put(156, "version");
            brIdNames.put(157, "viewModel");
            brIdNames.put(158, "viewModelBottom");
            brIdNames.put(159, "viewModelTop");
            brIdNames.put(160, "viewVisibility");
            // 161 is the highest key, one less than the capacity of 162.
            brIdNames.put(161, "yearAndSeasons");
        }
    }

    /**
     * Static nested holder class, initialised on the first getLayoutId call with a non-null tag.
     * It maps every tag string accepted by getDataBinder to the R.layout id of its layout.
     */
    private static class LayoutTagMap {

        /**
         * The capacity of 63 equals the number of puts below: one tag for each of the 44 layouts,
         * plus an sw600dp tag for 19 of them.
         */
        final static HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(63);

        static {
            // The two tags of a two-variant layout are separate keys with the same value, which is
            // why this table has more entries than layoutIds. The strings must match the literals
            // in getDataBinder exactly, since both sides compare whole tag strings.
            layoutTags.put("layout-sw600dp/activity_elrara_forgot_pw_0", R.layout.activity_elrara_forgot_pw);
            layoutTags.put("layout/activity_elrara_forgot_pw_0", R.layout.activity_elrara_forgot_pw);
            layoutTags.put("layout/activity_elrara_inapp_0", R.layout.activity_elrara_inapp);
            layoutTags.put("layout-sw600dp/activity_elrara_login_0", R.layout.activity_elrara_login);
            layoutTags.put("layout/activity_elrara_login_0", R.layout.activity_elrara_login);
            layoutTags.put("layout/activity_elrara_pw_sent_0", R.layout.activity_elrara_pw_sent);
            layoutTags.put("layout-sw600dp/activity_elrara_pw_sent_0", R.layout.activity_elrara_pw_sent);
            layoutTags.put("layout/activity_elrara_subscribe_0", R.layout.activity_elrara_subscribe);
            layoutTags.put("layout/activity_elrara_subscribe_block_1_0", R.layout.activity_elrara_subscribe_block_1);
            layoutTags.put("layout-sw600dp/activity_elrara_subscribe_block_1_0", R.layout.activity_elrara_subscribe_block_1);
            layoutTags.put("layout-sw600dp/activity_elrara_subscribe_block_2_0", R.layout.activity_elrara_subscribe_block_2);
            layoutTags.put("layout/activity_elrara_subscribe_block_2_0", R.layout.activity_elrara_subscribe_block_2);
            layoutTags.put("layout/activity_elrara_subscribe_block_3_0", R.layout.activity_elrara_subscribe_block_3);
            layoutTags.put("layout-sw600dp/activity_elrara_subscribe_block_3_0", R.layout.activity_elrara_subscribe_block_3);
            layoutTags.put("layout-sw600dp/activity_elrara_subscribe_block_4_0", R.layout.activity_elrara_subscribe_block_4);
            layoutTags.put("layout/activity_elrara_subscribe_block_4_0", R.layout.activity_elrara_subscribe_block_4);
            layoutTags.put("layout/activity_elrara_subscribe_block_5_0", R.layout.activity_elrara_subscribe_block_5);
            layoutTags.put("layout-sw600dp/activity_elrara_subscribe_block_5_0", R.layout.activity_elrara_subscribe_block_5);
            layoutTags.put("layout-sw600dp/activity_elrara_terms_0", R.layout.activity_elrara_terms);
            layoutTags.put("layout/activity_elrara_terms_0", R.layout.activity_elrara_terms);
            layoutTags.put("layout/activity_main_0", R.layout.activity_main);
            layoutTags.put("layout/activity_splash_0", R.layout.activity_splash);
            layoutTags.put("layout/activity_video_player_0", R.layout.activity_video_player);
            layoutTags.put("layout-sw600dp/activity_video_player_0", R.layout.activity_video_player);
            layoutTags.put("layout/auto_city_view_0", R.layout.auto_city_view);
            layoutTags.put("layout-sw600dp/carousel_item_0", R.layout.carousel_item);
            layoutTags.put("layout/carousel_item_0", R.layout.carousel_item);
            layoutTags.put("layout/fragment_dialog_no_connection_0", R.layout.fragment_dialog_no_connection);
            layoutTags.put("layout/fragment_guide_0", R.layout.fragment_guide);
            layoutTags.put("layout/fragment_menu_0", R.layout.fragment_menu);
            layoutTags.put("layout-sw600dp/fragment_page_0", R.layout.fragment_page);
            layoutTags.put("layout/fragment_page_0", R.layout.fragment_page);
            layoutTags.put("layout/fragment_plaintext_0", R.layout.fragment_plaintext);
            layoutTags.put("layout/fragment_progress_layer_0", R.layout.fragment_progress_layer);
            layoutTags.put("layout/fragment_restriction_0", R.layout.fragment_restriction);
            layoutTags.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
            layoutTags.put("layout-sw600dp/fragment_search_result_0", R.layout.fragment_search_result);
            layoutTags.put("layout/fragment_settings_0", R.layout.fragment_settings);
            layoutTags.put("layout-sw600dp/fragment_show_category_0", R.layout.fragment_show_category);
            layoutTags.put("layout/fragment_show_category_0", R.layout.fragment_show_category);
            layoutTags.put("layout-sw600dp/fragment_show_description_0", R.layout.fragment_show_description);
            layoutTags.put("layout/fragment_show_description_0", R.layout.fragment_show_description);
            layoutTags.put("layout-sw600dp/fragment_show_detail_0", R.layout.fragment_show_detail);
            layoutTags.put("layout/fragment_show_detail_0", R.layout.fragment_show_detail);
            layoutTags.put("layout/fragment_up_next_0", R.layout.fragment_up_next);
            layoutTags.put("layout-sw600dp/fragment_up_next_0", R.layout.fragment_up_next);
            layoutTags.put("layout/fragment_video_detail_0", R.layout.fragment_video_detail);
            layoutTags.put("layout-sw600dp/hero_teaser_0", R.layout.hero_teaser);
            layoutTags.put("layout/hero_teaser_0", R.layout.hero_teaser);
            layoutTags.put("layout/menu_item_0", R.layout.menu_item);
            layoutTags.put("layout/mvpd_provider_favorite_item_0", R.layout.mvpd_provider_favorite_item);
            layoutTags.put("layout/mvpd_provider_item_0", R.layout.mvpd_provider_item);
            layoutTags.put("layout/search_suggestion_item_0", R.layout.search_suggestion_item);
            layoutTags.put("layout/settings_section_account_0", R.layout.settings_section_account);
            layoutTags.put("layout/tab_item_0", R.layout.tab_item);
            layoutTags.put("layout/teaser_item_0", R.layout.teaser_item);
            layoutTags.put("layout/teaser_item_image_text_0", R.layout.teaser_item_image_text);
            layoutTags.put("layout/teaser_item_text_0", R.layout.teaser_item_text);
            layoutTags.put("layout/video_ads_progress_bar_0", R.layout.video_ads_progress_bar);
            layoutTags.put("layout/video_overlay_restrictions_0", R.layout.video_overlay_restrictions);
            layoutTags.put("layout-sw600dp/video_overlay_restrictions_0", R.layout.video_overlay_restrictions);
            layoutTags.put("layout/widget_app_button_0", R.layout.widget_app_button);
            // A layout that is in layoutIds but has no tag here would still bind through
            // getDataBinder, but getLayoutId would return 0 for its tag.
            layoutTags.put("layout/widget_live_now_item_0", R.layout.widget_live_now_item);
        }
    }
}
