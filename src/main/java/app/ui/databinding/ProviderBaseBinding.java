/*
 * Abstract binding for a provider list item that exposes only its logo and a bindable
 * MvpdProviderItemViewModel.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.zenralix.viewmodel.MvpdProviderItemViewModel;

public abstract class ProviderBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView providerLogo;

    @Bindable protected MvpdProviderItemViewModel model;

    /**
     * The root RelativeLayout is accepted but not stored; imageView becomes providerLogo.
     */
    protected ProviderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.RelativeLayout root,
         android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.providerLogo = imageView;
    }
}
