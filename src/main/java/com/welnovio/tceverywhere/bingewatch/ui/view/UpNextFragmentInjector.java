/*
 * Static setters that write the styling model and the ItemViewModel straight into UpNextFragment's
 * package-private fields, which the fragment reads in onCreateView.
 */
package com.welnovio.tceverywhere.bingewatch.ui.view;

import com.drabelix.dal.model.theme.StylingModel;
import app.presentation.features.bingewatch.upnext.viewmodel.ItemViewModel;

public final class UpNextFragmentInjector {

    public static void injectStylingModel(UpNextFragment target, StylingModel stylingModel) {
        target.stylingModel = stylingModel;
    }

    public static void injectItemViewModel(UpNextFragment target, ItemViewModel presenter) {
        target.presenter = presenter;
    }
}
