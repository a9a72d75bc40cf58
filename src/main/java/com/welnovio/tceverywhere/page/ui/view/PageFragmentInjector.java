/*
 * Writes the application, the data access layer and the page view model into PageFragment's
 * package-private fields. The fragment has no other setter for them; dal is needed by
 * onTeaserChanged and the view model by onCreateView and onResume.
 */
package com.welnovio.tceverywhere.page.ui.view;

import com.welnovio.tceverywhere.global.BaseApplication;
import com.drabelix.dal.SinclairDal;

import page.viewmodel.PageViewModel;

public final class PageFragmentInjector
{
    public static void injectApplication(final PageFragment pPageFragment, final BaseApplication pApplication)
    {
        pPageFragment.application = pApplication;
    }

    public static void injectDal(final PageFragment pPageFragment, final SinclairDal pSinclairDal)
    {
        pPageFragment.dal = pSinclairDal;
    }

    public static void injectPageViewModel(final PageFragment pPageFragment, final PageViewModel pPageViewModel)
    {
        pPageFragment.pagePresenter = pPageViewModel;
    }
}
