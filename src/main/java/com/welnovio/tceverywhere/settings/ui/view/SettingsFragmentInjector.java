/*
 * Assigns each of SettingsFragment's six injectable dependencies through its own static method,
 * writing the fragment's package-private fields directly. The fragment reads these fields from
 * onCreateView onward.
 */
package com.welnovio.tceverywhere.settings.ui.view;

import app.core.common.data.mvpd.AuthManager;
import app.settings.viewmodel.SettingsViewModel;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.utils.SessionTokenStore;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.theme.StylingModel;

public final class SettingsFragmentInjector {

    /**
     * Note that this view model is stored in the field named accountViewModel.
     */
    public static void injectSettingsViewModel(SettingsFragment t, SettingsViewModel value) {
        t.accountViewModel = value;
    }

    public static void injectStylingModel(SettingsFragment t, StylingModel value) {
        t.stylingModel = value;
    }

    public static void injectDal(SettingsFragment t, SinclairDal value) {
        t.sinclairDal = value;
    }

    public static void injectSessionTokenStore(SettingsFragment t, SessionTokenStore value) {
        t.sessionTokenStore = value;
    }

    public static void injectAnalyticsManager(SettingsFragment t, AnalyticsManager value) {
        t.analyticsManager = value;
    }

    /**
     * The auth manager is stored in the field named mvpdManager.
     */
    public static void injectAuthManager(SettingsFragment t, AuthManager value) {
        t.mvpdManager = value;
    }
}
