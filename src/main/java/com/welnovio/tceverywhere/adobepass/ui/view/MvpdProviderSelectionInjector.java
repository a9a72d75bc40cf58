/*
 * Static helpers that assign each dependency straight into a field of
 * MvpdProviderSelectionActivity; because they write its package-private fields directly, they sit
 * in the same package as the activity.
 */
package com.welnovio.tceverywhere.adobepass.ui.view;

import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.theme.StylingModel;

public final class MvpdProviderSelectionInjector {

    /**
     * Each setter stores the argument as given, with no null check, so passing null leaves the
     * activity field null.
     */
    public static void injectAnalyticsManager(MvpdProviderSelectionActivity target, AnalyticsManager analyticsManager) {
        target.analyticsManager = analyticsManager;
    }

    public static void injectApplication(MvpdProviderSelectionActivity target, BaseApplication application) {
        target.application = application;
    }

    public static void injectDal(MvpdProviderSelectionActivity target, SinclairDal dal) {
        target.dal = dal;
    }

    public static void injectStyling(MvpdProviderSelectionActivity target, StylingModel styling) {
        target.styling = styling;
    }
}
