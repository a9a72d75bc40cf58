/*
 * Declares the binding for an account section layout: two non-null buttons fixed at construction
 * and a protected SettingsViewModel slot that subclasses fill through setModel, which
 * AccountSettingsBinding calls on its included section.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.settings.viewmodel.SettingsViewModel;

public abstract class AccountSectionBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    // variables

    protected SettingsViewModel model;

    protected AccountSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton, Button secondaryButton) {
        // The local field count lets the base type size its table of observed objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
    public abstract void setModel(@Nullable SettingsViewModel Model);

}
