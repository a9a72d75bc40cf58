package com.welnovio.tceverywhere.page.ui.view;

import com.welnovio.tceverywhere.global.BaseApplication;
import com.drabelix.dal.SinclairDal;

import page.viewmodel.PageViewModel;

/**
 * Sets the package-private injected fields. All three must be set before onCreateView proceeds
 * past injection.
 */
public final class PageFragmentInjector
{
    public static void setApplication(final PageFragment pPageFragment, final BaseApplication pApplication)
    {
        pPageFragment.application = pApplication;
    }

    public static void setDal(final PageFragment pPageFragment, final SinclairDal pSinclairDal)
    {
        pPageFragment.dal = pSinclairDal;
    }

    public static void setPagePresenter(final PageFragment pPageFragment, final PageViewModel pPageViewModel)
    {
        pPageFragment.pagePresenter = pPageViewModel;
    }
}
