/*
 * Coordinates page layout loading, refresh timing and screen analytics for a page. initCarousel
 * creates the PageLayoutLoader, and it must run before showMessage or updateCarousel, which both
 * call that loader. isStale and markRefreshed compare the time since the last refresh with
 * AppConfig.requestTimeoutMs. navigateTo maps a page name to a Screen and reports it through the
 * analytics manager.
 */
package page.viewmodel;

import android.app.Activity;

import com.welnovio.tceverywhere.global.AppConfig;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.model.Screen;
import com.welnovio.tceverywhere.global.utils.UserPreferences;
import com.welnovio.tceverywhere.global.utils.ViewFader;
import com.welnovio.tceverywhere.page.ui.view.PageView;
import com.welnovio.tceverywhere.widgets.PageLayoutCallback;
import com.welnovio.tceverywhere.widgets.PageLayoutLoader;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.teaser.ApiTeaserModel;

import java.util.List;

public class PageViewModel extends BasisObservable {


    private SinclairDal dal;

    private PageLayoutLoader pageLayoutLoader;
    private UserPreferences settings;
    /**
     * Stays 0 until markRefreshed, so until then staleness is measured from the epoch.
     */
    private long lastUpdateTime;

    private ViewFader viewFader;


    private AnalyticsManager analyticsManager;
    private Activity activity;

    public PageViewModel(SinclairDal dal, ViewFader viewFader, AnalyticsManager analyticsManager, Activity activity, UserPreferences settings) {
        this.dal = dal;
        this.viewFader = viewFader;
        this.analyticsManager = analyticsManager;
        this.activity = activity;
        this.settings = settings;
    }


    public void initCarousel(PageView pageView, PageLayoutCallback callback) {
        // Each call replaces the loader, and later calls use the new callback.
        pageLayoutLoader = new PageLayoutLoader(dal, callback, settings);

    }

    public void showMessage(String message){
        // The message goes to the loader's loadPageLayout; calling this before initCarousel throws
        // NullPointerException.
        pageLayoutLoader.loadPageLayout(message);
    }

    public ViewFader getViewFader() {
        return viewFader;
    }


    public boolean isStale() {
        // The comparison is strict: with a 30000 ms timeout and a last update at 1,000,000, the
        // page is stale only after 1,030,000.
        return System.currentTimeMillis() > lastUpdateTime + AppConfig.requestTimeoutMs;
    }

    public void markRefreshed() {
        lastUpdateTime = System.currentTimeMillis();
    }

    public void updateCarousel(List<ApiTeaserModel> teasers) {
        // Also requires initCarousel to have run first.
        pageLayoutLoader.fetchFeedDocuments(teasers);
    }

    public void navigateTo(String page) {
        Screen toScreen;
        // Null or any casing of "Home", such as "home", maps to HOME; every other name goes
        // through Screen.fromName.
        if (page != null && !page.equalsIgnoreCase("Home")) {
            toScreen = Screen.fromName(page);
        } else {
            toScreen = Screen.HOME;
        }
        analyticsManager.trackScreen(activity, toScreen);
    }
}
