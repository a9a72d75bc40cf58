package com.welnovio.tceverywhere.plaintext.ui.view;

import text.viewmodel.ExpandableTextViewModel;

/**
 * Hands the injected view model to the fragment's package-private field.
 */
public final class PlaintextFragmentInjector {

    /**
     * Assigns the injected presenter to the given {@link PlaintextFragment}.
     *
     * @param plaintextFragment The {@link PlaintextFragment} to be injected
     * @param presenter         The presenter to inject
     */
    public static void injectExpandableTextViewModel(final PlaintextFragment plaintextFragment, final ExpandableTextViewModel presenter) {
        // This must run before onCreateView uses the presenter.
        plaintextFragment.presenter = presenter;
    }
}
