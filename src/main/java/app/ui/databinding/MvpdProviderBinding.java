/*
 * Abstract base binding for a provider item that keeps an MvpdProviderItemViewModel for subclasses
 * and exposes the provider name TextView passed in by the subclass constructor.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.zenralix.viewmodel.MvpdProviderItemViewModel;

public abstract class MvpdProviderBinding extends ViewDataBinding {
    protected MvpdProviderItemViewModel model;
    public final TextView providerNameView;

    protected MvpdProviderBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final ImageView providerLogo, final TextView providerNameView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.providerNameView = providerNameView;
    }
}
