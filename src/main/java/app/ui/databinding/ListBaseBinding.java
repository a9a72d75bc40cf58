/*
 * Base for a list layout that holds a SettingsViewModel model field for subclasses; the
 * constructor passes the binding component, root and local field count on to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.settings.viewmodel.SettingsViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {

    // variables
    protected SettingsViewModel model;

    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.LinearLayout contentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
