/*
 * Writes the application and the menu view model straight into MenuFragment's package-private
 * fields, which have no other setter.
 */
package com.welnovio.tceverywhere.menu.ui.view;

import com.welnovio.tceverywhere.global.BaseApplication;

import menu.viewmodel.MenuBaseViewModel;

public final class MenuFragmentInjector
{
    public static void injectApplication(final MenuFragment pMenuFragment, final BaseApplication pApplication)
    {
        pMenuFragment.application = pApplication;
    }

    public static void injectMenuBaseViewModel(final MenuFragment pMenuFragment, final MenuBaseViewModel pMenuBaseViewModel)
    {
        pMenuFragment.presenter = pMenuBaseViewModel;
    }
}
